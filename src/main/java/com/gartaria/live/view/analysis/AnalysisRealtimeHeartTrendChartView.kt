/*
 * Draws heart-rate samples as a polyline in a fixed-height view, with y-axis labels, grid lines
 * and a tooltip for a tapped point. setChart and size changes rebuild the cached state. Samples of
 * 0 or less are dropped, y ticks come from the remaining values, the plot area is laid out from dp
 * and sp offsets, and each sample becomes a PlotPoint in screen coordinates. onDraw only reads
 * that cache, and a finger release selects the nearest point within 16 dp or clears the selection.
 */
package com.gartaria.live.view.analysis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import java.util.Calendar
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import chart.HeartRateChartData
import chart.HeartRateSample

class AnalysisRealtimeHeartTrendChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object

    private val axisTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF999999.toInt()
        textSize = sp(9f)
        textAlign = Paint.Align.LEFT
    }

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFEEEEEE.toInt()
        strokeWidth = dp(0.5f)
        style = Paint.Style.STROKE
    }

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF23C6AB.toInt()
        strokeWidth = dp(1f)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    private val pointFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF23C6AB.toInt()
        strokeWidth = dp(1f)
        style = Paint.Style.STROKE
    }

    private val selectedPointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFE34E36.toInt()
        strokeWidth = dp(2f)
        style = Paint.Style.STROKE
    }

    private val tooltipBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xCC000000.toInt()
        style = Paint.Style.FILL
    }

    private val tooltipTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = sp(10f)
    }

    /**
     * points, yTicks and plotArea are rebuilt together by updateChartData and must stay in step
     * with model.
     */
    private var model = HeartRateChartData()
    private val points = mutableListOf<PlotPoint>()
    /**
     * Order does not matter to the mapping, which uses only the min and max; computeYTicks returns
     * ticks from high to low.
     */
    private var yTicks = intArrayOf(40, 60, 80, 100, 120)
    private var plotArea = PlotArea(0f, 0f, 0f, 0f)
    /**
     * -1 means no selection; the tooltip draws only while this is non-negative and a time label is
     * set.
     */
    private var selectedIndex = -1
    private var selectedTimeLabel = ""
    private var selectedValueText = ""
    private var tooltipX = 0f
    private var tooltipY = 0f
    /**
     * Clears the selection first, because old indices would point at different samples. Before
     * layout, width and height are 0, so updateChartData returns early and onSizeChanged builds
     * later.
     */
    fun setChart(model: HeartRateChartData) {
        this.model = model
        selectedIndex = -1
        selectedTimeLabel = ""
        selectedValueText = ""
        updateChartData(width.toFloat(), height.toFloat())
        invalidate()
    }

    /**
     * Takes whatever width the parent offers and forces a 228 dp height, ignoring the height spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, dp(228f).toInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateChartData(w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width <= 0 || height <= 0) return

        drawChart(canvas)
        drawTooltip(canvas)
    }

    /**
     * Returns true for every event so the view receives the whole gesture. Only the release
     * selects, so tapping far from all points clears the tooltip.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val point = findNearestPoint(event.x, event.y)
            selectPoint(point)
            invalidate()
        }
        return true
    }

    /**
     * Ticks must exist before buildPoints, which maps values through their min and max.
     */
    private fun updateChartData(viewWidth: Float, viewHeight: Float) {
        if (viewWidth <= 0f || viewHeight <= 0f) return

        val validSamples = getValidSamples()
        yTicks = computeYTicks(validSamples.map { it.value })
        plotArea = computePlotArea(viewWidth, viewHeight)
        buildPoints(plotArea)
    }

    /**
     * x is linear in time from the first to the last valid sample in list order, ending 8 dp short
     * of the right edge. duration is at least 1 ms, so one sample, or equal times, lands at the
     * left edge instead of dividing by zero. index counts valid samples only, which is what
     * selectedIndex compares against.
     */
    private fun buildPoints(area: PlotArea) {
        points.clear()
        val validSamples = getValidSamples()
        if (validSamples.isEmpty() || area.width <= 0f) return

        val start = validSamples.first().timeMillis
        val end = validSamples.last().timeMillis
        val duration = max(1L, end - start)
        val min = yTicks.min()
        val max = yTicks.max()
        val xStart = area.left
        val xWidth = max(0f, area.width - dp(8f))

        validSamples.forEachIndexed { index, sample ->
            val progress = (sample.timeMillis - start).toFloat() / duration.toFloat()
            points += PlotPoint(
                x = xStart + progress * xWidth,
                y = valueToY(sample.value, min, max, area),
                value = sample.value,
                timeLabel = sample.label.ifEmpty { formatTime(sample.timeMillis) },
                index = index
            )
        }
    }

    private fun getValidSamples(): List<HeartRateSample> {
        return model.samples.filter { it.value > 0 }
    }

    /**
     * The left margin of 26 + 6 dp leaves room for tick labels drawn at x = 0. The top reserves
     * the 9 sp title line plus 28 dp, and 8 dp stay free at the bottom.
     */
    private fun computePlotArea(viewWidth: Float, viewHeight: Float): PlotArea {
        val left = dp(26f) + dp(6f)
        val top = sp(9f) + dp(28f)
        return PlotArea(
            left = left,
            top = top,
            width = max(0f, viewWidth - left),
            height = max(0f, viewHeight - top - dp(8f))
        )
    }

    /**
     * Pads the data by 10 on each side and snaps to multiples of 20, forcing at least 40 between
     * ends. Values 65..98 give 55..108, then 40..120, i.e. 120,100,80,60,40. A single value 70
     * gives 60..80, widened to 60..100, i.e. 100,80,60.
     */
    private fun computeYTicks(values: List<Int>): IntArray {
        if (values.isEmpty()) return intArrayOf(120, 100, 80, 60, 40)

        val minValue = (values.minOrNull() ?: 40) - 10
        val maxValue = (values.maxOrNull() ?: 120) + 10
        var min = floor(minValue / 20.0).toInt() * 20
        var max = ceil(maxValue / 20.0).toInt() * 20

        if (max - min < 40) max = min + 40

        val ticks = mutableListOf<Int>()
        var value = max
        while (value >= min) {
            ticks += value
            value -= 20
        }
        return if (ticks.isEmpty()) intArrayOf(120, 100, 80, 60, 40) else ticks.toIntArray()
    }

    private fun drawChart(canvas: Canvas) {
        val area = plotArea
        val min = yTicks.min()
        val max = yTicks.max()

        axisTextPaint.textAlign = Paint.Align.LEFT
        axisTextPaint.textSize = sp(9f)
        canvas.drawText("心率(bpm)", 0f, sp(9f), axisTextPaint)

        axisTextPaint.textAlign = Paint.Align.LEFT
        yTicks.forEach { tick ->
            val y = valueToY(tick, min, max, area)
            // Subtracting half of ascent + descent centers the label vertically on its grid line.
            val baseline = y - (axisTextPaint.descent() + axisTextPaint.ascent()) / 2f
            canvas.drawText(tick.toString(), 0f, baseline, axisTextPaint)
        }

        yTicks.forEach { tick ->
            val y = valueToY(tick, min, max, area)
            // Grid lines stop 8 dp short of the right edge, matching the x range used by
            // buildPoints.
            canvas.drawLine(area.left, y, area.left + area.width - dp(8f), y, gridPaint)
        }

        // With no valid samples the title, labels and grid are still drawn.
        if (points.isEmpty()) return

        val path = Path()
        path.moveTo(points.first().x, points.first().y)
        for (index in 1 until points.size) {
            path.lineTo(points[index].x, points[index].y)
        }
        canvas.drawPath(path, linePaint)

        val radius = dp(2.5f)
        // Each point is filled white before its ring is stroked, so the line does not show through
        // it; the selected index gets selectedPointPaint's thicker stroke.
        points.forEach { point ->
            val selected = point.index == selectedIndex
            canvas.drawCircle(point.x, point.y, radius, pointFillPaint)
            canvas.drawCircle(
                point.x,
                point.y,
                radius,
                if (selected) selectedPointPaint else pointPaint
            )
        }
    }

    private fun drawTooltip(canvas: Canvas) {
        if (selectedIndex < 0 || selectedTimeLabel.isEmpty()) return

        val horizontalPadding = dp(8f)
        val verticalPadding = dp(4f)
        val lineGap = dp(2f)
        val contentWidth = max(
            tooltipTextPaint.measureText(selectedTimeLabel),
            tooltipTextPaint.measureText(selectedValueText)
        )
        val width = contentWidth + horizontalPadding * 2f
        // Two lines of font spacing plus padding and the gap; the box width follows the wider of
        // the time and value texts.
        val height = tooltipTextPaint.fontSpacing * 2f + verticalPadding * 2f + lineGap
        val rect = RectF(
            tooltipX,
            tooltipY,
            tooltipX + width,
            tooltipY + height
        )
        canvas.drawRoundRect(rect, dp(4f), dp(4f), tooltipBackgroundPaint)

        val textX = rect.left + horizontalPadding
        // ascent() is negative, so subtracting it puts the top of the first line right at the
        // padding.
        val firstBaseline = rect.top + verticalPadding - tooltipTextPaint.ascent()
        val secondBaseline = firstBaseline + tooltipTextPaint.fontSpacing + lineGap
        canvas.drawText(selectedTimeLabel, textX, firstBaseline, tooltipTextPaint)
        canvas.drawText(selectedValueText, textX, secondBaseline, tooltipTextPaint)
    }

    /**
     * Compares squared distances, so no square root is needed. Starting at the squared 16 dp
     * radius makes farther points unmatchable, and <= lets the later point win a tie.
     */
    private fun findNearestPoint(localX: Float, localY: Float): PlotPoint? {
        val touchRadius = dp(16f)
        val touchRadiusSquared = touchRadius * touchRadius
        var minDistance = touchRadiusSquared
        var matched: PlotPoint? = null

        points.forEach { point ->
            val xDistance = point.x - localX
            val yDistance = point.y - localY
            val distance = xDistance * xDistance + yDistance * yDistance
            if (distance <= minDistance) {
                minDistance = distance
                matched = point
            }
        }

        return matched
    }

    private fun selectPoint(point: PlotPoint?) {
        if (point == null) {
            selectedIndex = -1
            selectedTimeLabel = ""
            selectedValueText = ""
            return
        }

        selectedIndex = point.index
        selectedTimeLabel = point.timeLabel
        selectedValueText = "${point.value} bpm"
        // Places the box 40 dp left of the point, clamped between 0 and width minus 80 dp. A point
        // at x = 20 dp therefore gets tooltipX 0.
        tooltipX = min(max(0f, point.x - dp(40f)), max(0f, width - dp(80f)))
        // 44 dp above the point, or at the top edge when that would be negative.
        tooltipY = max(0f, point.y - dp(44f))
    }

    /**
     * Used only for samples with an empty label; Calendar uses the device's default time zone and
     * zero-pads, as in 09:05.
     */
    private fun formatTime(ms: Long): String {
        val c = Calendar.getInstance()
        c.timeInMillis = ms
        val h = c.get(Calendar.HOUR_OF_DAY)
        val m = c.get(Calendar.MINUTE)
        return "${h.toString().padStart(2, '0')}:${m.toString().padStart(2, '0')}"
    }

    /**
     * Linear map with min at the bottom and max at the top of the area, and max(1, …) guards a
     * zero range. Ticks 40..120, value 80, top 50 and height 150 give ratio 0.5 and y = 125.
     */
    private fun valueToY(value: Int, min: Int, max: Int, area: PlotArea): Float {
        val ratio = (value - min).toFloat() / max(1, max - min)
        return area.top + area.height - ratio * area.height
    }

    private data class PlotArea(
        val left: Float,
        val top: Float,
        val width: Float,
        val height: Float
    )

    private data class PlotPoint(
        val x: Float,
        val y: Float,
        val value: Int,
        val timeLabel: String,
        val index: Int
    )

    private fun sp(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
    }

    private fun dp(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
    }
}
