/*
 * Shows one day's sleep analysis and the manual sleep records for that day, and lets the user step
 * between days and add a record. onCreate picks the start date from the intent and clamps a future
 * date to today. It then registers observers on the view model's LiveData and calls loadDate, so
 * each result arrives through the sleepResponse, records and chartDate observers, which redraw the
 * cards, chart and list. selectedDate is the shared state: loadDate, shiftDate and the add-record
 * dialog all read or write it, and a successful add reloads that same date. Card titles and icons
 * are set once, while values and visibility are reset on every response.
 */
package com.gartaria.live.ui.view.home.sleep

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.gartaria.live.bean.entity.sleep.SleepDailyAnalysisResponse
import com.gartaria.live.bean.entity.sleep.SleepEntity
import com.gartaria.live.bean.entity.sleep.SleepExplainEntity
import com.gartaria.live.bean.entity.sleep.SleepManualRecordVo
import com.gartaria.live.databinding.ActivitySleepBinding
import com.gartaria.live.databinding.ViewSleepStageCardBinding
import com.gartaria.live.databinding.ViewSleepSummaryCardBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.whoyx.health.app.device.R
import viewmodel.SleepAnalysisViewModel
import java.util.Calendar

/**
 * Sleep Detail Page
 *
 * Displays sleep data for a selected date
 * Uses ViewModel and MVVM architecture
 */
class SleepActivity : BaseActivity<ActivitySleepBinding, SleepAnalysisViewModel>() {
    // Selected date
    private var selectedDate = DateUtils.todayString()
    /**
     * Backs the record list; bindSleepRecords swaps its whole content through replaceData each
     * time the records LiveData emits.
     */
    private val recordAdapter = SleepRecordAdapter()

    /**
     * Get layout ID
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_sleep
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set title
        setTitleText(getString(R.string.sleep))

        //Request Huawei authorization
        HuaweiAuthActivity.launch(this)

        // Initialize data binding
        dataBinding.handler = this
        // The adapter is attached before any observer is registered, so the first records emission
        // already has a list to fill.
        dataBinding.rvSleepRecords.adapter = recordAdapter

        // Setup edit button
        setupEditButton()

        // Get the selected date from the intent
        selectedDate = intent.getStringExtra("DEVICE_PRE_DATE")?.takeIf { it.isNotBlank() } ?: DateUtils.todayString()

        // If the date in the intent is in the future, use today's date
        if (isFutureDate(selectedDate)) {
            // Uses the same string comparison as shiftDate, so a start date after today falls back
            // to today rather than requesting a future day.
            selectedDate = DateUtils.todayString()
        }

        // Observe ViewModel data
        viewModel.sleepResponse.observe(this) { response ->
            bindSleepData(response)
        }

        // Manual records arrive separately from the analysis response, so the list can update
        // without the cards or chart changing.
        viewModel.records.observe(this) { records ->
            bindSleepRecords(records)
        }

        // The chart header shows the view model's chart date reformatted to year/month/day,
        // independently of selectedDate.
        viewModel.chartDate.observe(this) { date ->
            dataBinding.tvChartDate.text = DateUtils.reformatDate(date, "yyyy/MM/dd")
        }

        // Bind summary card legend
        bindSummaryLegend()

        // Bind stage card legend
        bindStageLegend()

        // Load data for the selected date
        loadDate(selectedDate)

        // Check if add data dialog should be opened
        if (intent.getBooleanExtra("ISOPENADDDATA", false)) {
            // Runs after loadDate, so the dialog opens with the date already resolved from the
            // intent.
            showAddDataDialog()
        }
    }

    /**
     * Show previous day data
     */
    fun previousDay() {
        // Public so it can be reached through the handler set on the binding; shiftDate refuses to
        // move past today.
        shiftDate(-1)
    }

    /**
     * Show next day data
     */
    fun nextDay() {
        shiftDate(1)
    }

    /**
     * Load data for the specified date via ViewModel
     *
     * @param date Date to load
     */
    private fun loadDate(date: String) {
        // selectedDate is updated before the fetch, so an empty placeholder response and the add
        // dialog use this date even before data arrives.
        selectedDate = date
        viewModel.fetchDailyAnalysis(date)
    }

    /**
     * Ensure the response is not null
     */
    private fun withDefaultResponse(response: SleepDailyAnalysisResponse?): SleepDailyAnalysisResponse {
        if (response != null) {
            return response
        }
        // A null response becomes a placeholder for the current date with hasData false, which
        // sends every card section into its empty state.
        return SleepDailyAnalysisResponse().apply {
            reportDate = selectedDate
            hasData = false
        }
    }

