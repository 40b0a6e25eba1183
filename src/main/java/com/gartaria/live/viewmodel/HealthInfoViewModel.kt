/*
 * Loads and saves the user's health record, loads per-day and per-month analyses, and sends
 * questions to the DeepSeek endpoint, publishing each result as LiveData. Several calls drive the
 * BaseViewModel status: setStatusLoading before the request, setStatusIdle in onRequestFinished.
 * The monthly daily analysis uses currentDate and pendingDate, the same guard scheme as
 * ForewarningViewModel. The DeepSeek flow keeps one question in flight at a time, using busy,
 * pendingRequests and askedDateText.
 */
package com.gartaria.live.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.language.LanguageUtils
import com.gartaria.live.bean.entity.health.AnalysisDailyEntity
import com.gartaria.live.bean.entity.health.DeepSeekDataEntity
import com.gartaria.live.bean.entity.health.DeepSeekRequest
import com.gartaria.live.bean.entity.health.HealthAnalysisResponse
import com.gartaria.live.bean.entity.health.HealthInfoEntity
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.ToastUtils

/**
 * 健康档案
 */
class HealthInfoViewModel : BaseViewModel() {
    private val healthInfoApi = API.createService(HealthInfoApiService::class.java)

    val healthInfo = MutableLiveData<HealthInfoEntity>() //用户健康档案
    val healthAnalysis = MutableLiveData<HealthAnalysisResponse>()
    val dailyAnalysis = MutableLiveData<List<AnalysisDailyEntity>>() // 每日分析结果集合
    val deepSeekData = MutableLiveData<DeepSeekDataEntity>()
    /**
     * Maps each asked dateText to true while its question is in flight and to false once it
     * succeeds or fails. Entries are never removed.
     */
    val pendingRequests = mutableMapOf<String, Boolean>()

    var currentDate: String? = null
        private set
    private var pendingDate: String? = null
    /**
     * Guard for askDeepSeek that allows only one question at a time. It is set before the request
     * and cleared in both outcomes. It is publicly writable.
     */
    var busy = false
    /**
     * dateText of the most recent question that was actually sent. Calls rejected by the busy
     * check leave it unchanged.
     */
    var askedDateText: String = ""
        private set

    fun saveHealthInfo() {
        // Returns without a request when no record has been loaded or set, since the body is the
        // current healthInfo value.
        if (healthInfo.value == null) {
            return
        }
        setStatusLoading()
        // The record is read again here rather than captured, so it sends whatever healthInfo
        // holds at this moment.
        healthInfoApi.saveHealthInfo(healthInfo.value!!.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    ToastUtils.showMessage("修改成功")
                    setStatusError()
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

    fun loadHealthInfo() {
        setStatusLoading()
        healthInfoApi.fetchHealthInfo()
            .enqueue(object : API.BaseResponseCallback<HealthInfoEntity>() {
                override fun onSuccess(data: HealthInfoEntity) {
                    healthInfo.value = data
                }

                // Status returns to idle in onRequestFinished instead of in each outcome handler.
                // A failure needs no override here and leaves healthInfo unchanged.
                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }

            })
    }

    fun loadDailyAnalysis(date: String, showLoading: Boolean = false) {
        val normalizedDate = DateUtils.convertDateFormat(date, "yyyy-MM", "yyyy-MM-dd")
        // Same guards as the monthly loader in ForewarningViewModel: data already shown for the
        // month, or a request already pending for it, makes the call return without a request.
        if (normalizedDate == currentDate && !dailyAnalysis.value.isNullOrEmpty()) return
        if (normalizedDate == pendingDate) return
        if (normalizedDate != currentDate) dailyAnalysis.value = emptyList()
        currentDate = normalizedDate
        pendingDate = normalizedDate
        // Loading status is only shown when the caller asks for it. Background refreshes leave the
        // status untouched.
        if (showLoading) setStatusLoading()
        val startDate = DateUtils.firstDayOfMonthOf(date, "yyyy-MM-dd")
        val endDate = DateUtils.lastDayOfMonthOf(date, "yyyy-MM-dd")
        healthInfoApi.userDataAnalysisDailyListByDate(startDate, endDate)
            .enqueue(object : API.BaseResponseCallback<List<AnalysisDailyEntity>>() {
                override fun onSuccess(data: List<AnalysisDailyEntity>) {
                    if (currentDate == normalizedDate) {
                        dailyAnalysis.value = data
                    }
                }

                // A failure for the month still selected replaces the list with an empty one.
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    if (currentDate == normalizedDate) {
                        dailyAnalysis.value = emptyList()
                    }
                    // A toast is shown only for visible loads, and never for code -101.
                    if (code != -101 && showLoading) {
                        ToastUtils.showMessage(message)
                    }
                }

                override fun onRequestFinished() {
                    // pendingDate is cleared in onRequestFinished, after either outcome, and only
                    // if no newer month has replaced it.
                    if (pendingDate == normalizedDate) pendingDate = null
                    super.onRequestFinished()
                    if (showLoading) setStatusIdle()
                }
            })
    }

    fun loadHealthAnalysis(date: String) {
        setStatusLoading()
        healthInfoApi.fetchAnalysisForDay(date)
            .enqueue(object : API.BaseResponseCallback<HealthAnalysisResponse>() {

                override fun onSuccess(data: HealthAnalysisResponse) {
                    healthAnalysis.value = data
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

    fun askDeepSeek(context: Context, dateText: String, content: String) {
        // A call made while another question is pending is dropped, not queued.
        if (busy) return

        busy = true
        pendingRequests[dateText] = true
        askedDateText = dateText

        val deepSeekRequest = DeepSeekRequest()
        deepSeekRequest.dateText = dateText
        deepSeekRequest.content = content
        // The language follows the app's language: "en" when LanguageUtils reports English,
        // otherwise "zh".
        deepSeekRequest.language = if (LanguageUtils.isEnglish(context)) "en" else "zh"
        API.createService(HealthInfoApiService::class.java)
            .deepSeekAsk(deepSeekRequest.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<DeepSeekDataEntity>() {
                override fun onSuccess(datatemp: DeepSeekDataEntity) {
                    // This writes to the dateText captured by this call, so the flag is correct
                    // even if askedDateText has since changed.
                    pendingRequests[dateText] = false
                    busy = false
                    deepSeekData.value = datatemp
                }

                // A failure clears the guards but leaves deepSeekData at its previous answer.
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    pendingRequests[dateText] = false
                    busy = false
                }

            })
    }
}
