/*
 * Holds a heart-rate entry being edited and fetches heart-rate detail records and chart data.
 * addHeartRate sends the current heartRate value and marks the status as loading.
 * AddHeartRateCallback then clears that status and runs the caller's success action. requestChart
 * stores its parameters in chartRequest before calling loadChart, which chooses a day, week or
 * month query from the stored type. A later loadChart call repeats the last request, and a call
 * made before any requestChart does nothing.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.AnalysisEntity
import com.gartaria.live.bean.entity.base.ChartDataRequestEntity
import com.gartaria.live.bean.entity.base.QueryDailyEntity
import com.gartaria.live.bean.entity.base.QueryMonthlyEntity
import com.gartaria.live.bean.entity.base.QueryWeeklyEntity
import com.gartaria.live.bean.entity.heartrate.HeartRateEntity
import com.gartaria.live.bean.entity.heartrate.HeartRateRecordEntity
import com.gartaria.live.bean.entity.heartrate.HeartRateReference
import com.gartaria.live.bean.entity.heartrate.HeartRateResponse
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.API.BaseResponseCallback
import com.gartaria.live.repository.api.HeartRateApiService
import com.gartaria.live.utils.ToastUtils

/**
 * Heart rate ViewModel
 */
class HeartRateViewModel : BaseViewModel() {

    private val heartRateApi = API.createService(HeartRateApiService::class.java)

    /**
     * Starts with an empty entity, so addHeartRate's non-null assertion and updateRecordTime have
     * a value to work on unless null is set later.
     */
    val heartRate = MutableLiveData(HeartRateEntity())
    val response = MutableLiveData<HeartRateResponse>()
    val record = MutableLiveData<HeartRateRecordEntity>()
    val analysis = MutableLiveData<AnalysisEntity>()
    val reference = MutableLiveData<HeartRateReference>()

    fun addHeartRate(success: () -> Unit) {
        setStatusLoading()
        API.createService(HeartRateApiService::class.java)
            .addHeartRate(heartRate.value!!.toRequestBody())
            .enqueue(AddHeartRateCallback(success, this))
    }

    /**
     * Only success is handled here, and the loading status is not changed.
     */
    fun loadRecord(id: String) {
        heartRateApi.fetchHeartRateDetail(id).enqueue(object : BaseResponseCallback<HeartRateRecordEntity>() {
            override fun onSuccess(data: HeartRateRecordEntity) {
                this@HeartRateViewModel.record.value = data
            }
        })
    }

    fun updateRecordTime(time: String) {
        // Changes the entity in place without setting the value again, so observers are not
        // notified.
        heartRate.value?.recordTime = time
    }

    /**
     * Stays null until requestChart is first called.
     */
    private var chartRequest: ChartDataRequestEntity? = null

    /**
     * fetch heart rate chart data
     */
    fun loadChart() {
        val req = chartRequest ?: return
        val callback = object : BaseResponseCallback<HeartRateResponse>() {
            override fun onSuccess(data: HeartRateResponse) {
                this@HeartRateViewModel.response.value = data
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                ToastUtils.showMessage(message)
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
            }
        }

        // 0 = day, 1 = week, 2 = month
        when (req.type) {
            // A type other than 0, 1 or 2 matches no branch and sends no request.
            0 -> heartRateApi.fetchDataForDay(DailyQuery(req).toQueryMap()).enqueue(callback)
            1 -> heartRateApi.fetchDataForWeek(WeeklyQuery(req).toQueryMap()).enqueue(callback)
            2 -> heartRateApi.fetchDataForMonth(MonthlyQuery(req).toQueryMap()).enqueue(callback)
        }
    }

    /**
     * Weekly and monthly types need a non-null date2, and every type needs a non-null unionId, or
     * building the query throws.
     */
    fun requestChart(type: Int, date1: String, date2: String?, unionId: String) {
        chartRequest = ChartDataRequestEntity(type, date1, date2, unionId)
        loadChart()
    }

    /**
     * Uses date1 as the record date and ignores date2.
     */
    class DailyQuery(entity: ChartDataRequestEntity) : QueryDailyEntity {
        override var recordDate: String = entity.date1
        override var unionId: String = entity.unionId!!
    }

    class WeeklyQuery(entity: ChartDataRequestEntity) : QueryWeeklyEntity {
        override var startDate: String = entity.date1
        /**
         * This throws inside loadChart after chartRequest has already been stored, so each later
         * loadChart call throws again until requestChart is called with a date2.
         */
        override var endDate: String = entity.date2 ?: throw IllegalArgumentException("date2 cannot be null for weekly request")
        override var unionId: String = entity.unionId!!
    }

    class MonthlyQuery(entity: ChartDataRequestEntity) : QueryMonthlyEntity {
        override var startDate: String = entity.date1
        override var endDate: String = entity.date2 ?: throw IllegalArgumentException("date2 cannot be null for monthly request")
        override var unionId: String = entity.unionId!!
    }

    /**
     * Takes the ViewModel explicitly, so that the loading status set in addHeartRate can be
     * cleared when the request finishes.
     */
    class AddHeartRateCallback(
        private val success: () -> Unit,
        private val viewModel: HeartRateViewModel
    ) : BaseResponseCallback<Any>() {
        override fun onRequestFinished() {
            super.onRequestFinished()
            viewModel.setStatusIdle()
        }

        override fun onSuccess(data: Any) {
            success.invoke()
        }
    }

    val status = MutableLiveData(0)
    val labels = MutableLiveData<Array<String?>>()

}
