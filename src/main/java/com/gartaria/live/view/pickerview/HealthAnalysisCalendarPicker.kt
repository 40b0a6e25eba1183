/*
 * Shows a calendar in a modal dialog, reports the tapped day through dateChangeCallback and then
 * closes. createBodyView inflates the calendar layout and wires its listeners, and both the
 * constructors and each month change run updateStatus. Setting selectDate marks a preset day in
 * the calendar. The class also serves as its own LifecycleOwner and ViewModelStoreOwner.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.github.gzuliyujiang.dialog.ModalDialog
import com.haibin.calendarview.CalendarView
import com.gartaria.live.R
import com.gartaria.live.utils.DateUtil

class HealthAnalysisCalendarPicker : ModalDialog, LifecycleOwner, ViewModelStoreOwner {

    val lifecycleOwner = LifecycleRegistry(this@HealthAnalysisCalendarPicker)
    var dateChangeCallback: ((date: String) -> Unit)? = null

    /**
     * The constructor looks up the calendar through the dialog, so the body view must already be
     * in place once the superclass constructor returns.
     */
    constructor(activity: Activity) : super(activity) {
        findViewById<CalendarView>(R.id.calendarView).let {
            updateStatus(it.curMonth)
        }
    }

    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {
        findViewById<CalendarView>(R.id.calendarView).let {
            updateStatus(it.curMonth)
        }
    }

    /**
     * Expects dash-separated year, month and day parts; fewer than three parts or a non-numeric
     * part throws before the field is assigned, and null leaves the calendar's current selection
     * untouched.
     */
    var selectDate: String? = null
        set(value) {
            value?.let { date ->
                val list = date.split("-")
                bodyView.findViewById<CalendarView>(R.id.calendarView).let {
                    it.setSelectCalendarRange(
                        list[0].toInt(),
                        list[1].toInt(),
                        list[2].toInt(),
                        list[0].toInt(),
                        list[1].toInt(),
                        list[2].toInt(),
                    )
                }
            }
            field = value
        }

    /**
     * Derives the first and last day of the given month as yyyy-MM-dd strings via DateUtil; it
     * runs at construction and on each month change.
     */
    fun updateStatus(month: Int) {
        val calendarView = findViewById<CalendarView>(R.id.calendarView)
        val startDate = DateUtil.getFirstDayOfMonth(month, "yyyy-MM-dd")
        val endDate = DateUtil.getLastDayOfMonth(month, "yyyy-MM-dd")
    }

    override fun createBodyView(): View {
        val rootView = layoutInflater.inflate(R.layout.views_calendar_picker_view, null, false)
        rootView.findViewById<CalendarView>(R.id.calendarView).let {
            it.setOnMonthChangeListener { _, month ->
                updateStatus(month)
            }
            it.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
                }

                override fun onCalendarSelect(
                    calendar: com.haibin.calendarview.Calendar?,
                    isClick: Boolean
                ) {
                    // Only clicked selections are reported; the calendar's string form is
                    // converted between the two patterns by DateUtil.format before the callback
                    // runs and the dialog is dismissed.
                    if (isClick) {
                        dateChangeCallback?.invoke(
                            DateUtil.format(
                                calendar.toString(),
                                "yyyy-MM-dd",
                                "yyyyMMdd"
                            )
                        )
                        dismiss()
                    }
                }
            })
        }
        return rootView
    }

    override fun onOk() {

    }

    override fun onCancel() {

    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleOwner
    }

    override fun getViewModelStore(): ViewModelStore {
        return ViewModelStore()
    }
}
