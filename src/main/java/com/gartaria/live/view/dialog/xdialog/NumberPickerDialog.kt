/*
 * Shows a bottom wheel picker of minutes from 1 to 120, preset to a value the caller gives, and
 * reports the chosen row and number through onOk. The BottomDialog instance lives in the outer
 * object, so the submit and dismiss handlers in BindView can close it after invoking their
 * callbacks. The dialog is not cancelable, so those two labels are the way to close it.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class NumberPickerDialog(private val layoutId: Int) {

    private var dialog = BottomDialog("", "")

    fun show(
        defaultValue: Int,
        onOk: (position: Int, value: Number) -> Unit,
        onCancle: () -> Unit,

    ) {
        dialog.show().setCustomView(
            BindView(
                defaultValue,
                onOk,
                this,
                onCancle,
                layoutId
            )
        ).setCancelable(false).setAllowInterceptTouch(true)
    }

    private class BindView(
        private val defaultValue: Int,
        private val onOk: (position: Int, value: Number) -> Unit,
        private val numberPicker: NumberPickerDialog,
        private val onCancle: () -> Unit,
        layoutId: Int
    ) : OnBindView<BottomDialog>(layoutId) {

        override fun onBind(dialog: BottomDialog?, v: View) {
            val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
            val tvDismiss = v.findViewById<TextView>(R.id.tv_dismiss)
            val wheelLayout = v.findViewById<NumberWheelLayout>(R.id.dp_birth)
            // Counting from 1 in steps of 1 gives 120 rows, so row n holds value n + 1; a choice
            // of 30 minutes is row 29.
            wheelLayout.setRange(
                1,
                120,
                1
            )
            // Only the label changes: 45 displays as "45 分钟", while the item passed to onOk stays
            // the number.
            wheelLayout.wheelView.setFormatter { value ->
                "${value} 分钟"
            }

            wheelLayout.setDefaultValue(defaultValue)

            tvSubmit.setOnClickListener { this.onOkClick(wheelLayout, onOk, numberPicker,it) }
            tvDismiss.setOnClickListener { this.onCancelClick(onCancle, numberPicker,it) }
        }

        private fun onOkClick(
            wheelLayout: NumberWheelLayout, onOk: (position: Int, value: Number) -> Unit,
            numberPicker: NumberPickerDialog, view: View
        ) {
            // Both the row index and the number are sent, because they differ by one under this
            // range.
            val currentPosition = wheelLayout.wheelView.currentPosition
            val value: Number = wheelLayout.wheelView.getCurrentItem<Number>()
            onOk.invoke(currentPosition, value)
            numberPicker.dialog.dismiss()
        }

        private fun onCancelClick(onCancle: () -> Unit, numberPicker: NumberPickerDialog, view: View) {
            onCancle.invoke()
            numberPicker.dialog.dismiss()
        }
    }
}
