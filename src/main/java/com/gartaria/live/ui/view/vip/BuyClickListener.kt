/*
 * Handles buy-button clicks with a throttle: an accepted click stores its time on the activity,
 * then either warns that the agreement box is unchecked or opens VipActivity's pay dialog.
 */
package com.gartaria.live.ui.view.vip

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.ToastUtils

class BuyClickListener(
    private val baseActivity: BaseActivity<*, *>,
    private val targetView: View,
    private val intervalTime: Long,
    private val vipActivity: VipActivity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()

        // With intervalTime 800 and a last click at 1000 ms, a click at 1700 is dropped (700 ms
        // apart) and one at 1801 passes; Checkable views skip the wait.
        if (currentTime - baseActivity.getLastClickTime(targetView) > intervalTime || targetView is Checkable) {
            baseActivity.setLastClickTime(targetView, currentTime)
            (targetView as LinearLayout)

            // 未勾选协议时提示，否则弹出支付框
            if (vipActivity.dataBinding.cbState.isChecked == false) {
                ToastUtils.showMessage("请先阅读并勾选《用户协议》和《服务协议》")
            } else {
                vipActivity.showPayDialog()
            }
        }
    }
}
