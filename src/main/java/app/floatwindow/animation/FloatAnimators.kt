/*
 * Holds one floating view's window state and config, and asks the config's animator, if one is
 * set, for enter and exit animations; otherwise it returns null. Enter maps to createHideAnimator
 * and exit to createShowAnimator.
 */
package app.floatwindow.animation

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.data.FloatConfig

class FloatAnimators(
    private val view: View,
    private val params: WindowManager.LayoutParams,
    private val windowManager: WindowManager,
    private val config: FloatConfig
) {
    // 创建进入动画
    fun createEnterAnimator(): Animator? {
        return config.floatAnimator?.createHideAnimator(view, params, windowManager, config.sidePattern)
    }

    // 创建退出动画
    fun createExitAnimator(): Animator? {
        return config.floatAnimator?.createShowAnimator(view, params, windowManager, config.sidePattern)
    }
}
