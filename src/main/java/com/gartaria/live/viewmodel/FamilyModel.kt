/*
 * Wraps the family-binding and messaging network calls behind LiveData fields that screens
 * observe. Each public method builds its request, creates a Retrofit-style service through
 * API.create and enqueues an API.BaseResponseCallback. The callback then writes the result into
 * one matching MutableLiveData field, or shows a toast on failure. Methods share no state besides
 * these fields, and none depends on another being called first. A later response for the same
 * method simply overwrites the earlier value.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.FamilyRequest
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
import com.gartaria.live.utils.SharedPreferencesUtil
import com.gartaria.live.utils.ToastUtil

class FamilyModel : BaseViewModel() {
    val userInfo = MutableLiveData<UserInfoEntity>()
    val loginBtnEnable = MutableLiveData<Boolean>(false)
    /**
     * bind and updateStatus set these flags to true from onRequestFinished rather than onSuccess,
     * so the flag alone does not say whether the server accepted the change; failures surface only
     * through the toast. Setting true again still notifies observers, because LiveData dispatches
     * every setValue.
     */
    val bindStatus = MutableLiveData<Boolean>(false)
    val updateStatus = MutableLiveData<Boolean>(false)
    val familyEntity = MutableLiveData<List<FamilyItemEntity>>()
    val familyMessageEntity = MutableLiveData<FamilyMessageEntity>()
    val isSuccess = MutableLiveData<Boolean>()
    /**
     * Filled by getBindList with the inner list of the paged response, not the wrapper object.
     */
    val familyBindListEntity = MutableLiveData<List<FamilyBindListEntity>>()
    val familyBindSuccess = MutableLiveData<Boolean>()
    val familyTimeListEntity = MutableLiveData<List<TimeListEntity>>()
    val familyBindEntity = MutableLiveData<FamilyBindEntity>()
    val shareEntity = MutableLiveData<ShareWxEntity>()
    val updateNickName = MutableLiveData<Boolean>()
    val updateBindSuccess = MutableLiveData<Boolean>()
    val unBindSuccess = MutableLiveData<Boolean>()
    val isFollow = MutableLiveData<Boolean>()
    val jumpMiniBindEntity = MutableLiveData<JumpMiniBindEntity>()
    /**
     * getDeviceList writes this and also mirrors the list into SharedPreferencesUtil, so both hold
     * the same data after a success.
     */
    var userDeviceList = MutableLiveData<List<DeviceEntity>>()
    var bindCount = MutableLiveData<Int>()

    //绑定用户
    fun bind(bindPhone: String) {
        val request = FamilyRequest()
        request.bindPhone = bindPhone
        // A service instance is created on every call rather than kept in a field, so each method
        // stands alone.
        API.create(FamilyApiService::class.java)
            .bindUser(request.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {

                }

                override fun onFailed(code: Int, message: String) {
                    // super.onFailed runs first so the base callback's own failure handling still
                    // happens before the toast.
                    super.onFailed(code, message)
                    ToastUtil.toast(message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    bindStatus.value = true
                }
            })
    }

    /**
     * Replaces familyEntity with the whole returned list; there is no paging or merging with
     * earlier results.
     */
    fun getMessageList() {
        API.create(FamilyApiService::class.java)
            .messageList()
            .enqueue(object : API.BaseResponseCallback<List<FamilyItemEntity>>() {
                override fun onSuccess(data: List<FamilyItemEntity>) {
                    familyEntity.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtil.toast(message)
                }
            })
    }

    /**
     * Both arguments are nullable and are copied unchanged into the request before it is turned
     * into a body.
     */
    fun updateStatus(status: Int?, id: String?) {
        val request = UpdateStatusFamilyRequest()
        request.bindStatus = status
        request.id = id
        API.create(FamilyApiService::class.java)
            .updateUser(request.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {

                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtil.toast(message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    updateStatus.value = true
                }
            })
    }

    //message list
    fun getMesList(page: Int, size: Int) {
        val param = object : IPage{
            override val page: Int = page
            override val size: Int = size
        }
        API.create(UserInfoApiService::class.java)
            .fetchMesList(param.toQueryMap())
            .enqueue(object : API.BaseResponseCallback<FamilyMessageEntity>() {
                override fun onSuccess(data: FamilyMessageEntity) {
                    familyMessageEntity.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    // On failure isSuccess is written false here, and onRequestFinished below may
                    // write it again.
                    isSuccess.value = false
                    ToastUtil.toast(message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    isSuccess.value = true

                }
            })
    }

    //绑定用户以及我绑定的用户
    fun getBindUserInfo(targetUnionId: String, myBindFlag: Boolean = true) {
        API.create(UserInfoApiService::class.java)
            .fetchBindUserInfo(targetUnionId, myBindFlag)
            .enqueue(object : API.BaseResponseCallback<FamilyBindEntity>() {
                override fun onSuccess(data: FamilyBindEntity) {
                    familyBindEntity.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtil.toast(message)
                }
            })

    }

    //添加、修改用户备注
    fun updateBindUserName(bindId: String, nickName: String) {
        API.create(UserInfoApiService::class.java)
            .updateBindUserName(bindId, nickName)
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    updateNickName.value = true
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtil.toast(message)
                }
            })
    }

    //我绑定的用户列表
    fun getBindList(page: Int, size: Int) {
        val param = object : IPage {
            override val page: Int = page
            override val size: Int = size
        }
        API.create(UserInfoApiService::class.java)
            .getBindList(param.toQueryMap())
            .enqueue(object : API.BaseResponseCallback<FamilyBindUserEntity>() {
                override fun onSuccess(data: FamilyBindUserEntity) {
                    familyBindListEntity.value = data.data
                }

                // Unlike most methods in this class, a failure here shows no toast; only the base
                // callback's handling runs.
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    // familyBindSuccess is set on completion, so observers use it as an
                    // end-of-load signal.
                    familyBindSuccess.value = true
                }

            })
    }

    //获取用户类型
    fun getTimeTypeList(targetUnionId: String, bindId: String) {
        API.create(UserInfoApiService::class.java)
            .getTimeList(targetUnionId, bindId)
            .enqueue(object : API.BaseResponseCallback<List<TimeListEntity>>() {
                override fun onSuccess(data: List<TimeListEntity>) {
                    familyTimeListEntity.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtil.toast(message)
                }
            })
    }

    //修改用户类型
    fun updateBindTime(bindId: String, timeType: String) {
        API.create(UserInfoApiService::class.java)
            .updateBindTime(bindId, timeType)
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    updateBindSuccess.value = true
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtil.toast(message)
                }
            })
    }

    /*
      取消绑定*/
    fun unBind(targetUnionId: String?, bindId: String) {
        API.create(UserInfoApiService::class.java)
            .unBind(targetUnionId, bindId)
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    unBindSuccess.value = true
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtil.toast(message)
                }
            })
    }

    /* 分享链接 */
    fun shareUrL(shareType: String) {
        API.create(UserInfoApiService::class.java)
            .shareUrl(shareType)
            .enqueue(object : API.BaseResponseCallback<ShareWxEntity>() {
                override fun onSuccess(data: ShareWxEntity) {
                    shareEntity.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtil.toast(message)
                }
            })

    }

    /*
    * 关注公众号*/
    fun userFollow() {
        API.create(UserInfoApiService::class.java)
            .userFollow()
            .enqueue(object : API.BaseResponseCallback<Boolean>() {
                override fun onSuccess(data: Boolean) {
                    isFollow.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtil.toast(message)
                }
            })
    }

    /*
    * 获取跳转小程序url
    * */
    fun getMinieUrl() {
        API.create(UserInfoApiService::class.java)
            .getMinieUrl()
            .enqueue(object : API.BaseResponseCallback<JumpMiniBindEntity>() {
                override fun onSuccess(data: JumpMiniBindEntity) {
                    jumpMiniBindEntity.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtil.toast(message)
                }

            })
    }

    /*
    * 获取设备列表
    * */
    fun getDeviceList(unionId: String = "") {
        API.create(HealthInfoApiService::class.java)
            .getDeviceList(unionId)
            .enqueue(object : API.BaseResponseCallback<List<DeviceEntity>>() {
                override fun onSuccess(data: List<DeviceEntity>) {
                    // The LiveData is updated before the local copy is saved, so observers may run
                    // before SharedPreferencesUtil holds the new list.
                    userDeviceList.value = data
                    SharedPreferencesUtil.updateLocalDeviceList(data)
                }

                // A failed load leaves both userDeviceList and the stored list as they were, with
                // no toast.
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }
            })
    }
    /*
    * 获取绑定用户数量*/
    fun getBindCount_2(){
        API.create(HealthInfoApiService::class.java)
            .getBindCount()
            .enqueue(object :API.BaseResponseCallback<Int>(){
                override fun onSuccess(data: Int) {
                    bindCount.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }

            })
    }
}
