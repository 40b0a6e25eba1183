/*
 * A scrollable ECG strip chart that draws, back to front, a fixed millimetre grid, lead labels,
 * one waveform per lead in stacked bands, annotation callouts and an optional measurement line. A
 * single horizontal offset, offsetX, places the data on screen. Drag handling, the OverScroller
 * fling advanced in computeScroll, the auto-scroll runnable and the attached SeekBar all read or
 * change that offset. Pixel positions are turned into time, lead index and millivolts by the
 * calculate* helpers. Those helpers feed measurements and annotations, which are stored in data
 * units so they stay attached to the trace while it scrolls. The view can also pass its data and
 * annotations to a PDF generator, and it can mix leads into three-component vectors.
 */
package com.gartaria.live.ecg.ecgview

import android.content.Context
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
import android.widget.OverScroller
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.matrix.Vector3
import com.gartaria.live.R
import com.gartaria.live.utils.pdf.ECGPdfGenerator
import com.gartaria.live.utils.GlobalUtil
import com.gartaria.live.utils.ToastUtil
import com.gartaria.live.view.DialogUtil

import java.io.File

import kotlin.math.abs

/**
 * Screen x equals content x plus offsetX. updateOffsetX and the fling bounds keep offsetX between
 * min(0, width - totalDataWidth) and 0. setOffsetX stores whatever it is given.
 */
class ECGShowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    /**
     * Drives fling animation only. computeScroll copies its currX into offsetX each frame. Any
     * running fling is stopped on ACTION_DOWN, in stopAutoScroll and in resetAndSetLeadsData.
     */
    val scroller = OverScroller(context)
    /**
     * Receives every touch event before the manual handling in onTouchEvent. Its return value is
     * ignored. It contributes single taps and flings.
     */
    private val gestureDetector = GestureDetector(context, GestureListener())
    /**
     * Obtained on ACTION_DOWN, then recycled and set to null on ACTION_UP or ACTION_CANCEL. While
     * it is null between gestures, the ?. calls do nothing.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * Density-scaled limits in pixels per second, read from ViewConfiguration in init. They cap
     * velocity and decide whether a release becomes a fling.
     */
    private val maxFlingVelocity: Int
    private val minFlingVelocity: Int
    /**
     * The last touch point that was consumed as a scroll. A move handed to the parent leaves these
     * unchanged, so the next dx is measured from the last consumed point.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * A value of 0 shows sample 0 at the left edge. Negative values bring later samples into view.
     */
    private var offsetX = 0f
    private var isVerticalScrollTriggered = false
    /**
     * Vertical travel in pixels beyond which a non-horizontal drag is released to the parent.
     */
    private val SCROLL_THRESHOLD = 8

    // 标注相关变量
    private val annotations = mutableListOf<Annotation>()
    /**
     * Shared by the callout box, the leader line and the anchor dot. drawAnnotations reassigns
     * colour, style or stroke before each of these draws.
     */
    private val annotationDotPaint = Paint().apply {
        color = Color.RED
        style = Paint.Style.FILL
        strokeWidth = 5f
        isAntiAlias = true
    }
    private val annotationTextPaint = Paint().apply {
        color = Color.BLACK
        textSize = 35f
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
    }

    /**
     * The large-grid lines are drawn every 5 mm. The small-grid lines are drawn every 1 mm.
     */
    private val largeGridPaint = Paint().apply {
        color = Color.parseColor("#FF0000")
        strokeWidth = 1f
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    private val smallGridPaint = Paint().apply {
        color = Color.parseColor("#7fFF0000")
        strokeWidth = 0.5f
        isAntiAlias = true
        style = Paint.Style.STROKE
    }


    // 画笔
    private val ecgPaint = Paint().apply {
        color = Color.parseColor("#707070")
        strokeWidth = 5f
        isAntiAlias = true
    }

    private val textPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.black)
        textSize = 40f
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
    }

    /**
     * One mutable instance is reused for every gesture. isMeasuring decides whether touches move
     * the measurement end point instead of scrolling, and whether onDraw draws the measurement
     * line.
     */
    private val measurement = Measurement()
    private val measurePaint = Paint().apply {
        color = Color.BLUE
        strokeWidth = 3f
        textSize = 45f
    }
    private val measureDotPaint = Paint().apply {
        color = Color.BLUE
        style = Paint.Style.FILL
        strokeWidth = 8f
    }

    // 心电数据
    private var leadsData = emptyList<List<Float>>()
    /**
     * Filled only by prepare3DData.
     */
    private var frankVectors: List<Vector3> = emptyList() // 3D 向量数据


    /**
     * Pixels per physical millimetre for this display. It is the base unit of the grid, the lead
     * band height (30 mm, or six 5 mm squares) and both signal scales.
     */
    private val mmToPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_MM, 1f, resources.displayMetrics
    )

    // 导联参数
    private val leadHeightPx = mmToPx * 5 * 6
    private val smallGridSize = mmToPx
    /**
     * At 10 mm per millivolt, a 1 mV sample sits 10 small squares above its band's centre line
     * when verticalScaleFactor is 1.
     */
    private val millivoltToPixelFactor = smallGridSize * 10 // 1mV=10个小格

    private var mSeekBar: SeekBar? = null
    private var seekBarProgress = 0
    /**
     * Multiplies the mV-to-pixel scale in drawLead, drawAnnotations and calculateVoltageFromY.
     * Assigning it does not redraw the view by itself.
     */
    var verticalScaleFactor = 1f // 垂直缩放因子(默认为1)
    /**
     * Pixels per sample equal smallGridSize times this factor. For example, 1000 samples at 0.1
     * span 100 mm. Changing it also changes totalDataWidth and the time scale.
     */
    var horizontalFrequencyFactor = 0.1f // 水平频率因子(默认0.1)

    private var singleTapListener: OnSingleTapListener? = null

    fun setOnSingleTapListener(listener: OnSingleTapListener) {
        this.singleTapListener = listener
    }

    /**
     * All coordinates are view pixels. During a drag, currentTime and currentVoltage hold the
     * differences from the start point. startLeadIndex fixes the band the measurement is confined
     * to.
     */
    data class Measurement(
        var isMeasuring: Boolean = false,
        var startLeadIndex: Int = -1,
        var startX: Float = 0f,
        var startY: Float = 0f,
        var endX: Float = 0f,
        var endY: Float = 0f,
        var currentVoltage: Float = 0f,  // 当前电压幅度(mV)
        var currentTime: Float = 0f     // 当前时间差(s)
    )

    /**
     * Holds time and millivolts rather than pixels. drawAnnotations recomputes the position from
     * offsetX and the scale factors on every frame, so the callout follows the trace.
     */
    data class Annotation(
        val leadIndex: Int,
        val absoluteTimeSec: Float,  // 绝对时间(秒)
        val voltage: Float,
        val text: String
    )

    interface OnSingleTapListener {
        fun onSingleTap(x: Float, y: Float)
    }

    // 手势监听器
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean = true

        /**
         * Fires only once the double-tap timeout has passed without a second tap, and passes
         * view-relative coordinates.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            singleTapListener?.onSingleTap(e.x, e.y)
            return true
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // The lower bound is width minus data width, capped at 0. For example, a width of 1000
            // and data 3000 wide allow offsets from -2000 to 0. Data narrower than the view gives
            // both bounds 0, so no movement results.
            if (abs(velocityX) > minFlingVelocity) {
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
                // The redraw is what makes computeScroll run and step the fling.
                invalidate()
            }
            return true
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // The offset is moved by the ACTION_MOVE handling in onTouchEvent, which also decides
            // between horizontal scrolling and handing vertical drags to the parent.
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) {

        }
    }

    private var lastFrameTimeStamp = 0L
    private var remainingDurationMs = 0L

    // 当前滚动任务标识
    private var currentScrollRunnable: Runnable? = null

    /**
     * The fling limits depend on context, so they are assigned here after construction rather than
     * at the declaration.
     */
    init {
        val viewConfig = ViewConfiguration.get(context)
        maxFlingVelocity = viewConfig.scaledMaximumFlingVelocity
        minFlingVelocity = viewConfig.scaledMinimumFlingVelocity
    }


    private companion object {
        @Deprecated("直接拉满", level = DeprecationLevel.WARNING)
        const val maxBackgroundHeight = 150f
    }


    // 获取总数据宽度（像素）
    val totalDataWidth: Float
        get() = if (leadsData.isNotEmpty()) {
            // Uses lead 0's sample count and assumes every lead is that long. For example, 5000
            // samples at factor 0.1 span 500 mm of pixels.
            leadsData[0].size * smallGridSize * horizontalFrequencyFactor
        } else 0f

    // 设置水平偏移
    fun setOffsetX(offset: Float) {
        // Neither clamps the value nor updates the SeekBar. Only the redraw follows.
        offsetX = offset
        invalidate()
    }

    fun setLeadsData(data: List<List<Float>>) {
        // Only swaps the reference. The band height from onMeasure and the picture change only
        // after a layout pass and an invalidate, which resetAndSetLeadsData requests.
        leadsData = data
    }

    fun setSeekBar(seekBar: SeekBar){
        // updateOffsetX writes the offset into this bar. The view does not listen to the bar's own
        // changes.
        mSeekBar = seekBar
    }
    // 1. 预处理3D数据
    fun prepare3DData() {
        // Replaces frankVectors with a fresh conversion of the current leads, so it needs the same
        // twelve-lead layout that convertToFrankXYZ reads.
        frankVectors = convertToFrankXYZ(leadsData)
    }

    // 2. Frank矩阵转换方法 (简化版)
    fun convertToFrankXYZ(leadsData: List<List<Float>>): List<Vector3> {
        // Walks the sample indices of lead 0 and reads leads 0–3 and 6–11, skipping 4 and 5. Each
        // of those lists must be at least as long as lead 0, or indexing throws. Each output
        // component is a fixed weighted sum of that sample across the leads.
        val xSignal = mutableListOf<Float>()
        val ySignal = mutableListOf<Float>()
        val zSignal = mutableListOf<Float>()

        leadsData[0].forEachIndexed { i, _ ->
            val leadI = leadsData[0][i]
            val leadII = leadsData[1][i]
            val leadIII = leadsData[2][i]
            val leadAVR = leadsData[3][i]
            val leadV1 = leadsData[6][i]
            val leadV2 = leadsData[7][i]
            val leadV3 = leadsData[8][i]
            val leadV4 = leadsData[9][i]
            val leadV5 = leadsData[10][i]
            val leadV6 = leadsData[11][i]

            // 简化的Frank变换
            val x = 0.38f * leadI + 0.07f * leadIII - 0.13f * leadV1 - 0.05f * leadV2 +
                    0.01f * leadV4 + 0.14f * leadV5 + 0.06f * leadV6
            val y = 0.36f * leadII + 0.09f * leadAVR - 0.33f * leadV1 - 0.1f * leadV2 +
                    0.13f * leadV3 + 0.28f * leadV4 + 0.21f * leadV5
            val z = 0.15f * leadI - 0.06f * leadII + 0.39f * leadV1 + 0.56f * leadV2 +
                    0.33f * leadV3 + 0.22f * leadV4 + 0.05f * leadV5

            xSignal.add(x)
            ySignal.add(y)
            zSignal.add(z)
        }
        // Zips the three equal-length component lists into one Vector3 per sample.
        return xSignal.indices.map { Vector3(xSignal[it], ySignal[it], zSignal[it]) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is 30 mm per lead, so no data means height 0. The width is taken from the
        // spec whatever its mode.
        val desiredHeight = (leadHeightPx * leadsData.size).toInt()
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), desiredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        // The order sets the layering: the grid sits underneath, then labels, then traces, then
        // annotation callouts, with the measurement line on top.
        super.onDraw(canvas)
        // 绘制网格
        drawGrid(canvas)

        // 绘制标签
        drawText(canvas)
        // 绘制各导联
        leadsData.forEachIndexed { leadIndex, data ->
            drawLead(canvas, data, leadIndex)
        }
        // 在绘制导联后添加标注绘制
        drawAnnotations(canvas)
        // 绘制测量线
        if (measurement.isMeasuring) {
            drawMeasurement(canvas)
        }
    }

    private fun drawMeasurement(canvas: Canvas) {
        // 绘制起点和终点
        canvas.drawCircle(measurement.startX, measurement.startY, 12f, measureDotPaint)
        canvas.drawCircle(measurement.endX, measurement.endY, 12f, measureDotPaint)

        // 绘制连接线
        canvas.drawLine(
            measurement.startX, measurement.startY,
            measurement.endX, measurement.endY,
            measurePaint
        )

        // 绘制测量值
        val text = "ΔT: %.2fs\nΔV: %.2fmV".format(abs(measurement.currentTime),
            abs(measurement.currentVoltage))
        // The readout is centred horizontally on the line's midpoint and raised 30 px above it.
        val midX = (measurement.startX + measurement.endX) / 2
        val midY = (measurement.startY + measurement.endY) / 2 - 30
        canvas.drawText(text, midX, midY, measurePaint)
    }

    private fun drawAnnotations(canvas: Canvas) {
        // The visible window in the same time unit as calculateTimeFromX, which uses 25 mm times
        // the frequency factor per unit. Annotations outside it are not drawn at all.
        val visibleStartSec = -offsetX / (25 * smallGridSize * horizontalFrequencyFactor)
        val visibleEndSec = (-offsetX + width) / (25 * smallGridSize * horizontalFrequencyFactor)

        annotations.forEach { annotation ->
            if (annotation.absoluteTimeSec in visibleStartSec..visibleEndSec) {
                // The inverse of calculateTimeFromX, which gives the anchor's current screen x.
                val currentX =
                    annotation.absoluteTimeSec * 25 * smallGridSize * horizontalFrequencyFactor + offsetX
                val leadTop = annotation.leadIndex * leadHeightPx
                val leadBottom = (annotation.leadIndex + 1) * leadHeightPx
                val origin = leadTop + leadHeightPx/2

                // The anchor is placed like a waveform sample of the stored voltage. It is then
                // clamped 2 px inside the band so it cannot sit on a neighbouring band's edge.
                val y = origin - annotation.voltage * millivoltToPixelFactor * verticalScaleFactor
                val dotY = y.coerceIn(leadTop + 2f, leadBottom - 2f)

                // 1. 格式化文本
                val timeText = "%.2f".format(annotation.absoluteTimeSec / 10)
                val voltageText = "%.2f".format(annotation.voltage)
                val rawText = "${annotation.text}\n(${timeText}s, ${voltageText}mV)"
                val textWidth = annotationTextPaint.measureText(rawText)
                val textHeight = (annotationTextPaint.fontMetrics.let { it.descent - it.ascent })

                // 2. 智能方向判断（下方空间足够或更大时向下展示）
                val dotPadding = 30f
                // Example: a band from 0 to 300 with the dot at 100 and 30 px padding gives 70 px
                // above and 170 px below. With a text height of 45, the box goes below.
                val availableSpaceTop = dotY - leadTop - dotPadding
                val availableSpaceBottom = leadBottom - dotY - dotPadding
                val useBottomDirection =
                    availableSpaceBottom > textHeight || availableSpaceBottom > availableSpaceTop

                // 3. 计算背景矩形范围
                val (bgTop, bgBottom) = if (useBottomDirection) {
                    // A box below starts 30 px under the dot. Its bottom is limited to 150 px past
                    // the dot and to the band's bottom edge.
                    val maxBottom = leadBottom.coerceAtMost(dotY + 150f)
                    val top = dotY + dotPadding
                    val bottom = (dotY + textHeight + 2 * dotPadding).coerceAtMost(maxBottom)
                    Pair(top, bottom)
                } else {
                    // A box above mirrors the case below: it ends 30 px over the dot, with its top
                    // limited to 150 px above the dot and to the band's top edge.
                    val minTop = leadTop.coerceAtLeast(dotY - 150f)
                    val top = (dotY - textHeight - 2 * dotPadding).coerceAtLeast(minTop)
                    val bottom = dotY - dotPadding
                    Pair(top, bottom)
                }

                // 4. 智能水平定位
                val (bgLeft, bgRight) = calculateHorizontalPosition(
                    currentX,
                    textWidth,
                    shouldLeftAlign = currentX < width * 0.85
                )

                // 5. 绘制智能背景框
                annotationDotPaint.apply {
                    // This paint is reused, so each phase sets its colour again before drawing.
                    color = Color.parseColor("#b9e2bf")
                    style = Paint.Style.FILL
                }
                canvas.drawRoundRect(bgLeft, bgTop, bgRight, bgBottom, 10f, 10f, annotationDotPaint)

                // 6. 绘制智能引导线
                val lineEndY = if (useBottomDirection) bgTop else bgBottom
                // The leader line runs from the dot to the horizontal middle of the box edge
                // nearest the dot.
                val targetX = (bgLeft + bgRight) / 2
                annotationDotPaint.apply {
                    color = Color.RED
                    strokeWidth = 2f
                }
                canvas.drawLine(currentX, dotY, targetX, lineEndY, annotationDotPaint)

                // 7. 居中绘制文字
                val textX = bgLeft + (bgRight - bgLeft - textWidth) / 2
                val textY =
                    bgTop + (bgBottom - bgTop) / 2 - (annotationTextPaint.fontMetrics.let { it.descent + it.ascent } / 2)

                canvas.drawText(rawText, textX, textY, annotationTextPaint)

                annotationDotPaint.apply {
                    color = Color.RED
                    style = Paint.Style.FILL
                }
                // The dot is drawn last so it sits on top of the leader line.
                canvas.drawCircle(currentX, dotY, 8f, annotationDotPaint)
            }
        }
    }

    // 计算标注背景框的水平范围
    private fun calculateHorizontalPosition(
        rawX: Float,
        textWidth: Float,
        shouldLeftAlign: Boolean
    ): Pair<Float, Float> {
        // Example: with rawX 100 and textWidth 200, left alignment gives a box from 120 to 360.
        // Right alignment gives a box from -160 to 80. The box is the text width plus 20 px on
        // each side, set 20 px from the anchor.
        val padding = 20f // 内容与背景边框间距

        return if (shouldLeftAlign) {
            // 左侧布局：背景起始点在锚点右侧
            val bgLeft = rawX + padding // 20px间距
            val bgRight = bgLeft + textWidth + padding * 2
            Pair(bgLeft, bgRight)
        }
        else {
            // 右侧布局：背景结束点在锚点左侧
            val bgRight = rawX - padding // 20px间距
            val bgLeft = bgRight - textWidth - padding * 2
            Pair(bgLeft, bgRight)
        }
    }

    private fun drawText(canvas: Canvas) {
        // Labels exist only for exactly 3 leads or exactly 1 lead, and a single lead is labelled
        // "Ⅱ". Each label baseline is 50 px below its band top.
        if (leadsData.size==3) {
            // 定义罗马数字数组
            val romanNumerals = arrayOf("Ⅰ", "Ⅱ", "Ⅲ")
            leadsData.indices.forEach { leadIndex ->
                val baseline = 50f + leadIndex * leadHeightPx.toInt()
                canvas.drawText(
                    romanNumerals[leadIndex],
                    30f,
                    baseline,
                    textPaint
                )
            }
        }else if (leadsData.size==1){
            val romanNumerals = arrayOf("Ⅱ")
            leadsData.indices.forEach { leadIndex ->
                val baseline = 50f + leadIndex * leadHeightPx.toInt()
                canvas.drawText(
                    romanNumerals[leadIndex],
                    30f,
                    baseline,
                    textPaint
                )
            }
        }
    }

    // 网格绘制
    private fun drawGrid(canvas: Canvas) {
        // The grid is laid over the whole view and ignores offsetX, so it stays fixed while the
        // traces move across it.
        val width = this.width.toFloat()
        val height = this.height.toFloat()

        // 小网格设置 1mm
        val smallGridSize = mmToPx

        // 大网格设置 5mm
        val largeGridSize = smallGridSize * 5

        // 绘制小网格（1mm）
        for (row in 0..(height / smallGridSize).toInt()) {
            val y = row * smallGridSize
            canvas.drawLine(0f, y, width, y, smallGridPaint)
        }
        for (col in 0..(width / smallGridSize).toInt()) {
            val x = col * smallGridSize
            canvas.drawLine(x, 0f, x, height, smallGridPaint)
        }

        // 绘制大网格（5mm）
        for (row in 0..(height / largeGridSize).toInt()) {
            val y = row * largeGridSize
            canvas.drawLine(0f, y, width, y, largeGridPaint)
        }
        for (col in 0..(width / largeGridSize).toInt()) {
            val x = col * largeGridSize
            canvas.drawLine(x, 0f, x, height, largeGridPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees each event first. Scrolling, measuring and parent hand-off are then
        // decided by the when branches below.
        gestureDetector.onTouchEvent(event)

        // action is compared without masking, so events carrying a pointer index, such as a second
        // finger going down, fall through to the else branch.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Claims the gesture from scrolling parents at once. ACTION_MOVE may release it
                // again for vertical drags.
                parent.requestDisallowInterceptTouchEvent(true)
                if (measurement.isMeasuring) {
                    startMeasurement(event.x, event.y)
                }
                // Stopping any fling lets a touch catch the moving content where it is.
                scroller.forceFinished(true)
                lastTouchX = event.x
                lastTouchY = event.y
                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(event)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(event)
                val dx = event.x - lastTouchX
                val dy = event.y - lastTouchY
                if (measurement.isMeasuring) {
                    updateMeasurement(event.x, event.y)
                    return true
                }
                // Horizontal intent wins when |dx| exceeds 1.2 × |dy|. For example, dx 10 and dy 8
                // scroll, because 10 > 9.6.
                if (abs(dx) > abs(dy) * 1.2) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    updateOffsetX(dx)
                    lastTouchX = event.x
                    lastTouchY = event.y
                    return true
                }
                // A clearly vertical drag is handed back to the parent. The touch point is not
                // advanced, so dx keeps growing from the last consumed point.
                if (abs(dy) > SCROLL_THRESHOLD) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    return false
                }
                // Small moves that are neither clearly horizontal nor past the threshold still
                // scroll by dx.
                updateOffsetX(dx)
                lastTouchX = event.x
                lastTouchY = event.y
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (measurement.isMeasuring) {
                    completeMeasurement(event.x, event.y)
                    return true
                }
                velocityTracker?.apply {
                    addMovement(event)
                    // Gives velocity in pixels per second, capped at the scaled maximum, matching
                    // the units of minFlingVelocity.
                    computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    val velocity = xVelocity
                    if (abs(velocity) > minFlingVelocity) {
                        scroller.fling(
                            offsetX.toInt(),
                            0,
                            velocity.toInt(),
                            0,
                            (width - totalDataWidth).toInt().coerceAtMost(0),
                            0, 0, 0
                        )
                        invalidate()
                    }
                    // The tracker goes back to the pool once the release has been evaluated.
                    recycle()
                    velocityTracker = null
                }
                true
            }

            MotionEvent.ACTION_CANCEL -> {
                isVerticalScrollTriggered = false
                if (measurement.isMeasuring) {
                    completeMeasurement(event.x, event.y)
                    return true
                }
                // Lets the parent intercept again after a cancelled gesture, and frees the
                // tracker.
                parent.requestDisallowInterceptTouchEvent(false)
                velocityTracker?.recycle()
                velocityTracker = null
                true
            }
            else -> return super.onTouchEvent(event)
        }
    }

    override fun computeScroll() {
        // Returns true while the fling is still moving. Each step redraws, which calls this again
        // until it finishes. offsetX is set directly here, so the SeekBar is not updated during a
        // fling.
        if (scroller.computeScrollOffset()) {
            offsetX = scroller.currX.toFloat()
            invalidate()
        }
    }

    /**
     * Example: with width 1000, data 3000 wide and offsetX -1900, a dx of -200 gives -2100, which
     * is clamped to -2000. Data narrower than the view pins the offset at 0.
     */
    private fun updateOffsetX(dx: Float) {
        // 计算新的offsetX
        var newOffset = offsetX + dx

        // 边界检查
        if (newOffset > 0) {
            newOffset = 0f
        } else if (newOffset < width - totalDataWidth) {
            newOffset = (width - totalDataWidth).coerceAtMost(0f)
        }

        // 更新偏移量
        offsetX = newOffset

        // 更新Seekbar进度
        mSeekBar?.let { seekBar ->
            seekBarProgress = (-offsetX).toInt().coerceIn(
                0, seekBar.max
            )
            seekBar.progress = seekBarProgress
        }

        invalidate()

    }

    /**
     * A move counts only while y is in the start lead's band. Because the band index is clamped,
     * positions below the last band count as the last lead.
     */
    private fun isValidMeasurementMove(y: Float): Boolean {
        val currentLeadIndex = calculateLeadIndexFromY(y)
        return currentLeadIndex == measurement.startLeadIndex
    }

    /**
     * Moves into another band are dropped, so the end point stays at the last position inside the
     * start band.
     */
    private fun updateMeasurement(x: Float, y: Float) {
        // 1. 状态检查
        if (!measurement.isMeasuring) return

        // 2. 导联范围检查
        if (!isValidMeasurementMove(y)) {
            showCrossLeadWarning()
            return
        }

        // 3. 更新测量位置
        measurement.endX = x
        measurement.endY = y

        // 4. 计算实时测量值
        measurement.currentTime = calculateTimeFromX(x) - calculateTimeFromX(measurement.startX)
        // ΔV is positive when the end is above the start. For example, 20 mm higher with
        // verticalScaleFactor 1 gives 2 mV.
        measurement.currentVoltage = calculateVoltageFromY(y, measurement.startLeadIndex) -
                calculateVoltageFromY(measurement.startY, measurement.startLeadIndex)

        // 5. 触发重绘
        invalidate()
    }

    /**
     * currentTime and currentVoltage start as absolute values at the touch point. The first
     * updateMeasurement replaces them with differences.
     */
    private fun startMeasurement(x: Float, y: Float) {
        measurement.apply {
            isMeasuring = true
            startLeadIndex = calculateLeadIndexFromY(y)
            startX = x
            startY = y
            endX = x
            endY = y
            currentTime = calculateTimeFromX(x)
            currentVoltage = calculateVoltageFromY(y, startLeadIndex)
        }
        invalidate()
    }

    /**
     * The order matters: the final update must run before the result reads the fields, and the
     * flag is cleared only afterwards.
     */
    private fun completeMeasurement(x: Float, y: Float) {
        updateMeasurement(x, y)
        showMeasurementResult()
        measurement.isMeasuring = false
        invalidate()
    }

    /**
     * Shows the readout, then stores it as an annotation anchored at the measurement's start point
     * in time and millivolts.
     */
    private fun showMeasurementResult() {
        val text = "ΔT: %.2fs  ΔV: %.2fmV".format(
            abs(measurement.currentTime),
            abs(measurement.currentVoltage)
        )
        ToastUtil.toast(text)

        // 自动添加标注点
        annotations.add(
            Annotation(
                leadIndex = measurement.startLeadIndex,
                absoluteTimeSec = calculateTimeFromX(measurement.startX),
                voltage = calculateVoltageFromY(measurement.startY, measurement.startLeadIndex),
                text = text
            )
        )
    }

    private fun handleAddAnnotation(x: Float, y: Float) {
        val timeSec = calculateTimeFromX(x)
        val leadIndex = calculateLeadIndexFromY(y)

        if (leadIndex in leadsData.indices) {
            showAnnotationInputDialog(leadIndex, timeSec, calculateVoltageFromY(y, leadIndex))
        } else {
            Toast.makeText(context, "请选择有效的导联区域", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Example: if mmToPx were 10 and the factor 0.1, one unit would span 25 px. With offsetX -50,
     * x 200 would give 10.
     */
    private fun calculateTimeFromX(x: Float): Float {
        return (x - offsetX) / (25 * smallGridSize * horizontalFrequencyFactor)
    }

    private fun calculateLeadIndexFromY(y: Float): Int {
        // Pixel rows map to 30 mm bands, clamped to the existing lead indices.
        return (y / leadHeightPx).toInt().coerceIn(0, leadsData.lastIndex)
    }

    private fun calculateVoltageFromY(y: Float, leadIndex: Int): Float {
        // Voltage is measured from the band's centre line, positive upward. Example: with 300 px
        // bands, y 400 in lead 1 (centre 450) at 100 px per mV gives 0.5 mV.
        val origin = leadIndex * leadHeightPx + leadHeightPx / 2
        return (origin - y) / (millivoltToPixelFactor * verticalScaleFactor)
    }

    /**
     * An annotation is added only when the entered text is non-empty. It lives only in the
     * in-memory list.
     */
    private fun showAnnotationInputDialog(leadIndex: Int, timeSec: Float, voltage: Float) {
        DialogUtil.showTextInputDialog(
            "添加标注(测试功能，数据未持久化)",
            "时间: ${"%.2f".format(timeSec/10)}s\n电压: ${"%.2f".format(voltage)}mV",
            "取消", "确定", "",
            onOk = {
                if (it.isNotEmpty()) {
                    annotations.add(Annotation(leadIndex, timeSec, voltage,it))
                    invalidate()
                }
            },
            onDismiss = {

            })
    }

    private fun showCrossLeadWarning() {
    }

    // 绘制导联波形 (带数据索引边界检查)
    private fun drawLead(canvas: Canvas, leadData: List<Float>, leadIndex: Int) {
        try {
            val top = leadIndex * leadHeightPx
            val bottom = top + leadHeightPx
            val origin = top + leadHeightPx/2

            // 计算绘制范围
            val startX = (-offsetX / (smallGridSize * horizontalFrequencyFactor)).toInt()
            val endX = ((-offsetX + width) / (smallGridSize * horizontalFrequencyFactor)).toInt()

            // 添加索引安全检查
            val safeStart = startX.coerceAtLeast(0)
            // Capping at the last index and looping with an exclusive end keeps i + 1 inside the
            // list.
            val safeEnd = endX.coerceAtMost(leadData.size - 1)

            for (i in safeStart..<safeEnd) {
                val x1 = i * smallGridSize * horizontalFrequencyFactor + offsetX
                val y1 = origin - leadData[i] * millivoltToPixelFactor*verticalScaleFactor
                val x2 = (i + 1) * smallGridSize * horizontalFrequencyFactor + offsetX
                val y2 = origin - leadData[i + 1] * millivoltToPixelFactor *verticalScaleFactor

                // 边界限制
                val clampY1 = y1.coerceIn(top, bottom)
                val clampY2 = y2.coerceIn(top, bottom)

                canvas.drawLine(
                    x1.coerceIn(0f, width.toFloat()),
                    clampY1,
                    x2.coerceIn(0f, width.toFloat()),
                    clampY2,
                    ecgPaint
                )
            }
        }catch (e:Exception){
            // Logging instead of throwing lets the remaining leads and overlays still be drawn.
            Log.d("drawLead","drawLead: ${e.message}")
        }
    }

    // 清除所有标注
    fun clearAnnotations() {
        // This clears manual annotations and ones created from measurements.
        annotations.clear()
        invalidate()
    }

    // 获取当前标注列表
    fun getAnnotations(): List<Annotation> = annotations.toList()

    data class PatientInfo(
        val name: String,
        val age: Int,
        val gender: String,
        val recordTime: String,
        val heartRate: Int,
        val diagnosis: String
    )

    /**
     * Hands the current view size, lead data and the live annotation list to ECGPdfGenerator. It
     * returns the file only if it exists. A missing file or any exception shows a toast and
     * returns null, and exceptions are also logged.
     */
    fun generateAndSharePdf(context: Context):File?{
        return try {
            // 生成PDF
            val pdfFileName = "ECG_Report_${System.currentTimeMillis()}.pdf"
            val patientInfo = PatientInfo(
                name = GlobalUtil.nickName,
                age = 45,
                gender = "男",
                recordTime = "2023-10-15 14:30",
                heartRate = 78,
                diagnosis = "窦性心律，正常心电图"
            )
            val generator = ECGPdfGenerator(
                context,
                width = getWidth(),
                height = getHeight(),
                leadsData = this.leadsData,
                annotations = this.annotations
            )
            val pdfFile = generator.generatePdf(context, pdfFileName, isExternal = false, patientInfo = patientInfo)

            if (pdfFile.exists()) {
                pdfFile
            } else {
                Toast.makeText(context, "PDF file does not exist.", Toast.LENGTH_SHORT).show()
                null
            }
        } catch (e: Exception) {
            Toast.makeText(context, "PDF generation failed: ${e.message}", Toast.LENGTH_LONG).show()
            Log.e("PDF Sharing", "Error: ${e.message}", e)
            null
        }
    }

    /**
     * speedMmPerSec may be negative to scroll back toward the start. A durationMs of 0 means no
     * time limit, so it stops only at an end of the data or via stopAutoScroll.
     */
    fun startAutoScroll(speedMmPerSec: Float = 25f, durationMs: Long = 0) {
        if (leadsData.isEmpty() || leadsData[0].isEmpty()) {
            Log.w("ECGView", "Cannot start auto scroll - no data")
            return
        }

        // Cancels any earlier runnable and fling, so only one scroll task is scheduled at a time.
        stopAutoScroll() // 停止现有滚动

        // 计算每毫秒滚动的像素
        val speedPxPerMs = mmToPx * speedMmPerSec / 1000f
        remainingDurationMs = durationMs
        lastFrameTimeStamp = System.currentTimeMillis()

        // 创建新的滚动任务
        currentScrollRunnable = object : Runnable {
            // Each frame's step is based on the real elapsed time, so the speed does not depend on
            // the frame rate.
            override fun run() {
                val now = System.currentTimeMillis()
                val elapsed = now - lastFrameTimeStamp
                lastFrameTimeStamp = now

                // 计算滚动量
                val scrollPx = speedPxPerMs * elapsed

                // 持续时间处理
                if (durationMs > 0) {
                    // The remaining time is counted down by the same elapsed value, and scrolling
                    // stops without a final step once it runs out.
                    remainingDurationMs -= elapsed
                    if (remainingDurationMs <= 0) {
                        stopAutoScroll()
                        return
                    }
                }

                // 更新偏移量
                updateOffsetX(-scrollPx)

                // 终止条件
                if (speedMmPerSec > 0 && offsetX <= width - totalDataWidth) {
                    stopAutoScroll()
                    return
                } else if (speedMmPerSec < 0 && offsetX >= 0) {
                    stopAutoScroll()
                    return
                }

                // 下一帧
                postOnAnimation(this)
            }
        }

        // 启动滚动
        postOnAnimation(currentScrollRunnable!!)
    }

    /**
     * 停止自动滚动
     */
    fun stopAutoScroll() {
        // Removing the pending callback stops the chain, because each frame schedules the next.
        currentScrollRunnable?.let {
            removeCallbacks(it)
            currentScrollRunnable = null
        }
        scroller.forceFinished(true)
    }

    /**
     * 重置视图并加载新数据
     */
    fun resetAndSetLeadsData(data: List<List<Float>>) {
        // Pending scroll work is stopped first, so no runnable or fling can move the offset after
        // it is reset.
        stopAutoScroll()
        scroller.forceFinished(true)

        // 重置状态
        offsetX = 0f
        annotations.clear()
        measurement.isMeasuring = false
        seekBarProgress = 0
        // Puts the attached bar back to the start to match offsetX 0.
        mSeekBar?.progress = 0

        // 设置新数据
        setLeadsData(data)
        // The height depends on the lead count, so a new layout pass is needed in addition to the
        // redraw.
        requestLayout()
        invalidate()
    }
}
