/*
 * Shows a bottom sheet where the user sets a weight on a ruler and picks a date, then reports both
 * as strings. On each bind, the binder keeps the chosen date in a local MutableLiveData. It starts
 * as the current date, is replaced by the parsed caller date when one is given, and is replaced
 * again by each date picker result, and the date text view mirrors it. Confirm formats that date
 * and reads the ruler value. Either button runs its callback and then dismisses the dialog held by
 * the instance.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import calendar.CalendarDate
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.view.RulerView
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.BottomDialog
import java.util.Calendar

class WeightDialog(
    private val layoutRes: Int,
) {
    private var dialog: BottomDialog = BottomDialog("", "")

    /**
     * An empty date shows today. The confirmed date comes from the picker state, which a non-empty
     * date seeds.
     */
    fun show(context: Context, date: String, onOk: (String, String) -> Unit, onCancle: () -> Unit) {
        dialog.show()
            .setCustomView(WeightDialogBinder(context, date, onOk, this, onCancle, layoutRes))
            .setCancelable(false)
            .setAllowInterceptTouch(true)
    }

    /**
     * Holds the show arguments and the owning WeightDialog so the click handlers can dismiss its
     * dialog.
     */
    class WeightDialogBinder(
        private val context: Context,
        private val date: String,
        private val onOk: (String, String) -> Unit,
        private val weight: WeightDialog,
        private val onCancel: () -> Unit,
        layoutRes: Int
    ) :
        OnBindView<BottomDialog>(
            layoutRes
        ) {
        override fun onBind(
            baseDialog: BottomDialog?,
            v: View
        ) {
            // These casts throw if the layout lacks one of these ids or gives another view type.
            val rulerView = v.findViewById(com.whoyx.health.app.device.R.id.rv_weight) as RulerView
            val tvDimiss = v.findViewById(com.whoyx.health.app.device.R.id.tv_dismiss) as TextView
            val tvSubmit = v.findViewById(com.whoyx.health.app.device.R.id.tv_submit) as TextView
            val dtvTime = v.findViewById(com.whoyx.health.app.device.R.id.dtv_time) as TextView
            val dateTimeLiveData = MutableLiveData(CalendarDate.today())
            dateTimeLiveData.value = CalendarDate.fromCalendar(Calendar.getInstance())
            rulerView.setText("%s" + context.getString(com.whoyx.health.app.device.R.string.kilograms))
            tvSubmit.setOnClickListener { onConfirmClick(dateTimeLiveData, rulerView, onOk, weight, it) }
            tvDimiss.setOnClickListener { onCancelClick(onCancel, weight, it) }
            // A non-empty date is displayed and, until another is picked, submitted.
            if (date.isNullOrEmpty()) {
                dtvTime.text = dateTimeLiveData.value.toString()
            } else {
                dtvTime.text = date
                // The caller's date is parsed with the pattern yyyy-MM-dd, and the text view keeps
                // the caller's string exactly as given.
                dateTimeLiveData.value = CalendarDate.fromCalendar(Calendar.getInstance().apply { time = DateUtils.parseDateWithFormat(date, "yyyy-MM-dd") })
            }
            dtvTime.setOnClickListener { showDatePicker(dateTimeLiveData, dtvTime, it) }
        }

        private fun onConfirmClick(
            dateTimeLiveData: MutableLiveData<CalendarDate>,
            rulerView: RulerView,
            onOk: (String, String) -> Unit,
            weight: WeightDialog,
            view: View
        ) {
            val date = dateTimeLiveData.value
            // A null date falls back to 0 milliseconds, and a null formatted result is sent as an
            // empty string.
            val dateTime = DateUtils.formatDate(date?.toMillis() ?: 0)
            // The weight is passed as the string the ruler reports, with no conversion here.
            onOk(dateTime ?: "", rulerView.value)
            weight.dialog.dismiss()
        }

        private fun onCancelClick(
            onCancel: () -> Unit,
            weight: WeightDialog,
            view: View
        ) {
            onCancel()
            weight.dialog.dismiss()
        }

        private fun showDatePicker(
            dateTimeLiveData: MutableLiveData<CalendarDate>,
            view: TextView,
            tView: View
        ) {
            // The picker is given the current date. Its result replaces both the stored date and
            // the label, and closing it through the empty handler leaves both unchanged.
            DialogUtil.showBirthDatePicker(
                java.util.Date(),
                com.whoyx.health.app.device.R.layout.view_weight_date_dialog,
                { year, month, dayOfMonth ->
                    dateTimeLiveData.value = CalendarDate.of(year, month, dayOfMonth)
                    view.setText(dateTimeLiveData.value.toString())
                },
                {

                }
            )
        }
    }
}
