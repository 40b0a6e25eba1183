/*
 * Sends the settings screen's requests: a click-tracking event, the family and personal push
 * switches, and a reload of the user's basic info. Each method builds a service with API.create
 * and enqueues one call. Results reach the screen only through the LiveData fields it observes, so
 * calls can run in any order and each reply overwrites only its own field.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.UserInfoEntity
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.ForewarningApiService
import com.gartaria.live.repository.api.UserInfoApiService
import com.gartaria.live.utils.PublicEnum

/**
 * 预警设置ViewModel
 */
class ForewarningSettingsViewModel : BaseViewModel(){
    //埋点统计
    fun httpBurialpoint(mBurialPointEnum: PublicEnum.BurialPointEnum) {
        // The event is sent as a one-entry map whose clickLabel value comes from
        // PublicEnum.getParam and is serialized with toRequestBody; the reply is discarded.
        val data = HashMap<String, Any>()
        data["clickLabel"] = PublicEnum.getParam(mBurialPointEnum)
        val service = API.create(ForewarningApiService::class.java)
        service.burialPoint(data.toRequestBody())
                .enqueue(object : API.BaseResponseCallback<String>() {
                    override fun onFailed(code: Int, message: String) {
                    }

                    override fun onSuccess(data: String) {

                    }
                })
    }

    /**
     * 推送
     */
    val isFamilySuccess=MutableLiveData<Boolean>()

    /**
     * 家人推送
     */
    fun familyPush(push:Boolean)
    {
        val service = API.create(ForewarningApiService::class.java)
        service.familyPushSetting(push).enqueue(object :API.BaseResponseCallback<Boolean>(){
            override fun onSuccess(data: Boolean) {
                // Holds the Boolean the server returns, not the requested push value. setValue
                // must run on the main thread, so this relies on the callback arriving there.
                isFamilySuccess.value=data
            }

            override fun onFailed(code: Int, message: String) {

            }
        })
    }

    /**
     * 我的推送
     */
    val isMyPushSuccess=MutableLiveData<Boolean>()

    /**
     * 我的推送
     */
    fun myPush(push:Boolean)
    {
        val service = API.create(ForewarningApiService::class.java)
        service.myPushSetting(push).enqueue(object :API.BaseResponseCallback<Boolean>(){
            override fun onSuccess(data: Boolean) {
                // Same pattern as the family switch, but it writes to isMyPushSuccess, so
                // observers of one switch never see the other's result.
                isMyPushSuccess.value=data
            }

            override fun onFailed(code: Int, message: String) {

            }
        })
    }

    /**
     * 获取患者档案信息
     */
    val userInfo = MutableLiveData<UserInfoEntity>()

    /**
     * 更新用户信息
     */
    fun updateUserInfo() {
        val service = API.create(UserInfoApiService::class.java)
        service.fetchUserBasicInfo().enqueue(object : API.BaseResponseCallback<UserInfoEntity>() {
            override fun onSuccess(data: UserInfoEntity) {
                // Replaces the whole entity on each successful fetch. Nothing is written here
                // otherwise, so observers keep the last value.
                userInfo.value = data
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
            }
        })
    }

}
