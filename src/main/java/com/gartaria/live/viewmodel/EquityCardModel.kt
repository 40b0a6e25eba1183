/*
 * Sends a reset request through AppSettingApiService. It shows a fixed success toast, or the
 * server's message as a toast on failure.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.AppSettingApiService
import com.gartaria.live.utils.ToastUtil

class EquityCardModel : BaseViewModel() {

    /**
     * isCard starts as false and is not written anywhere in this class.
     */
    val isCard = MutableLiveData<Boolean>(false)

    fun reset() {
        API.create(AppSettingApiService::class.java).reset()
            .enqueue(object : API.BaseResponseCallback<Any>() {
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
