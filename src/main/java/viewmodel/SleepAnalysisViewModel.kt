/*
 * Adds one day's sleep analysis and its manual sleep records to the inherited sleep view model.
 * fetchDailyAnalysis sets chartDate at once, then sends two independent requests whose results
 * fill sleepResponse and records. analysisData and sleepingReferenceData expose the parent's
 * currentAnalysis and ref values.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.sleep.SleepDailyAnalysisResponse
import com.gartaria.live.bean.entity.sleep.SleepManualRecordVo
import com.gartaria.live.repository.api.API
import com.gartaria.live.utils.ToastUtil
import com.gartaria.live.viewmodel.sleep.SleepViewModel

/**
 * Sleep report of one day (SleepActivity) and one analysis with its reference
 * (SleepAnalysisActivity): the sleep view model plus the daily analysis and the manual records.
 */
class SleepAnalysisViewModel : SleepViewModel() {
    val sleepResponse = MutableLiveData<SleepDailyAnalysisResponse?>()
    val records = MutableLiveData<List<SleepManualRecordVo>>()
    /**
     * First holds the requested date. If the server's reply carries a reportDate, that value
     * replaces it.
     */
    val chartDate = MutableLiveData<String>()
    val analysisData get() = currentAnalysis
    val sleepingReferenceData get() = ref

    fun fetchDailyAnalysis(date: String) {
        chartDate.value = date
        loading()
        // The loading state opened here is closed only by this request's onRequestFinished. The
        // records request does not affect it.
        api.fetchDailyAnalysis(date).enqueue(object : API.BaseResponseCallback<SleepDailyAnalysisResponse>() {
            override fun onSuccess(data: SleepDailyAnalysisResponse) {
                sleepResponse.value = data
                data.reportDate?.let { chartDate.value = it }
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                // Set to null so observers stop showing the previous day's report.
                sleepResponse.value = null
                ToastUtil.toast(message)
            }

            override fun onRequestFinished() {
                super.onRequestFinished()
                loadingComplete()
            }
        })
        api.fetchManualRecords(date).enqueue(object : API.BaseResponseCallback<MutableList<SleepManualRecordVo>>() {
            override fun onSuccess(data: MutableList<SleepManualRecordVo>) {
                records.value = data
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                // An empty list on failure clears any records from an earlier date.
                records.value = emptyList()
            }
        })
    }

    /**
     * Delegates to the parent's addSleepData and passes the success callback through unchanged.
     */
    fun addRecord(startTime: String, endTime: String, success: () -> Unit) = addSleepData(startTime, endTime, success)
}
