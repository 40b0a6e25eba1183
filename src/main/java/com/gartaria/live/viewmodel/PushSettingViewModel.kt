/*
 * Toggles two push switches on the server, the user's own and the one for bound family members,
 * and loads the user's basic info. Each call stores the value the server returns, not the value
 * that was requested. The LiveData fields are the only state, and the three calls are independent
 * of one another.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.UserInfoEntity
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.ForewarningApiService
import com.gartaria.live.repository.api.UserInfoApiService

class PushSettingViewModel : BaseViewModel() {

    //我的推送开关
    val myPushEnabled = MutableLiveData<Boolean>()

    //关联人推送状态
    val familyPushEnabled = MutableLiveData<Boolean>()
    //记录用户信息
    val userInfo = MutableLiveData<UserInfoEntity>()

    /**
     * The requested open flag is sent, and myPushEnabled takes the boolean the server replies
     * with.
     */
    fun updateMyPushSetting(open: Boolean) {
        API.createService(ForewarningApiService::class.java)
                .myPushSetting(open).enqueue(object : API.BaseResponseCallback<Boolean>() {
                    override fun onSuccess(data: Boolean) {
                        myPushEnabled.value = data
                    }

                    // Overridden without calling super, so the base failure handling does not run
                    // and myPushEnabled keeps its old value.
                    override fun onFailed(code: Int, message: String) {
                    }

                })
    }

    /**
     * Works like updateMyPushSetting, storing the server's answer in familyPushEnabled, and a
     * failure likewise skips the base handling.
     */
    fun updateFamilyPushSetting(open: Boolean) {
        API.createService(ForewarningApiService::class.java)
                .familyPushSetting(open).enqueue(object : API.BaseResponseCallback<Boolean>() {
                    override fun onSuccess(data: Boolean) {
                        familyPushEnabled.value = data
                    }

                    override fun onFailed(code: Int, message: String) {
                    }

                })
    }

    /**
     * onFailed is not overridden here, so failures go only to the base callback, and userInfo is
     * left unchanged.
     */
    fun loadUserBasicInfo() {

        API.createService(UserInfoApiService::class.java)
                .fetchUserBasicInfo().enqueue(object : API.BaseResponseCallback<UserInfoEntity>() {
                    override fun onSuccess(data: UserInfoEntity) {
                        userInfo.value = data
                    }

                    override fun onRequestFinished() {
                        super.onRequestFinished()

                    }
                })

    }

}
