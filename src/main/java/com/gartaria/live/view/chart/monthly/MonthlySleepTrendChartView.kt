/*
 * A FrameLayout that hosts a CombinedChart showing each day's sleep duration as bars on the left
 * axis (0–10 h) and deep-sleep percentage as a line on the right axis (0–100). bindData and
 * bindMockData both feed renderChart, which rebuilds the axis setup and data on every call. It
 * then hands the chart to applyInteractive with per-tap highlighting off, so taps reach bars only
 * through highlightCombinedBarAt.
 */
package com.gartaria.live.view.chart.monthly

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.gartaria.live.bean.entity.health.MonthlyReportDailySleepEntity

class MonthlySleepTrendChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val chart = CombinedChart(context)

    init {
        addView(chart, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun bindData(trend: List<MonthlyReportDailySleepEntity>) {
        // An empty list leaves whatever the chart showed before.
        if (trend.isEmpty()) return
        // Minutes become hours, with null read as 0. For example, 450 minutes is 7.5 h.
        val hours = trend.map { (it.sleepMinutes ?: 0) / 60f }.toFloatArray()
        val deepRatio = trend.map { (it.deepRatioPct ?: 0).toFloat() }.toFloatArray()
        renderChart(hours, deepRatio)
    }

    /**
     * Thirty fixed days of sample values.
     */
    fun bindMockData() {
        val hours = floatArrayOf(6.8f, 7.1f, 6.5f, 7.4f, 7.0f, 6.9f, 7.2f, 7.5f, 6.7f, 7.0f, 7.3f, 6.8f, 7.1f, 7.6f, 7.2f, 6.9f, 7.0f, 7.4f, 7.1f, 6.8f, 7.2f, 7.5f, 7.0f, 6.6f, 7.3f, 7.1f, 6.9f, 7.0f, 7.2f, 7.4f)
        val deepPct = floatArrayOf(18f, 20f, 17f, 22f, 19f, 18f, 21f, 23f, 18f, 20f, 22f, 19f, 21f, 24f, 22f, 19f, 20f, 23f, 21f, 18f, 22f, 24f, 20f, 17f, 23f, 21f, 19f, 20f, 22f, 23f)
        renderChart(hours, deepPct)
    }

    private fun renderChart(hours: FloatArray, deepPct: FloatArray) {
        // Arrays of different length use the longer one; the floor of 1 keeps the axis range valid
        // when both arrays are empty.
        val n = maxOf(hours.size, deepPct.size, 1)
        val (xMin, xMax) = MonthlyReportChartHelper.barAxisRange(n)

        chart.description.isEnabled = false
        // Y ranges stay at the fixed values set below rather than following the visible data.
        chart.setAutoScaleMinMaxEnabled(false)
        // Bars are drawn first, so the line is drawn over them.
        chart.drawOrder = arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE)

        // The right axis is enabled here, before applyInteractive, so its deferred applyChartStyle
        // styles it too.
        MonthlyReportChartHelper.applyRightAxis(chart, 0f, 100f)
        MonthlyReportChartHelper.applyYAxisRange(chart, 0f, 10f)
        chart.axisLeft.textColor = MonthlyReportChartHelper.COLOR_AXIS
        chart.axisLeft.gridColor = MonthlyReportChartHelper.COLOR_GRID
        MonthlyReportChartHelper.applyHorizontalGridOnly(chart)
        chart.legend.isEnabled = false

        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.granularity = 1f
        chart.xAxis.textColor = MonthlyReportChartHelper.COLOR_AXIS
        // The default month of 6 is used for the labels.
        chart.xAxis.valueFormatter = MonthlyReportChartHelper.sleepDateFormatter()
        chart.xAxis.setAvoidFirstLastClipping(true)
        chart.xAxis.setCenterAxisLabels(false)

        // Entry index becomes x, matching the -0.5 to n-0.5 range from barAxisRange.
        val barEntries = hours.mapIndexed { index, value -> BarEntry(index.toFloat(), value) }
        val barSet = BarDataSet(barEntries, "睡眠时长(h)").apply {
            color = MonthlyReportChartHelper.COLOR_SLEEP_BAR
            setDrawValues(false)
            axisDependency = YAxis.AxisDependency.LEFT
            highLightColor = MonthlyReportChartHelper.COLOR_SLEEP_BAR
            isHighlightEnabled = true
        }

        val lineEntries = deepPct.mapIndexed { index, value -> Entry(index.toFloat(), value) }
        val lineSet = LineDataSet(lineEntries, "深睡占比(%)").apply {
            color = MonthlyReportChartHelper.COLOR_SLEEP_LINE
            lineWidth = 2f
            circleRadius = 3.5f
            setCircleColor(Color.WHITE)
            circleHoleRadius = 2f
            setCircleHoleColor(MonthlyReportChartHelper.COLOR_SLEEP_LINE)
            setDrawCircleHole(true)
            setDrawValues(false)
            axisDependency = YAxis.AxisDependency.RIGHT
            // With the line not highlightable, taps resolve only to bars.
            isHighlightEnabled = false
        }

        chart.data = CombinedData().apply {
            // Each bar is 0.45 of one x unit wide.
            setData(BarData(barSet).apply { barWidth = 0.45f })
            setData(LineData(lineSet))
        }

        chart.setHighlightFullBarEnabled(true)
        MonthlyReportChartHelper.applyInteractive(
            chart,
            pointCount = n,
            xMinimum = xMin,
            xMaximum = xMax,
            viewportStartIndex = xMin,
            combinedBarMarkerInterceptor = { event ->
                MonthlyReportChartHelper.highlightCombinedBarAt(chart, event)
            },
            highlightPerTap = false
        )
        chart.invalidate()
    }
}
