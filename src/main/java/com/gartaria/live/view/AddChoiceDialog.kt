/*
 * Binds a two-choice layout for a DialogX custom dialog: tapping either row runs its matching
 * callback, then dismisses the dialog passed to the constructor, not the baseDialog argument.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.LinearLayout
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.CustomDialog

class AddChoiceDialog(
    layoutId: Int,
    private val onAddDevice: () -> Unit,
    private val dialog: CustomDialog,
    private val onAddFamily: () -> Unit,
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(baseDialog: CustomDialog?, v: View) {
        val llAddDevice = v.findViewById<LinearLayout>(com.whoyx.health.app.device.R.id.ll_add_device)
        val llAddFamily = v.findViewById<LinearLayout>(com.whoyx.health.app.device.R.id.ll_add_family)
        // The callback runs first and the dialog closes after it; the family row below keeps the
        // same order.
        llAddDevice.setOnClickListener {
            onAddDevice.invoke()
            dialog.dismiss()
        }
        llAddFamily.setOnClickListener {
            onAddFamily.invoke()
            dialog.dismiss()
        }

    }
}
