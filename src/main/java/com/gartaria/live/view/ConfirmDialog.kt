/*
 * Binds a confirm layout for a DialogX message dialog. It fills the content text from the
 * constructor and wires two buttons that both close the stored dialog.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.MessageDialog

class ConfirmDialog(
    layoutId: Int,
    private val content: String,
    private val onOk: () -> Unit,
    private val dialog: MessageDialog
) : OnBindView<MessageDialog>(layoutId) {
    override fun onBind(baseDialog: MessageDialog?, view: View) {
        val tvConfirm = view.findViewById<TextView>(com.whoyx.health.app.device.R.id.tv_ok)
        val tvCancel = view.findViewById<TextView>(com.whoyx.health.app.device.R.id.tv_cancel)
        val tvContent = view.findViewById<TextView>(com.whoyx.health.app.device.R.id.tv_content)
        tvContent.text = content
        // Confirm runs the callback before dismissing. Cancel only dismisses, so the callback
        // never fires on cancel.
        tvConfirm.setOnClickListener {
            onOk.invoke()
           dialog.dismiss()
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

}
