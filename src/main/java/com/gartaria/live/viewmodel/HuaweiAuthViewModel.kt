/*
 * Queries and revokes the user's health-data authorization through HuaweiAuthApiService. Each call
 * is enqueued with an API.BaseResponseCallback. Results go to LiveData, and the inherited load
 * state is switched to loading and back to idle around the calls. fetchAuthRange also works out
 * the authorized flag from the returned status.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.auth.AuthEntity
import com.gartaria.live.bean.entity.auth.HuaweiAuthResponse
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.HuaweiAuthApiService

/**
 * 华为授权数据
 */
class HuaweiAuthViewModel : BaseViewModel() {
    /**
     * Created on first use, so no service exists until a request method runs.
     */
    val huaweiApi by lazy {
        API.instance.createService(HuaweiAuthApiService::class.java)
    }
    val authEntityLive = MutableLiveData<AuthEntity>()
    val huaweiAuthLive = MutableLiveData<HuaweiAuthResponse>()

    /**
     * 用户是否授权
     */
    val authorizedLive = MutableLiveData(false)

    /**
     * 获取用户授权信息
     */
    fun fetchAuth() {
        setStatusLoading()
        huaweiApi
            .fetchAuth()
            .enqueue(object : API.BaseResponseCallback<AuthEntity>() {
                override fun onSuccess(data: AuthEntity) {
                    authEntityLive.value = data
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }
            })
    }


    /**
     * Unlike fetchAuth, this never sets the loading state first, but it still resets it to idle
     * when the request finishes.
     */
    fun fetchAuthRange() {
        huaweiApi
            .fetchAuthRange()
            .enqueue(object : API.BaseResponseCallback<HuaweiAuthResponse>() {
                override fun onSuccess(data: HuaweiAuthResponse) {
                    huaweiAuthLive.value = data
                    // True only when hwHealthKitAuthStatus equals 1. Any other value, such as 0,
                    // stores false.
                    authorizedLive.value = (data.hwHealthKitAuthStatus == 1)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }
            })
    }

    /**
     * 取消授权
     */
    fun unAuthorize(
        success: () -> Unit
    ) {
        setStatusLoading()
        huaweiApi
            .fetchUnAuth()
            .enqueue(object : API.BaseResponseCallback<Any>() {
                // This callback does not override onRequestFinished, so this is its only reset to
                // idle. After a success the state stays LOADING unless the success lambda changes
                // it.
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    setStatusIdle()
                }

                override fun onSuccess(data: Any) {
                    success.invoke()
                }
            })
    }

}
