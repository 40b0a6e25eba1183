/*
 * Fills a monthly health report screen from one analysis entity and a report generation state.
 * bindReport is the only public entry point. It first calls bindStatus to decide which blocks are
 * visible for the state. Then, only when a report is present, it runs one binder per area, each
 * writing text, chart data or status chips into views it finds by id under the given root. Any
 * view or data part that is missing is skipped, and null numbers are mostly shown as 0.
 * MonthlyReportFormatter does the formatting and level parsing.
 */
package com.gartaria.live.ui.view.health

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.gartaria.live.bean.entity.health.MonthlyReportAnalysisEntity
import com.gartaria.live.bean.entity.health.MonthlyReportArrhythmiaEntity
import com.gartaria.live.view.chart.monthly.MonthlyDayNightHrChartView
import com.gartaria.live.view.chart.monthly.MonthlyHrTrendChartView
import com.gartaria.live.view.chart.monthly.MonthlySleepTrendChartView
import com.gartaria.live.view.monthly.MonthlyReportRingProgressView
import com.whoyx.health.app.device.R

/**
 * Holds no fields, so the views passed to each call are the only state any call touches.
 */
object MonthlyReportBinder {

    /**
     * Null entries are skipped, so ids missing from the layout cost nothing; GONE also frees the
     * space the view took.
     */
    private fun hideViews(vararg views: View?) {
        views.forEach { it?.visibility = View.GONE }
    }

