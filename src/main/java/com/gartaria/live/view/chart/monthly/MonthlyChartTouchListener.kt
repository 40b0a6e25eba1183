/*
 * Adds to the chart library's bar/line touch handling so the chart can sit inside a scrolling
 * parent and stop at its zoom limits. Each event first updates shared gesture state. Moves add up
 * travel, and once that passes the touch slop, the gesture's direction is fixed and decides
 * whether the parent may intercept. A second finger records the pinch spacing and whether zoom was
 * already at its maximum. After that, shouldBlockFurtherPinch may consume the event before the
 * library sees it, and a release with little travel triggers onSingleTap.
 */
package com.gartaria.live.view.chart.monthly

import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.listener.BarLineChartTouchListener

/**
 * 月报图表触摸策略：
 * - 单指水平滑动优先交给图表拖动
 * - 双指捏合在最大放大倍数时立即拦截
 * - 单击时回调 onSingleTap
 */
class MonthlyChartTouchListener(
    chart: BarLineChartBase<*>,
    touchMatrix: Matrix,
    dragTriggerDistance: Float,
    private val minVisibleXRange: () -> Float,
    private val maxVisibleXRange: () -> Float,
    private val onSingleTap: ((MotionEvent) -> Boolean)? = null,
) : BarLineChartTouchListener(chart, touchMatrix, dragTriggerDistance) {

    /**
     * If travel stays within this many pixels on both axes, the gesture counts as a tap. The first
     * axis to pass it fixes the gesture's direction.
     */
    private val touchSlop = ViewConfiguration.get(chart.context).scaledTouchSlop
    private var savedPinchSpacing: Float = 0f
    private var pinchStartAtMaxZoom: Boolean = false
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f
    private var horizontalGesture: Boolean = false
    private var gestureResolved: Boolean = false

    private fun clearPinchState() {
        savedPinchSpacing = 0f
        pinchStartAtMaxZoom = false
    }

    /**
     * Counts as fully zoomed in when the visible x span is within RANGE_EPSILON of the minimum
     * range (floored at 1), or when the viewport allows no more x zoom. For example, a minimum of
     * 7 and a visible span of 7.4 give true.
     */
    private fun isAtMaxZoomIn(): Boolean {
        val minRange = minVisibleXRange.invoke()
        val safeMin = minRange.coerceAtLeast(1f)
        val currentVisibleRange = mChart.highestVisibleX - mChart.lowestVisibleX
        return currentVisibleRange <= safeMin + RANGE_EPSILON || !mChart.viewPortHandler.canZoomInMoreX()
    }

    private fun shouldBlockFurtherPinch(event: MotionEvent): Boolean {
        if (event.pointerCount < 2) return false
        if (mTouchMode != PINCH_ZOOM
            && mTouchMode != X_ZOOM
        ) {
            return false
        }

        val action = event.actionMasked
        if (action != MotionEvent.ACTION_MOVE) return false
        // With no spacing recorded at pointer-down, there is nothing to compare against, and this
        // also avoids dividing by zero.
        if (savedPinchSpacing <= 0f) return false

        val prevSpacing = savedPinchSpacing
        val newSpacing = spacing(event)
        // savedPinchSpacing is only set on pointer-down, so the ratio is measured from the start
        // of the pinch. For example, 200 px growing to 250 px gives 1.25 (spreading, zoom in), and
        // a value below 1 means closing.
        val scaleRatio = newSpacing / prevSpacing
        val viewPortHandler = mChart.viewPortHandler
        val currentVisibleRange = mChart.highestVisibleX - mChart.lowestVisibleX
        val safeMin = minVisibleXRange.invoke().coerceAtLeast(1f)
        val safeMax = maxVisibleXRange.invoke().coerceAtLeast(safeMin)

        // Blocks only the direction that would pass a limit, so a pinch held at maximum zoom can
        // still zoom out.
        return when {
            pinchStartAtMaxZoom && scaleRatio > 1f -> true
            scaleRatio > 1f && !viewPortHandler.canZoomInMoreX() -> true
            scaleRatio < 1f && !viewPortHandler.canZoomOutMoreX() -> true
            scaleRatio > 1f && currentVisibleRange <= safeMin + RANGE_EPSILON -> true
            scaleRatio < 1f && currentVisibleRange >= safeMax - RANGE_EPSILON -> true
            else -> false
        }
    }

    private fun spacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return kotlin.math.sqrt((x * x + y * y).toDouble()).toFloat()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                offsetX = 0f
                offsetY = 0f
                horizontalGesture = false
                gestureResolved = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Absolute steps are summed, so back-and-forth jitter still adds up toward the
                // slop.
                offsetX += kotlin.math.abs(event.x - lastX)
                offsetY += kotlin.math.abs(event.y - lastY)
                lastX = event.x
                lastY = event.y
                if (!gestureResolved && (offsetX > touchSlop || offsetY > touchSlop)) {
                    horizontalGesture = offsetX > offsetY
                    gestureResolved = true
                    // A horizontal drag stops the parent from intercepting so the chart pans,
                    // while a vertical one lets the parent scroll.
                    v.parent?.requestDisallowInterceptTouchEvent(horizontalGesture)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                v.parent?.requestDisallowInterceptTouchEvent(false)
                clearPinchState()
                gestureResolved = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Any extra finger claims the gesture from the parent, so a scrolling parent does
                // not take over a pinch.
                v.parent?.requestDisallowInterceptTouchEvent(true)
                if (event.pointerCount >= 2) {
                    savedPinchSpacing = spacing(event)
                    pinchStartAtMaxZoom = isAtMaxZoomIn()
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // pointerCount still includes the lifting finger, so subtracting one gives the
                // fingers that remain.
                if (event.pointerCount - 1 < 2) {
                    clearPinchState()
                }
            }
        }

        // Returning true consumes the event without passing it on, so the library applies no
        // further zoom.
        if (shouldBlockFurtherPinch(event)) {
            // 达到缩放边界后拦截后续缩放。
            return true
        }
        val handled = super.onTouch(v, event)
        // Runs after the library has handled the up, and only when summed travel stayed within the
        // slop on both axes.
        if (event.actionMasked == MotionEvent.ACTION_UP
            && event.pointerCount <= 1
            && offsetX <= touchSlop
            && offsetY <= touchSlop
        ) {
            onSingleTap?.invoke(event)
        }
        return handled
    }

    companion object {
        private const val RANGE_EPSILON = 0.5f
    }
}
