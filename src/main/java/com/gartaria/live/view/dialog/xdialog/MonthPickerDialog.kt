/*
 * Shows a bottom sheet for picking a year and month, from January 2020 up to the current month.
 * show() attaches a MonthPickerBinder with the requested start values. The binder clamps those
 * values into range, sets up the wheel and clamps the result again on submit, so the callback
 * never gets a month later than the current one in the current year.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import calendar.CalendarDate
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class MonthPickerDialog(private val layoutRes: Int = R.layout.view_month_select_dialog) {

    private val dialog: BottomDialog = BottomDialog("", "")

    fun show(year: Int, month: Int, onOk: (Int, Int) -> Unit, onCancel: () -> Unit = {}) {
        dialog.show()
            .setCustomView(MonthPickerBinder(year, month, onCancel, this, onOk, layoutRes))
            .setCancelable(false)
            .setAllowInterceptTouch(true)
    }

    class MonthPickerBinder(
        private val year: Int,
        private val month: Int,
        private val onCancel: () -> Unit,
        private val picker: MonthPickerDialog,
        private val onOk: (Int, Int) -> Unit,
        layoutRes: Int
    ) : OnBindView<BottomDialog>(layoutRes) {

        override fun onBind(baseDialog: BottomDialog?, root: View) {
            val monthPicker = root.findViewById<DateWheelLayout>(R.id.dp_month)
            val submit = root.findViewById<TextView>(R.id.tv_submit)
            val dismiss = root.findViewById<TextView>(R.id.tv_dismiss)

            val today = CalendarDate.today()
            // Fixed lower bound: earlier years cannot be chosen, whatever year is passed in.
            val minYear = 2020
            val maxYear = today.year
            val maxMonth = today.month

            // Out-of-range input is pulled back into range, e.g. year 2018 becomes 2020 and month
            // 14 becomes 12; if the current month is 5, a request for month 9 of this year becomes
            // month 5.
            val safeYear = year.coerceIn(minYear, maxYear)
            val safeMonth = month.coerceIn(1, 12)
            // In the current year, months after the current month cannot be selected
            val selected = CalendarDate.of(
                safeYear,
                if (safeYear == maxYear) safeMonth.coerceAtMost(maxMonth) else safeMonth,
                1
            )
            // The day is always 1, so only the year and month are meaningful.
            monthPicker.setRange(
                CalendarDate.of(minYear, 1, 1),
                CalendarDate.of(maxYear, maxMonth, 1),
                selected
            )

            dismiss.setOnClickListener {
                onCancel.invoke()
                picker.dialog.dismiss()
            }

            submit.setOnClickListener {
                val pickedYear = monthPicker.getSelectedYear()
                val pickedMonth = monthPicker.selectedMonth
                // The clamp is checked again because the range alone does not stop the wheel from
                // reporting a later month in the current year; with the current month 5, a picked
                // 8 is sent as 5.
                val safePickedMonth = if (pickedYear == maxYear) {
                    pickedMonth.coerceAtMost(maxMonth)
                } else {
                    pickedMonth
                }
                // Only year and month go to the callback; the day on the wheel is ignored.
                onOk.invoke(pickedYear, safePickedMonth)
                picker.dialog.dismiss()
            }
        }
    }
}
