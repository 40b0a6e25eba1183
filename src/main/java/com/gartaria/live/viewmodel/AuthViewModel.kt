/*
 * Requests authorization data and Health Kit authorization status from a remote service, and
 * exposes each result as LiveData. Each fetch enqueues an asynchronous call, and its callback
 * writes the payload into the matching LiveData field. The base class's loading() and
 * loadingComplete() mark when a request is in progress. fetchUnAuth instead reports success to its
 * caller through a lambda.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData

import com.gartaria.live.bean.entity.auth.AuthEntity
import com.gartaria.live.bean.entity.auth.HuaweiAuthResponse
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.HuaweiAuthApiService

class AuthViewModel : BaseViewModel() {
    /**
     * The service is built on first access, so no API instance exists until a fetch method runs.
     */
    val api: HuaweiAuthApiService by lazy { API.create(HuaweiAuthApiService::class.java) }
    val authEntity = MutableLiveData<AuthEntity>()
    val authResponse = MutableLiveData<HuaweiAuthResponse>()
    /**
     * Starts false and is rewritten only by a successful fetchAuthRange: status 1 gives true, any
     * other status gives false.
     */
    val isAuth = MutableLiveData(false)

    fun fetchAuth() {
        loading()
        api.fetchAuth()
            .enqueue(object : API.BaseResponseCallback<AuthEntity>() {
                override fun onSuccess(data: AuthEntity) {
                    authEntity.value = data
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    loadingComplete()
                }
            })
    }

    fun fetchAuthRange() {
        api.fetchAuthRange()
            .enqueue(object : API.BaseResponseCallback<HuaweiAuthResponse>() {
                override fun onSuccess(data: HuaweiAuthResponse) {
                    authResponse.value = data
                    // A status of 1 means Health Kit access is granted
                    isAuth.value=data.hwHealthKitAuthStatus==1
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    loadingComplete()
                }
            })
    }

    /**
     * success runs only from onSuccess, so a failed call ends loading without invoking the
     * caller's lambda.
     */
    fun fetchUnAuth(success: () -> Unit) {
        loading()
        api.fetchUnAuth()
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    loadingComplete()
                    success()
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    loadingComplete()
                }
            })
    }
}
