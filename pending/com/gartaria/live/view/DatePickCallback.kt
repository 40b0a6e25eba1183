package com.gartaria.live.view

import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.b_2

/**
 * Forwards all four arguments unchanged to onOk. calendar may be null.
 */
internal class DatePickCallback(
    private val onOk: (String, Boolean, b_2?, CalendarView) -> Unit
) : (String, Boolean, b_2?, CalendarView) -> Unit {

    override fun invoke(
        pickedDate: String,
        flag: Boolean,
        calendar: b_2?,
        calendarView: CalendarView
    ) {
        onOk(pickedDate, flag, calendar, calendarView)
    }

}
