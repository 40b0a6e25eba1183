package app.message

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.message.MessageCategory
import com.gartaria.live.bean.entity.message.MessageConsultEntity
import com.gartaria.live.bean.entity.message.MessageCountEntity
import com.gartaria.live.bean.entity.message.MessageListRequest
import com.gartaria.live.bean.entity.message.MessageNotifyEntity
import com.gartaria.live.bean.entity.message.MessageNotifyResponse
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.MessageApiService
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.BaseViewModel

/**
 * ViewModel for message categories, consults, counts and paged notifications. State is exposed
 * through the getters below.
 */
class MessageViewModel : BaseViewModel() {

    //消息服务
    private val messageApi: MessageApiService = API.instance.createService(MessageApiService::class.java)

    fun loadCategories() {
        messageApi.fetchMessageCategoryList().enqueue(object : API.BaseResponseCallback<ArrayList<MessageCategory>>() {
            override fun onSuccess(data: ArrayList<MessageCategory>) {
                getCategories().value = data
            }

            // super is not called here, so failures are only logged. categories keeps its last
            // value, which starts as an empty list.
            override fun onFailed(code: Int, message: String) {
                Log.e("MessageViewModel", "onFailed: $message")
            }
        })
    }

    fun loadConsults() {
        messageApi.fetchMessageConsultList().enqueue(object : API.BaseResponseCallback<ArrayList<MessageConsultEntity>>() {
            override fun onSuccess(data: ArrayList<MessageConsultEntity>) {
                getConsults().value = data
            }

            // super is not called here either, so consults keeps its last value on failure.
            override fun onFailed(code: Int, message: String) {
                Log.e("MessageViewModel", "onFailed: $message")
            }
        })
    }

    fun loadCount() {
        messageApi.fetchMessageCount().enqueue(object : API.BaseResponseCallback<MessageCountEntity>() {
            override fun onSuccess(data: MessageCountEntity) {
                getCount().value = data
            }
        })
    }

    //消息通知列表开始
    private val notifyList = MutableLiveData<List<MessageNotifyEntity>>()

    /**
     * Each page replaces notifyList. requestDone becomes true after success or failure, so it
     * signals that the request has ended.
     */
    fun loadNotifyList(page: Int, size: Int, type: Int) {
        messageApi.fetchMessageNotifyList(MessageListRequest(category = type, page = page, size = size).toQueryMap()).enqueue(object : API.BaseResponseCallback<MessageNotifyResponse>() {
            override fun onSuccess(data: MessageNotifyResponse) {
                getNotifyList().value = data.list
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                ToastUtils.showMessage(message)
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                requestDone.value = true
            }
        })
    }

    ///消息类别
    private val categories = MutableLiveData<ArrayList<MessageCategory>>(arrayListOf())
    //咨询列表
    private val consults = MutableLiveData<ArrayList<MessageConsultEntity>>(arrayListOf())
    //消息首页的未读数量
    private val count = MutableLiveData<MessageCountEntity>()
    //未读数量
    private val unreadCount = MutableLiveData(0)
    //通知是否拉取完毕
    private val requestDone = MutableLiveData<Boolean>()
    //最近一次同步的时间
    private val syncTime = MutableLiveData<Long>(0)

    /**
     * A null categoryId marks every message read. Otherwise only that category is marked. The
     * response is ignored either way.
     */
    fun markCategoryRead(categoryId: Int?) {
        if (categoryId != null) {
            messageApi.updateMessageReadStatus(MessageCategory().apply { category = categoryId }.toRequestBody()).enqueue(MessageReadCallback())
        } else {
            messageApi.updateMessageAllReadStatus(Any().toRequestBody()).enqueue(MessageReadCallback())
        }
    }

    /**
     * A null messageId sends no request.
     */
    fun markMessageRead(messageId: Int?) {
        if (messageId != null) {
            messageApi.updateMessageStatusByMessageId(MessageNotifyEntity().apply { this.messageId = messageId }.toRequestBody()).enqueue(MessageStatusCallback())
        }
    }

    /**
     * The result is discarded. Local counts are not changed here.
     */
    class MessageReadCallback : API.BaseResponseCallback<Any>() {

        override fun onSuccess(data: Any) {
        }
    }

    class MessageStatusCallback : API.BaseResponseCallback<Any>() {

        override fun onSuccess(data: Any) {
        }
    }

    /**
     * postValue allows calls from any thread. The new time reaches observers later on the main
     * thread.
     */
    fun updateSyncTime() {
        syncTime.postValue(System.currentTimeMillis())
    }

    /**
     * setValue must run on the main thread.
     */
    fun setUnreadCount(count: Int) {
        unreadCount.value = count
    }

    fun getCategories(): MutableLiveData<ArrayList<MessageCategory>> {
        return categories
    }

    fun getConsults(): MutableLiveData<ArrayList<MessageConsultEntity>> {
        return consults
    }

    fun getCount(): MutableLiveData<MessageCountEntity> {
        return count
    }

    fun getSyncTime(): MutableLiveData<Long> {
        return syncTime
    }

    fun getNotifyList(): MutableLiveData<List<MessageNotifyEntity>> {
        return notifyList
    }

    fun getUnreadCount(): MutableLiveData<Int> {
        return unreadCount
    }

    fun getRequestDone(): MutableLiveData<Boolean> {
        return requestDone
    }


}
