/*
 * Drives the sleep screen: it fetches day, week or month sleep data from a remembered chart
 * request, adds manual sleep records and loads the sleep music list, publishing each result
 * through LiveData. updateChartData(type, date1, date2) stores the request in chartRequest, and
 * the no-argument overload replays it, so a refresh reuses the last query. Requests that show
 * progress call loading() before enqueueing and loadingComplete() in onRequestFinished. The other
 * LiveData fields hold UI state such as date type, range and music playback, and the methods here
 * never write them.
 */
package com.gartaria.live.viewmodel.sleep

import androidx.lifecycle.MutableLiveData

import com.gartaria.live.bean.entity.AnalysisEntity
import com.gartaria.live.bean.entity.base.ChartDataRequestEntity
import com.gartaria.live.bean.entity.base.QueryDailyEntity
import com.gartaria.live.bean.entity.base.QueryMonthlyEntity
import com.gartaria.live.bean.entity.base.QueryWeeklyEntity
import com.gartaria.live.bean.entity.base.TimeRangeEntity
import com.gartaria.live.bean.entity.sleep.MusicEntity
import com.gartaria.live.bean.entity.sleep.SleepResponse
import com.gartaria.live.bean.entity.sleep.SleepWeekOrMonthResponse
import com.gartaria.live.bean.entity.sleep.SleepingReference
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.SleepApiService
import com.gartaria.live.utils.ToastUtil
import com.gartaria.live.viewmodel.BaseViewModel

/**
 * 睡眠
 *
 */
open class SleepViewModel : BaseViewModel() {

    val api = API.create(SleepApiService::class.java)

    /**
     * Holds the last chart query. It is null until the three-argument updateChartData runs, and
     * while it is null the no-argument overload does nothing.
     */
    var chartRequest: ChartDataRequestEntity? = null

    val dataResp = MutableLiveData<SleepResponse>()

    val weekOrMonthResp = MutableLiveData<SleepWeekOrMonthResponse>()

    val sleepMusic = MutableLiveData<ArrayList<MusicEntity>>(arrayListOf())

    val dateType = MutableLiveData<Int>()

    val dateRange = MutableLiveData<Array<String>>()

    val musicPlayStatus = MutableLiveData(true)

    val musicPlayTime = MutableLiveData(0)

    val sleepAvgDeep = MutableLiveData<Int>(0)

    val sleepAvgLight = MutableLiveData<Int>(0)

    val ref = MutableLiveData<SleepingReference>()

    // 开始时间
    val startDate = MutableLiveData(System.currentTimeMillis())

    // 结束时间
    val endDate = MutableLiveData(System.currentTimeMillis())

    fun updateChartData(type: Int, date1: String, date2: String?) {
        // For type 0 only date1 is used; types 1 and 2 need a non-null date2, or building the
        // query throws.
        chartRequest = ChartDataRequestEntity(type, date1, date2)
        updateChartData()
    }

    val currentAnalysis = MutableLiveData<AnalysisEntity>()

    fun updateChartData() {
        // Copied to a local val so the non-null value is smart-cast and captured by the anonymous
        // query objects below, even if the property changes later.
        val chartRequest = chartRequest ?: return
        loading()
        // Shared by the week and month branches, which both publish to weekOrMonthResp; the day
        // branch uses its own callback, which writes dataResp instead.
        val callback = object : API.BaseResponseCallback<SleepWeekOrMonthResponse>() {
            override fun onSuccess(response: SleepWeekOrMonthResponse) {
                weekOrMonthResp.value = response
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                ToastUtil.toast(message)
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                loadingComplete()
            }
        }

        // Example: updateChartData(1, start, end) sends start and end as the weekly query, while
        // type 0 sends only date1 as recordDate.
        when (chartRequest.type) {
            0 -> {
                api.fetchForDay(
                    object : QueryDailyEntity {
                        override var recordDate: String = chartRequest.date1
                        override var unionId: String = ""
                    }.toQueryMap()
                ).enqueue(object : API.BaseResponseCallback<SleepResponse>() {
                    override fun onSuccess(sleepViewModel: SleepResponse) {
                        dataResp.value = sleepViewModel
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
            1 -> {
                api.fetchForWeek(object : QueryWeeklyEntity {
                    override var startDate: String = chartRequest.date1
                    override var endDate: String = chartRequest.date2!!
                    override var unionId: String = ""
                }.toQueryMap())
                    .enqueue(callback)
            }

            2 -> {
                api.fetchForMonth(object : QueryMonthlyEntity {
                    override var startDate: String = chartRequest.date1
                    override var endDate: String = chartRequest.date2!!
                    override var unionId: String = ""
                }.toQueryMap())
                    .enqueue(callback)
            }
        }

    }

    fun onDateChanged(year: Int, month: Int, dayInMonth: Int) {

    }


    /**
     * 添加睡眠时间
     * @param success 接口返回成功后的回调
     */
    fun addSleepData(startDate: String, endDate: String, success: () -> Unit) {
        // This loading() is matched by loadingComplete() in onRequestFinished; the success lambda
        // runs only from onSuccess, so callers are not notified when the request fails.
        loading()
        // Gson writes no anonymous object, so the times go as a map.
        api.addSleepData(mapOf("startTime" to startDate, "endTime" to endDate).toRequestBody())
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    success.invoke()
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    loadingComplete()
                }
            })
    }

    /**
     * 获取睡眠音乐
     */
    fun updateMusic() {
        api.fetchSleepMusic().enqueue(object : API.BaseResponseCallback<MutableList<MusicEntity>>() {
            override fun onSuccess(data: MutableList<MusicEntity>) {
                // MutableList and List erase to the same JVM type, so the helper overload below is
                // renamed with JvmName to avoid a signature clash; the cast makes this call pick
                // that overload instead of recursing.
                onSuccess(data as List<MusicEntity>)
            }

            @JvmName("onSuccessList")
            fun onSuccess(list: List<MusicEntity>) {
                sleepMusic.value = list as ArrayList<MusicEntity>?
            }
        })
    }

}
