/*
 * Fetches and updates family-binding data (message lists, bound users, device lists, bind counts,
 * share and mini-program links) from the server and exposes each result through its own
 * MutableLiveData for the UI to observe. Every method builds a service with API.createService,
 * enqueues one asynchronous call and writes the result from the callback. Most failures show the
 * server message as a toast, but loadDeviceList, loadBindCount and loadBindList stay silent. The
 * methods share no state other than these LiveData fields, and the code imposes no call order
 * between them.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.IPage
import com.gartaria.live.bean.entity.UpdateStatusFamilyRequest
import com.gartaria.live.bean.entity.UserInfoEntity
import com.gartaria.live.bean.entity.family.FamilyBindEntity
import com.gartaria.live.bean.entity.family.FamilyBindListEntity
import com.gartaria.live.bean.entity.family.FamilyBindUserEntity
import com.gartaria.live.bean.entity.family.FamilyItemEntity
import com.gartaria.live.bean.entity.family.FamilyMessageEntity
import com.gartaria.live.bean.entity.family.JumpMiniBindEntity
import com.gartaria.live.bean.entity.family.ShareWxEntity
import com.gartaria.live.bean.entity.family.TimeListEntity
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.FamilyApiService
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.repository.api.UserInfoApiService
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.ToastUtils

class FamilyViewModel : BaseViewModel() {

    //用户数据
    private val userInfo = MutableLiveData<UserInfoEntity>()
    private val loading = MutableLiveData(false)
    val refreshing = MutableLiveData(false)

    //修改呼吸和睡眠是否需要成功
    val statusUpdated = MutableLiveData(false)

    //消息列表
    val familyItems = MutableLiveData<List<FamilyItemEntity>>()
    /**
     * Holds the whole response of the latest loadMessages call, so each page replaces the previous
     * one instead of appending to it.
     */
    val messages = MutableLiveData<FamilyMessageEntity>()
    /**
     * Written false by a failed loadMessages call and true by its onRequestFinished hook.
     */
    val messageLoading = MutableLiveData<Boolean>()

    //关联人列表
    val bindList = MutableLiveData<List<FamilyBindListEntity>>()
    /**
     * Only ever set to true, from the onRequestFinished hook of loadBindList.
     */
    val bindListLoading = MutableLiveData<Boolean>()

    //轮询数据

    val timeList = MutableLiveData<List<TimeListEntity>>()

    /**
     * Filled by loadBindUserInfo.
     */
    val bindUserInfo = MutableLiveData<FamilyBindEntity>()

    //分享界面和获取二维码
    val shareWx = MutableLiveData<ShareWxEntity>()

    //修改名字
    val bindNameUpdated = MutableLiveData<Boolean>()
    //修改时间间隔
    val bindTimeUpdated = MutableLiveData<Boolean>()

    //解除关联
    val unbindSuccess = MutableLiveData<Boolean>()

    //关注回调
    val followed = MutableLiveData<Boolean>()

    //跳转小程序
    val miniBindUrl = MutableLiveData<JumpMiniBindEntity>()

    /**
     * Filled by loadDeviceList, which also passes the same list to DevicePrefs.
     */
    var devices = MutableLiveData<List<DeviceEntity>>()

    /**
     * Filled by loadBindCount with the server's integer.
     */
    var bindCount = MutableLiveData<Int>()

    //消息列表

    fun loadFamilyItems() {
        // This call takes no paging arguments, so every success replaces familyItems with the
        // complete list.
        API.createService(FamilyApiService::class.java).messageList()
                .enqueue(object : API.BaseResponseCallback<List<FamilyItemEntity>>() {
                    override fun onSuccess(data: List<FamilyItemEntity>) {
                        // Assigning value is only allowed on the main thread in LiveData, so this
                        // relies on the callback being delivered there; every callback in this
                        // class does the same.
                        familyItems.value = data
                    }

                    override fun onFailed(code: Int, message: String) {
                        // The base failure handling runs first, and then the server's message is
                        // shown to the user.
                        super.onFailed(code, message)
                        ToastUtils.showMessage(message)
                    }
                })
    }

    //获取跳转小程序url
    fun loadMiniBindUrl() {
        API.createService(UserInfoApiService::class.java).getMinieUrl()
                .enqueue(object : API.BaseResponseCallback<JumpMiniBindEntity>() {
                    override fun onSuccess(data: JumpMiniBindEntity) {
                        miniBindUrl.value = data
                    }

                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                        ToastUtils.showMessage(message)
                    }
                })
    }

    //获取时间间隔列表
    fun loadTimeList(targetUnionId: String, bindId: String) {
        // Both ids are forwarded unchanged, and each success replaces timeList with the new list.
        API.createService(UserInfoApiService::class.java).getTimeList(targetUnionId, bindId)
                .enqueue(object : API.BaseResponseCallback<List<TimeListEntity>>() {
                    override fun onSuccess(data: List<TimeListEntity>) {
                        //获取到timelist
                        timeList.value = data
                    }

                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                        ToastUtils.showMessage(message)
                    }
                })
    }

    //获取分享的二维码
    fun loadShareWx(shareType: String) {
        // The shareType string is forwarded as is, and the returned ShareWxEntity replaces
        // shareWx.
        API.createService(UserInfoApiService::class.java).shareUrl(shareType)
                .enqueue(object : API.BaseResponseCallback<ShareWxEntity>() {
                    override fun onSuccess(data: ShareWxEntity) {
                        shareWx.value = data
                    }

                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                        ToastUtils.showMessage(message)
                    }
                })
    }

    //解绑
    fun unbindDevice(bindUserUnionId: String?, bindId: String) {
        // bindUserUnionId may be null and is passed to the service as it is.
        API.createService(UserInfoApiService::class.java).unBind(bindUserUnionId, bindId)
                .enqueue(object : API.BaseResponseCallback<Any>() {
                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                        ToastUtils.showMessage(message)
                    }

                    override fun onSuccess(data: Any) {
                        // The response body is ignored, and only a true flag is posted, so a
                        // second successful unbind posts true again.
                        unbindSuccess.value = true
                    }
                })
    }

    //修改布防时间
    fun updateBindTime(bindId: String, timeType: String) {
        // The server's reply is reduced to a true flag in bindTimeUpdated, and failures only show
        // a toast.
        API.createService(UserInfoApiService::class.java).updateBindTime(bindId, timeType)
                .enqueue(object : API.BaseResponseCallback<Any>() {
                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                        ToastUtils.showMessage(message)
                    }

                    override fun onSuccess(data: Any) {
                        bindTimeUpdated.value = true
                    }
                })
    }

    //获取关联用户信息
    fun loadBindUserInfo(targetUnionId: String, force: Boolean) {
        API.createService(UserInfoApiService::class.java)
                .fetchBindUserInfo(targetUnionId, force).enqueue(object : API.BaseResponseCallback<FamilyBindEntity>() {
                    override fun onSuccess(data: FamilyBindEntity) {
                        // Qualified with this@FamilyViewModel so that the outer class's field is
                        // named explicitly from inside the anonymous callback.
                        this@FamilyViewModel.bindUserInfo.value = data
                    }

                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                        ToastUtils.showMessage(message)
                    }
                })

    }

    //获取设备列表
    fun loadDeviceList(unionId: String = "") {
        // unionId defaults when omitted and is forwarded as given.
        API.createService(HealthInfoApiService::class.java).getDeviceList(unionId)
                .enqueue(object : API.BaseResponseCallback<List<DeviceEntity>>() {
                    override fun onSuccess(data: List<DeviceEntity>) {
                        devices.value = data
                        // The LiveData is updated first, and then the same list is handed to
                        // DevicePrefs, so both hold the same data after a success.
                        DevicePrefs.syncRemoteDevices(data)
                    }

                    override fun onFailed(code: Int, message: String) {
                        // Only the base handling runs here, and no toast is shown, so a failure
                        // leaves devices at its previous value.
                        super.onFailed(code, message)
                    }
                })
    }

    //修改名字
    fun updateBindNickName(bindId: String, nickName: String) {
        API.createService(UserInfoApiService::class.java).updateBindUserName(bindId, nickName)
                .enqueue(object : API.BaseResponseCallback<Any>() {
                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                        ToastUtils.showMessage(message)
                    }

                    override fun onSuccess(data: Any) {
                        bindNameUpdated.value = true
                    }
                })

    }

    //修改呼吸和睡眠
    fun updateBindStatus(status: Int?, id: String?) {

        // status and id are both nullable and are copied as given into the request object.
        val requset = UpdateStatusFamilyRequest().apply {
            bindStatus = status
            this.id = id
        }
        // Unlike the other calls here, this one sends a serialized request body built by
        // toRequestBody instead of plain arguments.
        API.createService(FamilyApiService::class.java).updateUser(requset.toRequestBody())
                .enqueue(object : API.BaseResponseCallback<Any>() {
                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                        ToastUtils.showMessage(message)
                    }

                    // The response body is not used; completion is reported from onRequestFinished
                    // instead.
                    override fun onSuccess(data: Any) {
                    }

                    override fun onRequestFinished() {
                        super.onRequestFinished()
                        // The flag is raised from the finish hook rather than onSuccess, so it
                        // does not depend on the onSuccess path running.
                        statusUpdated.value = true
                    }
                })
    }

    //关注
    fun followUser() {
        API.createService(UserInfoApiService::class.java).userFollow()
                .enqueue(object : API.BaseResponseCallback<Boolean>() {
                    override fun onSuccess(data: Boolean) {
                        // Holds the boolean the server returns, which can be false, not a fixed
                        // true.
                        followed.value = data
                    }

                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                        ToastUtils.showMessage(message)
                    }
                })
    }

    //关联个人数量
    fun loadBindCount() {

        API.createService(HealthInfoApiService::class.java)
                .getBindCount().enqueue(object : API.BaseResponseCallback<Int>() {
                    override fun onSuccess(data: Int) {
                        // The count is stored as received, and a failure below leaves the previous
                        // count in place.
                        bindCount.value = data
                    }

                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                    }

                })
    }

    //关联人列表
    class BindListQuery(override val page: Int, override val size: Int) : IPage
    /**
     * page and size are wrapped in BindListQuery so that toQueryMap can turn its IPage fields into
     * query parameters; for example, loadBindList(2, 20) requests page 2 with size 20.
     */
    fun loadBindList(page: Int, size: Int) {
        val request = BindListQuery(page, size)
        API.createService(UserInfoApiService::class.java)
                .getBindList(request.toQueryMap()).enqueue(object : API.BaseResponseCallback<FamilyBindUserEntity>() {
                    override fun onSuccess(data: FamilyBindUserEntity) {
                        // Only the inner data list of the wrapper is kept, and it replaces the
                        // list from any earlier page.
                        bindList.value = data.data
                    }

                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                    }

                    override fun onRequestFinished() {
                        super.onRequestFinished()

                        // This marks that the request has ended; it is set to true whatever the
                        // page content was.
                        bindListLoading.value = true
                    }
                })
    }

    //获取消息列表
    class MessageListQuery(override val page: Int, override val size: Int) : IPage

    /**
     * Paging works the same way as in loadBindList, but through MessageListQuery and fetchMesList.
     */
    fun loadMessages(page: Int, size: Int) {
        val request = MessageListQuery(page, size)
        API.createService(UserInfoApiService::class.java)
                .fetchMesList(request.toQueryMap())
                .enqueue(object : API.BaseResponseCallback<FamilyMessageEntity>() {
                    override fun onSuccess(data: FamilyMessageEntity) {
                        messages.value = data
                    }

                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                        // On failure, false is posted before the toast is shown.
                        messageLoading.value = false
                        ToastUtils.showMessage(message)
                    }

                    override fun onRequestFinished() {
                        super.onRequestFinished()
                        // The finish hook posts true, which is the only place messageLoading
                        // becomes true.
                        messageLoading.value = true
                    }
                })

    }

}
