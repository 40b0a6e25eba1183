/*
 * Shows a bottom-sheet wheel for picking a weight in kilograms from minAge to maxAge, reports the
 * choice through onOk or onCancel, and closes the dialog in both cases.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XWeightSelectDialog(private val layout: Int) {
    internal val mdialog: BottomDialog = BottomDialog("", "")
    fun show(
        title: String = "",
        defaultAge: Int = 50,
        minAge: Int = 1,
        maxAge: Int = 400,
        onOk: (Int, String) -> Unit,
        onCancel: () -> Unit
    ) {
        mdialog.show()
            .setCustomView(object : OnBindView<BottomDialog>(layout) {
                override fun onBind(dialog: BottomDialog?, v: View) {
                    val tvConfirm = v.findViewById<TextView>(R.id.tv_submit)
                    val tvDismiss = v.findViewById<TextView>(R.id.tv_dismiss)
                    val dpBirth = v.findViewById<OptionWheelLayout>(R.id.dp_birth)
                    val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                    tvTitle.text = title
                    // Labels and values share indices: with the defaults, position 0 is "1kg"/"1"
                    // and position 49 is "50kg"/"50".
                    val labelList = (minAge..maxAge).map { "${it}kg" }
                    val valueList = (minAge..maxAge).map { "$it" }
                    dpBirth.setData(labelList)
                    // The default 50 - 1 = 49 selects 50kg, and out-of-range defaults clamp to the
                    // ends; if minAge is greater than maxAge, the list is empty and coerceIn
                    // throws.
                    dpBirth.setDefaultPosition(
                        (defaultAge - minAge).coerceIn(
                            0,
                            labelList.size - 1
                        )
                    )
                    tvConfirm.setOnClickListener {
                        // onOk receives the wheel index first and the weight string second; the
                        // index equals weight minus minAge, not the weight itself.
                        val currentPosition = dpBirth.wheelView.currentPosition
                        val droplist = valueList[currentPosition]
                        onOk.invoke(currentPosition, droplist)
                        mdialog.dismiss()
                    }
                    tvDismiss.setOnClickListener {
                        onCancel()
                        mdialog.dismiss()
                    }
                }
            }).setAllowInterceptTouch(false).setCancelable(true)
    }
}
