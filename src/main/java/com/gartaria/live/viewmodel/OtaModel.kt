/*
 * Fetches OTA data from the remote service and publishes it through LiveData: downloadOTA enqueues
 * an asynchronous call, success stores the response in otaResponse for observers, and failure
 * shows the message as a toast.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.OTAResponse
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.OTAApiService
import com.gartaria.live.utils.ToastUtil

class OtaModel : BaseViewModel() {

    val otaResponse = MutableLiveData<OTAResponse>()

    fun downloadOTA() {
        API.create(OTAApiService::class.java).otaDownload()
            .enqueue(object : API.BaseResponseCallback<OTAResponse>() {
                override fun onSuccess(data: OTAResponse) {
                    // Setting value directly requires the main thread, so this relies on the
                    // callback being delivered there.
                    otaResponse.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)

                    ToastUtil.toast(message)
                }

            })
    }
}
