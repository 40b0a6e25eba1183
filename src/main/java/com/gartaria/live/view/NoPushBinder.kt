/*
 * Binds a bottom-dialog layout with a checkbox and a tappable text. The checkbox saves its state
 * to shared preferences as it changes; tapping the text runs onOk, then dismisses the dialog.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog
import app.storage2.SharedPrefs

class NoPushBinder(
    layout: Int,
    private val onOk: () -> Unit,
    private val mdialog: BottomDialog,

    ) : OnBindView<BottomDialog>(layout) {

    override fun onBind(dialog: BottomDialog?,v: View) {
        val tv_see = v.findViewById<TextView>(R.id.tv_see)
        val cb_state = v.findViewById<CheckBox>(R.id.cb_state)

        // Every toggle is written at once, so the stored flag holds the last state even if the
        // dialog closes another way.
        cb_state.setOnCheckedChangeListener { buttonView, isChecked ->
            SharedPrefs.putBoolean("NO_PUSH_YC_DIALOG", isChecked)
        }
        tv_see.setOnClickListener{
            onOk.invoke()
            mdialog.dismiss()
        }
    }
}
