/*
 * Lets the user pick a start and an end date-time in a bottom sheet and reports both through onOk.
 * show() opens the held BottomDialog with a Binder that seeds both pickers from one date. The
 * Binder wires the submit and dismiss buttons, and each runs its callback and then closes the same
 * dialog through owner. The sheet is not cancelable.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import com.gartaria.live.view.DateTimePickView
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class DateTimeRangeDialog(private val layout: Int) {

    private var dialog: BottomDialog = BottomDialog("", "")

    fun show(date: String,
             onOk: (String, String) -> Unit,
             onCancle: () -> Unit
    ) {
        dialog.show().setCustomView(Binder(date, onOk, this, onCancle, layout)).setCancelable(false).setAllowInterceptTouch(true)
    }


    private class Binder(
        private val date: String,
        private val onOk: (String, String) -> Unit,
        private val owner: DateTimeRangeDialog,
        private val onCancle: () -> Unit,
        layout: Int
    ) : OnBindView<BottomDialog>(layout) {
        override fun onBind(appDialog: BottomDialog?, v: View) {
            v.apply {
                val tvSubmit = findViewById<TextView>(R.id.tv_submit)
                val tvDismiss = findViewById<TextView>(R.id.tv_dismiss)
                val dtStart = findViewById<DateTimePickView>(R.id.dtpv_start)
                val dtEnd = findViewById<DateTimePickView>(R.id.dtpv_end)

                // Both pickers start from the same date, so submitting without changes returns
                // equal start and end values.
                dtStart.setDefaultDate(date)
                dtEnd.setDefaultDate(date)

                tvSubmit.setOnClickListener {
                    // ":00" is appended to each picked string, which adds a zero seconds field.
                    // The callback runs before dismiss, so an exception thrown from onOk leaves
                    // the sheet open.
                    onOk.invoke("${dtStart.getCurrentDateTime()}:00", "${dtEnd.getCurrentDateTime()}:00")
                    owner.dialog.dismiss()
                }

                tvDismiss.setOnClickListener {
                    onCancle.invoke()
                    owner.dialog.dismiss()
                }
            }
        }
    }
}
