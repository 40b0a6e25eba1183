/*
 * Requests OTA download information from OTAApiService and publishes the response through otaInfo
 * for observers. A failure shows the server message as a toast and leaves otaInfo unchanged.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.OTAResponse
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.OTAApiService
import com.gartaria.live.utils.ToastUtils

class OtaViewModel : BaseViewModel() {
    val otaInfo = MutableLiveData<OTAResponse>()

    fun downloadOta() {
        // Creates the service on each call and sets no loading status.
        API.instance.createService(OTAApiService::class.java)
            .otaDownload()
            .enqueue(object : API.BaseResponseCallback<OTAResponse>() {
                override fun onSuccess(data: OTAResponse) {
                    this@OtaViewModel.otaInfo.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtils.showMessage(message)
                }
            })
    }
}
