/*
 * Backs the settings screen: account deletion, update checking, the user's organization list and
 * the cache size. Each network call builds its service when it runs and enqueues one request.
 * deleteAccount and checkUpdate set loading status before the request and idle when it finishes,
 * while fetchUserOrg runs silently. loadCacheSize measures the cache on the IO dispatcher inside
 * viewModelScope and publishes the formatted result after returning to the launching dispatcher.
 */
package com.gartaria.live.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.storage.CacheCleaner
import app.storage.FileUtils
import com.gartaria.live.bean.entity.AppUpdateRequest
import com.gartaria.live.bean.entity.AppUpdateResponse
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.bean.model.OriModel
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.AppSettingApiService
import com.gartaria.live.repository.api.UserInfoApiService
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.utils.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description 配置页逻辑 VM。
 */
class SettingViewModel : BaseViewModel() {

    val cacheSize = MutableLiveData<String>()
    val updateResult = MutableLiveData<AppUpdateResponse>()
    /**
     * Starts as an empty ArrayList, so observers see a non-null list before fetchUserOrg returns.
     */
    val orgList = MutableLiveData<ArrayList<OriModel>>(ArrayList())

    fun deleteAccount(phoneNumber: String) {
        setStatusLoading()
        val apiService = API.instance.createService(UserInfoApiService::class.java)
        // The phone number alone is sent as the request body.
        apiService.deleteAccount(phoneNumber.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    // On success the session is cleared, and the follow-up action passed in is an
                    // empty lambda.
                    UserSession.clearThenRun({})
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtils.showMessage(message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }
            })
    }

    fun checkUpdate(data: AppUpdateRequest) {
        setStatusLoading()
        val apiService = API.instance.createService(AppSettingApiService::class.java)
        apiService.checkUpdate(data.toQueryMap().toMutableMap())
            .enqueue(object : API.BaseResponseCallback<AppUpdateResponse>() {
                override fun onSuccess(data: AppUpdateResponse) {
                    updateResult.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    // Every failure shows the same fixed text saying the app is already the latest
                    // version, whatever the code or message. A failed check is therefore presented
                    // as "no update" rather than as an error.
                    ToastUtils.showMessage("已是最新版本")
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }
            })
    }

    fun fetchUserOrg() {
        val service = API.instance.createService(UserInfoApiService::class.java)
        service.fetchUserOrg()
            .enqueue(object : API.BaseResponseCallback<List<OriModel>>() {
                override fun onSuccess(data: List<OriModel>) {
                    // The returned List is cast to ArrayList to match orgList's type, and it
                    // replaces the initial empty list.
                    orgList.value = data as ArrayList<OriModel>
                }
            })
    }

    fun loadCacheSize(context: Context) {
        // Tied to viewModelScope, so the work is cancelled when the ViewModel is cleared. Only the
        // byte count is computed on Dispatchers.IO; the LiveData write happens back on the scope's
        // main dispatcher, where setting value is allowed.
        viewModelScope.launch {
            val bytes = withContext(Dispatchers.IO) {
                CacheCleaner.getTotalCacheBytes(context)
            }
            // Observers receive the formatted size string, not the raw byte count.
            cacheSize.value = FileUtils.formatSize(bytes)
        }
    }
}
