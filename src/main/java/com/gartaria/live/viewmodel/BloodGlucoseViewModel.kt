/*
 * Holds the state for blood glucose screens: the glucose entity being entered or viewed, the plan
 * list and its control statuses, a paged record list, and chart data for a day, week or month.
 * Each load method enqueues one call and, in its callback, writes the result into a private
 * MutableLiveData that the UI reads through the get methods. Chart loading goes through
 * setChartRequest, which stores a request and then calls loadChartData. The entity in glucose is
 * edited in place by inputGlucose and addRecord, and replaced by loadAnalysis.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.AnalysisEntity
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.bean.entity.base.ChartDataRequestEntity
import com.gartaria.live.bean.entity.base.QueryDailyEntity
import com.gartaria.live.bean.entity.base.QueryMonthlyEntity
import com.gartaria.live.bean.entity.base.QueryWeeklyEntity
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucosePlanEntity
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseReference
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseResponse
import com.gartaria.live.bean.entity.bloodpressure.BloodGlucoseRecordResponse
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.BloodGlucoseApiService
import com.gartaria.live.utils.ToastUtils

class BloodGlucoseViewModel : BaseViewModel() {

    private val apiService: BloodGlucoseApiService =
        API.instance.createService(BloodGlucoseApiService::class.java)

    /**
     * Starts with a new entity rather than null, so inputGlucose and addRecord have an object to
     * edit before loadAnalysis has run.
     */
    private val glucose = MutableLiveData<BloodGlucoseEntity?>(BloodGlucoseEntity())
    private val dateText = MutableLiveData("")
    private val planList = MutableLiveData<List<BloodGlucosePlanEntity>?>()
    private val controlStatusList = MutableLiveData<List<String>?>()
    private val selectedPlan = MutableLiveData<BloodGlucosePlanEntity?>()
    private val dataList = MutableLiveData<ArrayList<BloodGlucoseEntity>>(arrayListOf())
    private val latestRecord = MutableLiveData<BloodGlucoseEntity?>()
    private val chartResponse = MutableLiveData<BloodGlucoseResponse?>()
    private val count = MutableLiveData<Int?>()
    private val dates = MutableLiveData<Array<String?>?>()
    private val averageData = MutableLiveData(0.0f)
    private val analysisData = MutableLiveData<AnalysisEntity?>()
    private val reference = MutableLiveData<BloodGlucoseReference?>()
    private val loadingFinished = MutableLiveData<Boolean?>()

    private val recordList = MutableLiveData<List<BloodGlucoseEntity>?>()
    /**
     * setChartRequest is the only writer of this field. loadChartData reads its type and dates on
     * every run, so calling loadChartData again repeats the same query.
     */
    var chartDataRequest: ChartDataRequestEntity? = null
        private set

    fun getPlans(): MutableLiveData<List<BloodGlucosePlanEntity>?> {
        return planList
    }

    fun getControlStatuses(): MutableLiveData<List<String>?> {
        return controlStatusList
    }

    /**
     * Maps each plan to its controlStatus in the same order, so index i of the result matches the
     * index i passed to selectPlan. Returns null while no plans are loaded.
     */
    private fun getControlStatusList(): List<String>? {
        val list = planList.value
        return list?.map { it.controlStatus }
    }

    fun getRecords(): MutableLiveData<List<BloodGlucoseEntity>?> {
        return recordList
    }

    /**
     * Sends page and size as query parameters through GlucoseRecordPage. Each successful page
     * replaces recordList rather than being appended to it.
     */
    fun loadRecords(page: Int, size: Int) {
        API.instance.createService(BloodGlucoseApiService::class.java)
            .fetchBloodGlucoseData(GlucoseRecordPage(page, size).toQueryMap())
            .enqueue(object : API.BaseResponseCallback<BloodGlucoseRecordResponse>() {
                override fun onSuccess(data: BloodGlucoseRecordResponse) {
                    recordList.value = data.list
                }

                // loadingFinished is set here rather than in onSuccess, and it is only ever set to
                // true.
                override fun onRequestFinished() {
                    super.onRequestFinished()
                    loadingFinished.value = true
                }

                override fun onFailed(code: Int, message: String) {}
            })
    }

    /**
     * index must lie in 0 until the plan count, because a bad index throws from get. With no plans
     * loaded, selectedPlan becomes null.
     */
    fun selectPlan(index: Int) {
        val list = planList.value
        selectedPlan.value = list?.get(index)
    }

    /**
     * Parses the text with toFloatOrNull, so "5.6" stores 5.6 and "abc" stores null. The entity is
     * changed in place and then set again so that observers of glucose are notified.
     */
    fun inputGlucose(value: String) {
        val data = glucose.value
        data?.glucose = value.toFloatOrNull()
        glucose.value = data
    }

    fun loadPlans() {
        apiService.fetchBloodGlucosePlan()
            .enqueue(object : API.BaseResponseCallback<List<BloodGlucosePlanEntity>>() {
                override fun onSuccess(data: List<BloodGlucosePlanEntity>) {
                    // planList must be set before controlStatusList, because getControlStatusList
                    // reads planList.value. In the opposite order, the statuses would come from
                    // the previous plan list.
                    planList.value = data
                    controlStatusList.value = getControlStatusList()
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtils.showMessage(message)
                }
            })
    }

    fun loadChartData() {
        if (chartDataRequest == null) return
        // The loading status is set before the call and returned to idle in onRequestFinished. One
        // callback object serves all three request types.
        setStatusLoading()
        val obj: API.BaseResponseCallback<BloodGlucoseResponse> =
            object : API.BaseResponseCallback<BloodGlucoseResponse>() {
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtils.showMessage(message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }

                override fun onSuccess(data: BloodGlucoseResponse) {
                    chartResponse.value = data
                    // dataList holds an ArrayList, so this cast requires the parsed list to be
                    // one.
                    dataList.value = data.dataList as ArrayList<BloodGlucoseEntity>
                    // latestRecord and analysisData come from the last entry, so with three
                    // entries both reflect the third. An empty list clears both to null instead of
                    // keeping values from an earlier chart.
                    if (data.dataList.isNotEmpty()) {
                        latestRecord.value = data.dataList.last()
                        analysisData.value = data.dataList.last().bloodGlucoseAnalysis
                    } else {
                        latestRecord.value = null
                        analysisData.value = null
                    }
                }
            }
        // type: 0 = single day, 1 = weekly range, 2 = monthly range
        when (chartDataRequest!!.type) {
            // Weekly and monthly queries use date1 as the start and date2 as the end, and read
            // date2 with !!, so these types need a non-null date2. A type other than 0, 1 or 2
            // matches no branch and sends no request.
            1 -> apiService.fetchBloodPressureByWeek(object :
                QueryWeeklyEntity {
                override var startDate: String = chartDataRequest!!.date1
                override var endDate: String = chartDataRequest!!.date2!!
                override var unionId: String = ""
            }.toQueryMap()).enqueue(obj)

            0 -> apiService.fetchBloodPressureByDaily(object :
                QueryDailyEntity {
                override var recordDate: String = chartDataRequest!!.date1
                override var unionId: String = ""
            }.toQueryMap()).enqueue(obj)

            2 -> apiService.fetchBloodPressureByMonth(object :
                QueryMonthlyEntity {
                override var startDate: String = chartDataRequest!!.date1
                override var endDate: String = chartDataRequest!!.date2!!
                override var unionId: String = ""
            }.toQueryMap()).enqueue(obj)
        }
    }

    /**
     * Replaces any earlier request and loads at once. date2 is not read for type 0.
     */
    fun setChartRequest(type: Int, date1: String, date2: String?) {
        chartDataRequest = ChartDataRequestEntity(type, date1, date2)
        loadChartData()
    }

    fun addRecord(addTime: String) {
        val glucoseData = glucose.value
        // recordTime is written onto the held entity itself, so it stays changed after the call.
        // type is raised by one only while the request body is built.
        glucoseData?.recordTime = addTime
        if (glucoseData != null) {
            glucoseData.type = glucoseData.type + 1
        }
        // toRequestBody must run between the increment and the decrement. For example, a held type
        // of 2 is sent as 3, and the entity is back to 2 afterwards.
        val data = glucoseData?.toRequestBody()
        if (glucoseData != null) {
            glucoseData.type = glucoseData.type - 1
        }
        // data is null only when glucose holds no entity, and then no request is made.
        if (data != null) {
            setStatusLoading()
            API.instance.createService(BloodGlucoseApiService::class.java).addBloodGlucose(data)
                .enqueue(object : API.BaseResponseCallback<Any>() {
                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                        ToastUtils.showMessage(message)
                    }

                    override fun onRequestFinished() {
                        super.onRequestFinished()
                        setStatusIdle()
                    }

                    override fun onSuccess(data: Any) {
                        setStatusError()
                    }
                })
        }
    }

    /**
     * Replaces the held entity with the fetched one, so later inputGlucose and addRecord calls
     * edit that object.
     */
    fun loadAnalysis(id: String) {
        apiService.fetchAnalysisDetail(id)
            .enqueue(object : API.BaseResponseCallback<BloodGlucoseEntity>() {
                override fun onSuccess(data: BloodGlucoseEntity) {
                    glucose.value = data
                }
            })
    }

    fun getGlucose(): MutableLiveData<BloodGlucoseEntity?> {
        return glucose
    }

    fun getSelectedPlan(): MutableLiveData<BloodGlucosePlanEntity?> {
        return selectedPlan
    }

    fun getDataList(): MutableLiveData<ArrayList<BloodGlucoseEntity>> {
        return dataList
    }

    fun getLatestRecord(): MutableLiveData<BloodGlucoseEntity?> {
        return latestRecord
    }

    fun getResponse(): MutableLiveData<BloodGlucoseResponse?> {
        return chartResponse
    }

    fun getCount(): MutableLiveData<Int?> {
        return count
    }

    fun getDates(): MutableLiveData<Array<String?>?> {
        return dates
    }

    fun getAverage(): MutableLiveData<Float> {
        return averageData
    }

    fun getAnalysis(): MutableLiveData<AnalysisEntity?> {
        return analysisData
    }

    fun getReference(): MutableLiveData<BloodGlucoseReference?> {
        return reference
    }

    fun getLoadingFinished(): MutableLiveData<Boolean?> {
        return loadingFinished
    }
}
