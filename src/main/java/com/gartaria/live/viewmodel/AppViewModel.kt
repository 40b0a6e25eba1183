/*
 * Publishes app-level results from the settings API to observers: the update-check response and
 * the list of popup reminders. Each method enqueues one request, and its callback writes into
 * LiveData or into UserSession only on success. Only checkUpdate changes the loading status, and
 * it does so around its request. The other calls run without any status change.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.AppUpdateRequest
import com.gartaria.live.bean.entity.AppUpdateResponse
import com.gartaria.live.bean.entity.OssResponse
import com.gartaria.live.bean.entity.PushResponse
import com.gartaria.live.bean.entity.WarningPushResponse
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.AppSettingApiService
import com.gartaria.live.utils.UserSession

/**
 * @Description app 容器入口逻辑，集中承接版本和推送状态。
 */
class AppViewModel : BaseViewModel() {

    /**
     * Written only in onSuccess, so a failed check leaves observers with whatever value was there
     * before, or none.
     */
    val updateResult = MutableLiveData<AppUpdateResponse>()
    val popupReminds = MutableLiveData<List<PushResponse>>()
    val warningPush = MutableLiveData<WarningPushResponse>()
    /**
     * Created once, on first use. checkUpdate and fetchPopupReminds build their own service
     * instead of using this one.
     */
    val appSettingApi by lazy { API.instance.createService(AppSettingApiService::class.java) }

    fun checkUpdate(data: AppUpdateRequest) {
        // setStatusIdle sits in onRequestFinished, not onSuccess. That ties the idle step to the
        // end of the request rather than to a successful result.
        setStatusLoading()
        val apiService = API.instance.createService(AppSettingApiService::class.java)
        // The request's query fields are copied into a mutable map before being passed to the
        // service call.
        apiService.checkUpdate(data.toQueryMap().toMutableMap())
            .enqueue(object : API.BaseResponseCallback<AppUpdateResponse>() {
                override fun onSuccess(data: AppUpdateResponse) {
                    updateResult.value = data
                }

                // Failures get only the base handling here. Unlike the settings screen's
                // checkUpdate, no toast is shown.
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }
            })
    }

    fun fetchOssToken() {
        // Uses the shared lazy service. There is no loading status and no failure handling, and on
        // success the response's token is written into UserSession.pendingLogin.
        appSettingApi.fetchOssToken()
            .enqueue(object : API.BaseResponseCallback<OssResponse>() {
                override fun onSuccess(data: OssResponse) {
                    UserSession.pendingLogin = data.token
                }
            })
    }

    fun fetchPopupReminds() {
        val api = API.instance.createService(AppSettingApiService::class.java)
        api.getPopupReminds()
            .enqueue(object : API.BaseResponseCallback<List<PushResponse>>() {
                override fun onSuccess(data: List<PushResponse>) {
                    // The whole list is replaced on each success, and no status change surrounds
                    // this request.
                    popupReminds.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                }
            })
    }
}