    /**
     * The state alone decides visibility and the pill look; the report only supplies the period
     * and worn-days texts, which stay as they were when report is null.
     */
    private fun bindStatus(root: View, state: ReportGenerateStatus, report: MonthlyReportAnalysisEntity?, context: Context) {
        val statusPill = root.findViewById<View>(R.id.ll_monthly_report_status_pill)
        val statusLabel = root.findViewById<TextView>(R.id.tv_monthly_report_status_label)
        val statusDivider = root.findViewById<TextView>(R.id.tv_monthly_report_status_divider)
        val periodRange = root.findViewById<TextView>(R.id.tv_monthly_report_period_range)
        val periodOutside = root.findViewById<TextView>(R.id.tv_monthly_report_period_outside)
        val wornDaysRow = root.findViewById<View>(R.id.ll_monthly_report_worn_days)
        val progressCard = root.findViewById<View>(R.id.include_monthly_report_progress_card)
        val collectionReview = root.findViewById<View>(R.id.include_monthly_report_collection_review)
        val reportSections = root.findViewById<View>(R.id.ll_monthly_report_sections)
        val standardsLink = root.findViewById<View>(R.id.tv_monthly_report_standards_link)
        val reminderCard = root.findViewById<View>(R.id.include_monthly_report_reminder_card)
        val hrAbnormalSection = root.findViewById<View>(R.id.include_monthly_report_hr_abnormal_section)
        val hrTrendSection = root.findViewById<View>(R.id.include_monthly_report_hr_trend_section)
        val dayNightHrSection = root.findViewById<View>(R.id.include_monthly_report_day_night_hr_section)
        val sleepTrendSection = root.findViewById<View>(R.id.include_monthly_report_sleep_trend_section)

        // Each branch sets the visibility of the same thirteen views, so the result does not
        // depend on which state the root was bound with before.
        when (state) {
            // GENERATED shows the period range with its divider, the report sections and the
            // abnormal heart rhythm section, and hides the progress card, reminder and collection
            // review.
            ReportGenerateStatus.GENERATED -> {
                statusPill?.setBackgroundResource(R.drawable.bg_monthly_report_status_pill)
                statusLabel?.setText(R.string.monthly_report_status_generated)
                statusDivider?.visibility = View.VISIBLE
                periodRange?.visibility = View.VISIBLE
                periodOutside?.visibility = View.GONE
                wornDaysRow?.visibility = View.VISIBLE
                progressCard?.visibility = View.GONE
                collectionReview?.visibility = View.GONE
                reportSections?.visibility = View.VISIBLE
                standardsLink?.visibility = View.GONE
                reminderCard?.visibility = View.GONE
                hrAbnormalSection?.visibility = View.VISIBLE
                hideViews(hrTrendSection, dayNightHrSection, sleepTrendSection)
            }

            // CANNOT_GENERATE uses the grey pill, shows the period in the outside text view
            // instead of the inline range, and shows the collection review and standards link in
            // place of the report sections.
            ReportGenerateStatus.CANNOT_GENERATE -> {
                statusPill?.setBackgroundResource(R.drawable.bg_monthly_report_status_pill_grey)
                statusLabel?.setText(R.string.monthly_report_status_cannot_generate)
                statusDivider?.visibility = View.GONE
                periodRange?.visibility = View.GONE
                periodOutside?.visibility = View.VISIBLE
                wornDaysRow?.visibility = View.GONE
                progressCard?.visibility = View.GONE
                collectionReview?.visibility = View.VISIBLE
                reportSections?.visibility = View.GONE
                standardsLink?.visibility = View.VISIBLE
                reminderCard?.visibility = View.GONE
                hideViews(
                    hrAbnormalSection,
                    hrTrendSection,
                    dayNightHrSection,
                    sleepTrendSection
                )
            }

            // This branch and INSUFFICIENT_DATA set the same visibilities and differ only in pill
            // background and label text.
            ReportGenerateStatus.NOT_GENERATED -> {
                statusPill?.setBackgroundResource(R.drawable.bg_monthly_report_status_pill)
                statusLabel?.setText(R.string.monthly_report_status_collecting)
                statusDivider?.visibility = View.GONE
                periodRange?.visibility = View.GONE
                periodOutside?.visibility = View.GONE
                wornDaysRow?.visibility = View.VISIBLE
                progressCard?.visibility = View.VISIBLE
                collectionReview?.visibility = View.GONE
                reportSections?.visibility = View.VISIBLE
                standardsLink?.visibility = View.GONE
                reminderCard?.visibility = View.VISIBLE
                hideViews(
                    hrAbnormalSection,
                    hrTrendSection,
                    dayNightHrSection,
                    sleepTrendSection
                )
            }

            ReportGenerateStatus.INSUFFICIENT_DATA -> {
                statusPill?.setBackgroundResource(R.drawable.bg_monthly_report_status_pill_grey)
                statusLabel?.setText(R.string.monthly_report_status_not_collected)
                statusDivider?.visibility = View.GONE
                periodRange?.visibility = View.GONE
                periodOutside?.visibility = View.GONE
                wornDaysRow?.visibility = View.VISIBLE
                progressCard?.visibility = View.VISIBLE
                collectionReview?.visibility = View.GONE
                reportSections?.visibility = View.VISIBLE
                standardsLink?.visibility = View.GONE
                reminderCard?.visibility = View.VISIBLE
                hrAbnormalSection?.visibility = View.GONE
                hideViews(hrTrendSection, dayNightHrSection, sleepTrendSection)
            }
        }

        // Both period texts are set whatever the state, so switching state later only needs a
        // visibility change for the right one to appear.
        report?.let { report ->
            periodRange?.text =
                MonthlyReportFormatter.getPeriodRangeText(
                    report.periodStart,
                    report.periodEnd,
                    context
                )
            periodOutside?.text =
                MonthlyReportFormatter.getPeriodOutsideText(
                    report.periodStart,
                    report.periodEnd,
                    context
                )
            // The worn-days text view is looked up only here, separately from the row that holds
            // it.
            root.findViewById<TextView>(R.id.tv_monthly_report_worn_days)?.text =
                MonthlyReportFormatter.getWornDaysText(report.wearDays, context)
        }
    }

