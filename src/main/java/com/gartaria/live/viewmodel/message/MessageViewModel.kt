/*
 * Holds the message screen's state as LiveData and fills it from MessageApiService requests for
 * the category list, the consult Q&A list, paged notifications and unread counts. Each update
 * method enqueues one asynchronous call, and its callback writes the result into the matching
 * LiveData, so views observe fields instead of taking return values. The read-status methods build
 * a request body from an entity and ignore the reply. Tab position and the refresh signal are set
 * locally without a request.
 */
package com.gartaria.live.viewmodel.message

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
import com.gartaria.live.utils.ToastUtil
import com.gartaria.live.viewmodel.BaseViewModel

class MessageViewModel : BaseViewModel() {

    /**
     * A single service proxy is created with the view model and shared by every request method
     * below.
     */
    val api = API.create(MessageApiService::class.java)

    /**
     * Starts as an empty list so observers get a non-null value before the first fetch; each
     * success replaces the whole list.
     */
    val messageCategoryData = MutableLiveData<ArrayList<MessageCategory>>(ArrayList())

    val messageConsultData = MutableLiveData<ArrayList<MessageConsultEntity>>(ArrayList())

    val messageCountEntity = MutableLiveData<MessageCountEntity>()

    /**
     * Starts at 0 and is changed only through updateTabPosition.
     */
    val tablePosition = MutableLiveData(0)

    val messageNotifyEntity = MutableLiveData<List<MessageNotifyEntity>>()

    val isSuccess = MutableLiveData<Boolean>()

    // 通知新消息刷新消息列表
    val messageFlush = MutableLiveData(0L)


    /**
     * 获取消息分类
     */

    fun updateMessageCategory() {
        // On failure only a log line is written, so messageCategoryData keeps the list it held
        // before.
        api.fetchMessageCategoryList()
            .enqueue(object : API.BaseResponseCallback<ArrayList<MessageCategory>>() {
                override fun onSuccess(data: ArrayList<MessageCategory>) {
                    messageCategoryData.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    Log.e("dev", "onFailed: ${message}")
                }
            })

    }

    /**
     * 获取用户常见问题问答信息
     */
    fun updateMessageConsult() {
        api.fetchMessageConsultList()
            .enqueue(object : API.BaseResponseCallback<ArrayList<MessageConsultEntity>>() {
                override fun onSuccess(data: ArrayList<MessageConsultEntity>) {
                    messageConsultData.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    Log.e("dev", "onFailed: ${message}")
                }
            })

    }

    /**
     * 获取消息
     */
    fun updateMessageNotifyData(category: Int, page: Int, size: Int) {


        // category, page and size are packed into MessageListRequest and sent as query parameters;
        // each success replaces messageNotifyEntity with that page's list rather than appending to
        // earlier pages.
        api.fetchMessageNotifyList(MessageListRequest(category, page, size).toQueryMap())
            .enqueue(object : API.BaseResponseCallback<MessageNotifyResponse>() {
                override fun onSuccess(data: MessageNotifyResponse) {
                    messageNotifyEntity.value = data.list
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtil.toast(message)
                }

                // isSuccess is written here, not in onSuccess, and it is only ever set to true.
                override fun onRequestFinished() {
                    super.onRequestFinished()
                    isSuccess.value = true
                }

            })

    }


    /**
     * 将消息类型标记为已读，未传类型时全部标记为已读
     *
     * @param categoryId 消息类型ID
     */

    fun updateMessageReadStatus(categoryId: Int?) {
        // This one callback has an empty onSuccess and serves both branches, so the reply is
        // ignored.
        val callback = object : API.BaseResponseCallback<Any>() {
            override fun onSuccess(data: Any) {

            }
        }
        if (categoryId != null) {
            // The id is carried in a fresh MessageCategory that is converted to the request body;
            // a null id instead sends the all-read request with a plain object as its body.
            var category = MessageCategory()
            category.category = categoryId
            api.updateMessageReadStatus(category.toRequestBody())
                .enqueue(callback)
        } else {
            api.updateMessageAllReadStatus(Any().toRequestBody())
                .enqueue(callback)
        }


    }


    /**
     * 获取用户消息数量
     */

    fun updateMessageCount() {

        // There is no onFailed override, so a failed count request leaves messageCountEntity
        // unchanged.
        api.fetchMessageCount()
            .enqueue(object : API.BaseResponseCallback<MessageCountEntity>() {
                override fun onSuccess(data: MessageCountEntity) {
                    messageCountEntity.value = data
                }
            })
    }

    /**
     * 公告消息、系统消息更新为已读
     */
    fun updateMessageStatusByMessageId(messageId: Int?) {
        // A null id returns before any request is built.
        messageId ?: return
        var notifyEntity = MessageNotifyEntity()
        notifyEntity.messageId = messageId
        api.updateMessageStatusByMessageId(notifyEntity.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {

                }
            })
    }


    /**
     * 记录点击的tab位置
     */
    fun updateTabPosition(position: Int) {
        tablePosition.value = position
    }

    /**
     * 新消息通知
     */
    fun updateNotifyMessage() {
        // postValue is used instead of setting value, so this can be called off the main thread;
        // observers receive the posted current time.
        messageFlush.postValue(System.currentTimeMillis())
    }

}
