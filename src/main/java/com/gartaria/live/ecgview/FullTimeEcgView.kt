/*
 * Draws multi-lead ECG traces on millimetre grid paper, with one page for every 10 seconds of
 * samples and the pages stacked vertically. setLeadsData stores the samples and derives the page
 * height and page count, which onMeasure, onDraw and the scroll bounds all read. onDraw draws only
 * the pages that overlap the view at the current offsetY. offsetY changes through finger drags
 * (updateOffsetY) and through the OverScroller, which computeScroll applies for flings and
 * smoothScrollTo. Both paths clamp the offset to 0..getMaxScrollY() and notify the scroll
 * listener. Until setLeadsData runs, the page height and page count are 0 and nothing is drawn.
 */
package com.gartaria.live.ecgview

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
import androidx.core.content.ContextCompat
import com.gartaria.live.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class FullTimeEcgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Y of the previous touch event, so each ACTION_MOVE applies only the delta since the last
     * one.
     */
    private var lastTouchY = 0f
    /**
     * Obtained on ACTION_DOWN, then recycled and nulled on ACTION_UP or ACTION_CANCEL, so it
     * exists only during a gesture.
     */
    private var velocityTracker: VelocityTracker? = null
    private val scroller: OverScroller = OverScroller(context)
    /**
     * Vertical scroll position in pixels. 0 shows the top of the first page, and every writer
     * clamps it to 0..getMaxScrollY().
     */
    private var offsetY = 0f
    private var totalPages: Int = 0
    private var pageHeightPx: Float = 0f

    private val timeFormat = SimpleDateFormat(
        "mm:ss.SSS",
        Locale.getDefault()
    ).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Pixels per physical millimetre from the display metrics, so the grid and trace keep real
     * paper sizes on any screen.
     */
    private val mmToPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_MM, 1f, resources.displayMetrics
    )
    private val smallGridSize = mmToPx
    private val largeGridSize = smallGridSize * 5
    private val pageDurationSec = 10f
    private val standardSpeedMmPerSec = 25f
    /**
     * 10 s at 25 mm/s gives 250 mm of page width, which is 250 small squares.
     */
    private val pageWidthPx = pageDurationSec * standardSpeedMmPerSec * smallGridSize
    /**
     * Each lead gets a 30 mm band (six 5 mm squares), with the trace baseline at its middle.
     */
    private val leadHeightPx = largeGridSize * 6
    var verticalScaleFactor = 1f
    var horizontalScaleFactor = 1f

    private var leadsData: List<List<Float>> = emptyList()
    private var sampleRateHz = 250f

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

    private val ecgPaint = Paint().apply {
        color =Color.parseColor("#707070")
        strokeWidth = 3f
        isAntiAlias = true
    }

    private val leadLabelPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.black)
        textSize = 40f
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
    }

    private val timeLabelPaint = Paint().apply {
        color = Color.BLUE
        textSize = 36f // Adjust size as needed
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
    }


    private val gestureDetector = GestureDetector(context, GestureListener())
    private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = pageWidthPx.toInt()
        val desiredHeight = (pageHeightPx * totalPages)
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight.toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With no data pageHeightPx is 0, so the first division gives NaN, which converts to 0.
        // The second gives infinity, which is coerced to totalPages - 1 = -1, so the loop runs
        // zero times.
        val firstPage = (offsetY / pageHeightPx).toInt().coerceAtLeast(0)
        val lastPage = ((offsetY + height) / pageHeightPx).toInt().coerceAtMost(totalPages - 1)

        for (i in firstPage..lastPage) {
            // Page i starts at i * pageHeightPx in content space; subtracting offsetY converts
            // that to view space.
            val top = i * pageHeightPx - offsetY
            drawPage(canvas, i, top)
        }
    }

    private fun drawPage(canvas: Canvas, pageIndex: Int, top: Float) {

        // Draw time at the top of the page
        val startSec = pageIndex * pageDurationSec
        val timeLabel = formatTime(startSec)
        canvas.drawText(timeLabel, 10.toFloat(), top + 30, timeLabelPaint)

        drawGrid(canvas, top)

        // Now loop all leads
        leadsData.forEachIndexed { index, leadData ->
            val leadTop = top + index * leadHeightPx
            // Leads are stacked in the order they appear in leadsData, each one leadHeightPx below
            // the previous.
            drawLead(canvas, leadData, index, pageIndex, leadTop)
        }
    }

    private fun formatTime(seconds: Float): String {
        // The pattern has no hour field, so labels wrap every 60 minutes; the formatter uses UTC
        // so the elapsed time is not shifted by the device time zone.
        return timeFormat.format(Date((seconds * 1000).toLong()))
    }

    private fun drawGrid(canvas: Canvas, top: Float) {
        // Draw small grid lines
        val smallY = (pageHeightPx / smallGridSize).toInt()
        // Lines are spaced one small square apart. A 3-lead page is 90 mm tall, giving 91
        // horizontal lines here and 251 vertical lines below.
        for (i in 0..smallY) {
            val y = top + i * smallGridSize
            canvas.drawLine(0f, y, pageWidthPx, y, smallGridPaint)
        }
        val smallX = (pageWidthPx / smallGridSize).toInt()
        for (i in 0..smallX) {
            val x = i * smallGridSize
            canvas.drawLine(x, top, x, top + pageHeightPx, smallGridPaint)
        }

        // Draw large grid lines
        val largeY = (pageHeightPx / largeGridSize).toInt()
        // The 5 mm lines are drawn after the 1 mm lines so they paint over them.
        for (i in 0..largeY) {
            val y = top + i * largeGridSize
            canvas.drawLine(0f, y, pageWidthPx, y, largeGridPaint)
        }
        val largeX = (pageWidthPx / largeGridSize).toInt()
        for (i in 0..largeX) {
            val x = i * largeGridSize
            canvas.drawLine(x, top, x, top + pageHeightPx, largeGridPaint)
        }
    }

    private fun drawLead(canvas: Canvas, leadData: List<Float>, leadIndex: Int, pageIndex: Int, leadTop: Float) {
        try {
            // At 250 Hz a page holds 2500 samples. Page 2 covers samples 5000 up to 7499, or fewer
            // if the lead is shorter.
            val samplesPerPage = (pageDurationSec * sampleRateHz).toInt()
            val startSample = pageIndex * samplesPerPage
            val endSample = (startSample + samplesPerPage).coerceAtMost(leadData.size)

            // Stops when this lead has no samples on this page, for example when it is shorter
            // than lead 0, which sets the page count.
            if (startSample >= endSample) return

            // The label depends on how many leads there are: the one-lead and three-lead layouts
            // use fixed symbols, and any other count uses a numbered label.
            val leadLabel = when (leadsData.size) {
                1 -> "\u2161"
                3 -> when (leadIndex) {
                    0 -> "\u2160"
                    1 -> "\u2161"
                    else -> "\u2162"
                }
                else -> "Lead ${leadIndex + 1}"
            }
            canvas.drawText(leadLabel, 30f, leadTop + 50f, leadLabelPaint)

            // Calculate and draw ECG points
            for (i in startSample until endSample - 1) {
                // Adjust X coordinate based on horizontal scale
                val startX = ((i - startSample) * smallGridSize * horizontalScaleFactor) * (standardSpeedMmPerSec / sampleRateHz)
                // One sample unit moves the trace 10 mm from the band centre, so with a vertical
                // factor of 1 a value of 0.5 sits 5 mm above it.
                val startY = leadTop + leadHeightPx / 2 - (leadData[i] * mmToPx * 10 * verticalScaleFactor)

                // Adjust X coordinate based on horizontal scale
                val stopX = ((i + 1 - startSample) * smallGridSize * horizontalScaleFactor) * (standardSpeedMmPerSec / sampleRateHz)
                val stopY = leadTop + leadHeightPx / 2 - (leadData[i + 1] *  mmToPx * 10 * verticalScaleFactor)

                // Ensure coordinates are within bounds
                val clampedStartY = startY.coerceIn(leadTop + 2, leadTop + leadHeightPx - 2)
                val clampedStopY = stopY.coerceIn(leadTop + 2, leadTop + leadHeightPx - 2)

                // Clamp X coordinates to the page width
                val clampedStartX = startX.coerceIn(0f, pageWidthPx)
                val clampedStopX = stopX.coerceIn(0f, pageWidthPx)

                // Only draw line if both start and end X are within the visible page width
                if (clampedStartX >= 0 && clampedStartX <= pageWidthPx &&
                    clampedStopX >= 0 && clampedStopX <= pageWidthPx
                ) {
                    canvas.drawLine(clampedStartX, clampedStartY, clampedStopX, clampedStopY, ecgPaint)
                }
            }
        } catch (e: Exception) {
            Log.e("ECGView", "Error drawing lead: ${e.message}")
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event first, so its onFling can start a scroll. The drag itself
        // is handled below.
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Touching the screen stops any running fling, so the content holds still under
                // the finger.
                scroller.forceFinished(true)
                lastTouchY = event.y
                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - lastTouchY
                // Moving the finger down gives a positive dy, which lowers offsetY so the content
                // follows the finger.
                updateOffsetY(dy)
                lastTouchY = event.y
                velocityTracker?.addMovement(event)
            }
            MotionEvent.ACTION_UP -> {
                velocityTracker?.let {
                    it.addMovement(event)
                    // Velocity is measured in pixels per second and capped at the system maximum
                    // fling speed.
                    it.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    val vy = it.yVelocity
                    if (abs(vy) > minFlingVelocity) {
                        // The velocity is negated because an upward swipe (negative vy) has to
                        // increase offsetY. The fling is bounded to 0..maximum scroll.
                        scroller.fling(
                            0,
                            offsetY.toInt(),
                            0,
                            -vy.toInt(),
                            0,
                            0,
                            0,
                            (pageHeightPx * totalPages - height).toInt().coerceAtLeast(0)
                        )
                        invalidate()
                    }
                    it.recycle()
                    velocityTracker = null
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.recycle()
                velocityTracker = null
            }
            else -> return super.onTouchEvent(event)
        }
        // Returning true keeps the view receiving the rest of the gesture.
        return true
    }

    /** Reports the scroll position (offsetY) and its maximum after every move. */
    interface OnScrollListener {
        /**
         * Called with the clamped offset and the current maximum after each drag step and each
         * scroller frame.
         */
        fun onScroll(scrollX: Float, maxScrollY: Float)
    }

    private var scrollListener: OnScrollListener? = null

    fun setOnScrollListener(listener: OnScrollListener?) {
        scrollListener = listener
    }

    /** The largest offset: content height minus view height, 0 when everything fits. */
    fun getMaxScrollY(): Float = (pageHeightPx * totalPages - height).coerceAtLeast(0f)

    /** Paper speed relative to 25 mm/s (0.5 for 12.5 mm/s): scales the trace horizontally. */
    fun updateScale(scale: Float) {
        // Setting the field alone would not redraw; invalidate() makes the new paper speed show at
        // once.
        horizontalScaleFactor = scale
        invalidate()
    }

    /** Scrolls to the given offset (clamped like a drag) through the scroller. */
    fun smoothScrollTo(target: Float) {
        // Cancels any running fling so the new animation starts from the current offset.
        scroller.forceFinished(true)
        val to = target.coerceIn(0f, getMaxScrollY())
        // Offsets are truncated to whole pixels because OverScroller works in ints. computeScroll
        // then plays the animation and notifies the listener.
        scroller.startScroll(0, offsetY.toInt(), 0, (to - offsetY).toInt())
        invalidate()
    }

    private fun updateOffsetY(dy: Float) {
        // Subtracting dy moves the content opposite to the offset. The clamp stops the drag at the
        // first and last pages.
        offsetY = (offsetY - dy).coerceIn(0f, getMaxScrollY())
        scrollListener?.onScroll(offsetY, getMaxScrollY())
        invalidate()
    }

    /**
     * The framework calls this during drawing. While the scroller is still animating, invalidate()
     * requests the next frame, so the loop ends when the fling or smooth scroll finishes.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Clamped again because the view height or data may have changed since the scroller's
            // bounds were set.
            offsetY = scroller.currY.toFloat().coerceIn(0f, getMaxScrollY())
            scrollListener?.onScroll(offsetY, getMaxScrollY())
            invalidate()
        }
    }

    fun setLeadsData(data: List<List<Float>>, sampleRate: Float = 250f) {
        leadsData = data
        this.sampleRateHz = sampleRate

        val leadCount = data.size
        // Each page is as tall as all the lead bands together.
        pageHeightPx = leadHeightPx * leadCount // important: adjust page height based on number of leads

        // Total pages calculation based on number of samples
        totalPages = if (data.isNotEmpty()) {
            // Rounds up, so a partial last page still counts. For example, 6000 samples at 250 Hz
            // gives (6000 + 2499) / 2500 = 3 pages. Only the first lead's length is used.
            val samplesPerPage = (pageDurationSec * sampleRateHz).toInt()
            (data[0].size + samplesPerPage - 1) / samplesPerPage
        } else {
            0
        }

        // pageHeightPx and totalPages are set above so that the measure pass this triggers can
        // read them.
        requestLayout() // trigger measure()
        invalidate() // schedule redraw
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true without changing offsetY keeps drags from being applied twice.
         */
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Dragging is applied by the ACTION_MOVE handler in onTouchEvent.
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Uses the same threshold and bounds as the ACTION_UP branch. The velocity is negated
            // so an upward swipe scrolls toward later pages.
            if (abs(velocityY) > minFlingVelocity) {
                scroller.fling(
                    0, offsetY.toInt(), 0, -velocityY.toInt(),
                    0, 0, 0,
                    (pageHeightPx * totalPages - height).toInt().coerceAtLeast(0)
                )
                invalidate()
            }
            return true
        }

        override fun onDown(e: MotionEvent): Boolean = true
    }
}
