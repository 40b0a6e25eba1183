/*
 * Shows a bottom sheet with a step-count wheel running from 1000 to 20000 in steps of 1000. Submit
 * passes the wheel position and the selected value to onOk, and the dismiss button calls onCancle;
 * both then close the sheet. The dialog object is created once and reused, with the wheel rebuilt
 * on each bind.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XNumberSelectDialog(private val layout: Int) {
    var mdialog: BottomDialog

    init {
        mdialog = BottomDialog("", "")
    }

    fun show(targetSteps: Int, onOk: (Int, Number) -> Unit, onCancle: () -> Unit){
        mdialog.show().setCustomView(object : OnBindView<BottomDialog>(layout) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
                val tvDismiss = v.findViewById<TextView>(R.id.tv_dismiss)
                val datePicker = v.findViewById<NumberWheelLayout>(R.id.dp_birth)

                // This range yields 20 positions; a value of 8000 sits at position (8000 - 1000) /
                // 1000 = 7.
                datePicker.setRange(1000, 20000, 1000)
                // targetSteps sets the starting value, so it is meant to be one of the multiples
                // of 1000 in this range.
                datePicker.setDefaultValue(targetSteps)

                tvSubmit.setOnClickListener {
                    val selectPosition = datePicker.wheelView.currentPosition
                    // The value comes back typed as Number, so callers convert it with toInt() or
                    // similar.
                    val selectItem = datePicker.wheelView.getCurrentItem<Number>()
                    onOk(selectPosition, selectItem)
                    mdialog.dismiss()
                }
                tvDismiss.setOnClickListener {
                    onCancle()
                    mdialog.dismiss()
                }
            }
        })
            .setAllowInterceptTouch(false)
            .setCancelable(true)
    }
}
