/*
 * Declares how a popup view gets its show and hide Animators, each built from the view, its window
 * layout params, an optional WindowManager and a swipe direction.
 */
package popup

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import app.ui.model.SwipeDirection

interface PopupAnimator {
    // 显示动画
    fun createShowAnimator(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager?,
        sidePattern: SwipeDirection
    ): Animator

    // 隐藏动画
    fun createHideAnimator(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager?,
        sidePattern: SwipeDirection
    ): Animator
}
