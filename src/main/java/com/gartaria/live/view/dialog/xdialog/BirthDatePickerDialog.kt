/*
 * Shows a bottom sheet with a date wheel for picking a birth date and reports either the chosen
 * day or a cancel back to the caller. show() opens the instance's single dialog and attaches a
 * BirthDateBinder, which inflates the given layout and, in onBind, finds the wheel and two buttons
 * by id, sets the range and wires the clicks. Each button runs its callback first and then
 * dismisses through the outer instance's dialog field, which is why the binder keeps a reference
 * to it. setCancelable(false) means the buttons are the intended way to close it.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import java.util.Date
import com.kongzue.dialogx.dialogs.BottomDialog

class BirthDatePickerDialog(private val layoutId: Int) {

    private lateinit var dialog: BottomDialog

    init {
        // Created once per instance, so repeated show() calls reuse the same BottomDialog.
        dialog = BottomDialog("","")
    }

    fun show(
        birth: Date,
        onOk: (year: Int, month: Int, day: Int) -> Unit,
        onCancle: () -> Unit,
    ) {
        dialog
            .show()
            .setCustomView(BirthDateBinder(birth, onCancle, this, onOk, layoutId))
            .setCancelable(false)
            .setBkgInterceptTouch(true)
    }

    class BirthDateBinder(
        val birth: Date,
        val onCancle: () -> Unit,
        val pickerDialog: BirthDatePickerDialog,
        val onOk: (year: Int, month: Int, day: Int) -> Unit,
        layoutId: Int,
    ) : OnBindView<BottomDialog>(layoutId) {
        override fun onBind(dialog: BottomDialog, v: View) {
            val picker = v.findViewById<DateWheelLayout>(R.id.dp_birth)
            val tvOK = v.findViewById<TextView>(R.id.tv_submit)
            val tvDismiss = v.findViewById<TextView>(R.id.tv_dismiss)
            // Selectable dates run from 1 January 1900 to today, and the wheel starts on birth.
            picker.setRange(DateEntity.target(1900, 1, 1), DateEntity.today(), DateEntity.target(birth))
            tvDismiss.setOnClickListener {
                onCancle.invoke()
                pickerDialog.dialog.dismiss()
            }
            tvOK.setOnClickListener {
                // Values are passed on exactly as the picker reports them, with no offset added,
                // so callers get the same month numbering used by DateEntity.target(1900, 1, 1).
                val year = picker.selectedYear
                val month = picker.selectedMonth
                val day = picker.selectedDay
                onOk.invoke(year, month, day)
                pickerDialog.dialog.dismiss()
            }
        }
    }
}
