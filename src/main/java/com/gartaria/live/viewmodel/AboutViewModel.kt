/*
 * Sends the reset request to the app-settings API and reports the result with a toast.
 */
package com.gartaria.live.viewmodel

import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.AppSettingApiService
import com.gartaria.live.utils.ToastUtil

class AboutViewModel : BaseViewModel() {

    fun reset() {
        // The request is queued and runs asynchronously. On success the user sees a fixed message;
        // on failure the base handling runs first, then the server's message is shown.
        API.create(AppSettingApiService::class.java).reset().enqueue(object : API.BaseResponseCallback<Any>(){
            override fun onSuccess(data: Any) {
                ToastUtil.toast("重置成功")
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                ToastUtil.toast(message)
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
            }
        })
    }
}
