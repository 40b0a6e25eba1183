/*
 * Binds a custom-dialog layout with two clickable rows. Each row runs its own callback and then
 * dismisses the dialog passed in at construction.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.LinearLayout

import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class CustomBindView(
    layoutId: Int,
    private val onAddDevice: () -> Unit,
    private val mdialog: CustomDialog,
    private val onAddFamily: () -> Unit
) :
    OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog?, v: View) {
        val addDeviceLayout = v.findViewById<LinearLayout>(R.id.ll_add_device)
        val addFamilyLayout = v.findViewById<LinearLayout>(R.id.ll_add_family)
        addDeviceLayout.setOnClickListener {
            // The callback runs before dismiss, so it executes while mdialog is still showing. The
            // family row below keeps the same order.
            onAddDevice.invoke()
            mdialog.dismiss()
        }

        addFamilyLayout.setOnClickListener {
            onAddFamily.invoke()
            mdialog.dismiss()
        }

    }
}
