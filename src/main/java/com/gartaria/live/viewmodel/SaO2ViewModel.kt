/*
 * Submits single blood-oxygen readings and loads chart data for a day, week or month range. It
 * publishes the response and its parts through LiveData. requestChart stores the range in
 * chartRequest, and loadChartData reads it back, so loadChartData can be called again to refresh
 * the same range. Before any requestChart call, loadChartData does nothing. Every call goes
 * through the one sao2Api service, and both the save and the load set loading status before the
 * request and idle when it finishes.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.AnalysisEntity
import com.gartaria.live.bean.entity.base.ChartDataRequestEntity
import com.gartaria.live.bean.entity.base.QueryDailyEntity
import com.gartaria.live.bean.entity.base.QueryMonthlyEntity
import com.gartaria.live.bean.entity.base.QueryWeeklyEntity
import com.gartaria.live.bean.entity.sao2.BloodOxygenReference
import com.gartaria.live.bean.entity.sao2.SaO2Entity
import com.gartaria.live.bean.entity.sao2.SaO2Response
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.SaO2ApiService
import com.gartaria.live.utils.ToastUtils

/**
 * @Description 血氧数据流程 VM，负责提交、切换范围和刷新图表。
 */
class SaO2ViewModel : BaseViewModel() {

    /**
     * Holds the last requested range and is null until requestChart runs. The private setter means
     * only requestChart changes it.
     */
    var chartRequest: ChartDataRequestEntity? = null
        private set

    /**
     * Built once when the ViewModel is constructed and reused by every request.
     */
    private val sao2Api = API.instance.createService(SaO2ApiService::class.java)

    val response = MutableLiveData<SaO2Response>()
    val analysis = MutableLiveData<AnalysisEntity>()
    val reference = MutableLiveData<BloodOxygenReference>()
    val dataEntity = MutableLiveData<SaO2Entity>()
    val tabIndex = MutableLiveData(0)
    val labels = MutableLiveData<Array<String?>>()

    /**
     * The success lambda is invoked only from onSuccess, so the caller hears nothing on failure
     * beyond the base callback's handling.
     */
    fun saveSao2Data(time: String, value: Int, success: () -> Unit) {
        setStatusLoading()
        // The time and value are packed into one entity and sent as the request body.
        val data = SaO2Entity(time, value)
        sao2Api.addSao2Data(data.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    success()
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }
            })
    }

    fun requestChart(type: Int, date1: String, date2: String?) {
        // The range is stored before loading, so later calls to loadChartData refresh with the
        // same parameters.
        chartRequest = ChartDataRequestEntity(type, date1, date2)
        loadChartData()
    }

    fun loadChartData() {
        // Returns before setStatusLoading when no range is stored, so the status is left
        // untouched.
        val request = chartRequest ?: return
        setStatusLoading()
        // One callback object is shared by all three range branches below.
        val callback = object : API.BaseResponseCallback<SaO2Response>() {
            override fun onSuccess(data: SaO2Response) {
                response.value = data
                analysis.value = data.bloodOxygenAnalysis
                reference.value = data.bloodOxygenReference

                // Publishes the last entry of dataList, so with three readings the third is shown.
                // An empty list yields the placeholder SaO2Entity("", 0), which means observers
                // still get a value instead of keeping the previous range's reading.
                if (data.dataList.isNotEmpty()) {
                    dataEntity.value = data.dataList.last()
                } else {
                    dataEntity.value = SaO2Entity("", 0)
                }
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                // The server's message is shown after the base failure handling.
                ToastUtils.showMessage(message)
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                setStatusIdle()
            }
        }

        // Type 0 queries one day with date1. Type 1 (week) and type 2 (month) use date1 as the
        // start and date2 as the end. Any other value sends no request.
        when (request.type) {
            0 -> {
                val dailyEntity = object : QueryDailyEntity {
                    override var recordDate: String = request.date1
                    override var unionId: String = ""
                }
                sao2Api.fetchDataByDay(dailyEntity.toQueryMap())
                    .enqueue(callback)
            }
            1 -> {
                val weeklyEntity = object : QueryWeeklyEntity {
                    override var startDate: String = request.date1
                    // Precondition: date2 must be non-null for types 1 and 2, or the !! throws a
                    // NullPointerException.
                    override var endDate: String = request.date2!!
                    override var unionId: String = ""
                }
                sao2Api.fetchDataByWeek(weeklyEntity.toQueryMap())
                    .enqueue(callback)
            }
            2 -> {
                val monthlyEntity = object : QueryMonthlyEntity {
                    override var startDate: String = request.date1
                    override var endDate: String = request.date2!!
                    override var unionId: String = ""
                }
                sao2Api.fetchDataByMonth(monthlyEntity.toQueryMap())
                    .enqueue(callback)
            }
        }
    }
}