    /**
     * Child ids are searched inside the card view, so the four cards can reuse the same
     * tv_abnormal_* ids; if the card or the entry for the type is missing, the card keeps its
     * previous texts.
     */
    private fun bindArrhythmiaCard(
        root: View,
        cardId: Int,
        type: RhythmType,
        distribution: List<MonthlyReportArrhythmiaEntity>?,
        context: Context
    ) {
        val card = root.findViewById<View>(cardId) ?: return
        // getDistributionEntry receives the whole, possibly null, list and returns the entry
        // matching the type, or null, which ends the binding.
        val entry = MonthlyReportFormatter.getDistributionEntry(distribution, type) ?: return
        card.findViewById<TextView>(R.id.tv_abnormal_title)?.text = entry.name.orEmpty()
        // A null count is shown as "0".
        card.findViewById<TextView>(R.id.tv_abnormal_count)?.text =
            (entry.count ?: 0).toString()
        card.findViewById<TextView>(R.id.tv_abnormal_sub)?.text =
            MonthlyReportFormatter.getAbnormalMaxDayText(
                entry.maxDayCount,
                entry.maxDayDate,
                context
            )
    }

    /**
     * All four cards get the same distribution list; only the card id and RhythmType change, and
     * the formatter picks each card's entry.
     */
    private fun bindArrhythmiaCards(root: View, analysis: MonthlyReportAnalysisEntity, context: Context) {
        bindArrhythmiaCard(
            root,
            R.id.monthly_abnormal_card_sinus,
            RhythmType.SINUS,
            analysis.arrhythmiaDistribution,
            context
        )
        bindArrhythmiaCard(
            root,
            R.id.monthly_abnormal_card_atrial,
            RhythmType.ATRIAL,
            analysis.arrhythmiaDistribution,
            context
        )
        bindArrhythmiaCard(
            root,
            R.id.monthly_abnormal_card_ventricular,
            RhythmType.VENTRICULAR,
            analysis.arrhythmiaDistribution,
            context
        )
        bindArrhythmiaCard(
            root,
            R.id.monthly_abnormal_card_other,
            RhythmType.OTHER,
            analysis.arrhythmiaDistribution,
            context
        )
    }

    /**
     * Each of the three blocks runs only when its own data is non-null; a null part leaves that
     * chart and its texts as they were.
     */
    private fun bindTrendCharts(root: View, analysis: MonthlyReportAnalysisEntity) {
        // Both series are built from the same points list, so they always have equal length and
        // line up by index, e.g. avgHr values 72, null, 75 become 72f, 0f, 75f.
        analysis.hrTrend?.let { points ->
            root.findViewById<MonthlyHrTrendChartView>(R.id.chart_hr_trend)?.bindData(
                points.map { (it.avgHr ?: 0).toFloat() },
                points.map { (it.restAvgHr ?: 0).toFloat() }
            )
        }

        analysis.hrHourTrend?.let { hourTrend ->
            val dayNightSection = root.findViewById<View>(R.id.include_monthly_report_day_night_hr_section)

            dayNightSection?.findViewById<TextView>(R.id.tv_day_night_day_avg)?.text =
                (hourTrend.dayAvgHr ?: 0).toString()
            dayNightSection?.findViewById<TextView>(R.id.tv_day_night_night_avg)?.text =
                (hourTrend.nightAvgHr ?: 0).toString()
            // The range texts use root.context, not a context passed in, since this binder takes
            // none.
            dayNightSection?.findViewById<TextView>(R.id.tv_day_night_day_range)?.text =
                MonthlyReportFormatter.getHrRangeText(
                    hourTrend.dayMinHr,
                    hourTrend.dayMaxHr,
                    root.context
                )
            dayNightSection?.findViewById<TextView>(R.id.tv_day_night_night_range)?.text =
                MonthlyReportFormatter.getHrRangeText(
                    hourTrend.nightMinHr,
                    hourTrend.nightMaxHr,
                    root.context
                )
            // A null hours list is passed as an empty list, so the chart always receives a list.
            root.findViewById<MonthlyDayNightHrChartView>(R.id.chart_day_night_hr)?.bindData(
                hourTrend.hours.orEmpty()
            )
        }

        // Sleep points go to the chart unchanged; any mapping happens inside the chart view.
        analysis.sleepTrend?.let { points ->
            root.findViewById<MonthlySleepTrendChartView>(R.id.chart_sleep_trend)?.bindData(points)
        }
    }

