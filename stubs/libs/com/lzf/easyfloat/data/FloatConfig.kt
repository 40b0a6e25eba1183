// Stand-in for EasyFloat's FloatConfig (not served here).
package com.lzf.easyfloat.data

import android.view.View
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnFloatAnimator

/** What one floating window was built with. */
class FloatConfig(
    var floatTag: String? = null,
    var layoutId: Int = 0,
    var showPattern: ShowPattern = ShowPattern.CURRENT_ACTIVITY,
    var sidePattern: SidePattern = SidePattern.DEFAULT,
    var gravity: Int = 0,
    var offsetX: Int = 0,
    var offsetY: Int = 0,
    var floatAnimator: OnFloatAnimator? = null,
    val filterSet: MutableSet<String> = mutableSetOf(),
    var invokeView: ((View) -> Unit)? = null,
    var createResult: ((Boolean, String?, View?) -> Unit)? = null,
    var drag: ((View, android.view.MotionEvent) -> Unit)? = null,
    var dragEnd: ((View) -> Unit)? = null,
)
