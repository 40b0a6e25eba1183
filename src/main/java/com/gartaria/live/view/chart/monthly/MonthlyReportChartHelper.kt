/*
 * Shared MPAndroidChart setup for the monthly report charts: axis and grid styling, fixed Y
 * ranges, a fading fill gradient, tick label formatters, and an interactive mode with touch, pinch
 * zoom, a marker and an initial viewport. Callers set data and axis options first and call
 * applyInteractive last, because it applies applyChartStyle and the starting window only once the
 * chart has a width. highlightCombinedBarAt turns a touch point into a highlight on the first bar
 * data set of a CombinedData chart. It is meant to be passed to applyInteractive as the tap
 * interceptor.
 */
package com.gartaria.live.view.chart.monthly

import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

object MonthlyReportChartHelper {
    const val COLOR_LINE_PRIMARY = 0xFF4A90E2.toInt()
    const val COLOR_LINE_SECONDARY = 0xFF4DB6AC.toInt()
    const val COLOR_DAY = 0xFFFF8533.toInt()
    const val COLOR_NIGHT = 0xFF3D8BFF.toInt()
    const val COLOR_AXIS = 0xFF999999.toInt()
    const val COLOR_GRID = 0xFFEEEEEE.toInt()
    const val COLOR_SLEEP_BAR = 0xFF3A82F8.toInt()
    const val COLOR_SLEEP_LINE = 0xFF45D1A1.toInt()

    /** 上 8、下 4 的额外边距，Y 轴标签放在图表外侧。 */
    fun applyChartStyle(chart: BarLineChartBase<*>) {
        chart.setExtraOffsets(0f, 8f, 0f, 4f)
        chart.axisLeft.apply {
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            setDrawAxisLine(false)
            textSize = 10f
            setDrawGridLines(true)
        }
        // The right axis is styled only if it is already enabled, so applyRightAxis must run
        // before this; applyInteractive's deferred call meets that order.
        if (chart.axisRight.isEnabled) {
            chart.axisRight.apply {
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                setDrawAxisLine(false)
                textSize = 10f
                setDrawGridLines(false)
            }
        }
    }

    /**
     * Leaves only the horizontal lines from the left axis; the right axis and X axis draw none.
     */
    fun applyHorizontalGridOnly(chart: BarLineChartBase<*>) {
        chart.axisLeft.setDrawGridLines(true)
        chart.axisRight.setDrawGridLines(false)
        chart.xAxis.setDrawGridLines(false)
    }

    /**
     * 先把可见范围固定为 visibleBars 并移动到 firstCenterIndex，再放开缩放的上下限。
     */
    private fun showInitialWindow(
        chart: BarLineChartBase<*>,
        visibleBars: Float,
        firstCenterIndex: Float,
        minBars: Float,
        maxBars: Float
    ) {
        // Setting maximum and minimum to the same value fixes the zoom at exactly visibleBars
        // units wide. For example, with visibleBars 30, minBars 3 and maxBars 30, the window is 30
        // units before it moves.
        chart.setVisibleXRangeMaximum(visibleBars)
        chart.setVisibleXRangeMinimum(visibleBars)
        // The library puts this x at the left edge of the viewport.
        chart.moveViewToX(firstCenterIndex)
        // Widening the limits afterwards keeps the current zoom but lets the user pinch between
        // minBars and maxBars.
        chart.setVisibleXRangeMaximum(maxBars)
        chart.setVisibleXRangeMinimum(minBars)
    }

