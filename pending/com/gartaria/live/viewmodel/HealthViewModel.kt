/*
 * Holds health-profile, per-day analysis, month-long daily-analysis list and DeepSeek reply data
 * as LiveData, and fills each one from an asynchronous HealthInfoApiService call. Each fetch or
 * save calls loading() before enqueueing and loadingComplete() in onRequestFinished.
 * getDeepSeekAsk does neither of these and instead gates itself with isRequest. saveHealthInfo
 * sends whatever healthInfo currently holds, so it must be filled first.
 */
package com.gartaria.live.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.health.DeepSeekDataEntity
import com.gartaria.live.bean.entity.health.DeepSeekRequest
import com.gartaria.live.bean.entity.health.HealthAnalysisResponse
import com.gartaria.live.bean.entity.health.HealthInfoEntity
import com.gartaria.live.bean.entity.health.AnalysisDailyEntity
import com.gartaria.live.bean.entity.toRequestBody
import app.language.LanguageUtils
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.utils.DateUtil
import com.gartaria.live.utils.ToastUtil

class HealthViewModel : BaseViewModel() {

    /**
     * Created once per ViewModel instance; getDeepSeekAsk builds its own local instance instead of
     * using this one.
     */
    val api = API.create(HealthInfoApiService::class.java)
    val healthInfo = MutableLiveData<HealthInfoEntity>()
    val healthAnalysisResp = MutableLiveData<HealthAnalysisResponse>()
    val analysisDailyList = MutableLiveData<List<AnalysisDailyEntity>>()
    val deepSeekEntity = MutableLiveData<DeepSeekDataEntity>()

    /**
     * True while a DeepSeek request is pending; it is cleared only in that request's onSuccess or
     * onFailed.
     */
    var isRequest = false
    /**
     * Per-date pending flags for DeepSeek requests. Entries are set to false on completion, not
     * removed, so a key being present only means that date was requested once.
     */
    val requestMap = mutableMapOf<String, Boolean>()
    /**
     * The last dateText that got past the isRequest gate; it is never reset.
     */
    var date = ""

    fun updateHealthInfo() {
        loading()
        api.fetchHealthInfo().enqueue(object : API.BaseResponseCallback<HealthInfoEntity>() {
            override fun onSuccess(data: HealthInfoEntity) {
                healthInfo.value = data
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                loadingComplete()
            }
        })
    }

    /**
     * 更新
     */
    fun saveHealthInfo() {
        // Nothing has been loaded or set yet, so there is no body to send and no loading indicator
        // is started.
        if(healthInfo.value == null) return
        loading()
        api.saveHealthInfo(healthInfo.value!!.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    ToastUtil.toast("修改成功")
                    // finish() runs only on success; on failure the message is toasted and the
                    // screen stays open.
                    finish()
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtil.toast(message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    loadingComplete()
                }
            })
    }

    fun fetchHealthAnalysisForDay(date: String) {
        loading()
        api.fetchAnalysisForDay(date)
            .enqueue(object : API.BaseResponseCallback<HealthAnalysisResponse>() {
                override fun onSuccess(data: HealthAnalysisResponse) {
                    healthAnalysisResp.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtil.toast(message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    loadingComplete()
                }
            })
    }

    fun analysisDailyList(data: String) {
        loading()
        // Any day in a month maps to that month's first and last day, so the request covers the
        // whole month in yyyy-MM-dd format.
        val firstDayOfMonth = DateUtil.getFirstDayOfYearMonth(data, "yyyy-MM-dd")
        val lastDayOfMonth = DateUtil.getLastDayOfYearMonth(data, "yyyy-MM-dd")
        api.userDataAnalysisDailyListByDate(firstDayOfMonth, lastDayOfMonth)
            .enqueue(object : API.BaseResponseCallback<List<AnalysisDailyEntity>>() {
                override fun onSuccess(data: List<AnalysisDailyEntity>) {
                    analysisDailyList.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    // Failures with code -101 still reach super but get no toast; every other code
                    // shows the server message.
                    if (code != -101) {
                        ToastUtil.toast(message)
                    }
                }
                override fun onRequestFinished() {
                    super.onRequestFinished()
                    loadingComplete()
                }
            })
    }


    /**
     * 按日期请求 DeepSeek 分析，同一时间只发起一个请求
     */
    fun getDeepSeekAsk(context: Context, dateText: String, content: String) {
        // A second call while one is pending is dropped silently, even for another date, so its
        // dateText and content are lost.
        if (isRequest) return
        isRequest = true
        requestMap[dateText] = true
        date = dateText
        val request = DeepSeekRequest().apply {
            this.dateText = dateText
            this.content = content
            // English from the passed context gives en; any other language gives zh.
            language = if (LanguageUtils.isEnglish(context)) "en" else "zh"
        }
        val api = API.create(HealthInfoApiService::class.java)
        // There is no onRequestFinished override here, so the isRequest reset happens only in
        // onSuccess and onFailed.
        api.deepSeekAsk(request.toRequestBody()).enqueue(object : API.BaseResponseCallback<DeepSeekDataEntity>() {
            override fun onSuccess(datatemp: DeepSeekDataEntity) {
                requestMap[dateText] = false
                isRequest = false
                deepSeekEntity.value = datatemp
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                requestMap[dateText] = false
                isRequest = false
            }
        })
    }



}
