/*
 * Wraps a callback taking a date string, a Boolean, a nullable Calendar and the CalendarView, and
 * forwards all four arguments to onOk unchanged.
 */
package com.gartaria.live.view

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

internal class CalendarListener(private val onOk: (String,Boolean,Calendar?,CalendarView) -> Unit) : (String,Boolean,Calendar?,CalendarView) -> Unit {
    override fun invoke(date: String,p2:Boolean, calendar: Calendar?, calendarView: CalendarView) {
        onOk(date,p2,calendar,calendarView)
    }

}
