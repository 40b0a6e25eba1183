/*
 * Bars are placed in pixels computed from seconds on each draw, so the view stores no positions:
 * setScrollAndScale must follow every scroll or zoom of the ECG view. Taps are tested with the
 * same left/right mapping that onDraw uses, so the bar that is hit is the bar that is drawn.
 */
package com.gartaria.live.ecgview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Timeline of the report's event segments under the ECG view: one bar per segment, placed with
 * the ECG view's scroll offset and scale (abnormal red, others green, the selected one orange). A
 * tap on a bar selects that segment; a horizontal drag or fling is handed to the ECG view.
 */
class EcgEventSegmentListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface HorizontalScrollListener {
        fun onScroll(distanceX: Float)
        fun onFling(velocityX: Float)
    }

    private var segments: List<ECGShowView.EventSegment> = emptyList()
    private var offsetX = 0f
    private var pxPerSecond = 1f
    private var clickListener: ((Int, ECGShowView.EventSegment) -> Unit)? = null
    private var scrollListener: HorizontalScrollListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * -1 means no segment is selected; each assignment redraws.
     */
    var selectedIndex: Int = -1
        set(value) {
            field = value
            invalidate()
        }

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true here lets the detector see the rest of the gesture; otherwise no tap,
        // scroll or fling would follow.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Only x is tested, and the first match wins where bars overlap. Example: 2..5 s at
            // 100 px/s with offsetX -150 spans 50..350, so a tap at 120 selects it.
            val index = segments.indexOfFirst { e.x in left(it)..right(it) }
            if (index >= 0) clickListener?.invoke(index, segments[index])
            return index >= 0
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // distanceX is the old minus the new position, so the negated value follows the
            // finger: a 30 px drag to the right passes +30.
            scrollListener?.onScroll(-distanceX)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            scrollListener?.onFling(velocityX)
            return true
        }
    })

    fun setData(list: List<ECGShowView.EventSegment>) {
        segments = list
        // A shorter list can leave the old index out of range: with index 4 selected and a new
        // list of 3 segments, the selection becomes -1.
        if (selectedIndex !in list.indices) selectedIndex = -1
        invalidate()
    }

    fun setOnSegmentClickListener(listener: (Int, ECGShowView.EventSegment) -> Unit) {
        clickListener = listener
    }

    fun setOnHorizontalScrollListener(listener: HorizontalScrollListener?) {
        scrollListener = listener
    }

    /** Follows the ECG view: its horizontal offset (px, <= 0) and its pixels per second. */
    fun setScrollAndScale(offsetX: Float, pixelsPerSecond: Float) {
        this.offsetX = offsetX
        this.pxPerSecond = pixelsPerSecond
        invalidate()
    }

    private fun left(seg: ECGShowView.EventSegment) = seg.startSec * pxPerSecond + offsetX

    private fun right(seg: ECGShowView.EventSegment) = seg.endSec * pxPerSecond + offsetX

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        segments.forEachIndexed { index, seg ->
            paint.color = when {
                // The selection is tested first, so a selected abnormal segment shows orange, not
                // red.
                index == selectedIndex -> Color.parseColor("#F5A623")
                seg.isAbnormal -> Color.parseColor("#F66C6C")
                else -> Color.parseColor("#25C5AA")
            }
            // Each bar fills the middle half of the view's height.
            canvas.drawRect(left(seg), height * 0.25f, right(seg), height * 0.75f, paint)
        }
    }
}
