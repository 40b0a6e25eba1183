// Stand-in for EasyFloat's OnFloatAnimator (not served here).
package com.lzf.easyfloat.interfaces

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.SidePattern

/** Builds the animators a floating window shows and hides with; null for none. */
interface OnFloatAnimator {
    fun createShowAnimator(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager, sidePattern: SidePattern): Animator? = null

    fun createHideAnimator(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager, sidePattern: SidePattern): Animator? = null
}
