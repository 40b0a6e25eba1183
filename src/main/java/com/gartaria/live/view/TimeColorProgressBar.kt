/*
 * Draws a 24-hour timeline: a rounded grey track, coloured segments for time ranges, a thumb at
 * the current position, start and end tick labels, and the time under the thumb. The shared state
 * is progress, a fraction of the day from 0 to 1, which every draw method maps onto the same left
 * and right edges and which getCurrentTimeText turns into HH:mm:ss. setTimeSegments converts
 * WarningProEntity ranges into day fractions on a background coroutine, then installs them on the
 * main thread and redraws. A call that arrives while onDraw is running is parked in
 * pendingSegments and replayed once drawing finishes. On detach, the segment work is cancelled and
 * the thumb bitmap is released, and the bitmap is decoded again on attach.
 */
package com.gartaria.live.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import com.gartaria.live.bean.entity.health.WarningProEntity
import com.gartaria.live.utils.DateUtils
import com.whoyx.health.app.device.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext
import kotlin.math.max

class TimeColorProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr),CoroutineScope {
    /**
     * Coroutines launched from this view default to the main dispatcher and are children of job,
     * so onDetachedFromWindow can cancel pending segment processing.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    // 配置参数
    private data class ProcessedSegment(
        val startTime: String,
        val endTime: String,
        val color: String,
        val startPercentage: Float,
        val endPercentage: Float,
        val isFirst: Boolean,
        val isLast: Boolean
    )
    /**
     * Any segment narrower than this many pixels is widened to it, so very short ranges stay
     * visible.
     */
    private val minSegmentWidth = 3f
    /**
     * The same radius rounds the track and the first and last segments, so their ends line up.
     */
    private val cornerRadius = 15f

    /**
     * Gap between the bottom of the track and the text baseline, shared by the tick labels and the
     * time label, and counted again in onMeasure.
     */
    private val labelOffset = 40f

    /**
     * Inset on each side inside the view padding; every x position is computed from the same two
     * edges, so the track, segments, thumb and labels stay aligned.
     */
    private val horizontalPadding = 20f // 水平边距配置

   private val primaryColor = Color.parseColor("#23C6AB")
    private val defaultColor = Color.parseColor("#DADCE1")
    private val darkTextColor = Color.parseColor("#333333")
    private val lightTextColor = Color.parseColor("#999999")

    // 动态尺寸
    private var barHeight = 30f
    /**
     * Used only for the circle drawn when no thumb bitmap is available.
     */
    private var thumbRadius = 20f
    /**
     * Side length in pixels of the scaled thumb bitmap, and the thumb's allowance above the track
     * in onMeasure.
     */
    private var thumbSize = 56f

    // 状态变量
    private var progress = 0f
    /**
     * While true, setProgressValue drops every call whose fromUser is false.
     */
    private var dragging = false
    /**
     * Replaced as a whole list on the main thread, so drawSegments never reads a partly built
     * list.
     */
    private var processedSegments: List<ProcessedSegment> = emptyList()
    /**
     * Fraction of the day elapsed at the last update; for example, 06:00:00 gives 21600 / 86400 =
     * 0.25.
     */
    private var currentPercent = 0f

    private val handler = Handler(Looper.getMainLooper())

    // 回调接口
    var onTimeChanged: ((time: String, fromUser: Boolean) -> Unit)? = null