    /**
     * Without a wear entity nothing here is set, not even the title that depends only on
     * reportMonth.
     */
    private fun bindCollectionReview(root: View, analysis: MonthlyReportAnalysisEntity, context: Context) {
        val wearEntity = analysis.wear ?: return
        root.findViewById<TextView>(R.id.tv_collection_review_title)?.text =
            MonthlyReportFormatter.getReviewTitle(analysis.reportMonth, context)
        root.findViewById<TextView>(R.id.tv_collection_wear_value)?.text =
            MonthlyReportFormatter.formatDecimal(wearEntity.wearHours)
        // The days hint reads wearDays from the analysis, while the values around it come from the
        // wear entity.
        root.findViewById<TextView>(R.id.tv_collection_wear_hint)?.text =
            MonthlyReportFormatter.getWearDaysHint(analysis.wearDays, context)
        // validPercent is shown as its plain string, with null shown as "0".
        root.findViewById<TextView>(R.id.tv_collection_effective_value)?.text =
            (wearEntity.validPercent ?: 0).toString()
        // The formatted hours are placed into a string resource format, so the unit and wording
        // come from resources.
        root.findViewById<TextView>(R.id.tv_collection_effective_hours)?.text =
            context.getString(
                R.string.monthly_report_collection_effective_hours_format,
                MonthlyReportFormatter.formatDecimal(wearEntity.validHours)
            )
        root.findViewById<TextView>(R.id.tv_collection_ecg_value)?.text =
            MonthlyReportFormatter.formatNumber(wearEntity.reportCount)
    }

    /**
     * The month label is always written when a report exists, since it needs no nested entity.
     */
    private fun bindMonth(root: View, analysis: MonthlyReportAnalysisEntity, context: Context) {
        root.findViewById<TextView>(R.id.tv_monthly_report_month)?.text =
            MonthlyReportFormatter.getMonthLabel(analysis.reportMonth, context)
    }

    /**
     * A null heartBeat skips all its values and both chips.
     */
    private fun bindHeartBeat(root: View, analysis: MonthlyReportAnalysisEntity, context: Context) {
        val heartBeat = analysis.heartBeat ?: return
        root.findViewById<TextView>(R.id.tv_heartbeat_total_value)?.text =
            MonthlyReportFormatter.formatNumber(heartBeat.totalBeats)
        root.findViewById<TextView>(R.id.tv_daytime_hr_value)?.text =
            (heartBeat.dayAvgHr ?: 0).toString()
        root.findViewById<TextView>(R.id.tv_nighttime_hr_value)?.text =
            (heartBeat.nightAvgHr ?: 0).toString()
        // The chip views come from root.findViewById, with the TextView type taken from the
        // bindHrStatusChip parameter.
        bindHrStatusChip(
            root.findViewById(R.id.chip_daytime_hr_status),
            MonthlyReportFormatter.parseLevel(heartBeat.dayAvgHrLevel)
        )
        bindHrStatusChip(
            root.findViewById(R.id.chip_nighttime_hr_status),
            MonthlyReportFormatter.parseLevel(heartBeat.nightAvgHrLevel)
        )
    }

