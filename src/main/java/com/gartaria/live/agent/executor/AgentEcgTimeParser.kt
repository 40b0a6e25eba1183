/*
 * Turns typed or spoken time requests, or structured hour, minute and second fields, into an
 * EcgHistoryTarget made of a yyyy-MM-dd date, an hour, and an optional minute and second. In
 * parseTimeString a full ISO date-time wins outright. Otherwise the date is taken from the text or
 * defaults to today, and the time comes from clock notation first and Chinese natural phrasing
 * second. parseFromParams prefers a "time" string and falls back to separate numeric fields. Most
 * parsed numbers are clamped into range instead of rejected, so 25:70 still yields hour 23 and
 * minute 59.
 */
package com.gartaria.live.agent.executor

import com.gartaria.live.utils.DateUtils

/**
 * 从文本或结构化参数中提取心电报告的时间信息。
 */
object AgentEcgTimeParser {

    /**
     * Holds a time without a date, so that the clock and natural-language parsers can share the
     * one date chosen by the caller.
     */
    private data class TimeComponents(val hour: Int, val minute: Int?, val second: Int?) {
        fun toTarget(date: String) = EcgHistoryTarget(date, hour, minute, second)
    }

    private val dateIso = Regex("(\\d{4})-(\\d{2})-(\\d{2})")
    private val dateCn = Regex("(\\d{1,2})月(\\d{1,2})日")
    // 匹配 "2026-07-01 13:00:01" 或 "2026-07-01T13:00:01" 等完整日期时间格式
    private val fullDateTime = Regex("(\\d{4})-(\\d{2})-(\\d{2})[ T](\\d{1,2}):(\\d{2})(?::(\\d{2}))?")
    private val timeWithSeconds = Regex("(\\d{1,2}):(\\d{2}):(\\d{2})")
    /**
     * The lookahead rejects a match followed by a digit or a colon. Even so, this pattern alone
     * would find 00:01 inside 13:00:01, which is why parseClockTime must try timeWithSeconds
     * first.
     */
    private val timeHourMinute = Regex("(\\d{1,2}):(\\d{2})(?!\\d|:)")

    fun parseFromParams(params: AgentActionParams): EcgHistoryTarget? {
        val time = params.getString("time")
        // A time string that does not parse falls through to the numeric fields instead of
        // failing.
        if (time != null) {
            parseTimeString(time)?.let { return it }
        }
        // Without an hour there is no target. The date defaults to today and is not checked, and
        // the numeric fields are clamped, so minute 75 becomes 59.
        val hour = params.getInt("hour") ?: return null
        val date = params.getString("date") ?: DateUtils.todayString()
        return EcgHistoryTarget(
            date = date,
            hour = hour.coerceIn(0, 23),
            minute = params.getInt("minute")?.let { it.coerceIn(0, 59) },
            second = params.getInt("second")?.let { it.coerceIn(0, 59) }
        )
    }

    /** 判断时间输入是否可解析。 */
    fun isValidTimeInput(text: String): Boolean {
        return parseTimeString(text) != null
    }

    fun parseTimeString(text: String): EcgHistoryTarget? {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return null

        // 优先匹配完整日期时间格式：2026-07-01 13:00:01
        fullDateTime.find(trimmed)?.let { match ->
            val dateStr = match.groupValues[1] + "-" + match.groupValues[2] + "-" + match.groupValues[3]
            // The pattern requires minutes, so group 5 is always present. Group 6 is empty when
            // seconds are absent, and toIntOrNull turns it into null. The date parts are copied as
            // text and are not range-checked.
            val hour = match.groupValues[4].toInt()
            val minute = match.groupValues[5].toInt()
            val second = match.groupValues[6].toIntOrNull()
            return EcgHistoryTarget(
                date = dateStr,
                hour = hour.coerceIn(0, 23),
                minute = minute.coerceIn(0, 59),
                second = second?.let { it.coerceIn(0, 59) }
            )
        }

        // The date is resolved from the whole text separately from the time, so "昨天 13:00" gives
        // yesterday's date with hour 13.
        val date = parseDate(trimmed) ?: DateUtils.todayString()
        parseClockTime(trimmed)?.let { return it.toTarget(date) }
        parseNaturalTime(trimmed)?.let { return it.toTarget(date) }
        return null
    }

    fun parseFromText(text: String): EcgHistoryTarget? {
        parseTimeString(text)?.let { return it }
        val date = parseDate(text) ?: DateUtils.todayString()
        return parseNaturalTime(text)?.toTarget(date)
    }

