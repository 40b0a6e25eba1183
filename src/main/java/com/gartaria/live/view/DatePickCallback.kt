/*
 * Adapts a four-argument date-pick callback into a function object. Invoke passes the picked date
 * string, flag, nullable calendar and calendar view through unchanged.
 */
package com.gartaria.live.view

import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.Calendar

internal class DatePickCallback(
    private val onOk: (String, Boolean, Calendar?, CalendarView) -> Unit
) : (String, Boolean, Calendar?, CalendarView) -> Unit {

    override fun invoke(
        pickedDate: String,
        flag: Boolean,
        calendar: Calendar?,
        calendarView: CalendarView
    ) {
        onOk(pickedDate, flag, calendar, calendarView)
    }

}
