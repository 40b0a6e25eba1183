/*
 * Sends an alternate contact's phone and name to the user-info service as a map-built request
 * body, and signals the end of the request to observers through addSuccess.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.UserInfoApiService
import com.gartaria.live.utils.ToastUtil

class ContactsModel : BaseViewModel() {

    /**
     * Only ever assigned true, so it carries no failure state.
     */
    val addSuccess = MutableLiveData<Boolean>()

    fun addContacts(alternatePhone: String, alternateName: String) {
        API.create(UserInfoApiService::class.java).addContacts(
            hashMapOf(
                "alternatePhone" to alternatePhone,
                "alternateName" to alternateName,
            ).toRequestBody()
        ).enqueue(object : API.BaseResponseCallback<Boolean>() {
            override fun onSuccess(data: Boolean) {
                // completion is signalled in onRequestFinished
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                // Shows the server's message after the base class has handled the failure.
                ToastUtil.toast(message)
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                // Ignores the Boolean passed to onSuccess; assigning value rather than posting
                // requires this callback to run on the main thread.
                addSuccess.value = true
            }

        })
    }

}