    fun parseDate(text: String): String? {
        dateIso.find(text)?.let { return it.value }
        if (text.contains("今天") || text.contains("今日")) return DateUtils.todayString()
        if (text.contains("昨天") || text.contains("昨日")) {
            // Yesterday and the day before are found by subtracting one or two days of
            // milliseconds from the current time and formatting the result.
            return DateUtils.formatTime(System.currentTimeMillis() - 86400000, "yyyy-MM-dd")
        }
        if (text.contains("前天")) {
            return DateUtils.formatTime(System.currentTimeMillis() - 172800000, "yyyy-MM-dd")
        }
        // Month-day text such as 7月1日 is zero-padded to 07-01 and given the current year from
        // todayString.
        val match = dateCn.find(text) ?: return null
        val month = match.groupValues[1].padStart(2, '0')
        val day = match.groupValues[2].padStart(2, '0')
        val year = DateUtils.todayString().substring(0, 4)
        return "$year-$month-$day"
    }

    private fun parseClockTime(text: String): TimeComponents? {
        timeWithSeconds.find(text)?.let { match ->
            val hour = match.groupValues[1].toInt()
            val minute = match.groupValues[2].toInt()
            val second = match.groupValues[3].toInt()
            return TimeComponents(
                hour.coerceIn(0, 23),
                minute.coerceIn(0, 59),
                second.coerceIn(0, 59)
            )
        }

        timeHourMinute.find(text)?.let { match ->
            val hour = match.groupValues[1].toInt()
            val minute = match.groupValues[2].toInt()
            return TimeComponents(
                hour.coerceIn(0, 23),
                minute.coerceIn(0, 59),
                null
            )
        }

        return null
    }

    /**
     * 中文自然时间：下午/上午/凌晨 + X点 + Y分 + Z秒。
     */
    private fun parseNaturalTime(text: String): TimeComponents? {
        // Afternoon and evening words add 12 to hours 1 to 11, so 下午3点 gives 15 and 下午12点 stays
        // 12. Hour 0 and hours above 12 are only clamped. The optional minute and second groups
        // are passed through unclamped, so 下午3点75分 keeps minute 75.
        afternoon@ run {
            Regex("(?:下午|傍晚|晚上|夜间)(\\d{1,2})点(?:\\s*(\\d{1,2})分)?(?:\\s*(\\d{1,2})秒)?").find(text)?.let { match ->
                val hour = match.groupValues[1].toIntOrNull() ?: return null
                val adjustedHour = when {
                    hour == 12 -> 12
                    hour in 1..11 -> hour + 12
                    else -> hour.coerceIn(0, 23)
                }
                return TimeComponents(
                    adjustedHour,
                    match.groupValues.getOrNull(2)?.toIntOrNull(),
                    match.groupValues.getOrNull(3)?.toIntOrNull()
                )
            }
        }

        // Morning words treat 12 as hour 0, and other hours are only clamped, so 上午9点 gives 9.
        morning@ run {
            Regex("(?:上午|早上|清晨|早晨)(\\d{1,2})点(?:\\s*(\\d{1,2})分)?(?:\\s*(\\d{1,2})秒)?").find(text)?.let { match ->
                val hour = match.groupValues[1].toIntOrNull() ?: return null
                val adjustedHour = if (hour == 12) 0 else hour.coerceIn(0, 23)
                return TimeComponents(
                    adjustedHour,
                    match.groupValues.getOrNull(2)?.toIntOrNull(),
                    match.groupValues.getOrNull(3)?.toIntOrNull()
                )
            }
        }

        // 凌晨 keeps the hour as written, so 凌晨3点 gives 3. Its minute and second are unclamped, as
        // in the branches above.
        Regex("凌晨(\\d{1,2})点(?:\\s*(\\d{1,2})分)?(?:\\s*(\\d{1,2})秒)?").find(text)?.let { match ->
            val hour = match.groupValues[1].toIntOrNull() ?: return null
            return TimeComponents(
                hour.coerceIn(0, 23),
                match.groupValues.getOrNull(2)?.toIntOrNull(),
                match.groupValues.getOrNull(3)?.toIntOrNull()
            )
        }

        // Phrases without a period-of-day word are tried from the most to the least specific, so
        // 3点20分 keeps its minute instead of stopping at 3点. In these branches the minute and
        // second are clamped.
        Regex("(\\d{1,2})点(\\d{1,2})分(\\d{1,2})秒").find(text)?.let { match ->
            return TimeComponents(
                match.groupValues[1].toInt().coerceIn(0, 23),
                match.groupValues[2].toInt().coerceIn(0, 59),
                match.groupValues[3].toInt().coerceIn(0, 59)
            )
        }

        Regex("(\\d{1,2})点(\\d{1,2})分").find(text)?.let { match ->
            return TimeComponents(
                match.groupValues[1].toInt().coerceIn(0, 23),
                match.groupValues[2].toInt().coerceIn(0, 59),
                null
            )
        }

        Regex("(\\d{1,2})点").find(text)?.let { match ->
            return TimeComponents(
                match.groupValues[1].toInt().coerceIn(0, 23),
                null,
                null
            )
        }

        return null
    }
}
