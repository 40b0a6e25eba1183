/*
 * Draws a horizontally scrolling ECG strip: a millimetre grid, one waveform row per lead, lead
 * labels, a seconds axis, a highlighted event segment, a live measurement overlay and saved
 * annotations. Every drawn x is derived from one shared offsetX, which is zero or negative and is
 * added to content positions. Each scroll path bounds offsetX between width minus totalDataWidth
 * and zero: drag through the gesture detector, fling through OverScroller, segment jumps and the
 * frame-driven auto-scroll runnable. setOffsetX is the one exception and assigns its value
 * unchanged. Most entry points first call stopAutoScroll and force-finish the scroller, so only
 * one source moves offsetX at a time. onDraw advances the scroller, reuses a grid bitmap keyed on
 * size, offset and colours, layers the content on top, and finally reports the offset and
 * pixels-per-second to a viewport listener.
 */
package com.gartaria.live.ecgview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import com.gartaria.live.utils.ToastUtils
import com.whoyx.health.app.device.R
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Height comes only from onMeasure as one leadHeight per lead, so the view has no usable height
 * until data is set and a layout pass has run.
 */
class ECGShowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // ===================== 数据结构 =====================
    data class EventSegment(
        val startSec: Float,
        val endSec: Float,
        val code: String,
        val leadIndex: Int,
        val isAbnormal: Boolean
    )

    /**
     * Filled by setEventSegments; selectedSegment indexes into this list, and -1 means nothing is
     * highlighted.
     */
    private var eventSegments: List<EventSegment> = emptyList()
    private var selectedSegment = -1

    /**
     * Assigns the offset without clamping. Auto-scroll and any fling are stopped first so that
     * advanceScroller does not overwrite the value on the next frame.
     */
    fun setOffsetX(offset:Float) {
        stopAutoScroll()
        scroller.forceFinished(true)
        offsetX = offset
        invalidate()
    }

    /**
     * An index outside eventSegments clears the selection. When trans is true and the index is
     * valid, the view also jumps so the segment start sits at the left edge, clamped to the scroll
     * range. The highlight is redrawn in every case.
     */
    fun selectSegment(index: Int,trans:Boolean) {
        selectedSegment = if (index in eventSegments.indices) index else -1
        if (trans){
            if (selectedSegment>=0){
                stopAutoScroll()
                scroller.forceFinished(true)
                scrollToSegment(eventSegments[selectedSegment])
            }
        }
        invalidate()
    }

    /**
     * Does not invalidate by itself; selectSegment does. Example: at 250 px per second, a segment
     * starting at 4 s targets -1000. With width 1080 and totalDataWidth 1500 the floor is -420, so
     * offsetX becomes -420. When the data is narrower than the view, the range collapses to [0,
     * 0].
     */
    private fun scrollToSegment(seg: EventSegment) {

        val pxPerSecond = secondsToPx(1f)
        val targetOffset = -(seg.startSec * pxPerSecond)

        offsetX = targetOffset.coerceIn(
            (width - totalDataWidth).coerceAtMost(0f),
            0f
        )

    }

    private val selectionFillPaint = Paint().apply {
        color = Color.parseColor("#66F5A623") // 半透明橙色
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val selectionStrokePaint = Paint().apply {
        color = Color.parseColor("#F5A623")
        style = Paint.Style.STROKE
        strokeWidth = 3f
        isAntiAlias = true
    }

    /**
     * Maps the segment's seconds to screen x with the same secondsToPx scale as the time axis. It
     * skips a segment lying wholly off screen, clips the rest to the view, and fills and then
     * outlines the full height of its lead row.
     */
    private fun drawSelectedSegment(canvas: Canvas) {
        if (selectedSegment < 0 || selectedSegment >= eventSegments.size) return
        if (leadsData.isEmpty()) return

        val seg = eventSegments[selectedSegment]
        val leadIndex = resolveLeadIndex(seg)
        if (leadIndex < 0) return

        val pxPerSecond = secondsToPx(1f)

        val left = seg.startSec * pxPerSecond + offsetX
        val right = seg.endSec * pxPerSecond + offsetX
        if (right < 0 || left > width) return
        val clippedLeft = left.coerceAtLeast(0f)
        val clippedRight = right.coerceAtMost(width.toFloat())

        // Catches segments that are empty or inverted after clipping, for example when endSec is
        // not greater than startSec.
        if (clippedRight <= clippedLeft) return

        val top = leadIndex * leadHeight
        val bottom = top + leadHeight

        canvas.drawRect(clippedLeft, top, clippedRight, bottom, selectionFillPaint)
        canvas.drawRect(clippedLeft, top, clippedRight, bottom, selectionStrokePaint)

    }

    /**
     * With one lead, every segment is drawn on row 0 whatever its leadIndex. With several leads,
     * an out-of-range leadIndex returns -1 and the segment is not drawn.
     */
    private fun resolveLeadIndex(seg: EventSegment): Int {
        if (leadsData.isEmpty()) return -1
        if (leadsData.size <= 1) return 0

        if (seg.leadIndex in leadsData.indices) return seg.leadIndex

        return -1

    }

    // ===================== 常量配置 =====================
    private val smallGridPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1f, resources.displayMetrics)
    /**
     * A lead row is 30 small squares tall, which is six blocks of five. For example, 10 px per mm
     * gives a 300 px row, and onMeasure stacks one row per lead.
     */
    private val leadHeight = 5 * smallGridPx * 6
    private val gridUnitPx = smallGridPx
    /**
     * A sample value of 1 moves the trace ten small squares. So 0.5 at scale 1 with 10 px per mm
     * sits 50 px above the row's baseline.
     */
    private val voltageUnitPx = 10 * gridUnitPx
    /**
     * Used by drawLead, drawAnnotations and yToMillivolts. It has no setter, so changing it does
     * not redraw; the caller has to invalidate.
     */
    var verticalScaleFactor = 1f   // 默认 1 倍，不改变你原有高度
    /**
     * Pixels per sample equal gridUnitPx times this factor. It feeds totalDataWidth, drawLead,
     * secondsToPx and xToSeconds, so changing it rescales every layer at the next draw.
     */
    var horizontalFrequencyFactor =0.100f
    /**
     * Example: 10 px per mm and factor 0.1 give 1 s = 250 * 10 * 0.1 = 250 px. At one pixel per
     * sample, that is 250 samples per second of width.
     */
    private fun secondsToPx(seconds: Float): Float {
        return seconds * 250f * gridUnitPx * horizontalFrequencyFactor
    }
    /**
     * Removes offsetX and divides by 25 * gridUnitPx * factor. With the numbers above, x = 500 at
     * offset 0 gives 20. That is ten times the secondsToPx unit, which is why updateMeasurement
     * and the annotation label divide by 10.
     */
    private fun xToSeconds(x: Float): Float {
        val sampleRate = 25f
        return (x - offsetX) / (sampleRate * gridUnitPx * horizontalFrequencyFactor)

    }


    // ===================== 视图状态 =====================
    val scroller = OverScroller(context)
    /**
     * Receives every touch event first in onTouchEvent. Its listener handles drag scrolling,
     * flings and tap callbacks.
     */
    private val gestureDetector = GestureDetector(context, GestureListener())
    /**
     * Set in init from ViewConfiguration. The minimum gates flings in onFling and on ACTION_UP,
     * and the maximum caps the VelocityTracker result.
     */
    private val maxFlingVelocity: Int
    private val minFlingVelocity: Int

    /**
     * Horizontal shift of all content in pixels. Zero shows the first sample at the left edge, and
     * more negative values reveal later data.
     */
    private var offsetX = 0f
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * True while the scroller is producing offsets, so one final invalidate runs when it stops.
     */
    private var isScrolling = false

    /**
     * Holds the background and grid only. cacheKey is the hash the bitmap was drawn for, and
     * Long.MIN_VALUE marks that no valid bitmap exists.
     */
    private var cacheBitmap: Bitmap? = null
    private var cacheKey: Long = Long.MIN_VALUE

    /**
     * Measurement results appended by addAnnotation. replaceLeadsData clears them, and
     * getAnnotations returns them as a copy.
     */
    private val annotations = mutableListOf<Annotation>()
    /**
     * Shared by the bubble, leader line and dot in drawAnnotations, so each shape sets its own
     * colour before it is drawn.
     */
    private val annotationPaint: Paint=Paint().apply {
        this.color = Color.RED
        this.style = Paint.Style.FILL
        this.strokeWidth = 5f
        this.isAntiAlias = true
    }

    //画笔
    private val redColor = Color.parseColor("#FF0000")
    private val translucentRedColor = Color.parseColor("#7fFF0000")
    private val blackColor = Color.parseColor("#000000")



