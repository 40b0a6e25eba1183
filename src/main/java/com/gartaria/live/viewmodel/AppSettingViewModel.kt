/*
 * Asks the settings service to reset settings and shows a toast: a fixed confirmation on success,
 * or the server's message on failure.
 */
package com.gartaria.live.viewmodel

import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.AppSettingApiService
import com.gartaria.live.utils.ToastUtils

class AppSettingViewModel : BaseViewModel() {

    fun resetSettings() {
        API.createService(AppSettingApiService::class.java).reset().enqueue(object : API.BaseResponseCallback<Any>() {
            override fun onSuccess(data: Any) {
                ToastUtils.showMessage("重置成功")
            }

            override fun onFailed(status: Int, message: String) {
                // Runs the base failure handling before showing the message.
                super.onFailed(status, message)
                ToastUtils.showMessage(message)
            }
        })
    }

}
