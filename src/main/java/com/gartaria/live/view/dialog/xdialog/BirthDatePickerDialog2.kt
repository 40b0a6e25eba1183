/*
 * Shows a bottom sheet with a date wheel for picking a birth date and passes the chosen year,
 * month and day to a callback. Each picker object creates one BottomDialog. show() attaches a
 * BirthDateBinder, which sets up the wheel and lets both buttons close that same dialog through
 * picker.dialog.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import androidx.lifecycle.MutableLiveData
import calendar.CalendarDate
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.kongzue.dialogx.dialogs.BottomDialog
import java.util.Calendar

class BirthDatePickerDialog2(private val layoutRes: Int) {

    /**
     * Created once per picker, so the binder and its buttons act on this dialog.
     */
    private var dialog: BottomDialog = BottomDialog("", "")

    fun show(onOk: (Int, Int, Int) -> Unit, onCancle: () -> Unit) {
        dialog.show()
            .setCustomView(BirthDateBinder(onCancle, this, onOk, layoutRes))
            .setCancelable(false)
            .setAllowInterceptTouch(true)
    }

    class BirthDateBinder(
        private val onCancle: () -> Unit,
        private val picker: BirthDatePickerDialog2,
        private val onOk: (Int, Int, Int) -> Unit,
        layoutRes: Int
    ) : OnBindView<BottomDialog>(layoutRes) {

        override fun onBind(baseDialog: BottomDialog?, v: View) {
            val birth = v.findViewById<DateWheelLayout>(R.id.dp_birth)
            val submit = v.findViewById<TextView>(R.id.tv_submit)
            val dismiss = v.findViewById<TextView>(R.id.tv_dismiss)

            // Both the initial value and the setValue call produce today's date, which becomes the
            // default selection.
            val liveData = MutableLiveData(CalendarDate.today())
            liveData.setValue(CalendarDate.fromCalendar(Calendar.getInstance()))

            birth.setDefaultValue(liveData.value)
            birth.setDateFormatter(UnitDateFormatter())
            // The wheel allows dates from CalendarDate.yearsFromToday(-10) up to today, starting
            // on the default value or on today if that value is null.
            birth.setRange(
                CalendarDate.yearsFromToday(-10),
                CalendarDate.today(),
                liveData.value ?: CalendarDate.today()
            )

            // The cancel callback runs before the sheet closes.
            dismiss.setOnClickListener {
                onCancle.invoke()
                picker.dialog.dismiss()
            }
            submit.setOnClickListener {
                // The values are passed on exactly as DateWheelLayout reports them, with no range
                // check here.
                val selectedYear = birth.selectedYear
                val selectedMonth = birth.getSelectedMonth()
                val selectedDay = birth.selectedDay
                onOk.invoke(selectedYear, selectedMonth, selectedDay)
                picker.dialog.dismiss()
            }
        }
    }
}
