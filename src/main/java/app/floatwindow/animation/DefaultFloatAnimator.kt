/*
 * Builds slide animations for a floating window by animating its layout x or y between its current
 * position and a point just past a screen edge. computeAnimationBounds picks the axis and the
 * off-screen target, either from the side pattern or from the nearest edge. createAnimator turns
 * that into a ValueAnimator whose updates write the value into the layout params and re-apply
 * them. createShowAnimator runs from the current position out to the edge, and createHideAnimator
 * runs from the edge back in. Both fall back to the view's own WindowManager when none is passed.
 */
package app.floatwindow.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import app.ui.model.SwipeDirection
import app.statusbar.StatusBarUtils
import popup.PopupAnimator

/**
 * <p>
 *  默认的同时支持上下左右进出动画
 */
open class DefaultFloatAnimator : PopupAnimator {

    /**
     * isExit true runs from the current position (second) to the off-screen target (first); false
     * runs the reverse. For example, with isExit false, view.right 200 and params.x 40 near the
     * left edge, x goes from -200 to 40.
     */
    private fun createAnimator(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SwipeDirection,
        isExit: Boolean
    ): Animator {
        val animationBounds = computeAnimationBounds(view, params, windowManager, sidePattern)

        val animator = ValueAnimator.ofInt(
            if (isExit) animationBounds.second else animationBounds.first,
            if (isExit) animationBounds.first else animationBounds.second
        )

        animator.addUpdateListener { anim ->
            updateLayoutPosition(animationBounds, params, windowManager, view, animator, anim)
        }

        return animator
    }

    /**
     * Each frame writes into x or y according to the triple's flag. If updateViewLayout throws,
     * for example because the view is no longer attached, the animation is cancelled instead of
     * letting the exception escape.
     */
    private fun updateLayoutPosition(
        animationBounds: Triple<Int, Int, Boolean>,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        view: View,
        animator: ValueAnimator,
        anim: ValueAnimator
    ) {
        try {
            val pos = anim.animatedValue as Int
            if (animationBounds.third) {
                params.x = pos
            } else {
                params.y = pos
            }
            windowManager.updateViewLayout(view, params)
        } catch (e: Exception) {
            animator.cancel()
        }
    }

    /**
     * Returns the status bar height only when the view's on-screen top equals params.y, otherwise
     * 0. It pushes the bottom target further down by that amount.
     */
    private fun getTopInset(view: View, params: WindowManager.LayoutParams): Int {
        val rootLocation = IntArray(2)
        view.getLocationOnScreen(rootLocation)
        return if (rootLocation[1] == params.y) StatusBarUtils.getStatusBarHeight(view.context) else 0
    }

    /**
     *         Triple<endInt, startInt, isHorizon>
     *         1.当前view的 x坐标是中心轴，判断视图是靠近屏幕左边还是右边
     *         1))当前view的 y坐标是中心轴，判断视图是靠近屏幕上边还是下边
     */
    private fun computeAnimationBounds(
        view: View, params: WindowManager.LayoutParams, windowManager: WindowManager, sidePattern: SwipeDirection
    ): Triple<Int, Int, Boolean> {
        var endInt: Int
        var startInt: Int
        var isHorizon = false

        val point = Rect()
        windowManager.defaultDisplay.getRectSize(point)
        // maxX is the gap between the view's right edge and the screen's right edge, and minX is
        // the smaller of the left and right gaps. For a 1080-wide screen, x 100 and view.right
        // 200: maxX is 780 and minX is 100.
        val maxX: Int = point.right - (params.x + view.right)
        val maxY: Int = point.bottom - (params.y + view.bottom)
        val minX: Int = minOf(params.x, maxX)
        val minY: Int = minOf(params.y, maxY)

        when (sidePattern) {
            SwipeDirection.RESULT_HORIZONTAL, SwipeDirection.AUTO_HORIZONTAL, SwipeDirection.DEFAULT -> {
                isHorizon = true
                startInt = params.x
                // The view leaves on the side with the smaller gap: x 100 < 780, so the target is
                // -200, fully off the left side.
                if (params.x < maxX) {
                    endInt = -view.right
                } else {
                    endInt = point.right
                }
            }

            SwipeDirection.RESULT_VERTICAL, SwipeDirection.AUTO_VERTICAL -> {
                startInt = params.y
                if (params.y < maxY) {
                    endInt = -view.bottom
                } else {
                    // Bottom target is the screen height plus any top inset, so the view ends
                    // fully below the screen.
                    endInt = getTopInset(view, params) + point.bottom
                }
            }

            SwipeDirection.RIGHT, SwipeDirection.RESULT_RIGHT -> {
                isHorizon = true
                startInt = params.x
                endInt = point.right
            }

            SwipeDirection.LEFT, SwipeDirection.RESULT_LEFT -> {
                isHorizon = true
                startInt = params.x
                endInt = -view.right
            }

            SwipeDirection.TOP, SwipeDirection.RESULT_TOP -> {
                startInt = params.y
                endInt = -view.bottom
            }

            SwipeDirection.BOTTOM, SwipeDirection.RESULT_BOTTOM -> {
                startInt = params.y
                endInt = getTopInset(view, params) + point.bottom
            }

            else -> {
                // For any other pattern the nearest edge wins. Vertical is chosen only when minX
                // is strictly greater than minY, so a tie goes horizontal.
                if (minX > minY) {
                    startInt = params.y
                    if (params.y < maxY) {
                        endInt = -view.bottom
                    } else {
                        endInt = getTopInset(view, params) + point.bottom
                    }
                } else {
                    isHorizon = true
                    startInt = params.x
                    if (params.x < maxX) {
                        endInt = -view.right
                    } else {
                        endInt = point.right
                    }
                }
            }
        }

        // first is the off-screen target, second is the current position, third is true for the x
        // axis.
        return  Triple(endInt, startInt, isHorizon)
    }

    override fun createShowAnimator(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager?, sidePattern: SwipeDirection): Animator {
        return createAnimator(view, params, windowManager ?: view.context.getSystemService(WindowManager::class.java), sidePattern, isExit = true)
    }

    override fun createHideAnimator(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager?, sidePattern: SwipeDirection): Animator {
        return createAnimator(view, params, windowManager ?: view.context.getSystemService(WindowManager::class.java), sidePattern, isExit = false)
    }
}