// ===================== 画笔优化 =====================
    private val waveStrokeWidth = 2f

    /**
     * Major lines are drawn as filled rectangles whose left edge is floored to a whole pixel, so
     * they keep a constant width while scrolling. Example: x 12.7 with width 1 fills 12 to 13. The
     * style is restored afterwards because the same paint also strokes the horizontal lines.
     */
    private fun drawVerticalLine(canvas: Canvas, x: Float, height: Float, paint: Paint) {
        if (paint === majorGridPaint) {
            val worldLine = paint.strokeWidth.coerceAtLeast(1f)
            val roundedLeft = floor(x - worldLine / 2f)
            val originalStyle = paint.style
            paint.style = Paint.Style.FILL
            canvas.drawRect(roundedLeft, 0f, roundedLeft + worldLine, height, paint)
            paint.style = originalStyle
        } else {
            canvas.drawLine(x, 0f, x, height, paint)
        }
    }

    /**
     * Walks positions in content coordinates, starting at the multiple of step at or before the
     * left edge, so lines stay attached to the data. Example: step 10 and offsetX -23 give a first
     * worldPos of 20 at screen -3, which is skipped; the next line falls at 7.
     */
    private fun drawVerticalGrid(canvas: Canvas, height: Float, step: Float, paint: Paint) {
        if (step <= 0f) return

        val viewWidth = width.toFloat()
        if (viewWidth <= 0f) return

        val screenStart = -offsetX
        val screenEnd = screenStart + viewWidth
        var worldPos = floor(screenStart / step) * step

        // The tiny tolerance keeps a line exactly at the right edge from being dropped by float
        // rounding.
        while (worldPos <= screenEnd + step * 0.001f) {
            val screenX = worldPos + offsetX
            if (screenX >= -1f && screenX <= viewWidth + 1f) {
                drawVerticalLine(canvas, screenX, height, paint)
            }
            worldPos += step
        }
    }

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val majorGridPaint = Paint().apply {
        color = redColor
        strokeWidth = 1f
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    private val minorGridPaint = Paint().apply {
        color = translucentRedColor
        strokeWidth = 0.5f
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    private val wavePaint = Paint().apply {
        color = blackColor
        strokeWidth = waveStrokeWidth
        isAntiAlias = true
    }

    /**
     * Null until applyTheme. While it is null, no fill is drawn and the cache key uses 0.
     */
    private var backgroundColor: Int? = null

    // ===================== 标注配置 =====================
    private val annotationTextPaint = Paint().apply {
        color = android.graphics.Color.BLACK
        textSize = 35f
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
    }

    private val leadLabelPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.black)
        textSize = 40f
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
    }


    /**
     * One list of sample values per lead. The length of lead 0 alone sets totalDataWidth and the
     * length of the time axis.
     */
    private var leadsData: List<List<Float>> = listOf()
    private var singleTapListener: OnSingleTapListener? = null

    interface OnSingleTapListener {
        fun onSingleTap(x: Float, y: Float)
    }

    fun setOnSingleTapListener(listener: OnSingleTapListener) {
        singleTapListener = listener
    }
    /**
     * Example: 2500 samples at 10 px per mm and factor 0.1 give 2500 px. In a 1080 px view, the
     * scroll floor is then -1420.
     */
    val totalDataWidth : Float
        get() = if (leadsData.isNotEmpty()) {
            leadsData[0].size * gridUnitPx * horizontalFrequencyFactor
        } else 0f

    /**
     * Set only by applyTheme.
     */
    private var timeAxisHidden = false
    private val timeAxisPaint = Paint().apply {
        color = Color.BLACK
        textSize = 35f
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }


    /**
     * Resets scrolling, annotations and any measurement, then swaps the data. The previous
     * selection is re-applied with a jump, since its position may differ with the new data.
     * requestLayout is needed because onMeasure derives the height from the lead count.
     */
    fun replaceLeadsData(data: List<List<Float>>) {
        val keepIndex = selectedSegment
        stopAutoScroll()
        scroller.forceFinished(true)

        offsetX = 0f
        annotations.clear()
        measurement.isMeasuring = false

        setLeadsData(data)

        if (keepIndex in eventSegments.indices) {
            selectSegment(keepIndex, true)
        } else {
            selectedSegment = -1
        }

        requestLayout()
        invalidate()
    }

    /**
     * Always drops the selection, because an old index could point at a different segment.
     */
    fun setEventSegments(segments: List<EventSegment>) {
        eventSegments = segments
        selectedSegment = -1
        invalidate()
    }



    /**
     * Only stores the list. It neither requests layout nor redraws, so a change in lead count
     * affects the height only after requestLayout, as replaceLeadsData does.
     */
    fun setLeadsData(data: List<List<Float>>) {
        leadsData = data
    }



    /**
     * 先停止任何惯性动画，再同步 scroller 状态，最后更新 offsetX 触发重绘。
     */
    fun stopAndScroll(delta: Float) {
        // A zero delta returns before anything is stopped, so a running auto-scroll keeps going.
        if (delta == 0f) return
        stopAutoScroll()
        scroller.forceFinished(true)
        scrollByDelta(delta)
    }

    /** 平移偏移量并限制在数据范围内，不做停止或重置（内部调用） */
    private fun scrollByDelta(delta: Float) {
        var newOffset = offsetX + delta
        if (newOffset > 0f) {
            newOffset = 0f
        } else if (newOffset < width - totalDataWidth) {
            newOffset = (width - totalDataWidth).coerceAtMost(0f)
        }
        offsetX = newOffset
        invalidate()
    }

    /**
     * Starts an OverScroller fling from the current offset with x limited to the scroll range, and
     * advanceScroller applies it. A positive velocity raises offsetX, moving toward the start of
     * the data.
     */
    fun fling(velocityX: Float) {
        if (velocityX == 0f) return

        // 1️⃣ 停止自动滚动及当前惯性
        stopAutoScroll()

        // 2️⃣ 设置惯性边界
        val startX = offsetX.toInt()

        // toInt truncates toward zero, so a floor of -1420.6 becomes -1420.
        val minScrollX = (width - totalDataWidth).toInt().coerceAtMost(0)
        val maxScrollX = 0

        scroller.fling(
            startX,              // startX
            0,                   // startY
            velocityX.toInt(),   // velocityX
            0,                   // velocityY
            minScrollX,          // minX
            maxScrollX,          // maxX
            0,                   // minY
            0                    // maxY
        )

        // 3️⃣ 触发 computeScroll 循环
        invalidate()
    }




    /**
     * onDown returns true so the detector keeps receiving the rest of each gesture.
     */
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean = true


        /**
         * The detector calls this only after the double-tap timeout passes without a second tap; x
         * and y are view-local.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // 通知外部是哪次点击了

            singleTapListener?.onSingleTap(e.x, e.y)
            return true
        }

        /**
         * Consumes double taps without action; they produce no single-tap callback.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            if (locked) return
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {

            // Velocities below the system minimum are ignored. Otherwise any running motion stops,
            // and a new fling starts from the current offset within the scroll range.
            if (abs(velocityX) > minFlingVelocity) {

                // ✅ 停止当前惯性
                stopAutoScroll()
                scroller.forceFinished(true)

                scroller.fling(
                    offsetX.toInt(),
                    0,
                    velocityX.toInt(),
                    0,
                    (width - totalDataWidth).toInt().coerceAtMost(0),
                    0,
                    0,
                    0
                )

                invalidate()
            }
            return true
        }



        /**
         * distanceX is the previous x minus the current x, so negating it moves content with the
         * finger. Dragging is ignored during a measurement, so the finger moves the measurement
         * end instead.
         */
        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (!measurement.isMeasuring) {
                stopAutoScroll()
                scroller.forceFinished(true)
                scrollByDelta(-distanceX)
            }
            return true
        }
    }

    private fun isInMeasuringLead(y: Float):Boolean{
        return leadIndexAt(y) == measurement.startLeadIndex
    }
    /**
     * Resetting the key as well as the bitmap forces drawCached to rebuild on the next frame.
     */
    private fun clearCache(){
        cacheBitmap?.recycle()
        cacheBitmap = null
        cacheKey = Long.MIN_VALUE
    }

    /**
     * 计算缓存键
     */
    private fun computeCacheKey(): Long {
        var key = width.toLong()
        key = key * 31 + height
        key = key * 31 + offsetX.toRawBits()
        key = key * 31 + (backgroundColor ?: 0)
        key = key * 31 + majorGridPaint.color
        key = key * 31 + minorGridPaint.color
        return key
    }


    /**
     * Rebuilds the bitmap when it is missing, when the key changes, or when its size no longer
     * matches the view, then draws it at the origin. A zero-sized view returns early, before
     * Bitmap.createBitmap, which rejects zero dimensions.
     */
    private fun drawCached(canvas: Canvas) {
        val w = width
        val h = height

        if (w <= 0 || h <= 0) return

        val newCacheKey = computeCacheKey()

        // 创建缓存
        if (cacheBitmap == null || cacheKey != newCacheKey ||
            cacheBitmap?.width != w || cacheBitmap?.height != h
        ) {
            clearCache()

            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val bmpCanvas = Canvas(bmp)
            drawGridBackground(bmpCanvas, w.toFloat(), h.toFloat())

            cacheBitmap = bmp
            cacheKey = newCacheKey
        }

        cacheBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    /**
     * Vertical lines scroll with offsetX, while horizontal lines stay fixed because there is no
     * vertical scrolling. Minor lines are drawn first so major lines cover them. Example: height
     * 600 with 10 px squares draws minor rows 0 to 60 and major rows 0 to 12.
     */
    private fun drawGridBackground(canvas: Canvas, viewWidth: Float, viewHeight: Float) {
        // 绘制背景
        backgroundColor?.let {
            backgroundPaint.color = it
            canvas.drawRect(0f, 0f, viewWidth, viewHeight, backgroundPaint)
        }

        val smallGrid = smallGridPx
        val largeGrid = 5f * smallGrid

        // 绘制垂直网格
        drawVerticalGrid(canvas, viewHeight, smallGrid, minorGridPaint)
        drawVerticalGrid(canvas, viewHeight, largeGrid, majorGridPaint)

        // 绘制水平网格
        val horizontalSmallLines = (viewHeight / smallGrid).toInt()
        for (i in 0..horizontalSmallLines) {
            val y = i * smallGrid
            canvas.drawLine(0f, y, viewWidth, y, minorGridPaint)
        }

        // 绘制水平主网格线（每5行一次）
        val horizontalLargeLines = (viewHeight / largeGrid).toInt()
        for (i in 0..horizontalLargeLines) {
            val y = i * largeGrid
            canvas.drawLine(0f, y, viewWidth, y, majorGridPaint)
        }
    }

// ===================== 导联绘制 =====================

    private fun drawLead(canvas: Canvas, leadData: List<Float>, leadIndex: Int) {
        try {
            // Each lead owns a band of leadHeight starting at leadIndex * leadHeight, with value
            // zero at its middle.
            val topPadding = leadHeight * leadIndex
            val bottomPadding = topPadding + leadHeight
            val baseLineY = topPadding + leadHeight / 2

            // 计算可见范围（数据坐标）
            val leftDataX = (-offsetX / (gridUnitPx * horizontalFrequencyFactor)).toInt()
            val rightDataX = ((-offsetX + width) / (gridUnitPx * horizontalFrequencyFactor)).toInt()

            val start = leftDataX.coerceAtLeast(0)
            val end = rightDataX.coerceAtMost(leadData.size - 1)

            // Each step joins sample x to sample x + 1, which is why end stops at size - 1.
            // Endpoints are clamped into the view and into the lead's band, so peaks beyond the
            // band flatten at its edge instead of crossing into neighbouring rows.
            for (x in start until end) {
                val startX = x * gridUnitPx * horizontalFrequencyFactor + offsetX
                val startY = baseLineY - leadData[x] * voltageUnitPx * verticalScaleFactor
                val stopX = (x + 1) * gridUnitPx * horizontalFrequencyFactor + offsetX
                val stopY = baseLineY - leadData[x + 1] * voltageUnitPx * verticalScaleFactor

                canvas.drawLine(
                    startX.coerceIn(0f, width.toFloat()),
                    startY.coerceIn(topPadding, bottomPadding),
                    stopX.coerceIn(0f, width.toFloat()),
                    stopY.coerceIn(topPadding, bottomPadding),
                    wavePaint
                )
            }
        }catch (
            e:Exception){
            // An exception while drawing one lead is only logged, and the remaining leads still
            // draw.
            Log.d("drawLead","drawLead: ${e.message}")

        }

    }


    /**
     * Labels are drawn only for exactly one or three leads. Each sits at x 30, 50 px below its row
     * top, and does not move with scrolling.
     */
    private fun drawLeadLabels(canvas: Canvas) {
        if (leadsData.size == 3) {
            listOf("Ⅰ", "Ⅱ", "Ⅲ").forEachIndexed { index, lead ->
                val y = index * leadHeight.toInt() + 50f
                canvas.drawText(lead, 30f, y, leadLabelPaint)
            }
        } else if (leadsData.size == 1) {
            listOf("Ⅱ").forEachIndexed { index, lead ->
                val y = index * leadHeight.toInt() + 50f
                canvas.drawText(lead, 30f, y, leadLabelPaint)
            }
        }
    }

    /**
     * Marks whole seconds inside the view, from 1 s up to but not including the last whole second
     * of data. Example: 250 px per second, offsetX -600 and width 1080 cover 2.4 s to 6.72 s,
     * giving labels 3s to 6s at x 150, 400, 650 and 900.
     */
    private fun drawTimeAxis(canvas: Canvas) {
        if (timeAxisHidden) return

        val axisY = height - 20f

        val pxPerSecond = secondsToPx(1f)
        if (pxPerSecond <= 0f) return

        val totalSeconds = floor(totalDataWidth / pxPerSecond).toInt()
        if (totalSeconds <= 0) return

        val viewLeftSec = -offsetX / pxPerSecond
        val viewRightSec = (-offsetX + width) / pxPerSecond

        val startSec = ceil(viewLeftSec).toInt().coerceAtLeast(1)
        val endSec = floor(viewRightSec).toInt()

        for (sec in startSec..endSec) {
            if (sec >= totalSeconds) break

            val x = sec * pxPerSecond + offsetX
            if (x < -pxPerSecond || x > width + pxPerSecond) continue

            canvas.drawText("${sec}s", x, axisY, timeAxisPaint)

            val tickYStart = height - 40f
            val tickYEnd = height - 20f

        // The same paint draws the label and the tick, so this stroke width applies to the tick
        // line. Ticks sit in the bottom 40 px, over the last lead's band.
        timeAxisPaint.apply { strokeWidth = 2f }
            canvas.drawLine(x, tickYStart, x, tickYEnd, timeAxisPaint)
        }
    }

// ===================== 标注优化 =====================

    private fun drawAnnotations(canvas: Canvas) {
        // Uses the same 25-based scale as xToSeconds, so a stored absoluteTimeSec maps back to the
        // content x where it was recorded, wherever the view has scrolled since.
        val sampleRate = 25f

        val leftDataSec = -offsetX / (gridUnitPx * sampleRate * horizontalFrequencyFactor)

        val rightDataSec = (-offsetX + width) / (gridUnitPx * sampleRate * horizontalFrequencyFactor)

        // Annotations whose time lies outside the visible range are skipped entirely.
        for (annotation in annotations) {
            if (annotation.absoluteTimeSec < leftDataSec ||
                annotation.absoluteTimeSec > rightDataSec
            ) continue

            val x = annotation.absoluteTimeSec * sampleRate * gridUnitPx * horizontalFrequencyFactor + offsetX

            // The dot is placed from the stored voltage on the stored lead's baseline, clamped 2
            // px inside that band.
            val topY = annotation.leadIndex * leadHeight
            val bottomY = (annotation.leadIndex + 1) * leadHeight

            // ✅ 统一波形中线计算方式（与 drawLead 完全一致）
            val baseLineY = topY + leadHeight / 2f

            val pointY = (baseLineY - annotation.voltage * voltageUnitPx * verticalScaleFactor).coerceIn(
                topY + 2f,
                bottomY - 2f
            )

            // The time shown is the stored value divided by 10, the same scaling updateMeasurement
            // applies to time differences.
            val text = annotation.text + " (" +
                    String.format("%.2f", annotation.absoluteTimeSec / 10) + "s, " +
                    String.format("%.2f", annotation.voltage) + "mV)"

            val textWidth = annotationTextPaint.measureText(text)
            val textFm = annotationTextPaint.fontMetrics
            val textHeight = textFm.descent - textFm.ascent

            val padding = 30f
            val margin = 30f

            // When textAbove is true, the box is placed below the point (boxTop = pointY +
            // margin). That branch is chosen when the space below exceeds the text height or the
            // space above. Example: band 0 to 300, point at 100 and text 40 high give 170 below
            // and 70 above, so the box goes below.
            val centralSpaceBelow = bottomY - pointY - margin
            val centralSpaceAbove = pointY - topY - margin

            val textAbove = centralSpaceBelow > textHeight ||
                    centralSpaceBelow > centralSpaceAbove

            val boxTop: Float
            val boxBottom: Float
            // Box height is capped at 150 px from the point and by the band edge. In the example,
            // boxBottom = 40 + 100 + 60 = 200, under the cap of min(300, 250).
            if (textAbove) {
                val maxBoxBottom = bottomY.coerceAtMost(pointY + 150f)
                boxTop = pointY + margin
                boxBottom = (textHeight + pointY + 2 * padding).coerceAtMost(maxBoxBottom)
            } else {
                boxTop = (pointY - textHeight - 2 * padding).coerceAtLeast(
                    topY.coerceAtLeast(pointY - 150f)
                )
                boxBottom = pointY - margin
            }


            // Points in the left 85% of the width get the box on their right, and others on their
            // left, so labels near the right edge stay on screen.
            val (boxLeft, boxRight) = calcLabelBounds(
                rawX = x,
                textWidth = textWidth,
                shouldLeftAlign = x < width * 0.85
            )

            val boxCenterX = (boxLeft + boxRight) / 2f

            // ===== 4) 绘制气泡 =====
            annotationPaint.color = Color.parseColor("#b9e2bf")
            annotationPaint.style = Paint.Style.FILL
            canvas.drawRoundRect(
                boxLeft,
                boxTop,
                boxRight,
                boxBottom,
                10f,
                10f,
                annotationPaint
            )

            // ===== 5) 绘制引线 =====
            val labelLineEndY = if (textAbove) boxTop else boxBottom


            // The leader runs from the point to the box edge nearest it, at the box's horizontal
            // centre.
            annotationPaint.color = Color.RED
            annotationPaint.strokeWidth = 2f
            canvas.drawLine(x, pointY, boxCenterX, labelLineEndY, annotationPaint)

            // ===== 6) 绘制文字 =====
            val textX = boxLeft + (boxRight - boxLeft - textWidth) / 2f
            // Subtracting half of descent plus ascent (ascent is negative) centres the glyphs
            // vertically in the box.
            val textY = boxTop +
                    (boxBottom - boxTop) / 2f -
                    (textFm.descent + textFm.ascent) / 2f

            canvas.drawText(text, textX, textY, annotationTextPaint)

            // ===== 7) 绘制关键点 =====
            annotationPaint.color = Color.RED
            annotationPaint.style = Paint.Style.FILL
            canvas.drawCircle(x, pointY, 8f, annotationPaint)
        }
    }

    /**
     * Places the box 20 px from the point on the chosen side, with 20 px padding around the text.
     * Example: rawX 500 and text 200 wide, aligned left, give 520 to 760.
     */
    private fun calcLabelBounds(
        rawX: Float,
        textWidth: Float,
        shouldLeftAlign: Boolean
    ): Pair<Float, Float> {
        val horizontalOffset = 20f
        val padding = 20f

        val boxLeft: Float
        val boxRight: Float
        if (shouldLeftAlign) {
            // 文字在右侧
            boxLeft = rawX + horizontalOffset
            boxRight = boxLeft + textWidth + 2 * padding
        } else {
            // 文字在左侧
            boxRight = rawX - horizontalOffset
            boxLeft = boxRight - textWidth - 2 * padding
        }

        return Pair(boxLeft, boxRight)
    }

    /**
     * Kept so that the same listener instance can be removed on detach.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

        /**
         * Redraws whenever any view in the window's tree reports a scroll.
         */
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()

            val listener = ViewTreeObserver.OnScrollChangedListener {
                invalidate()
            }
            scrollListener = listener

            viewTreeObserver.addOnScrollChangedListener(listener)
        }

        /**
         * Removal is skipped when the observer is no longer alive. The grid bitmap is released
         * while the view is off-window.
         */
        override fun onDetachedFromWindow() {
            // ✅ 移除监听
            scrollListener?.let { listener ->
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnScrollChangedListener(listener)
                }
            }
            scrollListener = null

            // ✅ 清理缓存
            clearCache()

            super.onDetachedFromWindow()
        }


        // ===================== 测量状态 =====================

    data class Measurement(
        var isMeasuring: Boolean = false,
        var startLeadIndex: Int = -1,
        var startX: Float = 0f,
        var startY: Float = 0f,
        var endX: Float = 0f,
        var endY: Float = 0f,
        var currentVoltage: Float = 0f,
        var currentTime: Float = 0f
    )

    /**
     * Single mutable state shared by touch handling and drawing. Start and end points are view
     * coordinates; currentTime and currentVoltage hold the deltas shown in the overlay.
     */
    private val measurement = Measurement()
    private val measurementPaint = Paint().apply {
        color = Color.BLUE
        strokeWidth = 3f
        textSize = 45f
    }

    private val measurementHandlePaint = Paint().apply {
        color = Color.BLUE
        style = Paint.Style.FILL
        strokeWidth = 8f
    }

    /**
     * Stores the measurement start as content time and voltage rather than screen pixels, so
     * drawAnnotations can re-place it after scrolling.
     */
    data class Annotation(
        val leadIndex: Int,
        val absoluteTimeSec: Float,  // 绝对时间（秒）
        val voltage: Float,           // 电压值
        val text: String
    )

