/*
 * Draws two smoothed lines over shared x positions, with one point per list index, and fills only
 * the first line with a gradient. bindData styles the chart through MonthlyReportChartHelper,
 * builds both data sets, and then sets the x range and interaction from the point count.
 * bindMockData feeds it fixed values.
 */
package com.gartaria.live.view.chart.monthly

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * 月报心率变化趋势折线图（平均心率与安静心率）
 */
class MonthlyHrTrendChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val chart = LineChart(context)

    init {
        addView(chart, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun bindMockData() {
        bindData(
            avg = listOf(
                72f, 75f, 78f, 74f, 76f, 73f, 77f, 79f, 75f, 74f, 76f, 78f,
                80f, 77f, 75f, 73f, 74f, 76f, 78f, 77f, 75f, 74f, 76f, 79f, 81f, 78f, 76f, 74f, 75f, 77f,
            ),
            resting = listOf(
                58f, 60f, 62f, 59f, 61f, 58f, 60f, 63f, 61f, 59f, 60f, 62f,
                64f, 61f, 59f, 58f, 59f, 61f, 62f, 60f, 59f, 58f, 60f, 63f, 65f, 62f, 60f, 58f, 59f, 61f,
            ),
        )
    }

    fun bindData(avg: List<Float>, resting: List<Float>) {
        // Nothing changes when both lists are empty. If only one list is empty, it becomes zeros
        // as long as the other, so both lines span the same range. For example, 30 averages and no
        // resting values give 30 zero resting points.
        if (avg.isEmpty() && resting.isEmpty()) return
        // The count comes from the longer list, so the axis covers the longer series when the
        // lengths differ.
        val count = maxOf(avg.size, resting.size, 1)

        val avgValues = if (avg.isEmpty()) List(count) { 0f } else avg
        val restValues = if (resting.isEmpty()) List(count) { 0f } else resting

        MonthlyReportChartHelper.applyLineStyle(
            chart = chart,
            min = 40f,
            max = 100f,
        )
        chart.legend.isEnabled = false
        chart.xAxis.valueFormatter = MonthlyReportChartHelper.hrTrendDayFormatter()
        // Clipping avoidance is off, so the first and last day labels stay centred on their
        // points.
        chart.xAxis.setAvoidFirstLastClipping(false)

        val avgColor = 0xFF4A90E2.toInt()
        val restColor = 0xFF4DB6AC.toInt()

        val avgSet = LineDataSet(avgValues.mapIndexed { index, value -> Entry(index.toFloat(), value) }, "平均心率").apply {
            color = avgColor
            lineWidth = 2f
            setDrawCircles(false)
            setDrawValues(false)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawFilled(true)
            // Only the average line gets a fill, which keeps the resting line visible on top of
            // it.
            fillDrawable = MonthlyReportChartHelper.createLineFillGradient(avgColor)
            setHighLightColor(avgColor)
        }

        val restSet = LineDataSet(restValues.mapIndexed { index, value -> Entry(index.toFloat(), value) }, "安静心率").apply {
            color = restColor
            lineWidth = 2f
            setDrawCircles(false)
            setDrawValues(false)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setHighLightColor(restColor)
        }

        chart.data = LineData(avgSet, restSet)
        val (xMin, xMax) = MonthlyReportChartHelper.barAxisRange(count)
        MonthlyReportChartHelper.applyInteractive(
            chart = chart,
            pointCount = count,
            xMinimum = xMin,
            xMaximum = xMax,
        )
        chart.invalidate()
    }
}