    /**
     * Bind sleep daily analysis data (UI only, mapping is done by SleepReportMapper)
     *
     * @param response Daily analysis response from ViewModel
     */
    private fun bindSleepData(response: SleepDailyAnalysisResponse?) {
        // Ensure the response is not null (no data case)
        val safeResponse = withDefaultResponse(response)

        // Use Mapper to transform data
        val sleepEntity = SleepReportMapper.toSleepEntity(safeResponse)
        val sleepExplainEntity = SleepReportMapper.toExplainEntity(safeResponse)
        // Two separate flags: the cards depend on the response's hasData, the chart on the
        // mapper's hasSleepData, so cards can show values while the chart shows its empty panel.
        val hasReport = safeResponse.hasData
        val hasSleepData = SleepReportMapper.hasSleepData(safeResponse)

        // Bind summary cards data
        bindSummaryCards(safeResponse, sleepEntity, hasReport)

        // Bind chart data
        bindSleepChart(safeResponse, sleepEntity, hasSleepData)

        // Bind sleep stage cards
        bindStageCards(safeResponse, sleepEntity, sleepExplainEntity, hasReport)
    }

    /**
     * Bind sleep record list.
     *
     * @param records Sleep manual record list from ViewModel
     */
    private fun bindSleepRecords(records: List<SleepManualRecordVo>) {
        // Each field prefers the server's preformatted text when it is non-blank and otherwise
        // formats the raw value. For example, with blank totalTimeText, null totalTime and
        // totalMinutes 90, the duration is formatDuration(5400); if totalMinutes is also null the
        // seconds value is 0.
        val items = records.map { record ->
            val title = record.title?.takeIf { it.isNotBlank() } ?: getString(R.string.sleep_time)
            val totalTime = record.totalTimeText?.takeIf { it.isNotBlank() } ?: DateUtils.formatDuration(
                record.totalTime ?: ((record.totalMinutes ?: 0) * 60)
            )
            val startTime = record.startTimeText?.takeIf { it.isNotBlank() } ?: DateUtils.formatHourMinute(record.startTime)
            val endTime = record.endTimeText?.takeIf { it.isNotBlank() } ?: DateUtils.formatHourMinute(record.endTime)
            SleepRecordItem(
                title = title,
                duration = totalTime,
                startTime = startTime,
                endTime = endTime
            )
        }

        // Replaces rather than appends, so an empty list clears rows left from the previously
        // viewed day.
        recordAdapter.replaceData(items)

        val hasRecords = items.isNotEmpty()
        dataBinding.rvSleepRecords.visibility = if (hasRecords) View.VISIBLE else View.GONE
        dataBinding.tvRecordsEmpty.visibility = if (hasRecords) View.GONE else View.VISIBLE
        // The "no more records" footer shows only under a non-empty list, while the empty text
        // shows only when there are no rows.
        dataBinding.tvNoMoreRecords.visibility = if (hasRecords) View.VISIBLE else View.GONE
    }

    /**
     * Bind sleep stage cards (deep, light, rem, awake) — data only
     */
    private fun bindStageCards(
        response: SleepDailyAnalysisResponse,
        sleepEntity: SleepEntity,
        sleepExplainEntity: SleepExplainEntity,
        hasReport: Boolean
    ) {
        // Without a report, every stage card shows its empty text and no stale values from another
        // day remain visible.
        if (!hasReport) {
            // Hide all stage cards if no data
            hideStageCard(dataBinding.cardDeepSleep)
            hideStageCard(dataBinding.cardLightSleep)
            hideStageCard(dataBinding.cardRemSleep)
            hideStageCard(dataBinding.cardNightAwake)
            return
        }

        // Show all stage cards
        showStageCard(dataBinding.cardDeepSleep)
        showStageCard(dataBinding.cardLightSleep)
        showStageCard(dataBinding.cardRemSleep)
        showStageCard(dataBinding.cardNightAwake)

        // Bind data — deep sleep
        dataBinding.cardDeepSleep.tvValue.text = DateUtils.formatDuration(sleepEntity.deepSleepTime)
        // The deep, light and REM subtitles share one proportion format string, and a null scale
        // is shown as "--".
        dataBinding.cardDeepSleep.tvSubtitle.text =
            getString(R.string.sleep_rem_proportion_format, sleepExplainEntity.deepSleepingScale ?: "--")

        // Bind data — light sleep
        dataBinding.cardLightSleep.tvValue.text = DateUtils.formatDuration(sleepEntity.lightSleepTime)
        dataBinding.cardLightSleep.tvSubtitle.text =
            getString(R.string.sleep_rem_proportion_format, sleepExplainEntity.lightSleepingScale ?: "--")

        // Bind data — REM
        dataBinding.cardRemSleep.tvValue.text = DateUtils.formatDuration(sleepEntity.remSleepTime)
        dataBinding.cardRemSleep.tvSubtitle.text =
            getString(R.string.sleep_rem_proportion_format, sleepExplainEntity.remScale ?: "--")

        // Bind data — night awake
        dataBinding.cardNightAwake.tvValue.text = DateUtils.formatDuration(sleepEntity.awakeTime)
        // The awake card shows a wake count instead of a proportion; a null count is shown as 0.
        dataBinding.cardNightAwake.tvSubtitle.text =
            getString(R.string.sleep_wake_count_format, response.awakeCount?.toInt() ?: 0)
    }

