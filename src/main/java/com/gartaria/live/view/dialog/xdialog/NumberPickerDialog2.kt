/*
 * Shows a bottom sheet with a number wheel running from 1000 to 20000 and hands the confirmed
 * position and value, or a cancel, back to the caller. show() opens the instance's single dialog
 * and attaches a NumberPickerBinder, which fills the wheel and wires the two buttons in onBind.
 * Each button runs its callback and then dismisses through the outer instance's dialog. The wheel
 * is looked up by R.id.dp_birth, so any layout passed in must hold a NumberWheelLayout under that
 * id.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class NumberPickerDialog2(private val layoutId: Int) {

    private lateinit var dialog: BottomDialog

    init {
        // Built once per instance and reused by every show() call.
        dialog = BottomDialog("","")
    }

    fun show(
        defaultValue: Int,
        onOk: (index: Int, value: Number) -> Unit,
        onCancle: () -> Unit,
    ) {
        dialog
            .show()
            .setCustomView(NumberPickerBinder(defaultValue, onOk, this, onCancle, layoutId))
            .setCancelable(false)
            .setBkgInterceptTouch(true)
    }

    class NumberPickerBinder(
        val defaultValue: Int,
        val onOk: (index: Int, value: Number) -> Unit,
        val pickerDialog: NumberPickerDialog2,
        val onCancle: () -> Unit,
        layoutId: Int,
    ) : OnBindView<BottomDialog>(layoutId) {
        override fun onBind(dialog: BottomDialog, v: View) {
            val tvOK = v.findViewById<TextView>(R.id.tv_submit)
            val tvDismiss = v.findViewById<TextView>(R.id.tv_dismiss)
            val numberView = v.findViewById<NumberWheelLayout>(R.id.dp_birth)

            // Start, end and step of 1000 give 20 items (1000, 2000, … 20000), so index 0 is 1000
            // and a value of 5000 sits at index 4.
            numberView.setRange(1000, 20000, 1000)
            // Applied after setRange so the default is chosen from the items just built.
            numberView.setDefaultValue(defaultValue)
            tvOK.setOnClickListener {
                // Both the position and the value are read from the inner wheel view at click
                // time, not from a change listener.
                val index = numberView.wheelView.currentPosition
                val value: Number = numberView.wheelView.getCurrentItem<Number>()
                onOk.invoke(index, value)
                pickerDialog.dialog.dismiss()
            }
            tvDismiss.setOnClickListener {
                onCancle.invoke()
                pickerDialog.dialog.dismiss()
            }
        }
    }
}
