/*
 * Sets the chart's axis-label callback, then gives the chart the sleep record, which may be null.
 */
package com.gartaria.live.ui.view.home.sleep

import com.gartaria.live.bean.entity.sleep.SleepEntity

internal object SleepChartBinder {

    fun bindChart(
        chart: SleepStageChartView,
        entity: SleepEntity?,
        onAxisLabels: (String, String) -> Unit
    ) {
        chart.onAxisLabels = onAxisLabels
        chart.setSleepData(entity)
    }
}
