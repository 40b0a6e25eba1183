/*
 * Sends the user's alternate contact name and phone number as a request body and reports
 * completion through contactsSavedLive.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.UserInfoApiService
import com.gartaria.live.utils.ToastUtils

class ContactsViewModel : BaseViewModel() {

    val contactsSavedLive = MutableLiveData<Boolean>()

    fun saveContacts(
        alternatePhone: String,
        alternateName: String
    ) {
        val request = hashMapOf<String, String?>()
        request["alternatePhone"] = alternatePhone
        request["alternateName"] = alternateName
        API.createService(UserInfoApiService::class.java)
            .addContacts(request.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<Boolean>() {
                // 结果在 onRequestFinished 中统一通知
                override fun onSuccess(data: Boolean) {
                }

                // contactsSavedLive becomes true when the request finishes, after a failure as
                // well as after success, so it signals completion rather than success; failures
                // also show the server message.
                override fun onRequestFinished() {
                    super.onRequestFinished()
                    contactsSavedLive.value = true
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtils.showMessage(message)
                }
            })
    }
}