    private fun bindStageLegend() {
        // Called once from onCreate; titles and dot colours are fixed, so later responses only
        // change values and visibility.
        setStageCardTitle(dataBinding.cardDeepSleep, getString(R.string.sleep_deep_full), R.drawable.shape_sleep_dot_deep)
        setStageCardTitle(dataBinding.cardLightSleep, getString(R.string.sleep_light_full), R.drawable.shape_sleep_dot_light)
        setStageCardTitle(dataBinding.cardRemSleep, getString(R.string.sleep_night_rem), R.drawable.shape_sleep_dot_rem)
        setStageCardTitle(dataBinding.cardNightAwake, getString(R.string.sleep_night_awake), R.drawable.shape_sleep_dot_awake)
    }

    private fun setStageCardTitle(binding: ViewSleepStageCardBinding, title: String, dotDrawable: Int) {
        binding.tvTitle.text = title
        // The dot colour is applied as the view's background drawable, loaded through
        // ContextCompat.
        binding.viewDot.background = ContextCompat.getDrawable(this, dotDrawable)
    }

    /**
     * Bind summary cards (total sleep, night hr) — data only
     */
    private fun bindSummaryCards(response: SleepDailyAnalysisResponse, sleepEntity: SleepEntity, hasReport: Boolean) {
        // Both summary cards switch together on hasReport; the chart is handled separately by
        // bindSleepChart.
        if (!hasReport) {
            // Hide summary cards if no data
            hideSummaryCard(dataBinding.cardTotalSleep)
            hideSummaryCard(dataBinding.cardNightHr)
            return
        }

        showSummaryCard(dataBinding.cardTotalSleep)
        showSummaryCard(dataBinding.cardNightHr)

        dataBinding.cardTotalSleep.tvValue.text = DateUtils.formatDuration(sleepEntity.totalSleepTime)
        // Onset and wake times are formatted as hour:minute and joined into the time-range
        // subtitle.
        val onsetTime = DateUtils.formatHourMinute(response.sleepOnsetTime)
        val wakeTime = DateUtils.formatHourMinute(response.wakeUpTime)
        dataBinding.cardTotalSleep.tvSubtitle.text = getString(R.string.sleep_time_range_format, onsetTime, wakeTime)

        val nightAvgHeartRate = response.nightAvgHeartRate
        // Only a positive rate is shown, with the per-minute unit appended (58 becomes "58"
        // followed by that unit); null or 0 or below shows "-".
        dataBinding.cardNightHr.tvValue.text = if (nightAvgHeartRate != null && nightAvgHeartRate > 0) {
            "$nightAvgHeartRate${getString(R.string.times_per_minute)}"
        } else "-"
        // The subtitle is a fixed string and does not change with the heart-rate value.
        dataBinding.cardNightHr.tvSubtitle.text = getString(R.string.sleep_hr_normal)
    }

    private fun bindSummaryLegend() {
        setSummaryCardTitle(dataBinding.cardTotalSleep, getString(R.string.total_sleep), R.mipmap.icon_sleep_time)
        setSummaryCardTitle(dataBinding.cardNightHr, getString(R.string.sleep_night_hr), R.mipmap.icon_sleep_heart)
    }

    private fun setSummaryCardTitle(binding: ViewSleepSummaryCardBinding, title: String, iconRes: Int) {
        binding.tvTitle.text = title
        binding.ivIcon.setImageResource(iconRes)
    }

