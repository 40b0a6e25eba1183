/*
 * Wraps a calendar view in a dialog that marks the days that have diet records and reports the day
 * the user taps. When the popup is built, and again each time the month changes, it asks
 * DietViewModel for that month's records. A DietRecordMarker then turns each record's status into
 * a scheme name on its day. A tapped day goes to dateSelectListener after
 * DateUtils.convertDateFormat and closes the dialog. An optional extra view is appended to the
 * content, and the popup serves as its own LifecycleOwner and ViewModelStoreOwner so that it can
 * create the view model.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import app.diet2.DietViewModel

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.gartaria.live.bean.entity.diet.DietRecordResponse
import com.gartaria.live.utils.DateUtils
import com.whoyx.health.app.device.R

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity

import com.github.gzuliyujiang.dialog.BaseDialog

class CalendarPickerPopup(activity: Activity, extView: View?) : BaseDialog(activity), LifecycleOwner, ViewModelStoreOwner {

    /**
     * Receives the tapped day's text passed through DateUtils.convertDateFormat with the patterns
     * yyyy-MM-dd and yyyyMMdd.
     */
    var dateSelectListener: ((String?) -> Unit)? = null
    private var calendarViewModel: DietViewModel? = ViewModelProvider(this).get(
        DietViewModel::class.java)
    private val lifecycleRegistry = LifecycleRegistry(this)
    private var selectedDate: String? = null


    init {

        val calendarAttach = findViewById<CalendarView>(R.id.calendarView)
        val month = calendarAttach.curMonth
        // Loads the records for the month the calendar shows when the popup is built.
        loadMonthRecords(month)

        if (extView !== null) {
            // Assumes the inflated root is a LinearLayout, and adds extView as its last child.
            val layout = getContentView() as LinearLayout
            layout.addView(extView)
        }
    }

    override fun createContentView(): View {

        val inflate = layoutInflater.inflate(R.layout.view_calendar_picker_view, null, false)
        val calendarView = inflate.findViewById<CalendarView>(R.id.calendarView)
        calendarView.setOnMonthChangeListener { year, month ->
            onMonthChanged(year, month)
        }
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Only selections flagged isClick report a date and dismiss the popup.
                if (isClick) {
                    dateSelectListener?.invoke(DateUtils.convertDateFormat(calendar.toString(), "yyyy-MM-dd", "yyyyMMdd"))
                    dismiss()
                }
            }
        })
        return inflate
    }

    override fun initData() {

    }

    override fun initView() {

    }

    /**
     * Both the year and the month from the listener are used for the record range.
     */
    private fun onMonthChanged(year: Int, month: Int) {
        loadYearMonthRecords(year, month)
    }

    private fun loadYearMonthRecords(year: Int, month: Int) {
        val calendarView = findViewById<CalendarView>(R.id.calendarView)
        val cal = java.util.Calendar.getInstance()
        cal.clear()
        // clear() resets the time fields, and java.util.Calendar months are zero-based, hence
        // month - 1. Year 2024 with month 2 gives lastDay 29.
        cal.set(year, month - 1, 1)
        val lastDay = cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        // Locale.US keeps the digits ASCII, giving for example "2024-02-01" and "2024-02-29".
        val firstDayOfMonth = String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, 1)
        val lastDayOfMonth = String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, lastDay)
        // Each request gets its own marker holding the calendar view, so the reply marks that view
        // when it arrives.
        calendarViewModel?.fetchDietRecords(firstDayOfMonth, lastDayOfMonth, DietRecordMarker(calendarView))
    }
    fun setSelectedDate(date: String?) {

        if (null != date) {
            val calendarView = getContentView().findViewById<CalendarView>(R.id.calendarView)
            // Expects three dash-separated numbers. Fewer parts or non-numeric text makes the
            // indexing or toInt throw.
            val s = date.split("-")
            // Using the same start and end day selects that single day.
            calendarView.setSelectCalendarRange(s[0].toInt(), s[1].toInt(),
                s[2].toInt(), s[0].toInt(), s[1].toInt(), s[2].toInt()
            )
        }

        // Stored even when date is null, which replaces any earlier value.
        selectedDate = date
    }
    fun scrollToCurrent() {
        val calendarView = getContentView().findViewById<CalendarView>(R.id.calendarView)
        val mCurrentCalendar = DateEntity.today()
        // Scrolls the calendar to today's year, month and day.
        calendarView.scrollToCalendar(
            mCurrentCalendar.getYear(),
            mCurrentCalendar.getMonth(), mCurrentCalendar.getDay()
        )

    }

    fun loadMonthRecords(month: Int) {
        val calendarView = findViewById<CalendarView>(R.id.calendarView)
        // Only the month number is passed, and DateUtils builds both ends of the range from it.
        val firstDayOfMonth = DateUtils.firstDayOfMonth(month, "yyyy-MM-dd")
        val lastDayOfMonth = DateUtils.lastDayOfMonth(month, "yyyy-MM-dd")
        calendarViewModel?.fetchDietRecords(firstDayOfMonth, lastDayOfMonth, DietRecordMarker(calendarView))
    }

    /**
     * Implements the function type so that it can be handed to fetchDietRecords as the callback.
     */
    private class DietRecordMarker(private val calendarView: CalendarView) : (DietRecordResponse) -> Unit {
        override fun invoke(response: DietRecordResponse) {
            // 收到数据，设置日历上的标记
            markDietRecords(response)
        }

        fun markDietRecords(response: DietRecordResponse) {

            for (child in response.dataList) {
                // A null recordDate sets year, month and day to 0. A date with fewer than three
                // parts makes get throw.
                val s = child.recordDate?.split("-")
                val calendar = Calendar()
                calendar.setYear(s?.get(0)?.toInt() ?: 0)
                calendar.setMonth(s?.get(1)?.toInt() ?: 0)
                calendar.setDay(s?.get(2)?.toInt() ?: 0)
                calendar.setScheme(
                    when (child.status) {
                        1 -> "green"
                        2 -> "yellow"
                        3 -> "red"
                        else -> "green"
                    }
                )
                calendarView.addSchemeDate(
                    calendar
                )
            }
        }
    }


    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun getViewModelStore(): ViewModelStore {
        return ViewModelStore()
    }
}
