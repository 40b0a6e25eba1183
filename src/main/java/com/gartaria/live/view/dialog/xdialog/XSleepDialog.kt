/*
 * Shows a bottom sheet with two DateTimePickView pickers for a start and an end, both preset from
 * the same date string. Submit passes both picker values to onOk, and cancel calls onCancle.
 * Either button then dismisses the shared dialog.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import com.gartaria.live.R
import com.gartaria.live.view.DateTimePickView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XSleepDialog(private val layout: Int) {
    internal var mdialog: BottomDialog = BottomDialog("","")

    fun show(date:String,  onOk: (String,String) -> Unit, onCancle: () -> Unit) {
        val dialog =mdialog.show()
        dialog.setCustomView(object : OnBindView<BottomDialog?>(layout) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
                val tvDismiss = v.findViewById<TextView>(R.id.tv_dismiss)
                val dtpvStart = v.findViewById<DateTimePickView>(R.id.dtpv_start)
                val dtpvEnd = v.findViewById<DateTimePickView>(R.id.dtpv_end)
                dtpvStart.setDefaultDate(date)
                dtpvEnd.setDefaultDate(date)
                tvSubmit.setOnClickListener {
                    // ":00" is appended to each picker value before it is passed on. Start and end
                    // go out in that order, with no check that start comes before end.
                    onOk.invoke(dtpvStart.getCurrentDateTime() + ":00", dtpvEnd.getCurrentDateTime() + ":00")
                    mdialog.dismiss()
                }
                tvDismiss.setOnClickListener { onCancle.invoke();mdialog.dismiss() }

            }
        }).setAllowInterceptTouch(false).setCancelable(true)
    }
}
