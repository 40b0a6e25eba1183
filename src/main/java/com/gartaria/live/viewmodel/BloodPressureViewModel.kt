/*
 * Holds the state for the blood-pressure screens: the date and time picked for a new reading,
 * chart data fetched by day, week or month, paged record lists and single-record details, each
 * exposed through LiveData. setChartRequest stores the chart type and date range and immediately
 * calls loadChart, which picks the endpoint by type and fills the analysis and record LiveData on
 * success. findAnalysis then searches the records that loadChart stored. saveBloodPressure joins
 * dateLive and timeLive into the timestamp it sends.
 */
package com.gartaria.live.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.gartaria.live.bean.entity.AnalysisEntity
import com.gartaria.live.bean.entity.IPage
import com.gartaria.live.bean.entity.base.ChartDataRequestEntity
import com.gartaria.live.bean.entity.base.IPagerResponse
import com.gartaria.live.bean.entity.base.QueryDailyEntity
import com.gartaria.live.bean.entity.base.QueryMonthlyEntity
import com.gartaria.live.bean.entity.base.QueryWeeklyEntity
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureAddRequest
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureAnalysisResponse
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.BloodPressureApiService
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.ToastUtils

class BloodPressureViewModel : BaseViewModel() {

    /**
     * Created once per view model and shared by the chart, detail and record requests;
     * saveBloodPressure builds its own service instance instead.
     */
    private val apiService = API.createService(BloodPressureApiService::class.java)

    /**
     * 用于获取图表类型和时间范围
     */
    private var chartRequest: ChartDataRequestEntity? = null

    // 当前日期
    val dateLive: MutableLiveData<String?> =
        MutableLiveData(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"))

    // 当前时间
    val timeLive: MutableLiveData<String?> =
        MutableLiveData(DateUtils.formatTime(System.currentTimeMillis(), "HH:mm"))


    // 一次获取统计数据的返回值
    val analysisResponseLive = MutableLiveData<BloodPressureAnalysisResponse>()

    // 图表日期类型 0 日；1 周；2 月
    val chartTypeLive = MutableLiveData(0)

    // 图表时间范围数据
    val dateArrayLive = MutableLiveData<Array<String?>>()

    // 统计数据返回的记录列表
    val recordListLive = MutableLiveData(ArrayList<BloodPressureEntity>())

    // 当前选中的
    val detailLive = MutableLiveData<BloodPressureEntity>()

    // 最近的数据
    val latestLive = MutableLiveData<BloodPressureEntity>()

    // 当前对应的分析数据
    val analysisLive = MutableLiveData<AnalysisEntity>()

    // 血压数据列表
    val listLive = MutableLiveData<List<BloodPressureEntity>>()

    // 记录列表请求结束
    val savingLive = MutableLiveData<Boolean>()

    /**
     * Builds a DateEntity from the picker values and stores it, formatted by DateUtils.formatDate,
     * in dateLive, which saveBloodPressure later joins with timeLive.
     */
    fun updateDate(year: Int, month: Int, day: Int) {
        val date = DateEntity.target(year, month, day)
        dateLive.value = DateUtils.formatDate(date.toTimeInMillis())
    }

    /**
     * Seconds are fixed at 0 and the text is "HH:mm", so 9 and 5 give "09:05"; saveBloodPressure
     * appends ":00" itself.
     */
    fun updateTime(hour: Int, minute: Int) {
        val time = TimeEntity.target(hour, minute, 0)
        timeLive.value = DateUtils.formatTime(time.toTimeInMillis(), "HH:mm")
    }

    /**
     * Does nothing until setChartRequest has stored a request. Otherwise it sets the loading
     * status and sends one request chosen by type, and the shared callback below fills
     * analysisResponseLive and recordListLive.
     */
    fun loadChart() {
        if (chartRequest == null) {
            return
        }
        val request = chartRequest ?: return

        setStatusLoading()
        val call = object : API.BaseResponseCallback<BloodPressureAnalysisResponse>() {
            override fun onSuccess(data: BloodPressureAnalysisResponse) {
                analysisResponseLive.value = data

                // The list is cast to ArrayList so that recordListLive keeps its declared type.
                recordListLive.value = data.dataList as ArrayList<BloodPressureEntity>
                // If the first record carries its own analysis, that record becomes latestLive and
                // its analysis is shown. If it has none, or the list is empty, the response-level
                // analysis is shown and latestLive keeps its previous value.
                if (recordListLive.value?.size ?: 0 > 0) {
                    val lastInfo = recordListLive.value?.firstOrNull()
                    val analysis = lastInfo?.bloodPressureAnalysis
                    if (analysis != null) {
                        latestLive.value = recordListLive.value?.firstOrNull()
                        analysisLive.value = recordListLive.value?.firstOrNull()?.bloodPressureAnalysis
                    } else {
                        analysisLive.value = data.bloodPressureAnalysis
                    }
                } else {
                    analysisLive.value = data.bloodPressureAnalysis
                }
            }

            // Clears the loading status that was set before the request was sent.
            override fun onRequestFinished() {
                super.onRequestFinished()
                setStatusIdle()
            }

            // Shows the server message as a toast after the base failure handling.
            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                ToastUtils.showMessage(message)
            }
        }

        // Type 0 reads only date1, while types 1 and 2 need both dates. If a needed date is null,
        // the method returns without sending anything.
        when (request.type) {
            0 -> {
                val date1 = request.date1 ?: return
                apiService.fetchBloodPressureByDaily(
                    DailyQuery(date1).toQueryMap()
                ).enqueue(call)
            }

            1 -> {
                val date1 = request.date1 ?: return
                val date2 = request.date2 ?: return
                apiService.fetchBloodPressureByWeek(
                    MonthlyQuery(date1, date2).toQueryMap()
                ).enqueue(call)
            }

            2 -> {
                val date1 = request.date1 ?: return
                val date2 = request.date2 ?: return
                apiService.fetchBloodPressureByMonth(
                    WeeklyQuery(date1, date2).toQueryMap()
                ).enqueue(call)
            }

            // Reached only when the type is null. Any other integer matches no branch, so no
            // request is sent.
            null -> {
                Log.e("BloodPressure", "chartRequest or its type is null")
            }
        }
    }