    fun applyInteractive(
        chart: BarLineChartBase<*>,
        pointCount: Int,
        xMinimum: Float,
        xMaximum: Float,
        minVisibleRange: Float = 3f,
        viewportStartIndex: Float = 0f,
        combinedBarMarkerInterceptor: ((MotionEvent) -> Boolean)? = null,
        highlightPerTap: Boolean = true
    ) {
        chart.setTouchEnabled(true)
        chart.isDragEnabled = true
        chart.setScaleEnabled(true)
        chart.setPinchZoom(true)
        // Zoom is by pinch on X only, since Y scaling is disabled below; double tap does nothing.
        chart.setDoubleTapToZoomEnabled(false)
        chart.isScaleXEnabled = true
        chart.isScaleYEnabled = false
        // When false, taps highlight only through combinedBarMarkerInterceptor.
        chart.setHighlightPerTapEnabled(highlightPerTap)
        chart.isHighlightPerDragEnabled = false
        // 选中距离放宽到约 48dp。
        chart.maxHighlightDistance = 48f * chart.resources.displayMetrics.density

        val marker = MonthlyChartMarkerView(chart.context)
        marker.chartView = chart
        chart.marker = marker
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e == null || h == null) return
                // Passing false stops highlightValue from calling this listener again, which
                // avoids a loop.
                chart.highlightValue(h, false)
            }

            override fun onNothingSelected() = Unit
        })

        // Fixed X bounds keep the zoom limits below valid whatever the data holds.
        chart.xAxis.axisMinimum = xMinimum
        chart.xAxis.axisMaximum = xMaximum

        // Example: xMin -0.5 and xMax 29.5 give dataRange 30, so with the default minimum of 3 the
        // user can zoom from 3 to 30 units. With one point, dataRange is 1 and is raised to 3.
        val minVisibleRangeActual = minVisibleRange.coerceAtLeast(1f)
        val dataRange = xMaximum - xMinimum
        val maxVisibleRangeActual = dataRange.coerceAtLeast(minVisibleRangeActual)
        chart.setVisibleXRangeMinimum(minVisibleRangeActual)
        chart.setVisibleXRangeMaximum(maxVisibleRangeActual)

        val viewPortHandler = chart.viewPortHandler
        // The view-level listener gets touch events before the chart's own onTouchEvent; the range
        // lambdas return the limits computed above.
        val matrix = viewPortHandler.matrixTouch
        chart.setOnTouchListener(
            MonthlyChartTouchListener(
                chart = chart,
                touchMatrix = matrix,
                dragTriggerDistance = 3f,
                minVisibleXRange = { minVisibleRangeActual },
                maxVisibleXRange = { maxVisibleRangeActual },
                onSingleTap = combinedBarMarkerInterceptor
            )
        )

        val renderInitialView = Runnable {
            // This is checked again inside, because a posted run can still find the chart
            // unmeasured; in that case it does nothing.
            if (chart.width <= 0) return@Runnable
            applyChartStyle(chart)
            showInitialWindow(
                chart,
                visibleBars = maxVisibleRangeActual,
                firstCenterIndex = viewportStartIndex,
                minBars = minVisibleRangeActual,
                maxBars = maxVisibleRangeActual
            )
            chart.invalidate()
        }
        // If the chart is already laid out it runs at once; otherwise it waits until after layout.
        if (chart.width > 0) {
            renderInitialView.run()
        } else {
            chart.post(renderInitialView)
        }
    }

    /**
     * Turns off the right axis, so a later applyRightAxis is needed for dual-axis charts.
     */
    fun applyLineStyle(chart: BarLineChartBase<*>, min: Float, max: Float) {
        chart.description.isEnabled = false
        chart.setDrawGridBackground(false)
        chart.legend.textSize = 10f
        chart.legend.textColor = COLOR_AXIS
        chart.axisRight.isEnabled = false
        chart.axisLeft.textColor = COLOR_AXIS
        chart.axisLeft.gridColor = COLOR_GRID
        applyYAxisRange(chart, min, max)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.granularity = 1f
        chart.xAxis.textColor = COLOR_AXIS
        applyHorizontalGridOnly(chart)
    }

    /**
     * Turns the right axis on with a fixed range; grid lines are off unless showGrid is set.
     */
    fun applyRightAxis(chart: BarLineChartBase<*>, min: Float, max: Float, showGrid: Boolean = false) {
        chart.axisRight.isEnabled = true
        chart.axisRight.axisMinimum = min
        chart.axisRight.axisMaximum = max
        chart.axisRight.textColor = COLOR_AXIS
        chart.axisRight.setDrawGridLines(showGrid)
    }

    fun applyYAxisRange(chart: BarLineChartBase<*>, min: Float, max: Float) {
        chart.axisLeft.axisMinimum = min
        chart.axisLeft.axisMaximum = max
        chart.axisLeft.spaceTop = 8f
        chart.axisLeft.spaceBottom = 0f
        // Only wide ranges get 7 forced, evenly spaced labels. For example, 0..100 gives a step of
        // 100/6 ≈ 16.7, while 0..10 keeps the library's default labels.
        if ((max - min) >= 50f) {
            chart.axisLeft.setLabelCount(7, true)
        }
    }

    fun createLineFillGradient(lineColor: Int): GradientDrawable {
        val topAlpha = 0x66
        val bottomAlpha = 0x00
        // Keeps the RGB of lineColor and replaces its alpha: 0x66 at the top fading to 0 at the
        // bottom.
        val baseColor = lineColor and 0x00FFFFFF
        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(baseColor or (topAlpha shl 24), baseColor or (bottomAlpha shl 24))
        )
    }

    fun barAxisRange(pointCount: Int): Pair<Float, Float> {
        // Bars sit on integer x, with half a unit of padding on each side. For example, 30 points
        // give -0.5 to 29.5.
        return -0.5f to (pointCount - 1) + 0.5f
    }

    /** 健康趋势：日序号刻度（x 从 0 起，显示从 1 起）。 */
    private val HR_TREND_TICK_DAYS = listOf(6, 11, 16, 21, 26, 30)

    fun hrTrendDayFormatter(): ValueFormatter {
        return object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // x starts at 0, so x=5 becomes day 6 and is labelled "6日"; every other day gets
                // an empty label.
                val day = value.toInt() + 1
                return if (day in HR_TREND_TICK_DAYS) "${day}日" else ""
            }
        }
    }

    /** x 轴按小时显示时间刻度。 */
    fun hourTimeFormatter(): ValueFormatter {
        return object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // x is truncated to an hour. Hour 23 is labelled "24:00", so the last index closes
                // the day.
                return when (value.toInt()) {
                    0 -> "00:00"
                    3 -> "03:00"
                    6 -> "06:00"
                    9 -> "09:00"
                    12 -> "12:00"
                    15 -> "15:00"
                    18 -> "18:00"
                    21 -> "21:00"
                    23 -> "24:00"
                    else -> ""
                }
            }
        }
    }

    /**
     * 睡眠：月度日期刻度（默认 6 月）。
     * 显示 1 日、每逢 5 的倍数的日期及 30 日。
     */
    fun sleepDateFormatter(monthNumber: Int = 6): ValueFormatter {
        return object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // For example, x=0 gives "06/01" and x=9 gives "06/10" with the default month.
                val day = value.toInt() + 1
                val showDay = day == 1 || day % 5 == 0 ||
                    day == 30
                return if (showDay) {
                    String.format("%02d/%02d", monthNumber, day)
                } else {
                    ""
                }
            }
        }
    }

    /** 根据触摸位置找到对应的柱子并高亮（同时回调监听器）。 */
    fun highlightCombinedBarAt(chart: BarLineChartBase<*>, event: MotionEvent): Boolean {
        // Any missing piece (data that is not combined, no bar data, or a first set that is not a
        // BarDataSet) returns false, so the tap is not treated as handled.
        val combined = chart.data as? CombinedData ?: return false
        val barData = combined.barData ?: return false
        val barSet = barData.getDataSetByIndex(0) as? BarDataSet ?: return false
        // The highlight's dataIndex must be the position of the bar data within allData, found
        // here by identity.
        val dataSetIndex = combined.allData.indexOfFirst { it === barData }
        if (dataSetIndex < 0) return false
        val point = floatArrayOf(event.x, event.y)
        // Converts the touch pixels to chart values in place, using the left-axis transformer.
        chart.getTransformer(YAxis.AxisDependency.LEFT).pixelsToValue(point)
        // NaN for y means only x is used; the entry with the closest x is chosen.
        val entry = barSet.getEntryForXValue(point[0], Float.NaN) ?: return false
        val highlight = Highlight(entry.x, entry.y, 0).apply { dataIndex = dataSetIndex }
        // Passing true fires the selection listener, which re-applies the highlight without a
        // callback.
        chart.highlightValue(highlight, true)
        return true
    }
}