    // 绘制工具
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = defaultColor
        style = Paint.Style.FILL
    }

    private val segmentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = darkTextColor
        textSize = 30f
    }

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lightTextColor
        textSize = 30f
    }

    /**
     * Keys are matched against ProcessedSegment.color; any name not listed is drawn in the grey
     * default colour.
     */
    private val colorMap = mapOf(
        "yellow" to Color.parseColor("#F0C041"),
        "red" to Color.parseColor("#FFA500"),
        "blue" to Color.parseColor("#87A9E8"),
        "orange" to Color.parseColor("#F28911"),
        "green" to primaryColor
    )

    /**
     * Filled in place on each draw instead of being allocated per frame.
     */
    private val trackRect = RectF()
    private val path = Path()

    private var thumbBitmap: Bitmap? = null
    //是否正在绘制
    private var drawing: Boolean = false
    //延迟数据
    private var pendingSegments: List<WarningProEntity>? = null

    //协程作业，脱离窗口时取消
    private val job: CompletableJob = Job()

    /**
     * If the icon cannot be decoded, thumbBitmap stays null and drawThumb draws a circle instead.
     */
    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        thumbBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_heart)?.let {
            Bitmap.createScaledBitmap(it, thumbSize.toInt(), thumbSize.toInt(), true)
        }
    }


    // region 绘制核心逻辑
    private fun drawTrack(canvas: Canvas) {
        // 绘制背景轨道
        trackRect.set(
            paddingStart + horizontalPadding,
            (height - barHeight) / 2,
            width.toFloat() - paddingEnd - horizontalPadding,
            (height + barHeight) / 2
        )
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint)
    }


    /**
     * The label is centred on the thumb's x and then clamped to the track: at progress 0 it starts
     * at leftEdge instead of half its width to the left of it.
     */
    private fun drawTimeText(canvas: Canvas) {
        // 当前时间文本
        val timeText = getCurrentTimeText()
        val textWidth = textPaint.measureText(timeText)
        val leftEdge = paddingStart + horizontalPadding
        val rightEdge = width - paddingEnd - horizontalPadding

        val xPosition = (leftEdge + (rightEdge - leftEdge) * progress - textWidth / 2)
            .coerceIn(leftEdge, rightEdge - textWidth)

        // 调整Y坐标到轨道下方
        canvas.drawText(
            timeText,
            xPosition,
            (height + barHeight) / 2 + labelOffset,
            textPaint
        )
    }
    /**
     * The top and right edges are straight, and the left end is a half circle. The arc starts at
     * 90° (bottom) and sweeps 180° clockwise through the leftmost point to the top; with the 30px
     * bar, its 30 by 30 bounds form a true circle.
     */
    private fun drawLeftRoundedSegment(
        canvas: Canvas,
        left: Float,
        right: Float,
        top: Float,
        bottom: Float
    ) {
        path.reset()
        path.moveTo(left + cornerRadius, top)
        path.lineTo(right, top)
        path.lineTo(right, bottom)
        path.lineTo(left + cornerRadius, bottom)
        path.arcTo(RectF(left, top, left + 2 * cornerRadius, bottom), 90f, 180f)
        path.close()
        canvas.drawPath(path, segmentPaint)
    }

    /**
     * Mirror of the left variant: the arc starts at -90° (top) and sweeps through the rightmost
     * point down to the bottom.
     */
    private fun drawRightRoundedSegment(
        canvas: Canvas,
        left: Float,
        right: Float,
        top: Float,
        bottom: Float
    ) {
        path.reset()
        path.moveTo(left, top)
        path.lineTo(right - cornerRadius, top)
        path.arcTo(RectF(right - 2 * cornerRadius, top, right, bottom), -90f, 180f)
        path.lineTo(left, bottom)
        path.close()
        canvas.drawPath(path, segmentPaint)
    }

    /**
     * Splits progress into seconds of the day: 0.5 gives 43200 s, which formats as 12:00:00, and
     * 1.0 gives 24:00:00.
     */
    private fun getCurrentTimeText(): String {
        val totalSeconds = (progress * 86400).toInt()
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * isFirst is tested before isLast, so a segment spanning the whole day gets only the left
     * rounding. Worked widths: with trackWidth 1000, fractions 0.25 to 0.2501 give 0.1px, which is
     * widened to 3px.
     */
    private fun drawSegments(canvas: Canvas) {
        val leftEdge = paddingStart + horizontalPadding
        val rightEdge = width - paddingEnd - horizontalPadding
        val trackWidth = rightEdge - leftEdge
        val top = (height - barHeight) / 2
        val bottom = (height + barHeight) / 2

        processedSegments.forEach { seg ->
            val startX = leftEdge + trackWidth * seg.startPercentage
            var endX = leftEdge + trackWidth * seg.endPercentage
            if (endX - startX < minSegmentWidth) endX = startX + minSegmentWidth

            segmentPaint.color = colorMap[seg.color] ?: defaultColor

            // 使用预计算的标志位
            if (seg.isFirst) {
                drawLeftRoundedSegment(canvas, startX, endX, top, bottom)
            } else if (seg.isLast) {
                drawRightRoundedSegment(canvas, startX, endX, top, bottom)
            } else {
                canvas.drawRect(startX, top, endX, bottom, segmentPaint)
            }
        }
    }

    /**
     * The bitmap's bottom edge rests on the top of the track, so the thumb stands above the bar,
     * centred on thumbX.
     */
    private fun drawThumb(canvas: Canvas) {
        val thumbX = paddingStart + horizontalPadding +
                (width - paddingStart - paddingEnd - 2 * horizontalPadding) * progress
        thumbBitmap?.let { bitmap ->
            canvas.drawBitmap(
                bitmap,
                thumbX - bitmap.width / 2f,
                (height - barHeight) / 2 - bitmap.height,
                null
            )
        } ?: run {
            // Changing segmentPaint here does not affect segments, because drawSegments sets the
            // colour for each segment and runs before drawThumb.
            segmentPaint.color = Color.BLUE
            canvas.drawCircle(
                thumbX,
                (height - barHeight) / 2 - thumbRadius,
                thumbRadius,
                segmentPaint
            )
        }
    }

    /**
     * Each end label is left out once progress comes within 0.15 of that end, because drawTimeText
     * writes on the same baseline and would overlap it.
     */
    private fun drawTickLabels(canvas: Canvas) {
        val yPosition = (height + barHeight) / 2 + labelOffset

        if (progress > 0.15f) {
            canvas.drawText(
                "00:00:00",
                paddingStart + horizontalPadding,
                yPosition,
                tickPaint
            )
        }

        if (progress < 0.85f) {
            val endText = "23:59:59"
            canvas.drawText(
                endText,
                width - paddingEnd - horizontalPadding - tickPaint.measureText(endText),
                yPosition,
                tickPaint
            )
        }
    }

    // endregion

    // region 事件处理
    private fun notifyTimeChanged(fromUser: Boolean) {
        // Sends the formatted time text, not the fraction.
        onTimeChanged?.invoke(getCurrentTimeText(), fromUser)
    }

    // endregion

    // region 公共方法
    private fun  processSegments(segments: List<WarningProEntity>): List<ProcessedSegment> {
        val todayTimeText = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
        // 当天起止时间
        val todayStart = "$todayTimeText 00:00:00"
        val todayEnd = "$todayTimeText 23:59:59"
        return segments.map { seg ->
            ProcessedSegment(
                startTime = seg.startTime,
                endTime = seg.endTime,
                startPercentage = parseTimeToPercent(seg.startTime),
                endPercentage = parseTimeToPercent(seg.endTime),
                color = seg.color,
                isFirst = seg.startTime == todayStart,
                isLast = seg.endTime == todayEnd
            )
        }
    }

    /**
     * Tries the full date-time pattern first, then time only. The first successful parse exits the
     * whole function through the non-local return inside forEach, keeping only hour, minute and
     * second: 13:30:00 gives 48600 / 86400 = 0.5625. If neither pattern parses, the result is 0,
     * the start of the day.
     */
    private fun parseTimeToPercent(time: String): Float {
        val formats = listOf("yyyy-MM-dd HH:mm:ss", "HH:mm:ss")
        val calendar = Calendar.getInstance()
        formats.forEach { format ->
            try {
                SimpleDateFormat(format, Locale.getDefault()).parse(time)?.let {
                    calendar.time = it
                    return (calendar.get(Calendar.HOUR_OF_DAY) * 3600 +
                            calendar.get(Calendar.MINUTE) * 60 +
                            calendar.get(Calendar.SECOND)) / 86400f
                }
            } catch (e: Exception) { }
        }
        return 0f
    }


    private fun updateCurrentPercent() {
        val calendar = Calendar.getInstance()
        currentPercent = (calendar.get(Calendar.HOUR_OF_DAY) * 3600 +
                calendar.get(Calendar.MINUTE) * 60 +
                calendar.get(Calendar.SECOND)) / 86400f
    }


    /**
     * Passes fromUser = false, so no onTimeChanged callback fires, and the call is ignored while
     * dragging.
     */
    fun resetToCurrentTime() {
        updateCurrentPercent()
        setProgressValue(currentPercent, false)
    }

    /**
     * Uses the last segment in list order, not the one with the greatest end time; with no
     * segments, it falls back to the current time.
     */
    fun moveToLatest(iSLatest: Boolean) {
        if (iSLatest && processedSegments.isNotEmpty()) {
            setProgressValue(processedSegments.last().endPercentage, false)
        }else{
            resetToCurrentTime()
        }

    }

    /**
     * Values are clamped, so 1.3 becomes 1. postInvalidate allows calls from any thread, and only
     * user changes reach onTimeChanged.
     */
    fun setProgressValue(value: Float, fromUser: Boolean = false) {
        if (dragging && !fromUser) return

        progress = value.coerceIn(0f, 1f)
        postInvalidate()

        if (fromUser) {
            notifyTimeChanged(true)
        }
    }
    /**
     * Draw order sets layering: segments cover the track, and the labels are drawn last. The
     * finally block clears drawing before replaying pending segments, so the replay goes on to
     * launch processing instead of parking the segments again.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawing = true
        try {
            drawTrack(canvas)
            drawSegments(canvas)
            drawThumb(canvas)
            drawTickLabels(canvas)
            drawTimeText(canvas)
        } finally {
            drawing = false
            // 绘制完成后应用延迟更新
            pendingSegments?.let {
                pendingSegments = null
                setTimeSegments(it)
            }
        }

    }


    /**
     * Width follows the spec. For height, the track is centred, so each half gets the larger of
     * the thumb size and the label extent. With a text height of 35: 30 + 2 × max(56, 75) = 180,
     * plus padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textHeight = max(
            textPaint.fontMetrics.run { descent - ascent },
            tickPaint.fontMetrics.run { descent - ascent }
        )
        // The track is centred, so the taller of the thumb and the label sets both halves.
        val desiredHeight = barHeight + 2 * max(thumbSize, labelOffset + textHeight) +
                paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(desiredHeight.toInt(), heightMeasureSpec)
        )

    }
    /**
     * Restores the bitmap that onDetachedFromWindow recycled, so a reattached view shows the icon
     * again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (thumbBitmap == null) {
            thumbBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_heart)?.let {
                Bitmap.createScaledBitmap(it, thumbSize.toInt(), thumbSize.toInt(), true)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the children are cancelled, so job stays active and setTimeSegments can still
        // launch work after the view is reattached.
        job.cancelChildren()
        thumbBitmap?.recycle()
        thumbBitmap = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Refreshes currentPercent only; progress and the thumb position are unchanged until
        // resetToCurrentTime or moveToLatest runs.
        updateCurrentPercent()

    }

    fun setTimeSegments(segments: List<WarningProEntity>) {
        // A call made during onDraw keeps only the latest list; onDraw's finally block replays it.
        if (drawing){
            pendingSegments = segments
            return
        }
        // Parsing runs on a background dispatcher, while the assignment and redraw happen on Main,
        // so processedSegments is only written on the main thread.
        launch(Dispatchers.Default) {
            val processed = processSegments(segments)
            withContext(Dispatchers.Main) {
                processedSegments = processed
                updateCurrentPercent()
                invalidate()
            }
        }
    }

    fun setWarning(warning: Boolean) {

    }
    // endregion
}
