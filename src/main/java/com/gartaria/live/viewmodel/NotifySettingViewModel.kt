/*
 * Loads and saves reminder settings for blood glucose or blood pressure, with both sharing one
 * setting LiveData. A fetch replaces setting with the server's copy, the screen edits that object,
 * and a save posts it to the matching service. configured is derived from setting by
 * updateConfigured. The glucose fetch runs it after loading, while the pressure fetch leaves it to
 * the caller.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.setting.NotifySettingResponse
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.BloodGlucoseApiService
import com.gartaria.live.repository.api.BloodPressureApiService
import com.gartaria.live.utils.ToastUtils

class NotifySettingViewModel : BaseViewModel() {
    val enabled = MutableLiveData<Boolean>(true)

    /**
     * Starts false and changes only through updateConfigured.
     */
    val configured = MutableLiveData<Boolean>(false)

    /**
     * Starts as an empty NotifySettingResponse, so a save has an object to send even before any
     * fetch.
     */
    val setting = MutableLiveData<NotifySettingResponse>(NotifySettingResponse())


    /**
     * Creates a new service on each call; nothing is sent when setting is null.
     */
    fun saveGlucoseSetting() {
        setting.value?.let {
            API.instance.createService(BloodGlucoseApiService::class.java)
                .editNotifySetting(it.toRequestBody())
                .enqueue(object : API.BaseResponseCallback<Any>() {
                    override fun onSuccess(data: Any) {
                        ToastUtils.showMessage("保存成功")
                        setStatusError()
                    }
                })
        }
    }

    /**
     * Same flow as saveGlucoseSetting, but it posts to BloodPressureApiService.
     */
    fun savePressureSetting() {
        setting.value?.let {
            API.instance.createService(BloodPressureApiService::class.java)
                .editNotifySetting(it.toRequestBody())
                .enqueue(object : API.BaseResponseCallback<Any>() {
                    override fun onSuccess(data: Any) {
                        ToastUtils.showMessage("保存成功")
                        setStatusError()
                    }
                })
        }
    }

    fun fetchGlucoseSetting() {
        setStatusLoading()
        API.instance.createService(BloodGlucoseApiService::class.java)
            .fetchNotifySetting()
            .enqueue(object : API.BaseResponseCallback<NotifySettingResponse>() {
                // Replaces the whole setting object, then recomputes configured from it.
                override fun onSuccess(data: NotifySettingResponse) {
                    setting.value = data
                    updateConfigured()
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }
            })
    }

    fun fetchPressureSetting() {
        setStatusLoading()
        API.instance.createService(BloodPressureApiService::class.java)
            .fetchNotifySetting()
            .enqueue(object : API.BaseResponseCallback<NotifySettingResponse>() {
                override fun onSuccess(data: NotifySettingResponse) {
                    setting.value = data
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }
            })
    }

    /**
     * True only when remindFrequency and remindTimeList are both non-null and non-empty; a null
     * setting gives false. Example: a frequency that is set with an empty time list gives false.
     */
    fun updateConfigured() {
        val configuredValue = setting.value?.let {
            it.remindFrequency?.isNotEmpty() == true
                    && it.remindTimeList?.isNotEmpty() == true
        } ?: false

        configured.value = configuredValue
    }
}
