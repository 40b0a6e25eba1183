/*
 * Rate-limits taps on one view using the last accepted tap time that the host activity stores for
 * that view, then opens the VIP screen with the device activity's union id.
 */
package com.gartaria.live.ui.view.device

import android.view.View
import android.widget.Checkable
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.vip.VipActivity

// Opens the VIP page, ignoring repeated clicks within the interval.
class ThrottledClickListener(
    private val activity: BaseActivity<*, *>,
    private val targetView: View,
    private val intervalMillis: Long,
    private val deviceActivity: DeviceAnalysisActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - activity.getLastClickTime(targetView)
        // A Checkable target skips the interval check; with intervalMillis 500, a tap 300 ms after
        // the last accepted one is dropped, and one 600 ms later passes.
        if (timeDiff > intervalMillis || targetView is Checkable) {
            // The time is stored before the launch, so the next tap is measured from this accepted
            // one.
            activity.setLastClickTime(targetView, currentTime)
            VipActivity.launcher.startWithUnionId(
                deviceActivity,
                DeviceAnalysisActivity.getUnionId(deviceActivity)
            )
        }
    }
}
