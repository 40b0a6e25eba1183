/*
 * Calendar dialog that colours days by diet record status and reports a clicked day through
 * dateChangeCallback. The class is its own LifecycleOwner and ViewModelStoreOwner so that it can
 * obtain a DietViewModel. updateStatus asks that model for one month's records and adds a coloured
 * scheme to each matching day. It runs from every constructor for the calendar's current month,
 * and again on each month change, after the shown year has been stored in statusYear. A click
 * passes the day on as yyyyMMdd and dismisses the dialog.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import java.util.GregorianCalendar
import java.util.Locale

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.gartaria.live.R
import com.gartaria.live.utils.DateUtil
import app.diet2.DietViewModel

class CalendarPicker : ModalDialog, LifecycleOwner, ViewModelStoreOwner {
    private val lifecycleOwner = LifecycleRegistry(this)
    var viewModel: DietViewModel? = ViewModelProvider(this).get(DietViewModel::class.java)
    /**
     * The setter splits the value on "-" and expects at least three numeric parts: year, month,
     * then day. The same day is used as both ends of the range, so a single day is highlighted.
     * Null skips the calendar update but is still stored.
     */
    var selectDate: String? = null
        set(value) {
            value?.let {
                bodyView.findViewById<CalendarView>(R.id.calendarView).run {
                    it.split("-").let {
                        this.setSelectCalendarRange(
                            it[0].toInt(), it[1].toInt(), it[2].toInt(),
                            it[0].toInt(), it[1].toInt(), it[2].toInt()
                        )
                    }

                }
            }
            field = value
        }
    var dateChangeCallback: ((String) -> Unit)? = null
    private var statusYear: Int? = null

    constructor(activity: Activity) : super(activity) {
        findViewById<CalendarView>(R.id.calendarView).run {
            updateStatus(this.curMonth)
        }
    }

    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {
        findViewById<CalendarView>(R.id.calendarView).run {
            updateStatus(this.curMonth)
        }
    }

    /**
     * The extra view is appended after the calendar. This needs the body view to be a
     * LinearLayout, or the cast throws.
     */
    constructor(activity: Activity, extView: View?) : super(activity) {
        findViewById<CalendarView>(R.id.calendarView).run {
            updateStatus(this.curMonth)
        }
        extView?.let {(bodyView as LinearLayout).addView(it)}

    }

    fun toToday() {
        bodyView.findViewById<CalendarView>(R.id.calendarView).run {
            val today = DateEntity.today()
            scrollToCalendar(today.year, today.month, today.day)
        }
    }

    fun updateStatus(month: Int) {
        val calendarView = findViewById<CalendarView>(R.id.calendarView)
        // Until the first month change, statusYear is null and DateUtil supplies the month's
        // bounds. After that the range is built from statusYear: year 2023 with month 2 gives
        // 2023-02-01 to 2023-02-28.
        val begin = statusYear?.let { String.format(Locale.US, "%04d-%02d-01", it, month) }
            ?: DateUtil.getFirstDayOfMonth(month, "yyyy-MM-dd")
        val end = statusYear?.let {
            // GregorianCalendar counts months from zero, hence month - 1.
            val lastDay = GregorianCalendar(it, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
            String.format(Locale.US, "%04d-%02d-%02d", it, month, lastDay)
        } ?: DateUtil.getLastDayOfMonth(month, "yyyy-MM-dd")
        viewModel?.fetchDietRecords(begin, end) { response ->
            response.dataList.forEach { itemData ->
                val date = itemData.recordDate?.run { split("-") }
                // A record without a recordDate produces year, month and day 0. Status 1, 2 and 3
                // map to green, yellow and red, and any other status falls back to green.
                val calendar = Calendar().apply {
                    year = date?.get(0)?.toInt() ?: 0
                    this.month = date?.get(1)?.toInt() ?: 0
                    day = date?.get(2)?.toInt() ?: 0
                    setScheme(when (itemData.status) {
                        1 -> "green"
                        2 -> "yellow"
                        3 -> "red"
                        else -> "green"
                    })
                }
                calendarView.addSchemeDate(calendar)
            }
        }
    }

    override fun onOk() {

    }

    override fun onCancel() {

    }

    override fun getViewModelStore(): ViewModelStore {
        return ViewModelStore()
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleOwner
    }

    override fun createBodyView(): View {
        val view = layoutInflater.inflate(R.layout.view_calendar_picker_view, null, false)
        view.findViewById<CalendarView>(R.id.calendarView).run {
            // The year is kept in statusYear, and the month goes to updateStatus.
            this.setOnMonthChangeListener { year, month ->
                statusYear = year
                updateStatus(month)
            }
            this.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar?) {
                }

                override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                    // Selections made in code, such as through selectDate, arrive with isClick
                    // false, so they neither call back nor close the dialog.
                    if (isClick) {
                        this@CalendarPicker.dateChangeCallback?.invoke(DateUtil.format(calendar.toString(), "yyyy-MM-dd", "yyyyMMdd"))
                        this@CalendarPicker.dismiss()
                    }
                }
            })

        }
        return view
    }
}
