/*
 * Loads one month's health report from the server and exposes it, its generation state and its
 * notification switch through LiveData. loadMonth limits the requested year and month to the
 * current month, formats them and passes the result to loadReport. On success, loadReport stores
 * the entity and copies its reportStatus and notifyFlag into private fields before
 * updateReportState combines that status with the device connection. getDefaultMonth,
 * getDiseaseItems and getArrhythmiaName read only monthlyReport, so they return fallbacks until a
 * load has succeeded. setNotifyEnabled sends a change and commits it locally only when the server
 * accepts it.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.health.MonthlyReportAnalysisEntity
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.API.BaseResponseCallback
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ui.view.health.MonthlyReportAbnormalDetailItem
import com.gartaria.live.ui.view.health.MonthlyReportFormatter
import com.gartaria.live.ui.view.health.RhythmType
import com.gartaria.live.ui.view.health.ReportGenerateStatus
import com.gartaria.live.utils.ToastUtils
import java.util.Calendar

/**
 * 健康报告逻辑包装类。
 */
class HealthReportViewModel : BaseViewModel() {

    /**
     * Kept so that updateReportState can recompute the state when the connection changes, without
     * loading the report again.
     */
    private var reportStatus = 0
    /**
     * The last notify value confirmed by the server, which setNotifyEnabled compares against and
     * falls back to.
     */
    private var notifyFlag = false

    private val healthApi = API.createService(HealthInfoApiService::class.java)
    val monthlyReport = MutableLiveData<MonthlyReportAnalysisEntity>()
    val reportState = MutableLiveData(ReportGenerateStatus.GENERATED)
    val notifyState = MutableLiveData(false)

    private fun clampToNow(year: Int, month: Int): Pair<Int, Int> {
        val cal = Calendar.getInstance()
        val curYear = cal.get(Calendar.YEAR)
        val curMonth = cal.get(Calendar.MONTH) + 1
        // If the current month is month 5 of year Y, (Y, 7) and (Y+1, 1) both become (Y, 5), while
        // any month of an earlier year passes unchanged.
        val (y, m) = when {
            year > curYear -> curYear to curMonth
            year == curYear && month > curMonth -> curYear to curMonth
            else -> year to month
        }
        // Raises a month of 0 or less to 1, but sets no upper bound on months of past years.
        return y to m.coerceAtLeast(1)
    }

    /**
     * 返回当前报告的年月，报告无月份时返回当前年月（均不晚于当前月份）
     */
    fun getDefaultMonth(): Pair<Int, Int> {
        val reportMonth = monthlyReport.value?.reportMonth
        // A blank month, or one that parseMonthPair cannot read, falls through to the current year
        // and month.
        if (!reportMonth.isNullOrBlank()) {
            val pair = MonthlyReportFormatter.parseMonthPair(reportMonth)
            if (pair != null) return clampToNow(pair.first, pair.second)
        }
        val cal = Calendar.getInstance()
        return clampToNow(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1)
    }

    /**
     * Returns an empty list when there is no report, no distribution or no entry for the category;
     * a null disease count shows as 0.
     */
    fun getDiseaseItems(category: RhythmType): List<MonthlyReportAbnormalDetailItem> {
        val data = monthlyReport.value ?: return emptyList()
        val entry = MonthlyReportFormatter.getDistributionEntry(data.arrhythmiaDistribution ?: return emptyList(), category)
            ?: return emptyList()
        return (entry.diseases ?: emptyList()).map { MonthlyReportAbnormalDetailItem(labelText = it.name, count = it.count ?: 0) }
    }

    fun getArrhythmiaName(category: RhythmType): String? {
        val data = monthlyReport.value ?: return null
        val entry = MonthlyReportFormatter.getDistributionEntry(data.arrhythmiaDistribution ?: return null, category)
        return entry?.name
    }

    fun loadReport(month: String) {
        setStatusLoading()
        // The loading status set above is cleared only in onRequestFinished, not in onSuccess or
        // onFailed.
        healthApi.fetchMonthReportAnalysis(month).enqueue(object : BaseResponseCallback<MonthlyReportAnalysisEntity>() {
            override fun onSuccess(data: MonthlyReportAnalysisEntity) {
                monthlyReport.value = data
                // A null status is treated as 0 and a null notifyFlag as false.
                reportStatus = data.reportStatus ?: 0
                notifyFlag = data.notifyFlag ?: false
                notifyState.value = notifyFlag
                // Must run after reportStatus is assigned, or the state would be derived from the
                // previous report.
                updateReportState()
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

    /**
     * The same cached status can give a different state depending on whether WhSdkBridge reports a
     * connection at the time of the call.
     */
    fun updateReportState() {
        val ok = WhSdkBridge.instance.isConnected()
        reportState.value = MonthlyReportFormatter.getReportStatus(reportStatus, ok)
    }

    fun loadMonth(year: Int, month: Int) {
        val (y, m) = clampToNow(year, month)
        // Pads the year to four digits and the month to two, so year 7 and month 3 give "0007-03".
        val monthStr = String.format("%04d-%02d", y, m)
        loadReport(monthStr)
    }

    /**
     * @param enabled 要设置的目标状态
     */
    fun setNotifyEnabled(enabled: Boolean) {
        val original = notifyFlag
        // Sends no request when the value already matches the last confirmed one.
        if (enabled == original) return
        healthApi.setMonthReportNotify(enabled).enqueue(object : BaseResponseCallback<Boolean>() {
            override fun onSuccess(data: Boolean) {
                notifyFlag = enabled
                notifyState.value = enabled
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                ToastUtils.showMessage(message)
                // Resets observers to the value still in effect, because notifyFlag was never
                // changed.
                notifyState.value = original
            }
        })
    }

}
