/*
 * Measuring gives the first child the full row width and each menu child its own natural width.
 * Layout then places all children side by side from x = 0, which leaves the menu beyond the right
 * edge. onInterceptTouchEvent takes over the gesture from the children once the finger has moved
 * past the touch slop. After that, onTouchEvent shifts the view's scrollX and snaps it when the
 * finger lifts. downX, lastX and dragging carry the gesture state between the two touch methods.
 */
package com.gartaria.live.view.swipemenu

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * A list row whose first child is the content and whose other children are a menu laid out to its
 * right; dragging left reveals the menu (edit, delete) and dragging right hides it again. A drag
 * that ends past half the menu width snaps open, otherwise closed.
 */
class SwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false

    /**
     * This is the sum of every child after the first. With no menu children it is 0, so the clamp
     * in onTouchEvent keeps the row closed.
     */
    private val menuWidth: Int get() = (1 until childCount).sumOf { getChildAt(it).measuredWidth }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The content is forced to exactly the parent's width, while menu children are
            // measured UNSPECIFIED so they take whatever width they ask for.
            val childWidth = if (i == 0) MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
            else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, 0, child.layoutParams.height))
            height = maxOf(height, child.measuredHeight)
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The l and t arguments are ignored. The menu therefore starts at x = row width and
            // only shows through scrollX.
            child.layout(left, 0, left + child.measuredWidth, measuredHeight)
            left += child.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; lastX = ev.x; dragging = false }
            // Below the slop, events still go to the children, so a tap reaches the content or a
            // menu button. Past it, this returns true and the children get a cancel.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger left raises scrollX. For example, with lastX 200 and ev.x 180,
                // scrollX grows by 20 and is clamped to 0..menuWidth.
                scrollTo((scrollX + (lastX - ev.x).toInt()).coerceIn(0, menuWidth), 0)
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With menuWidth 240, scrollX 130 is more than 120 and snaps open to 240. A
                // scrollX of exactly 120 snaps closed to 0.
                scrollTo(if (scrollX > menuWidth / 2) menuWidth else 0, 0)
                dragging = false
            }
        }
        // Returning true keeps the rest of the gesture coming here, including when no child
        // consumed ACTION_DOWN.
        return true
    }
}
