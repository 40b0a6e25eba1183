/*
 * Sends a reset request to the settings service and reports the outcome. On success resetResult
 * moves from its initial false to true, and on failure the server message is shown as a toast.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.AppSettingApiService
import com.gartaria.live.utils.ToastUtils

class AppSettingViewModel2 : BaseViewModel() {
  val resetResult = MutableLiveData(false)

  fun resetSettings() {
    API.instance.createService(AppSettingApiService::class.java)
      .reset().enqueue(ResetCallback())
  }

  /**
   * Success shows a toast and sets resetResult to true.
   */
  inner class ResetCallback : API.BaseResponseCallback<Any>() {
    override fun onSuccess(data: Any) {
      ToastUtils.showMessage("重置成功")
      // postValue may be called from any thread, and observers receive true on the next
      // main-thread pass.
      resetResult.postValue(true)
    }

    override fun onFailed(code: Int, message: String) {
      super.onFailed(code, message)
      ToastUtils.showMessage(message)
    }

    override fun onRequestFinished() {
      super.onRequestFinished()
    }
  }
}
