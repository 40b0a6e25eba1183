/*
 * Formats and parses dates with SimpleDateFormat, walks days and month edges with Calendar, and
 * keeps a once-per-day marker in SharedPrefs. Most timestamp output goes through formatTime. The
 * string converters parse first and then format, and each catches its own failures and returns a
 * fallback value of its own choosing. The month helpers start from the current Calendar instance,
 * so any field they leave unset, such as the year or the time of day, comes from the present
 * moment. Every call builds a new SimpleDateFormat, so no formatter is shared between calls.
 */
package com.gartaria.live.utils

import android.content.Context
import app.storage2.SharedPrefs
import com.whoyx.health.app.device.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期时间工具类。
 */
object DateUtils {

    /**
     * 获取当前日期，格式为 yyyy-MM-dd。
     */
    private fun currentDateString(): String {
        // isUpdatePromptToday compares this string with the stored value, so both sides have to
        // use this pattern and the default-locale day.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return formatter.format(Date())
    }

    /**
     * 将时间戳格式化为 yyyy-MM-dd。
     */
    fun formatDate(time: Long): String = formatTime(time, "yyyy-MM-dd")

    /**
     * 将时间戳按照指定格式化模式输出。
     *
     * @param time 时间戳，单位毫秒。
     * @param format 目标日期格式，例如 yyyy-MM-dd HH:mm。
     */
    fun formatTime(time: Long?, format: String): String {
        // A Long passed to format is read as epoch milliseconds in the default time zone.
        val convert = SimpleDateFormat(format)
        val result = convert.format(time)
        return result.toString()
    }

    /**
     * 将 yyyy-MM-dd 日期转换为指定格式的文本。
     */
    fun reformatDate(date: String?, format: String): String {
        var strTime = ""
        // Any exception, including one from a null or malformed date, leaves the empty string as
        // the result.
        try {
            val yyyyMMdd = SimpleDateFormat("yyyy-MM-dd")
            val parsed = yyyyMMdd.parse(date)

            strTime = formatTime(parsed.time, format)
        } catch (e: Exception) {
        }
        return strTime
    }

    /**
     * 将源日期字符串从一种格式转换为另一种格式。
     *
     * @param date 待转换的源日期字符串。
     * @param format 目标日期格式。
     * @param sourceFormat 源日期格式。
     */
    fun convertDateFormat(date: String?, format: String, sourceFormat: String): String {
        if (date == null) return ""
        // Starting from the input means a failed parse returns the original text unchanged, unlike
        // reformatDate.
        var strTime = date
        try {
            val yyyyMMdd = SimpleDateFormat(sourceFormat)
            val time = yyyyMMdd.parse(date)

            strTime = formatTime(time.time, format)
        } catch (e: Exception) {
        }
        return strTime
    }