// ===================== 初始化优化 =====================

    init {
        /**
         * Opts out of View's legacy drawing cache; grid reuse is handled by drawCached.
         */
        setWillNotCacheDrawing(true)

        // 初始化速度助手
        val configuration = ViewConfiguration.get(context)
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        minFlingVelocity = configuration.scaledMinimumFlingVelocity

    }

    /**
     * Scrolls content left by speedDpPerSecond times one millimetre in pixels per second. Example:
     * 25 at 10 px per mm gives 0.25 px per ms, so a 16 ms frame moves 4 px. Each frame uses
     * elapsed wall time, so late frames do not slow the scroll. A durationMs of 0 runs until an
     * end of the data is reached.
     */
    fun startAutoScroll(
        speedDpPerSecond: Float = 25f,
        durationMs: Long = 0
    ) {
        // Needs at least one sample in lead 0.
        if (leadsData.isEmpty() || leadsData[0].isEmpty()) {
            Log.w("ECGView", "Cannot start auto scroll - no data")
            return
        }

        stopAutoScroll()

        val mmToPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_MM,
            1f,
            resources.displayMetrics
        )

        val speedPxPerMs = mmToPx * speedDpPerSecond / 1000f
        autoScrollRemaining = durationMs
        // Timing starts here, so the first frame scrolls only by the time since posting.
        autoScrollLastTime = System.currentTimeMillis()


        val runnable = object : Runnable {
            override fun run() {
                val currentTime = System.currentTimeMillis()
                val deltaTime = currentTime - autoScrollLastTime
                autoScrollLastTime = currentTime

                val scrollX = speedPxPerMs * deltaTime
                var shouldContinue = true

                if (durationMs > 0) {
                    autoScrollRemaining -= deltaTime
                    if (autoScrollRemaining <= 0) {
                        shouldContinue = false
                    }
                }

                if (shouldContinue) {
                    scrollByDelta(-scrollX)

                    // scrollByDelta already clamps offsetX, so reaching the floor or zero is
                    // detected with inclusive comparisons. With a speed of 0 neither check fires,
                    // and only the duration can end the loop.
                    if (speedDpPerSecond > 0 && offsetX <= width - totalDataWidth) {
                        shouldContinue = false
                    } else if (speedDpPerSecond < 0 && offsetX >= 0) {
                        shouldContinue = false
                    }
                }

                if (shouldContinue) {
                    postOnAnimation(this)
                } else {
                    stopAutoScroll()
                }
            }
        }

        // Stored so that stopAutoScroll can remove the pending callback.
        autoScrollRunnable = runnable
        postOnAnimation(runnable)
    }

    /**
     * Cancels the pending frame callback and force-finishes the scroller, so calling it from touch
     * or fling paths also ends inertia. It redraws only if auto-scroll was running.
     */
    fun stopAutoScroll() {
        val wasRunning = autoScrollRunnable != null
        autoScrollRunnable?.let {
            removeCallbacks(it)
            autoScrollRunnable = null
        }

        // 强制停止当前滚动动画
        scroller.forceFinished(true)

        // 如果自动滚动正在运行，触发一次重绘
        if (wasRunning){
            invalidate()
        }

    }

    /**
     * onDraw also calls advanceScroller at its start, so the offset used for drawing is current.
     */
    override fun computeScroll() {
        advanceScroller()
    }

    /**
     * While the scroller runs, its x becomes offsetX directly, already bounded by the fling
     * limits, and another frame is requested. The first call after it finishes clears isScrolling
     * and redraws once.
     */
    private fun advanceScroller() {
        if (scroller.computeScrollOffset()) {
            isScrolling = true
            offsetX = scroller.currX.toFloat()
            postInvalidateOnAnimation()
        } else if (isScrolling) {
            isScrolling = false
            invalidate()
        }
    }

    /**
     * Obtained on ACTION_DOWN and recycled on ACTION_UP or ACTION_CANCEL.
     */
    private var velocityTracker: VelocityTracker? = null // 速度追踪
    /**
     * Anchors a measurement at the touch point on the lead row under it. currentTime and
     * currentVoltage start as absolute values here and become differences in updateMeasurement.
     */
    private fun beginMeasurement(x: Float, y: Float) {
        measurement.isMeasuring = true
        measurement.startLeadIndex = leadIndexAt(y)
        measurement.startX = x
        measurement.startY = y
        measurement.endX = x
        measurement.endY = y
        measurement.currentVoltage = yToMillivolts(y, measurement.startLeadIndex)
        measurement.currentTime = xToSeconds(x)
        invalidate()
    }
    /**
     * Example: with leadHeight 300, y 650 gives row 2. Points above the first row or below the
     * last are clamped onto them.
     */
    private fun leadIndexAt(y: Float): Int {
        val rawIndex = (y / leadHeight).toInt()
        return rawIndex.coerceIn(0, leadsData.lastIndex)
    }
    /**
     * Inverse of drawLead's mapping: y above the baseline is positive. Example: row 1 at
     * leadHeight 300 has its baseline at 450, so y 400 with voltageUnitPx 100 and scale 1 gives
     * 0.5.
     */
    private fun yToMillivolts(y: Float, leadIndex: Int): Float {
        val baseLineY = leadIndex * leadHeight + leadHeight / 2
        return (baseLineY - y) / (voltageUnitPx * verticalScaleFactor)
    }
    /**
     * Moves outside the start lead leave the last in-lead end point in place. Example: start x 100
     * and end x 350 at 10 px per mm with factor 0.1 give (250 / 25) / 10 = 1.00 s, matching 250 px
     * per second. Voltage is end minus start.
     */
    private fun updateMeasurement(x: Float, y: Float) {
        if (!measurement.isMeasuring) return
        if (!isInMeasuringLead(y)) {
            onMeasurementOutOfLead()
            return
        }

        measurement.endX = x
        measurement.endY = y
        measurement.currentTime = (xToSeconds(x) - xToSeconds(measurement.startX)) / 10
        measurement.currentVoltage =
            yToMillivolts(y, measurement.startLeadIndex) - yToMillivolts(measurement.startY, measurement.startLeadIndex)
        invalidate()
    }

    // 手指离开测量所在导联时不做处理
    private fun onMeasurementOutOfLead() {}

    /**
     * The order matters: addAnnotation reads the fields that updateMeasurement has just set, and
     * measuring mode ends only after that.
     */
    private fun endMeasurement(x: Float, y: Float) {
        updateMeasurement(x, y)
        addAnnotation()
        measurement.isMeasuring = false
        invalidate()
    }

    /**
     * Shows absolute deltas 30 px above the midpoint of the line.
     */
    private fun drawMeasurement(canvas: Canvas) {
        canvas.drawCircle(measurement.startX, measurement.startY, 12f, measurementHandlePaint)
        canvas.drawCircle(measurement.endX, measurement.endY, 12f, measurementHandlePaint)
        canvas.drawLine(measurement.startX, measurement.startY, measurement.endX, measurement.endY, measurementPaint)
        val measurementText = "ΔT: %.2fs  ΔV: %.2fmV".format(
            abs(measurement.currentTime),
            abs(measurement.currentVoltage)
        )
        canvas.drawText(
            measurementText,
            (measurement.startX + measurement.endX) / 2,
            (measurement.startY + measurement.endY) / 2 - 30f,
            measurementPaint
        )
    }
    /**
     * Shows a toast with the absolute deltas, then records the annotation at the measurement start
     * in content coordinates.
     */
    private fun addAnnotation() {
        val text = "ΔT: %.2fs  ΔV: %.2fmV".format(
            abs(measurement.currentTime),
            abs(measurement.currentVoltage)
        )

        // ✅ 测量完成后统一提示
        ToastUtils.showMessage(text)

        val annotation = Annotation(
            measurement.startLeadIndex,
            xToSeconds(measurement.startX),
            yToMillivolts(measurement.startY, measurement.startLeadIndex),
            text
        )
        annotations.add(annotation)
    }


    // ===================== 可配置属性 =====================

    private var lastNotifiedOffset: Float = Float.NaN
    /**
     * NaN never compares equal, so the first notification always fires.
     */
    private var lastNotifiedScale: Float = Float.NaN
    private var viewportListener: OnViewportChangedListener? = null

    /**
     * Resetting the markers sends the current viewport to the new listener at once, even if
     * nothing changed. A null listener just stops callbacks.
     */
    fun setOnViewportChangedListener(listener: OnViewportChangedListener?) {
        viewportListener = listener
        // 立即通知一次
        lastNotifiedOffset = Float.NaN
        lastNotifiedScale = Float.NaN
        notifyViewportChanged()
    }

    fun interface OnViewportChangedListener {
        /**
         * @param offsetX 当前水平偏移量（像素）
         * @param pixelsPerSecond 每秒对应的绝对像素值
         */
        fun onViewportChanged(offsetX: Float, pixelsPerSecond: Float)
    }

    /**
     * Returns a copy, so callers cannot change the stored list.
     */
    fun getAnnotations(): List<Annotation> = annotations.toList()

    /**
     * Runs at the end of every onDraw, and calls back only when the offset or scale differs from
     * the last report.
     */
    private fun notifyViewportChanged() {
        val scrollPx = offsetX
        val scalePx = secondsToPx(1f)

        // 避免重复回调
        if (scrollPx == lastNotifiedOffset && scalePx == lastNotifiedScale) return

        lastNotifiedOffset = scrollPx
        lastNotifiedScale = scalePx

        viewportListener?.onViewportChanged(
            scrollPx,
            scalePx
        )
    }


    /**
     * Switches to a fixed palette and a 1.5 dp wave, hides the time axis, and sets locked. It
     * drops the cached bitmap and redraws so the new grid colours appear at once.
     */
    fun applyTheme(){
        locked = true
        timeAxisHidden = true
        backgroundColor = Color.parseColor("#FAF6F5")
        backgroundPaint.color = backgroundColor!!
        majorGridPaint.color = Color.parseColor("#D4B8AA")
        minorGridPaint.color = Color.parseColor("#E8D6CE")
        wavePaint.color = Color.parseColor("#EB474C")
        wavePaint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, resources.displayMetrics)
        clearCache()
        invalidate()
    }

    /**
     * Vertical movement in one move event, in pixels, beyond which a non-horizontal drag is handed
     * back to the parent.
     */
    private val verticalSlop = 8
    private var autoScrollRunnable: Runnable? = null
    private var autoScrollLastTime = 0L
    private var dragging = false
    private var autoScrollRemaining = 0L

    /**
     * The cached bitmap matches the old size, so it is discarded.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clearCache()
    }

    /**
     * Width is whatever the parent offers. Height ignores the spec and is one leadHeight per lead,
     * so three leads at 300 px give 900 px and no data gives 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val totalHeight = leadHeight * leadsData.size
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            totalHeight.toInt()
        )
    }


    /**
     * Layer order: cached grid, labels, waves, selection over the waves, annotations, measurement,
     * then the axis. The viewport callback runs last with the offset used for this frame.
     */
    override fun onDraw(canvas: Canvas) {
        advanceScroller()
        super.onDraw(canvas)

        drawCached(canvas)
        drawLeadLabels(canvas)

        for (i in leadsData.indices) {
            drawLead(canvas, leadsData[i], i)
        }

        // ===== 先画心搏段填充（在波形之上）=====
        drawSelectedSegment(canvas)
        drawAnnotations(canvas)
        if (measurement.isMeasuring) {
            drawMeasurement(canvas)
        }
        drawTimeAxis(canvas)
        notifyViewportChanged()

    }

    private var locked = false

    /**
     * Every event goes to the gesture detector first, which handles dragging and flings. The
     * switch then manages parent interception and measurement, and starts a velocity-based fling
     * on release.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 交给手势识别器处理
        gestureDetector.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Claims the gesture on down so a scrolling parent cannot steal horizontal drags;
                // ACTION_MOVE may hand it back.
                parent.requestDisallowInterceptTouchEvent(true)
                stopAutoScroll()
                // When a measurement is active, it restarts from the new touch point.
                if (measurement.isMeasuring) {
                    beginMeasurement(event.x, event.y)
                }

                scroller.forceFinished(true)
                lastTouchX = event.x
                lastTouchY = event.y

                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(event)

                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                // Deltas are measured from the previous move event, not from the down point.
                val dx = event.x - lastTouchX
                val dy = event.y - lastTouchY
                if (measurement.isMeasuring) {
                    updateMeasurement(event.x, event.y)
                    return true
                }

                // Mostly horizontal moves (|dx| > 1.2 * |dy|) keep the gesture. A vertical move of
                // more than 8 px hands it back to the parent so an outer vertical scroller can
                // take over. The gesture detector's onScroll does the scrolling.
                if (abs(dx) > abs(dy) * 1.2) {
                    parent.requestDisallowInterceptTouchEvent(true)


                } else if (abs(dy) > verticalSlop) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    return false
                } else {

                }

                lastTouchX = event.x
                lastTouchY = event.y

            }

            MotionEvent.ACTION_UP -> {
                // Lifting the finger ends an active measurement, and the fling logic is skipped.
                if (measurement.isMeasuring){
                    endMeasurement(event.x,event.y)
                    return true
                }else{
                velocityTracker?.apply {
                    addMovement(event)
                    // Velocity is in pixels per second, capped at the system maximum. Above the
                    // minimum, it starts a fling with the same bounds as onFling.
                    computeCurrentVelocity(1000, maxFlingVelocity.toFloat())

                    val velocityX = xVelocity

                    if (abs(velocityX) > minFlingVelocity) {
                        stopAutoScroll()
                        scroller.forceFinished(true)

                        scroller.fling(
                            offsetX.toInt(),
                            0,
                            velocityX.toInt(),
                            0,
                            (width - totalDataWidth).toInt().coerceAtMost(0),
                            0,
                            0,
                            0
                        )

                        invalidate()
                    }

                    recycle()
                    velocityTracker = null
                }
            }}

            // A cancelled measurement is still finished at the cancel position and recorded as an
            // annotation. Otherwise the parent may intercept again and the tracker is released.
            MotionEvent.ACTION_CANCEL -> {

                dragging = false
                if (measurement.isMeasuring) {
                    endMeasurement(event.x, event.y)
                    return true
                }
                parent.requestDisallowInterceptTouchEvent(false)
                velocityTracker?.recycle()
                velocityTracker = null
            }

            else -> return super.onTouchEvent(event)
        }

        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }


}