    /**
     * This binder needs the state, because the progress card is only visible in the two collecting
     * states.
     */
    private fun bindProgress(
        root: View,
        analysis: MonthlyReportAnalysisEntity,
        state: ReportGenerateStatus,
        context: Context
    ) {
        // The progress card is only filled while the report is still being collected.
        if (state != ReportGenerateStatus.NOT_GENERATED && state != ReportGenerateStatus.INSUFFICIENT_DATA) {
            return
        }

        // Null elapsed and target days become 0 before the percent is computed; the day texts
        // below still receive the raw nullable values.
        val elapsedDays = analysis.elapsedDays ?: 0
        val targetDays = analysis.targetDays ?: 0
        // The percent is clamped once and reused for both the ring and its label, so the two
        // always show the same number.
        val dataPercent = MonthlyReportFormatter.clampPercent(analysis.dataPercent)
        val progressPercent = MonthlyReportFormatter.getProgressPercent(
            elapsedDays,
            targetDays
        )

        // A null remainDays is shown as "0".
        root.findViewById<TextView>(R.id.tv_monthly_report_countdown_days_value)?.text =
            (analysis.remainDays ?: 0).toString()
        // The estimate text is built from reportGenerateDate by the formatter.
        root.findViewById<TextView>(R.id.tv_monthly_report_countdown_estimate)?.text =
            MonthlyReportFormatter.getCountdownEstimate(
                analysis.reportGenerateDate,
                context
            )
        root.findViewById<MonthlyReportRingProgressView>(R.id.view_monthly_report_ring_progress)?.progress =
            dataPercent
        root.findViewById<TextView>(R.id.tv_monthly_report_ring_percent)?.text =
            context.getString(
                R.string.monthly_report_data_progress_percent_format,
                dataPercent
            )
        // The day bar shows elapsed against target days as worked out by getProgressPercent,
        // separately from the data percent on the ring.
        root.findViewById<ProgressBar>(R.id.pb_monthly_report_day_progress)?.progress =
            progressPercent
        root.findViewById<TextView>(R.id.tv_monthly_report_progress_day_start)?.text =
            MonthlyReportFormatter.getProgressDayText(
                analysis.elapsedDays,
                context
            )
        root.findViewById<TextView>(R.id.tv_monthly_report_progress_day_goal)?.text =
            MonthlyReportFormatter.getProgressDayGoalText(
                analysis.targetDays,
                context
            )
    }

    /**
     * A null breath entity skips every value and chip; the chips reuse the heart-rate chip
     * styling.
     */
    private fun bindBreath(root: View, analysis: MonthlyReportAnalysisEntity, context: Context) {
        val breath = analysis.breath ?: return
        // formatDecimal is used for hour values, and formatNumber for counts such as totalCount
        // below.
        root.findViewById<TextView>(R.id.tv_resp_duration_value)?.text =
            MonthlyReportFormatter.formatDecimal(breath.monitorHours)
        root.findViewById<TextView>(R.id.tv_resp_max_rate_value)?.text =
            (breath.maxRate ?: 0).toString()
        root.findViewById<TextView>(R.id.tv_resp_night_avg_value)?.text =
            (breath.nightAvgRate ?: 0).toString()
        root.findViewById<TextView>(R.id.tv_resp_total_value)?.text =
            MonthlyReportFormatter.formatNumber(breath.totalCount)
        bindHrStatusChip(
            root.findViewById(R.id.chip_resp_max_rate_status),
            MonthlyReportFormatter.parseLevel(breath.maxRateLevel)
        )
        bindHrStatusChip(
            root.findViewById(R.id.chip_resp_night_avg_status),
            MonthlyReportFormatter.parseLevel(breath.nightAvgRateLevel)
        )
    }