    /**
     * 将指定格式的日期字符串解析为毫秒时间戳。
     */
    fun parseToMillis(date: String?, format: String): Long {
        // A failed parse returns 0, which callers cannot tell apart from the epoch itself.
        var result = 0L
        try {
            val formatter = SimpleDateFormat(format)
            val time = formatter.parse(date)
            result = time.time
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * 从完整日期时间字符串中提取 HH:mm，并将零点补为 24:xx。
     */
    fun formatHourMinute(time: String?): String {
        if (time.isNullOrBlank()) return "--"
        // Because convertDateFormat passes text that does not parse through unchanged, only a
        // blank result reaches the "--" fallback.
        val rawDate = convertDateFormat(time, "HH:mm", "yyyy-MM-dd HH:mm:ss")
        if (rawDate.isBlank()) return "--"
        // Only the leading hour is rewritten, so a time of 00:15 becomes "24:15".
        return if (rawDate.startsWith("00:")) {
            rawDate.replaceFirst("00:", "24:")
        } else {
            rawDate
        }
    }

    /**
     * 将秒数转换为中文时长文案，例如 1小时2分钟。
     */
    fun formatDuration(seconds: Int?): String {
        // For 3725 seconds, hours is 1 and minutes is 2, giving "1小时2分钟". For 45 seconds both are
        // 0, giving "0分钟". Leftover seconds are dropped.
        if (seconds == null || seconds <= 0) return "--"
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        return when {
            hours > 0 && minutes > 0 -> "${hours}小时${minutes}分钟"
            hours > 0 -> "${hours}小时"
            minutes > 0 -> "${minutes}分钟"
            else -> "0分钟"
        }
    }

    /**
     * 将秒为单位时间转换为 [小时:分钟]格式
     */
    fun formatMillisToHm(time: Any): String {
        // The value must print as an integer, or toInt throws. For 3900 seconds, hour is 1 and min
        // is 5, giving "1:5" with no zero padding. Hours wrap at 24.
        val seconds = time.toString().toInt() * 1000
        val hour = seconds % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
        val min = seconds % (1000 * 60 * 60) / (1000 * 60)
        val sec = seconds % (1000 * 60) / 1000
        return "$hour:$min"
    }

    /**
     * 获取区间内全部日期点。
     *
     * @param startTime 起始日期。
     * @param endTime 结束日期。
     * @param resultSdf 结果输出的日期格式。
     */
    fun listDatesBetween(startTime: String?, endTime: String?, resultSdf: String): List<String> {
        var dateList = mutableListOf<String>()
        if (startTime == null || endTime == null) return dateList
        val inpuDate = SimpleDateFormat("yyyy-MM-dd")
        val sdf = SimpleDateFormat(resultSdf)
        try {
            var start: Date = inpuDate.parse(startTime)
            val end: Date = inpuDate.parse(endTime)
            val calendar = Calendar.getInstance()

            // Both ends are included, and a start after the end gives an empty list. Calendar.add
            // handles month and year rollover.
            while (start.time <= end.time) {
                val formattedDate = sdf.format(start)
                dateList.add(formattedDate)
                calendar.time = start
                calendar.add(Calendar.DATE, 1)
                start = calendar.time
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return dateList
    }

    /**
     * 获取带毫秒的当前时间字符串。
     */
    fun nowWithMillis(): String = formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS")

    fun formatDay(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd").format(time).toString()

    fun parseDate(date: String?): Date? = parseDateWithFormat(date, "yyyy-MM-dd")

    fun parseDateWithFormat(date: String?, format: String): Date {
        return try {
            SimpleDateFormat(format).parse(date)
        } catch (e: Exception) {
            // On failure this returns the current moment rather than null, so a bad string reads
            // as "now".
            Date()
        }
    }

    /**
     * The month is 1-based here and the year is the current one.
     */
    fun firstDayOfMonth(month: Int, resultFormat: String): String {
        val calendar = Calendar.getInstance()
        // 先置为 1 号，避免切换月份时日期溢出到下个月
        calendar.set(Calendar.DATE, 1)
        //设置月份（月份是从0-11）
        calendar.set(Calendar.MONTH, month - 1)
        // getActualMinimum(DATE) is 1, so this keeps the first day.
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE))
        return SimpleDateFormat(resultFormat).format(calendar.time).toString()
    }

    fun firstDayOfMonthOf(date: String, resultFormat: String): String {
        val calendar = Calendar.getInstance()
        // The date is parsed using resultFormat as its source pattern. If parsing fails, the
        // unchanged text reaches toInt and throws unless it is numeric.
        val year = convertDateFormat(date, "yyyy", resultFormat).toInt()
        val month = convertDateFormat(date, "MM", resultFormat).toInt() - 1  //月份是从0-11

        // 先置为 1 号，避免切换月份时日期溢出到下个月
        calendar.set(Calendar.DATE, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE))
        return SimpleDateFormat(resultFormat).format(calendar.time).toString()
    }

    fun lastDayOfMonth(month: Int, resultFormat: String): String {
        val calendar = Calendar.getInstance()
        // 先置为 1 号，避免切换月份时日期溢出到下个月
        calendar.set(Calendar.DATE, 1)
        //设置月份（月份是从0-11）
        calendar.set(Calendar.MONTH, month - 1)

        //二月
        if (month == 2) {
            // getActualMaximum reads the month just set, so February gives 29 in a leap current
            // year and 28 otherwise.
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
        } else {  //其他月份
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
        }
        return SimpleDateFormat(resultFormat).format(calendar.time).toString()
    }

    fun lastDayOfMonthOf(date: String, resultFormat: String): String {
        val calendar = Calendar.getInstance()
        val year = convertDateFormat(date, "yyyy", resultFormat).toInt()
        // The month stays 1-based here, and the month - 1 below converts it.
        val month = convertDateFormat(date, "MM", resultFormat).toInt()

        // 先置为 1 号，避免切换月份时日期溢出到下个月
        calendar.set(Calendar.DATE, 1)
        //设置月份
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        if (month == 2) {
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
        } else {
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
        }
        return SimpleDateFormat(resultFormat).format(calendar.time).toString()
    }

    fun todayString(): String {
        return formatTime(System.currentTimeMillis(), format = "yyyy-MM-dd")
    }

    fun getWeekdayName(context: Context, dateString: String): String {
        // parseDate falls back to the current date, so an unparsable string yields today's
        // weekday.
        val date = parseDate(dateString) ?: return ""

        val calendar = Calendar.getInstance()
        calendar.time = date
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the resource array must start with
        // Sunday.
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        // 获取字符串数组资源
        val weekdays = context.resources.getStringArray(R.array.weekday_names)

        // 返回对应星期的字符串
        return if (dayOfWeek in 1..weekdays.size) {
            weekdays[dayOfWeek - 1]
        } else {
            ""
        }
    }

    /**
     * This is true only when markUpdatePromptToday ran earlier on the same local day, because both
     * use the same key.
     */
    fun isUpdatePromptToday(): Boolean =
        SharedPrefs.getString("last_update_prompt_date", "") == currentDateString()

    fun markUpdatePromptToday() {
        SharedPrefs.putString("last_update_prompt_date", currentDateString())
    }

}
