/*
 * Wraps a DialogX BottomDialog whose custom layout must contain a btn_see_age button; show binds
 * that button so a tap runs onOk and then dismisses the same dialog instance held in the field.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class AgeConfirmDialog(private val context: Context, private val layoutId: Int) {

    /**
     * Created once per AgeConfirmDialog, so show and the button handler act on the same
     * BottomDialog.
     */
    private var dialog: BottomDialog = BottomDialog("", "")

    fun show(onOk: () -> Unit, onCancle: () -> Unit) {
        dialog.show().setCustomView(
            BindView(
                onOk,
                this,
                layoutId
            )
        ).setCancelable(true).setAllowInterceptTouch(true)
    }

    private class BindView(
        private val onOk: () -> Unit, private val ageDialog: AgeConfirmDialog, layoutId: Int
    ) : OnBindView<BottomDialog>(layoutId) {

        /**
         * Runs when the layout is inflated; only the confirm button is wired, and the dialog stays
         * cancelable because show calls setCancelable(true).
         */
        override fun onBind(dialog: BottomDialog?, v: View) {

            val btnSeeAge = v.findViewById<AppCompatButton>(R.id.btn_see_age)
            btnSeeAge.setOnClickListener { this.onConfirmClick(onOk, ageDialog,it) }
        }

        private fun onConfirmClick(onOk: () -> Unit, baseDialog: AgeConfirmDialog, view: View) {
            onOk.invoke()
            baseDialog.dialog.dismiss()
        }
    }
}
