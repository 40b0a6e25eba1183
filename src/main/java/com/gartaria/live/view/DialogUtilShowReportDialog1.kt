/*
 * Wires the start-check button of a bottom-dialog layout. A tap closes the bottomDialog passed to
 * the constructor and then runs the confirm callback.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.TextView
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class DialogUtilShowReportDialog1(
    resId: Int,
    private val bottomDialog: BottomDialog,
    private val onOk: () -> Unit,
) : OnBindView<BottomDialog>(resId) {
    override fun onBind(dialog: BottomDialog?, v: View) {
        val tv = v.findViewById<TextView>(R.id.btnStartCheck)
        tv.setOnClickListener {
            // The dismiss comes first, so onOk runs only after the dialog has begun closing.
            bottomDialog.dismiss()
            onOk()
        }
    }
}
