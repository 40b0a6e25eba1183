/*
 * Binds a single start button in a DialogX bottom dialog. A tap dismisses the stored dialog and
 * then runs the callback.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.BottomDialog

class StartCheckDialog(
    layoutId: Int,
    private val dialog: BottomDialog,
    private val onOk: () -> Unit
) : OnBindView<BottomDialog>(layoutId) {
    override fun onBind(baseDialog: BottomDialog?, v: View) {
        val btnStartCheck = v.findViewById<TextView>(com.whoyx.health.app.device.R.id.btnStartCheck)
        btnStartCheck.setOnClickListener {
            // Here dismissal comes before the callback, the reverse of the confirm and add-choice
            // dialogs.
            dialog.dismiss()
            onOk.invoke()
        }
    }

}
