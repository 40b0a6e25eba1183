/*
 * Hosts a full-size bar chart with one bar per hour, 0 to 23. bindData and bindMockData each build
 * a 24-slot array and pass it to renderChart. renderChart styles the axes, colours hours 6 through
 * 21 apart from the rest, sets the data, and then hands range and interaction setup to
 * MonthlyReportChartHelper.
 */
package com.gartaria.live.view.chart.monthly

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.gartaria.live.bean.entity.health.MonthlyReportHourHrEntity

/**
 * 月报昼夜心率（柱状图）
 * - hour -> avgHr
 * - 6–21 时与夜间时段分色显示
 */
class MonthlyDayNightHrChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val chart = BarChart(context)
    private val pointCount = 24

    init {
        addView(
            chart,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            ),
        )
    }

    fun bindMockData() {
        renderChart(
            hourValues = floatArrayOf(
                62f, 60f, 58f, 57f, 56f, 58f, 60f, 65f,
                72f, 78f, 82f, 85f, 84f, 80f, 78f, 76f,
                74f, 75f, 77f, 79f, 76f, 72f, 68f, 64f,
            ),
        )
    }

    /**
     * An empty list leaves the chart unchanged. Entries with a null hour or an hour outside 0..23
     * are skipped, so hour 24 is dropped, for example. Hours without an entry stay 0, a null avgHr
     * is drawn as 0, and a repeated hour keeps its last value.
     */
    fun bindData(hours: List<MonthlyReportHourHrEntity>) {
        if (hours.isEmpty()) return
        val values = FloatArray(pointCount) { 0f }
        hours.forEach { item ->
            val hour = item.hour ?: return@forEach
            if (hour !in 0 until pointCount) return@forEach
            values[hour] = (item.avgHr ?: 0).toFloat()
        }
        renderChart(values)
    }

    private fun renderChart(hourValues: FloatArray) {
        val highlightColor = 0xFFFF8533.toInt()
        val nightColor = 0xFF3D8BFF.toInt()
        // Both ends of 6..21 are inclusive, so hour 21 takes the day colour and hour 22 the night
        // colour.
        val colors = IntArray(pointCount) { hour ->
            if (hour in 6..21) highlightColor else nightColor
        }

        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.axisRight.isEnabled = false
        MonthlyReportChartHelper.applyYAxisRange(chart, min = 40f, max = 100f)
        chart.axisLeft.textColor = 0xFF999999.toInt()
        chart.axisLeft.gridColor = 0xFFEEEEEE.toInt()
        MonthlyReportChartHelper.applyHorizontalGridOnly(chart)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.granularity = 1f
        chart.xAxis.textColor = 0xFF999999.toInt()
        chart.xAxis.valueFormatter = MonthlyReportChartHelper.hourTimeFormatter()

        val entries = hourValues.mapIndexed { index, value -> BarEntry(index.toFloat(), value) }
        val dataSet = BarDataSet(entries, "心率").apply {
            // Colours are matched to bars by position, which lines up because each entry's x is
            // its hour index.
            setColors(colors.toList())
            setDrawValues(false)
            setHighLightColor(nightColor)
        }
        val barData = BarData(dataSet).apply {
            // A width below 1 leaves a gap between bars that are spaced one x unit apart.
            setBarWidth(0.72f)
        }
        chart.data = barData
        chart.setHighlightFullBarEnabled(true)
        chart.setFitBars(true)
        // The x range is derived from the point count and applied only after the data is set.
        val (xMin, xMax) = MonthlyReportChartHelper.barAxisRange(pointCount)
        MonthlyReportChartHelper.applyInteractive(
            chart = chart,
            pointCount = pointCount,
            xMinimum = xMin,
            xMaximum = xMax,
        )
        chart.invalidate()
    }
}
