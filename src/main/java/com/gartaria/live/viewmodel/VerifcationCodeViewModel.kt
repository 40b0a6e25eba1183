/*
 * Drives phone verification by SMS: sendSms requests a code and checkSms submits the code the user
 * entered, each as a map turned into a body by toRequestBody. Both call loading() before
 * enqueueing and loadingComplete() in onRequestFinished. Both return true as soon as the request
 * is queued, so the Boolean says nothing about the server's answer.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.R
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.ILoginApiService
import com.gartaria.live.utils.ToastUtil

class VerifcationCodeViewModel : BaseViewModel() {
    /*
     *状态码
     */
    var sysCode = MutableLiveData<Int>()
    /**
     * 获取验证码
     */
    fun sendSms(phone: String,startSend:()->Unit,cancelSend:()->Unit): Boolean {
        loading()
        val map = HashMap<String, String>()
        map["phone"] = phone
        val body = map.toRequestBody()
        val loginCall = object :API.BaseResponseCallback<Any>(){
            override fun onSuccess(data: Any) {
                startSend()
            }

            override fun onFailed(code: Int, message: String) {
                cancelSend()
                ToastUtil.toast(message)
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                loadingComplete()
            }
        }
        API.create(ILoginApiService::class.java).loginUserWxBindingPhoneCode(body).enqueue(loginCall)
        return true
    }

    fun checkSms(phone: String, smsCode: String,countryCode:String): Boolean {
        loading()
        val map = HashMap<String, String>()
        map["phone"] = phone
        map["smsCode"] = smsCode
        map["countryCode"] = countryCode
        val body = map.toRequestBody()
        val loginCall = object : API.BaseResponseCallback<Any>() {
            override fun onSuccess(data: Any) {
                // Success is signalled only by setting sysCode to 0; a failure leaves sysCode
                // unchanged and shows the message as a toast with a red background.
                sysCode.value = 0
            }
            override fun onFailed(code: Int, message: String) {
                ToastUtil.toast(message,R.drawable.bg_color_red_toas)
            }
            override fun onRequestFinished() {
                super.onRequestFinished()
                loadingComplete()
            }
        }
        API.create(ILoginApiService::class.java).loginUserWxBindingPhoneValidated(body).enqueue(loginCall)
        return true
    }
}
