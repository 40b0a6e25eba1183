/*
 * Fills today's heart-rate trend chart and the forewarning event timeline into the views held by
 * EcgReportConfig, and both binders return at once in history mode. Each binder filters its input
 * through HistoryFilter, then shows either the data view or its empty-state label, never both.
 */
package com.gartaria.live.analysis.modules

import androidx.core.view.isGone
import androidx.core.view.isVisible
import chart.ChartBuilder
import com.gartaria.live.adapter.MonitorEventTimelineAdapter
import com.gartaria.live.bean.entity.forewarning.ForewarningListEntity
import com.gartaria.live.bean.entity.heartrate.HeartRateEntity
import com.gartaria.live.utils.DateUtils
import com.whoyx.health.app.device.R
import analysis.report.EcgReportConfig
import analysis.report.HistoryFilter

/**
 * 实时/设备心率曲线与预警事件时间线。
 */
object AnalysisChartsBinder {

    fun bindHeartTrend(deps: EcgReportConfig, records: List<HeartRateEntity>) {
        if (deps.historyMode) return
        val chart = deps.views.chartRealtimeHeartTrend
        val todayStr = DateUtils.todayString()
        // Records are filtered against today's date string before the chart options are built.
        val todayRecords = HistoryFilter.filterHeartRates(todayStr, records)
        val options = ChartBuilder.buildChart(todayStr, todayRecords)
        val hasData = ChartBuilder.hasValidData(options)
        chart.isVisible = hasData
        deps.views.tvHeartTrendEmpty.isVisible = !hasData
        // Options are applied only when ChartBuilder judges them valid, so a hidden chart keeps
        // whatever it last displayed.
        if (hasData) chart.setChart(options)
    }

    fun bindForewarningEvents(
        deps: EcgReportConfig,
        adapter: MonitorEventTimelineAdapter,
        events: List<ForewarningListEntity>,
    ) {
        if (deps.historyMode) return
        val items = HistoryFilter.filterForewarnings(events)
        // The total counts the filtered items, so an empty result shows zero next to the empty
        // label.
        deps.views.tvMonitorEventTotal.text = deps.context.getString(R.string.monitor_event_total, items.size)
        adapter.setList(items)
        deps.views.tvMonitorEventsEmpty.isGone = items.isNotEmpty()
        deps.views.rvMonitorEvents.isVisible = items.isNotEmpty()
        // The relayout is posted to run on a later main-looper pass, after the new list and the
        // visibility changes above.
        deps.views.rvMonitorEvents.post {
            deps.views.rvMonitorEvents.requestLayout()
        }
    }
}
