/*
 * Fills a MessageDialog layout's content text with the share target and wires its tv_know button
 * to close the dialog and notify the caller.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.MessageDialog

/**
 * 「已同意共享健康数据」提示：点击「知道了」后关闭对话框并回调。
 */
class ShareAgreeDialog(
    layoutResId: Int,
    private val shareTarget: String,
    private val dialog: MessageDialog,
    private val onOk: () -> Unit,
) : OnBindView<MessageDialog>(layoutResId) {

    override fun onBind(entity: MessageDialog?, v: View) {
        val tvKnow = v.findViewById<TextView>(R.id.tv_know)
        val tvContent = v.findViewById<TextView>(R.id.tv_content)
        // The target is inserted verbatim into the message, so an empty shareTarget leaves a blank
        // gap in the text.
        tvContent.setText("已同意与 $shareTarget 共享健康数据")
        tvKnow.setOnClickListener {
            // The constructor's dialog is dismissed before onOk runs, so the callback fires only
            // after the close has been requested.
            dialog.dismiss()
            onOk.invoke()
        }
    }
}
