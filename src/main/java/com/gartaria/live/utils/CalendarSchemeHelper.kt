/*
 * Marks each day of a calendar view as having data or not, using a month's daily records, and
 * keeps the view's selectable range ending at today. setSchemes turns the list into a date-keyed
 * map through buildSchemeMap and buildSchemeDate. It then applies that map three times: at once,
 * on the view's next posted run, and 50 ms after that. The smaller helpers compare month keys and
 * dates, so callers can tell whether a cached month list still fits the visible month. The only
 * shared state is the last date string applied to each view.
 */
package com.gartaria.live.utils

import android.graphics.Color
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.gartaria.live.bean.entity.health.AnalysisDailyEntity
import java.util.HashMap
import java.util.WeakHashMap

object CalendarSchemeHelper {

    /**
     * Holds the last "today" string passed to setRange for each view; weak keys let a view be
     * garbage-collected without being removed here.
     */
    private val shownMonthByView = WeakHashMap<CalendarView, String>()

    /**
     * 在日历视图中显示指定月份的日期标记
     * @param calendarView 日历视图
     * @param dailyList 该月每日数据列表
     * @param eventLabel 有数据日期的标记文字
     * @param falseLabel 无数据日期的标记文字
     */
    fun setSchemes(
        calendarView: CalendarView,
        dailyList: List<AnalysisDailyEntity>,
        eventLabel: String,
        falseLabel: String
    ) {
        // Each pass rebuilds the map from the same list and labels, so all three passes give the
        // same marks.
        applyScheme(calendarView, dailyList, eventLabel, falseLabel)

        // 下一帧再刷新一次，随后 50ms 后再刷新一次
        calendarView.post {
            scheduleRefresh(calendarView, dailyList, eventLabel, falseLabel)
        }
    }

    private fun scheduleRefresh(
        calendarView: CalendarView,
        dailyList: List<AnalysisDailyEntity>,
        eventLabel: String,
        falseLabel: String
    ) {
        applyScheme(calendarView, dailyList, eventLabel, falseLabel)
        // This runs inside the posted block, so the 50 ms delay counts from the next run, not from
        // the setSchemes call.
        calendarView.postDelayed({
            refreshDelayed(calendarView, dailyList, eventLabel, falseLabel)
        }, 50)
    }

    private fun applyScheme(
        calendarView: CalendarView,
        dailyList: List<AnalysisDailyEntity>,
        eventLabel: String,
        falseLabel: String
    ) {
        val schemeMap = buildSchemeMap(dailyList, eventLabel, falseLabel)
        // An empty map clears earlier marks instead of leaving the previous schemes visible.
        if (schemeMap.isEmpty()) {
            calendarView.clearSchemeDate()
        } else {
            calendarView.setSchemeDate(schemeMap)
        }
    }

    private fun refreshDelayed(
        calendarView: CalendarView,
        dailyList: List<AnalysisDailyEntity>,
        eventLabel: String,
        falseLabel: String
    ) {
        applyScheme(calendarView, dailyList, eventLabel, falseLabel)
    }

    private fun buildSchemeDate(
        year: Int,
        month: Int,
        day: Int,
        hasData: Boolean,
        eventLabel: String,
        falseLabel: String
    ): Calendar {
        return Calendar().apply {
            setYear(year)
            setMonth(month)
            setDay(day)
            // Days with data get a teal color and eventLabel; all other days get light grey and
            // falseLabel.
            setSchemeColor(Color.parseColor(if (hasData) "#26C6AC" else "#EEEEEE"))
            setScheme(if (hasData) eventLabel else falseLabel)
        }
    }

    fun buildSchemeMap(
        dailyList: List<AnalysisDailyEntity>,
        eventLabel: String,
        falseLabel: String
    ): MutableMap<String, Calendar> {
        val schemeMap = HashMap<String, Calendar>()
        dailyList.forEach { daily ->
            val date = daily.reportDate.split("-")
            // Dates with fewer than three dash-separated parts are skipped, and each part must be
            // numeric or toInt throws; for example, "2024-05-07" gives year 2024, month 5, day 7.
            if (date.size >= 3) {
                val scheme = buildSchemeDate(
                    year = date[0].toInt(),
                    month = date[1].toInt(),
                    day = date[2].toInt(),
                    hasData = hasData(daily.status),
                    eventLabel = eventLabel,
                    falseLabel = falseLabel
                )
                // The map is keyed by the Calendar's string form, so when two records share a key
                // only the later one is kept.
                schemeMap[scheme.toString()] = scheme
            }
        }
        return schemeMap
    }

    fun hasData(status: Int): Boolean {
        // Only status 1 counts as data; 0, negative or any other value marks the day as empty.
        return status == 1
    }

    fun updateCalendarMonth(calendarView: CalendarView) {
        val today = DateUtils.todayString() ?: return
        // If the date matches the last one applied, the range is already set and the call is
        // skipped.
        if (shownMonthByView[calendarView] == today) return
        shownMonthByView[calendarView] = today
        // 范围：2004-01-01 至今天
        val parts = today.split("-")
        // The range end comes from today's year, month and day parts, so a new day moves the end
        // forward once.
        calendarView.setRange(2004, 1, 1, parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
    }

    /**
     * 将日期转换为 yyyy-MM 形式的月份键。
     */
    fun toMonthKey(dateStr: String): String {
        return DateUtils.convertDateFormat(dateStr, "yyyy-MM", "yyyy-MM-dd")
    }

    fun isNotFuture(dateStr: String): Boolean {
        // A null today string, blank input or any parse failure yields false; a date equal to
        // today yields true.
        val today = DateUtils.todayString() ?: return false
        if (dateStr.isBlank()) return false
        return try {
            val todayDate = DateUtils.parseDate(today)!!
            val targetDate = DateUtils.parseDate(dateStr)
            todayDate.time >= targetDate!!.time
        } catch (_: Exception) {
            false
        }
    }

    fun isMonthLoaded(
        visibleMonth: String,
        loadedMonth: String?,
        dailyList: List<AnalysisDailyEntity>?
    ): Boolean {
        // A null or empty list counts as not loaded even when the months match.
        return loadedMonth == visibleMonth && !dailyList.isNullOrEmpty()
    }

    fun getCachedDailyList(
        anchorDate: String,
        cachedMonthKey: String?,
        dailyList: List<AnalysisDailyEntity>?
    ): List<AnalysisDailyEntity> {
        // 仅当月份键相同且列表非空时返回缓存
        val sameMonth = toMonthKey(anchorDate) == cachedMonthKey
        // Example: anchor "2024-05-07" with cachedMonthKey "2024-05" and a non-empty list returns
        // that list; a different month or a null key returns an empty list.
        return if (sameMonth && !dailyList.isNullOrEmpty()) {
            dailyList
        } else {
            emptyList()
        }
    }
}
