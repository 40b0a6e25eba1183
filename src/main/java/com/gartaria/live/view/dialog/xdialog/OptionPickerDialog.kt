/*
 * Shows a bottom-sheet wheel picker with exactly two choices, the close and open strings, under a
 * caller-given title. The wheel starts at index i. On submit it reports the chosen index and its
 * label to onOk, then dismisses; cancel calls onCancle and dismisses. Each call rebinds the layout
 * on the same BottomDialog instance.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class OptionPickerDialog(
    private val layoutId: Int,
) {
    private var dialog: BottomDialog = BottomDialog("", "")


    /**
     * i is the starting wheel index and should be 0 for close or 1 for open, since the list has
     * only those two entries.
     */
    fun showPicker(context: Context, title: String, i: Int, onOk: (Int, String) -> Unit, onCancle: () -> Unit) {
        dialog.show().setCustomView(object : OnBindView<BottomDialog?>(layoutId) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                val submit = v.findViewById<TextView>(R.id.tv_submit)
                val cancel = v.findViewById<TextView>(R.id.tv_dismiss)
                val department = v.findViewById<OptionWheelLayout>(R.id.dp_birth)
                v.findViewById<TextView>(R.id.tv_title).text = title
                val genderOptions = listOf(context.getString(R.string.close), context.getString(R.string.open))
                department.setData(genderOptions)
                department.setDefaultPosition(i)
                submit.setOnClickListener {
                    // The wheel's current position indexes genderOptions directly, so the reported
                    // label always matches the reported index.
                    val position = department.wheelView.currentPosition
                    val name = genderOptions[position]
                    onOk.invoke(position, name)
                    // The outer dialog is named explicitly because onBind's own dialog parameter
                    // shadows the field.
                    this@OptionPickerDialog.dialog.dismiss()
                }
                cancel.setOnClickListener {
                    onCancle.invoke()
                    this@OptionPickerDialog.dialog.dismiss()
                }
            }
        }).setAllowInterceptTouch(false).setCancelable(true)
    }


}
