/*
 * Holds screen state: a login-button flag that starts false and a default SmsCodeRequest.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData

import com.gartaria.live.bean.entity.SmsCodeRequest

class BindPhoneViewModel : BaseViewModel() {
    val loginBtnEnable = MutableLiveData(false)
    val smsCodeRequest = MutableLiveData(SmsCodeRequest())
}
