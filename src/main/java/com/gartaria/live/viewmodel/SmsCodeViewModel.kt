/*
 * Keeps a Boolean loading flag, separate from the inherited load state, and an SmsCodeRequest
 * seeded with a default instance.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.SmsCodeRequest

class SmsCodeViewModel : BaseViewModel() {
    val loadingLive: MutableLiveData<Boolean> = MutableLiveData(false)
    val smsCodeRequestLive: MutableLiveData<SmsCodeRequest> = MutableLiveData(SmsCodeRequest())
}
