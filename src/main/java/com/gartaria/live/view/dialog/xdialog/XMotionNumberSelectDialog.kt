/*
 * Shows a bottom sheet with a number wheel for a duration in minutes, from 1 to 120. Submit passes
 * the wheel position and the selected value to onOk, and the dismiss button calls onCancle; both
 * then close the sheet. The same BottomDialog is reused across calls, and the wheel is set up
 * again on every bind.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XMotionNumberSelectDialog(private val layout: Int) {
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

                // Range 1 to 120 with step 1 gives 120 positions, where position equals value
                // minus 1; for example, 30 minutes sits at position 29.
                datePicker.setRange(1, 120, 1)
                // The formatter changes only the displayed text; getCurrentItem still returns the
                // plain Number.
                datePicker.wheelView.setFormatter { "$it 分钟" }
                // targetSteps is taken here as a minute value in the 1 to 120 range.
                datePicker.setDefaultValue(targetSteps)

                tvSubmit.setOnClickListener {
                    val selectPosition = datePicker.wheelView.currentPosition
                    // onOk receives both the index and the number, so callers can use either one.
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