    /**
     * Replaces any stored request and reloads at once, so each call sends a fresh chart request.
     * date2 may be null for type 0, which reads only date1.
     */
    fun setChartRequest(type: Int, date1: String, date2: String?) {
        this.chartRequest = ChartDataRequestEntity(type, date1, date2)
        // 在设置图表请求后，立即加载数据
        loadChart()
    }


    /**
     * Query shapes that toQueryMap turns into parameters for the chart endpoints; unionId starts
     * empty in each.
     */
    class DailyQuery(override var recordDate: String) : QueryDailyEntity {
        override var unionId: String = ""
    }

    class WeeklyQuery(
        override var startDate: String,
        override var endDate: String
    ) : QueryWeeklyEntity {
        override var unionId: String = ""
    }

    class MonthlyQuery(
        override var startDate: String,
        override var endDate: String
    ) : QueryMonthlyEntity {
        override var unionId: String = ""
    }

    /**
     * Compares column with the recordTime of each record loaded by loadChart, and every match
     * posts its analysis. With duplicate times the last match is the value observed, and with no
     * match analysisLive stays unchanged.
     */
    fun findAnalysis(column: String) {
        recordListLive.value?.forEach {
            if (column == it.recordTime) {
                val analysis = it.bloodPressureAnalysis
                Log.e("dev", "analysisChange: 找到 ${analysis?.analysisContent}")
                analysisLive.postValue(it.bloodPressureAnalysis)
            }
        }
    }

    /**
     * Fetches one record by id and publishes it to detailLive; failures get only the base callback
     * handling.
     */
    fun loadDetail(id: String) {
        apiService.fetchAnalysisDetail(id).enqueue(object : API.BaseResponseCallback<BloodPressureEntity>() {
            override fun onSuccess(data: BloodPressureEntity) {
                detailLive.value = data
            }
        })
    }

    /**
     * Requests one page of records; on success that page's list replaces listLive rather than
     * being appended to it.
     */
    fun loadRecords(page: Int, size: Int) {
        apiService.fetchRecordData(RecordPageQuery(page,size).toQueryMap())
            .enqueue(object : API.BaseResponseCallback<IPagerResponse<BloodPressureEntity>>() {
                override fun onSuccess(data: IPagerResponse<BloodPressureEntity>) {
                    listLive.value = data.list
                }

                // Marks the end of the request in savingLive; listLive changes only in onSuccess.
                override fun onRequestFinished() {
                    super.onRequestFinished()
                    savingLive.value = true
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }
            })
    }

    /**
     * Sends dateLive and timeLive joined with a space and ":00" seconds, for example a "HH:mm" of
     * "08:30" becomes "08:30:00". Each reading is parsed with toInt, which throws
     * NumberFormatException for non-integer text before anything is sent. success runs only after
     * the server accepts the record.
     */
    fun saveBloodPressure(
        highPress: String, lowPress: String, rate: String, success: () -> Unit
    ) {
        API.createService(BloodPressureApiService::class.java)
            .addBloodPressure(
                BloodPressureAddRequest(
                    "${dateLive.value} ${timeLive.value}:00",
                    highPress.toInt(),
                    lowPress.toInt(),
                    rate.toInt()
                ).toRequestBody()
            ).enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    setStatusIdle()
                    ToastUtils.showMessage("保存成功")
                    success.invoke()
                }

                // On failure the callback is not invoked and the server message is shown with the
                // failure prefix.
                override fun onFailed(code: Int, message: String) {
                    setStatusIdle()
                    ToastUtils.showMessage("保存失败：$message")
                }
            })
    }

    class RecordPageQuery(override val page: Int, override val size: Int) : IPage
}
