/*
 * Binds a message-dialog layout that shows the given content text. Its OK text runs onOk and then
 * dismisses, while its cancel text only dismisses.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.TextView

import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView

class DeviceConnectBindView(
    layoutId: Int,
    private val content: String,
    private val onOk: () -> Unit,
    private val mdialog: MessageDialog
) :
    OnBindView<MessageDialog>(layoutId) {
    override fun onBind(dialog: MessageDialog?, v: View) {
        val tv_ok = v.findViewById<TextView>(R.id.tv_ok)
        val tv_cancel = v.findViewById<TextView>(R.id.tv_cancel)
        v.findViewById<TextView>(R.id.tv_content).text =content
        tv_ok.setOnClickListener {  onOk.invoke()
            mdialog.dismiss()
        }
        tv_cancel.setOnClickListener {
            // Cancel skips onOk entirely, so the caller gets no callback when the user declines.
            mdialog.dismiss()
        }
    }
}
