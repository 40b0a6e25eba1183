/*
 * Binds the two rows of the dialog_message_feed_more layout to their callbacks when DialogX
 * attaches this view to a CustomDialog.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * 消息页「更多」弹出菜单：风险通知、设备通知两项，点击后先关闭菜单再回调。
 */
class FeedMorePopup(
    private val onRiskNotification: () -> Unit,
    private val onDeviceNotification: () -> Unit,
) : OnBindView<CustomDialog>(R.layout.dialog_message_feed_more) {

    override fun onBind(holder: CustomDialog?, popupView: View) {
        // holder is nullable, so if it is null the menu is not dismissed but the callback still
        // runs; otherwise the dismiss happens before the callback.
        popupView.findViewById<TextView>(R.id.tv_risk_notification)
            .setOnClickListener { holder?.dismiss(); onRiskNotification.invoke() }
        popupView.findViewById<TextView>(R.id.tv_device_notification)
            .setOnClickListener { holder?.dismiss(); onDeviceNotification.invoke() }
    }
}
