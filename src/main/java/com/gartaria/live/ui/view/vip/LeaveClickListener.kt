/*
 * Throttles clicks on the level view: a click counts only when more than intervalTime ms have
 * passed since the time recorded for targetView on the activity, or the view is Checkable, and it
 * then records the new time.
 */
package com.gartaria.live.ui.view.vip

import android.view.View
import android.widget.Checkable
import android.widget.ImageView

import com.gartaria.live.ui.frame.BaseActivity

class LeaveClickListener(
    private val baseActivity: BaseActivity<*, *>,
    private val targetView: View,
    private val intervalTime: Long
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()

        if (currentTime - baseActivity.getLastClickTime(targetView) > intervalTime || targetView is Checkable) {
            baseActivity.setLastClickTime(targetView, currentTime)
            (targetView as ImageView)
        }
    }
}
