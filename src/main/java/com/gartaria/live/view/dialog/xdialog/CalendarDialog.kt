/*
 * Shows a bottom-sheet calendar for picking one day and reports the pick through callbacks. show
 * wraps the caller's arguments in a CalendarDialogView and hands it to the single BottomDialog
 * this object keeps. When DialogX binds the layout, onBind applies the month setup, preselects the
 * given date, adds the scheme marks from CalendarSchemeHelper, and wires the month, selection and
 * close listeners. The header text is refreshed through updateSelectedDate for the initial date
 * and for each accepted selection.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.gartaria.live.bean.entity.health.AnalysisDailyEntity
import com.gartaria.live.utils.CalendarSchemeHelper
import com.gartaria.live.utils.DateUtils
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

/**
 * 日历弹窗
 */
class CalendarDialog(private val layoutRes: Int) {

    /**
     * Created once per CalendarDialog, so every show call, the close text and tapped selections
     * all act on this same instance.
     */
    private var dialog = BottomDialog("", "")

    inner class CalendarDialogView(
        val dataSelect: List<AnalysisDailyEntity> = listOf(),
        val date: String = "",
        val eventLabel: String = "",
        val falseLabel: String = "",
        /**
         * 当日历视图准备好时回调，同步调用，可在回调内完成必要初始化
         */
        val onViewReady: ((CalendarView) -> Unit)? = null,
        /**
         * 当用户选择某一天时回调
         */
        val onOk: ((String, Boolean, Calendar, CalendarView) -> Unit),
        /**
         * 月份切换时的回调
         */
        val onMonthChange: ((Int, Int, CalendarView) -> Unit)? = null,
        /**
         * 点击关闭按钮时回调
         */
        val onDismiss: (() -> Unit)
    ) : OnBindView<BottomDialog>(layoutRes) {
        override fun onBind(d: BottomDialog?, v: View) {
            val calendarView = v.findViewById<CalendarView>(R.id.calendarView)
            CalendarSchemeHelper.updateCalendarMonth(calendarView)
            // Runs after the month setup but before the initial scroll, range selection and
            // schemes, so those later steps apply on top of whatever this callback configures.
            onViewReady?.invoke(calendarView)
            val tvDismiss = v.findViewById<TextView>(R.id.tv_dismiss)
            val tvSelectedDate = v.findViewById<TextView>(R.id.tv_selected_date)

            tvDismiss.setOnClickListener {
                onDismiss.invoke()
                dialog.dismiss()
            }

            // The date must be dash-separated year, month and day. Fewer than three parts throws
            // on the index, and non-numeric parts throw NumberFormatException. The range starts
            // and ends on the same day, so only that day is marked.
            if (date.isNotEmpty()) {
                updateSelectedDate(v.context, tvSelectedDate, date)
                val arr = date.split("-")
                calendarView.scrollToCalendar(arr[0].toInt(), arr[1].toInt(), arr[2].toInt())
                calendarView.setSelectCalendarRange(arr[0].toInt(), arr[1].toInt(), arr[2].toInt(), arr[0].toInt(), arr[1].toInt(), arr[2].toInt())
            }
            CalendarSchemeHelper.setSchemes(calendarView, dataSelect, eventLabel, falseLabel)

            if (onMonthChange != null) {
                calendarView.setOnMonthChangeListener { y, m -> onMonthChange(y, m, calendarView) }
            }

            calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                    calendar?.let {
                        val date = DateUtils.convertDateFormat(it.toString(), "yyyy-MM-dd", "yyyyMMdd")
                        // A selection rejected by isNotFuture changes nothing: the header keeps
                        // its text, the dialog stays open and onOk is not called.
                        if (CalendarSchemeHelper.isNotFuture(date)) {
                            updateSelectedDate(v.context, tvSelectedDate, date)
                            // Only a user tap closes the dialog, and it is dismissed before onOk
                            // runs. A selection with isClick false just updates the header and
                            // still reaches onOk.
                            if (isClick) {
                                dialog.dismiss()
                            }
                            onOk(date, isClick, it, calendarView)
                        }
                    }
                }

                override fun onCalendarOutOfRange(calendar: Calendar?) {}
            })
        }
    }

    fun show(
        date: String = "",
        dataSelect: List<AnalysisDailyEntity> = listOf(),
        eventLabel: String = "",
        falseLabel: String = "",
        onOk: ((String, Boolean, Calendar, CalendarView) -> Unit),
        onCancle: (() -> Unit),
        monthChange: ((Int, Int, CalendarView) -> Unit)? = null,
        onViewReady: ((CalendarView) -> Unit)? = null,
    ) {
        // With setCancelable(false), the only ways this code closes the dialog are the close text
        // and tapped selections.
        dialog.show().setCustomView(
            CalendarDialogView(
                dataSelect = dataSelect,
                date = date,
                eventLabel = eventLabel,
                falseLabel = falseLabel,
                onViewReady = onViewReady,
                onOk = onOk,
                onMonthChange = monthChange,
                onDismiss = onCancle
            )
        ).setCancelable(false).setAllowInterceptTouch(true)
    }

    private fun updateSelectedDate(context: Context, textView: TextView, date: String) {
        val weekDay = DateUtils.getWeekdayName(context, date)
        // A null weekday leaves a trailing space after the date.
        textView.text = "$date ${weekDay ?: ""}"
    }
}
