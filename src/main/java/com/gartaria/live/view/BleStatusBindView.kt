/*
 * Binds a bottom-dialog layout with a checkbox and a clickable text. The checkbox state is saved
 * through HawkUtils, and tapping the text runs onOk and then dismisses the dialog.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.gartaria.live.R
import com.gartaria.live.utils.hawk.HawkUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class BleStatusBindView(
    layoutId: Int,
    private val onOk: () -> Unit,
    private val mdialog: BottomDialog
) :
    OnBindView<BottomDialog>(layoutId) {
    override fun onBind(dialog: BottomDialog?, v: View) {
        var tv_see=v.findViewById<TextView>(R.id.tv_see)
        var cb=v.findViewById<CheckBox>(R.id.cb_state)
        // The value is written only when the box is toggled, so if it is never touched nothing is
        // stored.
        cb.setOnCheckedChangeListener { _, isChecked -> HawkUtils.put("NO_PUSH_YC_DIALOG", isChecked) }
        tv_see.setOnClickListener {  onOk.invoke()
            mdialog.dismiss()
        }

    }
}
