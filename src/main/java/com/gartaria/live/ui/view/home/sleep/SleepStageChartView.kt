/*
 * Draws a four-row sleep stage chart. Stage names sit in the left margin, and each stage detail
 * becomes a rounded bar whose horizontal span is its share of the sleep range, with dashed grid
 * lines drawn over the bars. setSleepData turns the entity into StageSegment ratios, and
 * rebuildHitRects converts them into pixel hit rectangles whenever the data or the view size
 * changes. findSegmentAt uses those rectangles to drive touch selection. A tap selects and pins a
 * bar, a drag past the touch slop previews whatever bar is under the finger and pins it on
 * release, and a tap on blank space clears a pinned selection. onDraw reads segments plus
 * selectedIndex, selectionActive and pinned to draw the outline, the tooltip and the dimming.
 */
package com.gartaria.live.ui.view.home.sleep

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import com.gartaria.live.bean.entity.sleep.SleepEntity
import com.gartaria.live.utils.DateUtils
import com.whoyx.health.app.device.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 睡眠分期阶段图：根据睡眠分期明细绘制 0 清醒 / 1 快速眼动 / 2 浅睡 / 3 深睡 四行色块，
 * 横向按入睡→醒来（左→右）的时间比例排布。数据映射说明见 [mapSleepStatus]。
 *
 * 交互：
 *  - 触达时查命中的色块下标选中
 *  - 选中块绘制加粗外框高亮
 *  - tooltip 显示该时段开始 - 结束时间
 *  - 锁定选中后非选中色块降低透明度
 */
class SleepStageChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Links a segment's index in segments to its drawn rectangle and its possibly widened tap
     * rectangle. Segments with an unknown stage or zero pixel width get no entry, so list
     * positions here can differ from segmentIndex.
     */
    private data class SegmentHitRect(
        val segmentIndex: Int,
        val segment: StageSegment,
        val visualRect: RectF,
        val hitRect: RectF
    )

    /** 色块被选中时回调，参数为 (起始时间, 结束时间)。 */
    var onSegmentSelected: ((String, String) -> Unit)? = null

    /**
     * 根据睡眠分期数据回调时间轴文本，参数为 (入睡文本, 醒来文本)；无有效数据时为 ("--", "--")。
     */
    var onAxisLabels: ((String, String) -> Unit)? = null

    /**
     * Stage is the chart stage after mapSleepStatus (0 awake, 1 REM, 2 light, 3 deep). startRatio
     * and endRatio are fractions of the whole sleep range, clamped to 0..1.
     */
    data class StageSegment(
        val stage: Int,
        val startRatio: Float,
        val endRatio: Float,
        val startTimeText: String,
        val endTimeText: String,
    ) {
        /**
         * Tooltip text: the two formatted times joined by " - ".
         */
        val rangeText: String get() = "$startTimeText - $endTimeText"
    }

    /**
     * Kept in the order of the input details; selectedIndex and SegmentHitRect.segmentIndex both
     * index into this list.
     */
    private val segments = mutableListOf<StageSegment>()

    private val tooltipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // White text drawn on the dark valuePaint box in drawTooltip.
        color = ContextCompat.getColor(context, android.R.color.white)
        textSize = spToPx(11f)
    }

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.sleep_title_gray)
        textSize = spToPx(11f)
    }

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.sleep_chart_grid)
        strokeWidth = dpToPx(1f)
        style = Paint.Style.STROKE
        // Dashes are 4dp long with 4dp gaps.
        pathEffect = DashPathEffect(floatArrayOf(dpToPx(4f), dpToPx(4f)), 0f)
    }

    private val deepPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The four stage paints are chosen by paintForStage; drawSegments changes their alpha for
        // dimming and sets it back to 255 after each bar.
        color = ContextCompat.getColor(context, R.color.sleep_deep)
        style = Paint.Style.FILL
    }

    private val lightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.sleep_light)
        style = Paint.Style.FILL
    }

    private val remPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.sleep_rem)
        style = Paint.Style.FILL
    }

    private val awakePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.sleep_awake)
        style = Paint.Style.FILL
    }

    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Used only as the fill of the tooltip box.
        color = ContextCompat.getColor(context, R.color.sleep_value_black)
        style = Paint.Style.FILL
    }

    /** 选中块外框（白色描边）。 */
    private val selectedOutlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        // Stroke that draws the white frame just outside the selected bar.
        strokeWidth = dpToPx(1.5f)
    }

    /** 选中块边缘高亮描边。 */
    private val accentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_26C6AC)
        style = Paint.Style.STROKE
        // Its stroke width also sets the outline offsets in drawSelectedOutline.
        strokeWidth = dpToPx(2.5f)
    }


    /**
     * Scratch rectangles reused while drawing and rebuilding. rebuildHitRects copies visualRect
     * and hitRect before storing them, because the next segment overwrites them.
     */
    private val drawRect = RectF()
    private val tooltipRect = RectF()
    private val visualRect = RectF()
    private val hitRect = RectF()

    /**
     * 可点击命中区域。
     *
     * 几十毫秒/一分钟级别的睡眠片段在整天时间轴里可能只有 1~2px，直接用可视矩形命中
     * 会非常难点。这里保持视觉色块仍按真实时间比例绘制，但把小睡眠片段的点击区域扩大到
     * 至少 [minHitWidth]，点击后仍用实际 [StageSegment] 计算该片段的开始/结束时间。
     */
    private val hitRects = mutableListOf<SegmentHitRect>()

    /**
     * -1 means nothing is selected.
     */
    private var selectedIndex: Int = -1

    /**
     * True while a bar is selected, whether the selection is pinned or only a drag preview.
     */
    private var selectionActive = false

    /**
     * Horizontal space kept free for the stage names, which are drawn from x = 0.
     */
    private val leftMargin = dpToPx(38f)

    private val rightMargin = dpToPx(4f)

    private val cornerRadius = dpToPx(2f)

    /**
     * Tap ranges of bars narrower than this are widened to this width by clampBarRange.
     */
    private val minHitWidth = dpToPx(24f)

    private val tooltipPaddingH = dpToPx(8f)
    private val tooltipPaddingV = dpToPx(4f)
    private val tooltipGap = dpToPx(6f)
    private val tooltipCornerRadius = dpToPx(4f)

    /** 未选中色块在选中时的透明度（0.0-1.0）。 */
    private val dimAlpha = 0.35f

    /**
     * Rows run top to bottom: deep, light, REM, awake. stageOrder gives the stage value for each
     * row, so a segment's row is stageOrder.indexOf(stage). For example, stage 1 (REM) lands in
     * row 2.
     */
    private val stageLabels = arrayOf("深睡", "浅睡", "眼动", "清醒")
    private val stageOrder = intArrayOf(3, 2, 1, 0)

    init {
        // Makes the view clickable so it takes part in touch handling.
        isClickable = true
    }

    /**
     * 设置睡眠详情数据。
     *
     * @param sleep 睡眠详情，若为 null 或空则清空阶段图。
     */
    fun setSleepData(sleep: SleepEntity?) {
        // Old segments and any selection are dropped first, so selectedIndex can never point into
        // the new data.
        segments.clear()
        clearSelection()

        val rangeStartText = sleep?.startTime
        val rangeEndText = sleep?.endTime
        val details = sleep?.sleepDataDetailList.orEmpty()
        // With no details or a blank start or end time, the axis shows "--" and the chart is left
        // empty. rebuildHitRects then clears the stale tap areas.
        if (details.isEmpty() || rangeStartText.isNullOrBlank() || rangeEndText.isNullOrBlank()) {
            onAxisLabels?.invoke("--", "--")
            rebuildHitRects(); invalidate()
            return
        }

        val rangeStart = DateUtils.parseToMillis(rangeStartText, "yyyy-MM-dd HH:mm:ss")
        val rangeEnd = DateUtils.parseToMillis(rangeEndText, "yyyy-MM-dd HH:mm:ss")
        // A range that is empty or reversed after parsing is handled the same way as missing data.
        if (rangeEnd <= rangeStart) {
            onAxisLabels?.invoke("--", "--")
            rebuildHitRects(); invalidate()
            return
        }

        val totalDuration = (rangeEnd - rangeStart).toFloat()
        onAxisLabels?.invoke(
            "${formatTime(rangeStartText)}入睡",
            "${formatTime(rangeEndText)}醒来"
        )

        for (detail in details) {
            // Details whose status has no mapping are skipped.
            val mappedStage = mapSleepStatus(detail.sleepStatus) ?: continue
            val start = DateUtils.parseToMillis(detail.startTime, "yyyy-MM-dd HH:mm:ss")
            val end = DateUtils.parseToMillis(detail.endTime, "yyyy-MM-dd HH:mm:ss")
            // Details with zero or negative length are skipped.
            if (end <= start) continue
            // Ratios are measured from the range start. For example, with a 22:00–06:00 range (480
            // min), a 23:00–23:30 detail gives 60/480 = 0.125 and 90/480 = 0.1875.
            val startRatio = ((start - rangeStart) / totalDuration)
            val endRatio = ((end - rangeStart) / totalDuration)
            // Catches spans that collapse after the float division.
            if (endRatio <= startRatio) continue

            // Clamping cuts details that spill outside the range. A detail lying wholly before the
            // start clamps to 0..0 and is then neither drawn nor tappable.
            segments.add(
                StageSegment(
                    stage = mappedStage,
                    startRatio = startRatio.coerceIn(0f, 1f),
                    endRatio = endRatio.coerceIn(0f, 1f),
                    startTimeText = formatTime(detail.startTime.orEmpty()),
                    endTimeText = formatTime(detail.endTime.orEmpty())
                )
            )
        }
        // Tap rectangles depend on both the segments and the size. If the view has no size yet,
        // the list stays empty until onSizeChanged or ensureHitRects fills it.
        rebuildHitRects()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Hit rectangles are in pixels, so they must be rebuilt for each new size.
        rebuildHitRects()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width <= 0 || height <= 0) return

        val chartLeft = leftMargin
        val chartRight = width - rightMargin
        val chartTop = 0f
        val chartBottom = height.toFloat()
        // The full height is split evenly into four stage rows.
        val rowHeight = (chartBottom - chartTop) / stageLabels.size

        for (index in stageLabels.indices) {
            val cy = chartTop + rowHeight * index + rowHeight / 2f
            drawLabel(canvas, stageLabels[index], cy)
        }

        // 先画色块（锁定选中时其余色块降低透明度），再画网格线与选中态
        drawSegments(canvas, chartLeft, chartRight, chartTop, rowHeight)

        // The inclusive range draws five lines: the top edge, three row separators and the bottom
        // edge. They start at x = 0 so they also run under the labels. They are drawn after the
        // bars, so the dashes lie on top of them.
        for (index in 0..stageLabels.size) {
            val y = chartTop + rowHeight * index
            canvas.drawLine(0f, y, chartRight, y, gridPaint)
        }

        if (selectionActive && selectedIndex >= 0) {
            drawSelectedOutline(canvas, chartLeft, chartRight, chartTop, rowHeight, selectedIndex)
            // 绘制 tooltip
            val hitRect = hitRectForIndex(selectedIndex)
            // hitRectForIndex returns the drawn rectangle, not the widened one, so the tooltip
            // centers on the visible bar.
            if (hitRect != null) {
                val segment = getSelectedSegment()
                if (segment != null) {
                    drawTooltip(canvas, segment.rangeText, hitRect)
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Returning false with no data lets the parent handle the whole gesture.
        if (segments.isEmpty()) return false
        // Covers the case where hit rectangles could not be built earlier because the view had no
        // size.
        ensureHitRects()

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                isDragging = false
                val segIndex = findSegmentAt(event.x, event.y)
                if (segIndex != null) {
                    // A press on a bar stops the parent from intercepting, so the later MOVE and
                    // UP events reach this view. The press alone does not select anything.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
                // 点在空白且已锁定选中 → 取消选中
                if (pinned) { clearSelection(); return true }
                // Returning false on blank space with no pinned selection gives up the rest of
                // this gesture.
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY
                // Compares squared distances to avoid a square root. Once the move passes the
                // system touch slop, the gesture counts as a drag.
                if (!isDragging && dx * dx + dy * dy > touchSlop * touchSlop) {
                    isDragging = true
                }
                if (isDragging) {
                    val segIndex = findSegmentAt(event.x, event.y)
                    // Passing over blank space keeps the last previewed bar, because clearWhenNull
                    // is false.
                    selectSegment(segIndex, pin = false, clearWhenNull = false)
                    return true
                }
                val segIndex = findSegmentAt(downX, downY)
                // Before a drag starts, the gesture is kept only if it began on a bar.
                return segIndex != null
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Gives interception control back to the parent at the end of every gesture.
                parent?.requestDisallowInterceptTouchEvent(false)
                if (!isDragging) {
                    val segIndex = findSegmentAt(event.x, event.y)
                    if (segIndex != null) {
                        // A tap without a drag selects the bar under the finger and pins it.
                        selectSegment(segIndex, pin = true, clearWhenNull = true)
                        return true
                    }
                    if (pinned) { clearSelection(); return true }
                } else if (selectedIndex >= 0 && selectionActive) {
                    // Ending a drag pins the previewed bar, which turns on the dimming of the
                    // other bars.
                    pinned = true
                    invalidate()
                } else {
                    clearSelection()
                }
                // The event is consumed if a drag happened or a selection remains.
                return isDragging || selectionActive
            }
        }
        // Other actions, such as extra pointers, fall through to the default View handling.
        return super.onTouchEvent(event)
    }

    // —— 交互状态 ——

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isDragging = false
    /**
     * Set by a tap or the end of a drag. Only a pinned selection dims the other bars, and only a
     * pinned selection is cleared by a tap on blank space.
     */
    private var pinned = false

    /**
     * 选中一个色块。
     *
     * @param segIndex 新选中的下标；null 表示没有可命中的色块。
     * @param pin true：点击锁定选中；false：拖动中的临时预览。
     * @param clearWhenNull true：当前无命中且已有选中则清空；false：由调用方决定后续处理。
     */
    private fun selectSegment(segIndex: Int?, pin: Boolean, clearWhenNull: Boolean) {
        // A null index changes nothing unless clearWhenNull is set and a selection exists.
        if (segIndex == null) {
            if (clearWhenNull && selectionActive) {
                clearSelection()
            }
            return
        }
        pinned = pin

        // The callback fires only when the bar changes or the selection comes back on. Moving
        // across the same bar during a drag reports it once.
        val changed = selectedIndex != segIndex || !selectionActive
        selectedIndex = segIndex
        selectionActive = true

        if (changed) {
            segments.getOrNull(segIndex)?.let { segment ->
                onSegmentSelected?.invoke(
                    segment.startTimeText,
                    segment.endTimeText
                )
            }
        }

        invalidate()
    }

    /** 取消选中状态。 */
    private fun clearSelection() {
        // Resets all three selection fields together; a partial reset would leave the outline or
        // the dimming inconsistent.
        selectedIndex = -1
        selectionActive = false
        pinned = false
        invalidate()
    }

    /**
     * An index of -1 yields null.
     */
    private fun getSelectedSegment(): StageSegment? =
        segments.getOrNull(selectedIndex)

    /**
     * Returns null when the selected segment got no hit entry. In that case onDraw skips the
     * tooltip.
     */
    private fun hitRectForIndex(index: Int): RectF? {
        return hitRects.firstOrNull { it.segmentIndex == index }?.visualRect
    }

    /** 在行中心垂直居中绘制左侧阶段名。 */
    private fun drawLabel(canvas: Canvas, text: String, centerY: Float) {
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
        // until the glyphs are centered on centerY.
        canvas.drawText(text, 0f, centerY - (labelPaint.descent() + labelPaint.ascent()) / 2f, labelPaint)
    }

    private fun drawSegments(
        canvas: Canvas,
        chartLeft: Float,
        chartRight: Float,
        chartTop: Float,
        rowHeight: Float,
    ) {
        val chartWidth = chartRight - chartLeft
        // 锁定选中时非选中色块降低透明度
        val dimOthers = pinned && selectedIndex >= 0 && selectionActive

        // Dimming happens only for a pinned selection; a drag preview leaves every bar at full
        // opacity.
        segments.forEachIndexed { index, segment ->
            val row = stageOrder.indexOf(segment.stage)
            // A stage missing from stageOrder has no row and is not drawn.
            if (row < 0) return@forEachIndexed

            val top = chartTop + rowHeight * row
            val left = chartLeft + segment.startRatio * chartWidth
            val right = chartLeft + segment.endRatio * chartWidth
            if (right <= left) return@forEachIndexed

            // Bars narrower than 1dp are widened to 1dp so they stay visible. For example, 1
            // minute of an 8-hour range on a 300px chart is 0.625px. The same rule is used in
            // drawSelectedOutline and rebuildHitRects, so all three must be changed together.
            val drawRight = if (right - left < dpToPx(1f)) left + dpToPx(1f) else right
            val paint = paintForStage(segment.stage)
            val isSelected = selectionActive && index == selectedIndex
            // With dimAlpha 0.35 the other bars get alpha 89 out of 255.
            paint.alpha = if (dimOthers && !isSelected) (255 * dimAlpha).toInt() else 255
            drawRect.set(left, top, drawRight, top + rowHeight)
            canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint)
            // The paint is shared by every bar of its stage, so its alpha is put back right away.
            paint.alpha = 255
        }
    }

    /**
     * 绘制选中态：白色外框 + 色块边缘高亮。
     */
    private fun drawSelectedOutline(
        canvas: Canvas,
        chartLeft: Float,
        chartRight: Float,
        chartTop: Float,
        rowHeight: Float,
        segIndex: Int,
    ) {
        // Recomputes the same geometry as drawSegments, so the outline sits exactly on the drawn
        // bar.
        val seg = segments.getOrNull(segIndex) ?: return
        val row = stageOrder.indexOf(seg.stage)
        if (row < 0) return

        val chartWidth = chartRight - chartLeft
        val top = chartTop + rowHeight * row
        val left = chartLeft + seg.startRatio * chartWidth
        val right = chartLeft + seg.endRatio * chartWidth
        if (right <= left) return
        val drawRight = if (right - left < dpToPx(1f)) left + dpToPx(1f) else right

        val strokeW = accentPaint.strokeWidth
        val halfStroke = strokeW / 2f
        // 白色外框：比色块大一圈
        drawRect.set(left - halfStroke, top + strokeW / 4f, drawRight + halfStroke, top + rowHeight - strokeW / 4f)
        // The white frame extends half the accent stroke beyond each side and is inset a quarter
        // stroke from the row edges. With 2.5dp that is 1.25dp out and 0.625dp in.
        canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, selectedOutlinePaint)
        // 色块自身加粗边缘高亮
        drawRect.set(left + strokeW / 4f, top + halfStroke, drawRight - strokeW / 4f, top + rowHeight - halfStroke)
        // The accent stroke is inset by half its width vertically and a quarter horizontally, so
        // it stays inside the row and on top of the bar.
        canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, accentPaint)
    }

    private fun drawTooltip(canvas: Canvas, text: String, anchorRect: RectF) {
        val textWidth = tooltipPaint.measureText(text)
        val textHeight = tooltipPaint.descent() - tooltipPaint.ascent()
        val boxWidth = textWidth + tooltipPaddingH * 2
        val boxHeight = textHeight + tooltipPaddingV * 2

        // 水平居中于色块，限制在图表范围内
        var boxLeft = anchorRect.centerX() - boxWidth / 2f
        val maxLeft = width - rightMargin - boxWidth
        // Keeps the centered box inside the chart between the label margin and the right margin.
        boxLeft = boxLeft.coerceIn(leftMargin, maxLeft)

        // 优先显示在色块上方，不够则显示在下方
        var boxTop = anchorRect.top - boxHeight - tooltipGap
        // Bars in the top row start at y = 0, so their tooltip always goes below the bar.
        if (boxTop < 0f) {
            boxTop = anchorRect.bottom + tooltipGap
        }

        tooltipRect.set(boxLeft, boxTop, boxLeft + boxWidth, boxTop + boxHeight)
        canvas.drawRoundRect(tooltipRect, tooltipCornerRadius, tooltipCornerRadius, valuePaint)
        canvas.drawText(
            text,
            tooltipRect.left + tooltipPaddingH,
            tooltipRect.top + tooltipPaddingV - tooltipPaint.ascent(),
            tooltipPaint
        )
    }

    private fun findSegmentAt(x: Float, y: Float): Int? {
        // Returns null until hit rectangles exist and the view has a size.
        if (hitRects.isEmpty() || width <= 0 || height <= 0) return null
        val chartLeft = leftMargin
        val chartRight = width - rightMargin
        // Touches in the label margin or outside the view never hit.
        if (x < chartLeft || x > chartRight || y < 0f || y > height) return null

        val rowHeight = height.toFloat() / stageLabels.size
        if (rowHeight <= 0f) return null
        // The row comes from y. The clamp maps y == height into the last row.
        val row = (y / rowHeight).toInt().coerceIn(0, stageOrder.size - 1)
        val stage = stageOrder[row]
        val ratio = (x - chartLeft) / (chartRight - chartLeft)

        // 先按片段真实时间比例严格命中；再允许一点行内近邻命中，专门解决 1 分钟片段太细的问题。
        hitRects.firstOrNull { rect ->
            val segment = rect.segment
            // A strict match on the real time ratio within the touched row comes first; if several
            // segments overlap, the earliest in the list wins.
            segment.stage == stage && ratio >= segment.startRatio && ratio <= segment.endRatio
        }?.let { return it.segmentIndex }

        // 越靠近片段中心越容易命中；同时只允许命中 hit 区域宽度范围内的片段，避免整天留白也能选中。
        var bestIndex: Int? = null
        // The fallback picks the bar in the row whose drawn center is nearest to x, within the
        // larger of half its width or half of minHitWidth. For example, a 2px bar still accepts
        // taps within 12dp of its center. On equal distances the earlier segment is kept.
        var bestDistance = Float.MAX_VALUE
        hitRects.forEach { item ->
            if (item.segment.stage != stage || y !in item.hitRect.top..item.hitRect.bottom) return@forEach
            val centerX = item.visualRect.centerX()
            val maxDistance = max(item.visualRect.width() / 2f, minHitWidth / 2f)
            val distance = abs(x - centerX)
            if (distance <= maxDistance && distance < bestDistance) {
                bestDistance = distance
                bestIndex = item.segmentIndex
            }
        }
        return bestIndex
    }

    /** 把接口返回的 sleepStatus 映射为图表阶段（0 清醒 / 1 快速眼动 / 2 浅睡 / 3 深睡），未知状态返回 null。 */
    private fun mapSleepStatus(status: Int?): Int? = when (status) {
        // Reorders input statuses into chart stages. For example, status 3 becomes stage 1, which
        // is drawn in row 2 (REM).
        0 -> 0
        1 -> 2
        2 -> 3
        3 -> 1
        else -> null
    }

    /**
     * Any stage other than 1, 2 or 3 is painted with the awake color.
     */
    private fun paintForStage(stage: Int): Paint = when (stage) {
        3 -> deepPaint
        2 -> lightPaint
        1 -> remPaint
        else -> awakePaint
    }

    private fun rebuildHitRects() {
        hitRects.clear()
        // Leaves the list empty until both a size and data exist.
        if (width <= 0 || height <= 0 || segments.isEmpty()) return

        val chartLeft = leftMargin
        val chartRight = width - rightMargin
        val rowHeight = height.toFloat() / stageLabels.size
        val chartWidth = chartRight - chartLeft

        segments.forEachIndexed { index, segment ->
            val row = stageOrder.indexOf(segment.stage)
            if (row < 0) return@forEachIndexed

            // Rows are measured from y = 0, matching chartTop in onDraw.
            val top = row * rowHeight
            val left = chartLeft + segment.startRatio * chartWidth
            val right = chartLeft + segment.endRatio * chartWidth
            if (right <= left) return@forEachIndexed

            val drawRight = if (right - left < dpToPx(1f)) left + dpToPx(1f) else right
            visualRect.set(left, top, drawRight, top + rowHeight)

            // Only the tap range is widened; visualRect keeps the drawn bounds for tooltip
            // placement and centering.
            val hitRange = clampBarRange(visualRect.left, visualRect.right, chartLeft, chartRight)
            hitRect.set(hitRange.first, top, hitRange.second, top + rowHeight)
            hitRects += SegmentHitRect(
                segmentIndex = index,
                segment = segment,
                visualRect = RectF(visualRect),
                hitRect = RectF(hitRect)
            )
        }
    }

    private fun ensureHitRects() {
        // Rebuilds only when the list is empty; a list that is already filled is assumed current.
        if (hitRects.isEmpty() && width > 0 && height > 0 && segments.isNotEmpty()) {
            rebuildHitRects()
        }
    }

    /**
     * 把片段点击区域放到图表绘制范围内，并在太细时向左右扩展。
     *
     * 注意：这里只扩展命中区域，不会改动 [visualRect] 的真实绘制位置和宽度，因此时间仍然
     * 由数据本身决定。
     */
    private fun clampBarRange(left: Float, right: Float, chartLeft: Float, chartRight: Float): Pair<Float, Float> {
        val width = right - left
        // Bars already at least minHitWidth wide keep their own range.
        if (width >= minHitWidth) return left to right
        // The missing width is first split evenly between both sides. With a 24px minimum and a
        // 4px bar, each side grows by 10px.
        var expandRight = (minHitWidth - width) / 2f
        var expandLeft: Float
        val nextLeft = left - expandRight
        // 左侧越界时把不足部分挪到右侧扩展
        if (nextLeft < chartLeft) {
            val overflow = chartLeft - nextLeft
            expandLeft = expandRight - overflow
            expandRight += overflow
        } else {
            expandLeft = expandRight
        }
        // 右侧越界时把多出部分挪到左侧扩展
        val nextRight = right + expandRight
        if (nextRight > chartRight) {
            val overflow = nextRight - chartRight
            expandRight -= overflow
            expandLeft += overflow
        }
        // The final clamp keeps the range inside the chart even when the chart is narrower than
        // minHitWidth.
        return max(chartLeft, left - expandLeft) to min(chartRight, right + expandRight)
    }

    private fun formatTime(value: String): String {
        // The output format comes from DateUtils.formatHourMinute.
        return DateUtils.formatHourMinute(value)
    }

    private fun dpToPx(value: Float): Float =
        value * resources.displayMetrics.density

    private fun spToPx(value: Float): Float =
        value * resources.displayMetrics.scaledDensity

    companion object
}
