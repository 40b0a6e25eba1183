/*
 * Opens VipActivity's device selection dialog on click, with the same throttle as the other vip
 * listeners: the last click time for targetView is kept on the activity, so clicks closer together
 * than intervalTime ms are dropped unless the view is Checkable.
 */
package com.gartaria.live.ui.view.vip

import android.view.View
import android.widget.Checkable
import android.widget.TextView

import com.gartaria.live.ui.frame.BaseActivity

class SelectDeviceClickListener(
    private val baseActivity: BaseActivity<*, *>,
    private val targetView: View,
    private val intervalTime: Long,
    private val vipActivity: VipActivity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()

        if (currentTime - baseActivity.getLastClickTime(targetView) > intervalTime || targetView is Checkable) {
            baseActivity.setLastClickTime(targetView, currentTime)
            (targetView as TextView)

            // 弹出设备选择框
            vipActivity.showDeviceSelectDialog()
        }
    }
}