    /**
     * Setup edit button
     */
    fun setupEditButton() {
        // A 16dp square icon built in code, with dp converted to pixels.
        val editButton = ImageView(this).apply {
            setBackgroundResource(R.mipmap.icon_sleep_edit)
            val size = DensityUtils.dpToPx(16f)
            layoutParams = ViewGroup.LayoutParams(size, size)
        }
        // Tapping the icon opens the same add dialog that the ISOPENADDDATA extra can open at
        // startup.
        addRightView(editButton) {
            showAddDataDialog()
        }
    }

    /**
     * Show add sleep data dialog
     */
    fun showAddDataDialog() {
        // The dialog starts at selectedDate. The selected start and end strings go to
        // viewModel.addRecord, and the last, empty lambda does nothing on the second callback.
        DialogUtil.showDateTextDialog(
            R.layout.activity_sleep_data_add,
            selectedDate, { start: String, end: String ->
                viewModel.addRecord(start, end) {
                    ToastUtils.showMessage(getString(R.string.record_success))
                    // Reloads whatever selectedDate holds when addRecord reports success, so the
                    // new record shows in the list and the analysis is refetched.
                    loadDate(selectedDate)
                }
            }, {}
        )
    }

    /**
     * In both card types, show and hide are exact inverses: the value and subtitle are swapped
     * with the tvEmpty text.
     */
    private fun showStageCard(binding: ViewSleepStageCardBinding) {
        binding.tvValue.visibility = View.VISIBLE
        binding.tvSubtitle.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
    }

    private fun hideStageCard(binding: ViewSleepStageCardBinding) {
        binding.tvValue.visibility = View.GONE
        binding.tvSubtitle.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
    }

    private fun showSummaryCard(binding: ViewSleepSummaryCardBinding) {
        binding.tvValue.visibility = View.VISIBLE
        binding.tvSubtitle.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
    }

    private fun hideSummaryCard(binding: ViewSleepSummaryCardBinding) {
        binding.tvValue.visibility = View.GONE
        binding.tvSubtitle.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
    }

    /**
     * Bind sleep chart (render chart or show empty state) — data only
     */
    private fun bindSleepChart(response: SleepDailyAnalysisResponse, sleepEntity: SleepEntity, hasSleepData: Boolean) {
        dataBinding.llChartEmpty.visibility = if (hasSleepData) View.GONE else View.VISIBLE
        dataBinding.chartSleepStage.visibility = if (hasSleepData) View.VISIBLE else View.GONE
        // The statistics caption stays visible in both the data and empty states.
        dataBinding.tvStatsTime.visibility = View.VISIBLE
        dataBinding.tvStatsTime.text = getString(R.string.sleep_stats_time_desc)

        if (!hasSleepData) {
            val fallAsleep = DateUtils.formatHourMinute(response.sleepOnsetTime)
            val wakeUp = DateUtils.formatHourMinute(response.wakeUpTime)
            // When formatHourMinute returns "--", the label falls back to the plain string without
            // a time.
            dataBinding.tvFallAsleep.text =
                if (fallAsleep != "--") getString(R.string.sleep_fall_asleep_format, fallAsleep) else getString(R.string.sleep_fall_asleep)
            dataBinding.tvWakeUp.text =
                if (wakeUp != "--") getString(R.string.sleep_wake_up_format, wakeUp) else getString(R.string.sleep_wake_up)
            // Passing null clears any chart drawn for a previously viewed day.
            dataBinding.chartSleepStage.setSleepData(null)
            return
        }

        // Bind chart — delegate to SleepChartBinder
        SleepChartBinder.bindChart(
            chart = dataBinding.chartSleepStage,
            entity = sleepEntity
        ) { fallAsleepLabel, wakeUpLabel ->
            dataBinding.tvFallAsleep.text = fallAsleepLabel
            // With data, the onset and wake labels come from SleepChartBinder's callback instead
            // of being formatted here as in the empty branch.
            dataBinding.tvWakeUp.text = wakeUpLabel
        }
    }

    /**
     * Shift the currently selected date by the given offset.
     */
    private fun shiftDate(offset: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = DateUtils.parseDate(selectedDate)
        // Calendar rolls across month and year boundaries, so one day back from the first of a
        // month gives the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, offset)

        val date = DateUtils.formatDate(calendar.timeInMillis)
        // A forward shift past today is ignored, so nextDay on today changes nothing and keeps the
        // current data.
        if (isFutureDate(date)) {
            return
        }
        loadDate(date)
    }

    private fun isFutureDate(date: String): Boolean {
        // Compares the date strings character by character against today's string, not as parsed
        // dates; any string greater than today's counts as a future date.
        return date > DateUtils.todayString()
    }

    companion object
}
