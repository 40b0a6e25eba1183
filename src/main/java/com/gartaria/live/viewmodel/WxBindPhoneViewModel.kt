/*
 * Binds a phone number through two ILoginApiService endpoints: sendSmsCode asks for a verification
 * code, and bindPhone submits the phone, code and country code. Both set the loading status before
 * sending and clear it when the request finishes. Results reach the screen through resultLive,
 * toasts or the callbacks the caller passes in.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.ILoginApiService
import com.gartaria.live.utils.ToastUtils
import com.whoyx.health.app.device.R

class WxBindPhoneViewModel : BaseViewModel(){
    val resultLive = MutableLiveData<Int>()

    /**
     * Returns true as soon as the request is queued, so the return value says nothing about the
     * outcome; success posts 0 to resultLive.
     */
    fun bindPhone(phone: String, smsCode: String, countryCode: String): Boolean {
        setStatusLoading()
        val map = hashMapOf<String, String?>()
        map["phone"] = phone
        map["smsCode"] = smsCode
        map["countryCode"] = countryCode
        val call =
            API.createService(ILoginApiService::class.java)
                .loginUserWxBindingPhoneValidated(map.toRequestBody())
        call.enqueue(object : API.BaseResponseCallback<Any>() {
            override fun onSuccess(data: Any) {
                resultLive.value = 0
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                setStatusIdle()
            }

            // Shows the server message as a background toast and leaves resultLive unchanged.
            override fun onFailed(code: Int, message: String) {
                ToastUtils.showBackgroundToast(message, R.drawable.bg_color_red_toas)
            }
        })
        return true
    }

    /**
     * startSend runs only when the code request succeeds and cancelSend only when it fails, so the
     * caller can react to each outcome. Like bindPhone, it returns true immediately.
     */
    fun sendSmsCode(
        phone: String,
        startSend: () -> Unit,
        cancelSend: () -> Unit
    ): Boolean {
        setStatusLoading()
        val map = hashMapOf<String,String?>()
        map["phone"] = phone
        val call =
            API.createService(ILoginApiService::class.java)
                .loginUserWxBindingPhoneCode(map.toRequestBody())
        call.enqueue(SmsCodeCallback(startSend, cancelSend))
        return true
    }

    /**
     * Declared inner so that it can call setStatusIdle on the enclosing view model once the
     * request finishes.
     */
    internal inner class SmsCodeCallback(
        val startSend: () -> Unit,
        val cancelSend: () -> Unit
    ) :
        API.BaseResponseCallback<Any>() {
        override fun onSuccess(data: Any) {
            startSend()
        }

        override fun onRequestFinished() {
            super.onRequestFinished()
            setStatusIdle()
        }

        override fun onFailed(code: Int, message: String) {
            cancelSend()
            ToastUtils.showMessage(message)
        }
    }

}
