package com.gartaria.live.view

import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.interfaces.OnBindView
import dialogs.BaseDialog

/**
 * A single button that closes the dialog and then calls onOk.
 */
class StartCheckDialog(
    layoutId: Int,
    private val dialog: BaseDialog,
    private val onOk: () -> Unit
) : OnBindView<BaseDialog>(layoutId) {
    override fun onBind(baseDialog: BaseDialog?, v: View) {
        val btnStartCheck = v.findViewById<TextView>(com.whoyx.health.app.device.R.id.btnStartCheck)
        btnStartCheck.setOnClickListener {
            // Dismiss happens before onOk, so onOk runs with the dialog already closing.
            dialog.dismiss()
            onOk.invoke()
        }
    }

}