    /**
     * A null sleep entity leaves all sleep values and both chips unchanged.
     */
    private fun bindSleep(root: View, analysis: MonthlyReportAnalysisEntity, context: Context) {
        val sleep = analysis.sleep ?: return
        root.findViewById<TextView>(R.id.tv_sleep_avg_value)?.text =
            MonthlyReportFormatter.formatDecimal(sleep.avgSleepHours)
        root.findViewById<TextView>(R.id.tv_deep_sleep_avg_value)?.text =
            MonthlyReportFormatter.formatDecimal(sleep.avgDeepSleepHours)
        root.findViewById<TextView>(R.id.tv_sleep_monitor_total_value)?.text =
            MonthlyReportFormatter.formatDecimal(sleep.monitorHours)
        bindHrStatusChip(
            root.findViewById(R.id.chip_sleep_avg_status),
            MonthlyReportFormatter.parseLevel(sleep.avgSleepLevel)
        )
        bindHrStatusChip(
            root.findViewById(R.id.chip_deep_sleep_status),
            MonthlyReportFormatter.parseLevel(sleep.avgDeepSleepLevel)
        )
    }

    /**
     * Visibility is set in each branch, so a chip hidden by NONE is shown again when a later bind
     * passes another level.
     */
    private fun bindHrStatusChip(view: TextView?, level: IndicatorLevel) {
        view ?: return
        // Only the four IndicatorLevel values are handled; parseLevel must map every raw level
        // string to one of them.
        when (level) {
            IndicatorLevel.NONE -> {
                view.visibility = View.GONE
            }

            IndicatorLevel.NORMAL -> {
                view.visibility = View.VISIBLE
                view.setBackgroundResource(R.drawable.bg_monthly_status_normal)
                view.setText(R.string.monthly_report_status_normal)
                view.setTextColor(Color.parseColor("#26C5A5"))
            }

            // LOW uses the same background and text colour as NORMAL; only the label differs.
            IndicatorLevel.LOW -> {
                view.visibility = View.VISIBLE
                view.setBackgroundResource(R.drawable.bg_monthly_status_normal)
                view.setText(R.string.monthly_report_status_low)
                view.setTextColor(Color.parseColor("#26C5A5"))
            }

            // HIGH is the only level with its own background drawable and its own colour.
            IndicatorLevel.HIGH -> {
                view.visibility = View.VISIBLE
                view.setBackgroundResource(R.drawable.bg_monthly_status_high)
                view.setText(R.string.monthly_report_status_high)
                view.setTextColor(Color.parseColor("#FF9D66"))
            }
        }
    }

    /**
     * The slot named effective is reused here: its value, unit and label are all set to show the
     * abnormal event count.
     */
    private fun bindWear(root: View, analysis: MonthlyReportAnalysisEntity) {
        val wear = analysis.wear ?: return
        root.findViewById<TextView>(R.id.tv_wear_duration_value)?.text =
            MonthlyReportFormatter.formatDecimal(wear.wearHours)
        root.findViewById<TextView>(R.id.tv_wear_effective_value)?.text =
            (wear.abnormalCount ?: 0).toString()
        root.findViewById<TextView>(R.id.tv_wear_effective_unit)?.setText(R.string.monthly_report_count_unit)
        root.findViewById<TextView>(R.id.tv_wear_effective_label)?.setText(R.string.abnormal_events)
        // A null warningCount is shown as "0".
        root.findViewById<TextView>(R.id.tv_wear_alarm_count_value)?.text =
            (wear.warningCount ?: 0).toString()
    }

    /**
     * bindStatus runs before the null check, so visibility always follows the state; with a null
     * report the data views keep whatever they showed before. The binders after it each touch
     * their own views, so their order matters only in that all of them come after bindStatus.
     */
    fun bindReport(root: View, report: MonthlyReportAnalysisEntity?, state: ReportGenerateStatus, context: Context) {
        bindStatus(root, state, report, context)
        report ?: return
        bindMonth(root, report, context)
        bindProgress(root, report, state, context)
        bindCollectionReview(root, report, context)
        bindArrhythmiaCards(root, report, context)
        bindWear(root, report)
        bindHeartBeat(root, report, context)
        bindBreath(root, report, context)
        bindSleep(root, report, context)
        bindTrendCharts(root, report)
    }
}
