/*
 * Formats, parses and compares dates with SimpleDateFormat and Calendar, turns counts of seconds
 * into hour and minute text, and records the day on which an update prompt was last shown. Each
 * string method builds a new formatter per call, and most of them parse with DEFAULT_DATE_FORMAT
 * unless given another pattern. Parse failures are caught, and depending on the method they yield
 * an empty string, zero, the unchanged input or the current time. The month helpers start from the
 * current calendar and overwrite only the fields they are given, so any field left unset, such as
 * the year, comes from today. isTodayPrompted and recordPromptTime share one stored key and both
 * compare against the same yyyy-MM-dd string.
 */
package com.gartaria.live.utils

import android.content.Context
import android.util.Log
import com.gartaria.live.R
import com.gartaria.live.utils.hawk.HawkUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * Default pattern for both parsing and formatting; an input whose leading text does not follow
     * this layout fails to parse in the helpers that use it.
     */
    private const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"
    private const val MILLISECOND_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"

    // 获取带毫秒的当前时间字符串
    fun getCurrentTimeWithMilliseconds(): String {
        // Formats the current moment in the default time zone, keeping milliseconds in the last
        // field.
        return format(System.currentTimeMillis(), MILLISECOND_FORMAT)
    }

    fun getToday(): String {
        return format(System.currentTimeMillis(), DEFAULT_DATE_FORMAT)
    }

    fun format(time: Long): String {
        return format(time, DEFAULT_DATE_FORMAT)
    }

    /**
     * Formats epoch milliseconds with the given pattern in the default locale and time zone,
     * building a new formatter on every call.
     */
    fun format(time: Long?, format: String): String {
        val sdf = SimpleDateFormat(format)
        return sdf.format(time).toString()
    }

    /**
     * The input must follow DEFAULT_DATE_FORMAT; a null or unparsable date leaves the result as
     * the initial empty string.
     */
    fun format(date: String?, format: String): String {
        var result = ""
        try {
            val sdf = SimpleDateFormat(DEFAULT_DATE_FORMAT)
            val parseDate = sdf.parse(date)
            result = format(parseDate.time, format)
        } catch (e: Exception) {

        }
        return result
    }

    /**
     * Parses with the caller's pattern and returns epoch milliseconds, or 0 when parsing throws.
     */
    fun formatLong(date: String?, format: String): Long {
        var result: Long = 0
        try {
            val sdf = SimpleDateFormat(format)
            val parseDate = sdf.parse(date)
            result = parseDate.time
        } catch (e: Exception) {

        }
        return result
    }

    /**
     * Re-formats from sourceFormat into format; a null input gives "" and a parse failure returns
     * the input unchanged.
     */
    fun format(date: String?, format: String, sourceFormat: String): String {
        var date = date
        if (date == null) {
            return ""
        }

        try {
            val sdf = SimpleDateFormat(sourceFormat)
            val parseDate = sdf.parse(date)
            date = format(parseDate.time, format)
        } catch (e: Exception) {
            return date
        }

        return date
    }

    fun getDate(time: Long): String {
        return SimpleDateFormat("yyyy-MM-dd").format(time).toString()
    }

    /**
     * 按 HH:mm 格式化时间
     */
    fun getTime(time: Any): String {
        return SimpleDateFormat("HH:mm").format(time).toString()
    }

    fun getDateByString(date: String?): Date {
        return getDateByString(date, DEFAULT_DATE_FORMAT)
    }

    /**
     * SimpleDateFormat.parse accepts a matching prefix and ignores any trailing text; any
     * exception yields the current moment instead.
     */
    fun getDateByString(date: String?, format: String): Date {
        // 解析失败时返回当前时间
        return try {
            SimpleDateFormat(format).parse(date)
        } catch (e: Exception) {
            Date()
        }
    }
    /**
     * 取得指定月份的第一天
     *
     * @return String
     */
    fun getFirstDayOfMonth(month: Int, resultFormat: String): String {
        // The year and time of day come from the current moment; only the month and the day are
        // replaced.
        val calendar = Calendar.getInstance()
        // 指定月份输出时月份减一
        calendar.set(Calendar.MONTH, month - 1)
        // 设置为当前月的 1号
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE))
        // 输出年月日
        val sdf = SimpleDateFormat(resultFormat)
        return sdf.format(calendar.time).toString()
    }

    /**
     * 取得指定月份的最后一天
     *
     * @return String
     */
    fun getLastDayOfMonth(month: Int, resultFormat: String): String {
        val calendar = Calendar.getInstance()
        // Setting the day to 1 before the month stops a day such as the 31st from rolling a
        // shorter target month over into the next one.
        calendar.set(Calendar.DATE, 1)
        // 指定月份输出时月份减一
        calendar.set(Calendar.MONTH, month - 1)
        // 设置为当前月的最后一天
        val date = if (month == 2)
            // February uses its actual length, 29 in leap years. Other
            // months use their actual length.
            calendar.getActualMaximum(Calendar.DATE)
        else
            calendar.getActualMaximum(Calendar.DATE)

        // getActualMaximum reads the month set above, so month 4 gives day 30 and the result is
        // that month's last day.
        calendar.set(Calendar.DATE, date)
        // 输出年月日
        val sdf = SimpleDateFormat(resultFormat)
        return sdf.format(calendar.time).toString()
    }


    /**
     * 取得指定月份的第一天
     *
     * @return String
     */
    fun getFirstDayOfYearMonth(date: String, resultFormat: String): String {
        // The year and month are read from date by re-formatting it from resultFormat into "yyyy"
        // and "MM" text, so date must already follow resultFormat before parseInt runs.
        val calendar = Calendar.getInstance()
        // 指定月份输出时月份减一
        calendar.set(Calendar.YEAR, Integer.parseInt(format(date, "yyyy", resultFormat)))
        calendar.set(Calendar.MONTH, Integer.parseInt(format(date, "MM", resultFormat)) - 1)
        // 设置为当前月的 1号
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE))
        // 输出年月日
        val sdf = SimpleDateFormat(resultFormat)
        return sdf.format(calendar.time).toString()
    }

    /**
     * 取得指定年月的最后一天
     *
     * @return String
     */
    fun getLastDayOfYearMonth(date: String, resultFormat: String): String {
        val calendar = Calendar.getInstance()
        val year = Integer.parseInt(format(date, "yyyy", resultFormat))
        val month = Integer.parseInt(format(date, "MM", resultFormat))
        // The day is set to 1 before the year and month so that today's day-of-month cannot
        // overflow a shorter target month.
        calendar.set(Calendar.DATE, 1)
        calendar.set(Calendar.YEAR, year)
        // 指定月份输出时月份减一
        calendar.set(Calendar.MONTH, month - 1)
        // 设置为当前月的最后一天
        val dateInt = if (month == 2)
            calendar.getActualMaximum(Calendar.DATE)
        else
            calendar.getActualMaximum(Calendar.DATE)

        calendar.set(Calendar.DATE, dateInt)
        // 输出年月日
        val sdf = SimpleDateFormat(resultFormat)
        return sdf.format(calendar.time).toString()
    }

    /**
     * 计算两个时间段之间的日期间隔，时间格式sdf，比如"yyyy-MM-dd"
     */
    fun getBetweenDay(startTime: String?, endTime: String?, resultSdf: String): List<String> {
        var startTime = startTime
        var endTime = endTime
        // Null bounds give an empty list; both bounds are parsed before the loop, so a parse
        // failure returns an empty list as well.
        if (startTime != null && endTime != null) {
            val sdfTimeType = "yyyy-MM-dd"
            val sdf = SimpleDateFormat(sdfTimeType)
            val resultDateSdf = SimpleDateFormat(resultSdf)
            val dateList = ArrayList<String>()
            try {
                val startCalendar = Calendar.getInstance()
                val startDate = sdf.parse(startTime)
                val endDate = sdf.parse(endTime)
                startCalendar.time = startDate
                // Both ends are included, so a start and an end two days apart yield three
                // entries, and an end before the start yields none.
                while (startCalendar.time.time <= endDate.time) {
                    dateList.add(resultDateSdf.format(startCalendar.time))
                    startCalendar.add(Calendar.DAY_OF_MONTH, 1)
                }
            } catch (par: ParseException) {
                par.printStackTrace()
            }

            return dateList
        }
        return ArrayList()
    }


    /**
     * Treats s as seconds and passes milliseconds on; a null s counts as zero.
     */
    fun getHourTime(s: Int?): String {
        var timeStr = ""
        var time: Long = 0
        if (s != null) {
            time = s!!.toLong()
        }
        val ms = time * 1000
        timeStr = formatDuring(ms)
        return timeStr
    }

    fun formatDuring(mss: Long): String {
        // The modulo drops whole days: 5400000 ms gives 1 hour and 30 minutes, formatted as
        // "1h30min " with a trailing space.
        val hours = mss % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
        val minutes = mss % (1000 * 60 * 60) / (1000 * 60)
        val seconds = mss % (1000 * 60) / 1000
        return hours.toString() + "h" + minutes + "min "
    }

    /**
     * 获取分钟数
     */
    fun getMinuteTime(s: Int?): String {
        var time: Long = 0
        if (s != null) {
            time = s!!.toLong()
        }
        return formatDuring1(time)
    }

    /**
     * Splits the value the same way as formatDuring but leaves out the hour part when it is zero;
     * for example, 3723000 ms gives 1, 2 and 3 for the hour, minute and second parts.
     */
    fun formatDuring1(mss: Long): String {
        val hours = mss % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
        val minutes = mss % (1000 * 60 * 60) / (1000 * 60)
        val seconds = mss % (1000 * 60) / 1000
        return if (hours > 0) hours.toString() + "\u65f6" + minutes + "\u5206" + seconds + "\u79d2" else minutes.toString() + "\u5206" + seconds + "\u79d2"
    }

    fun formatSleepTime(time: Any): String {
        // The string must hold whole seconds for parseInt; the result joins hours and minutes with
        // a colon and no zero padding, so 3900 gives "1:5".
        val ms = Integer.parseInt(time.toString()) * 1000
        val h = ms % (24 * 3600 * 1000) / (3600 * 1000)
        val m = ms % (3600 * 1000) / (60 * 1000)
        val s = ms % (60 * 1000) / 1000
        return h.toString() + ":" + m
    }

    fun getStartTime(): Date {

        // Resets the time fields to midnight today in the default time zone; the order of the set
        // calls does not matter because Calendar recomputes only when the time is read.
        var todayStart = Calendar.getInstance()

        todayStart.set(Calendar.SECOND, 0)

        todayStart.set(Calendar.MINUTE, 0)

        todayStart.set(Calendar.HOUR_OF_DAY, 0)

        todayStart.set(Calendar.MILLISECOND, 0)

        return todayStart.time

    }

    fun getEndTime(): Date {

        // Gives the last millisecond of today, 23:59:59.999, which pairs with getStartTime to mark
        // the whole day.
        var todayEnd = Calendar.getInstance()

        todayEnd.set(Calendar.SECOND, 59)

        todayEnd.set(Calendar.MINUTE, 59)

        todayEnd.set(Calendar.HOUR_OF_DAY, 23)

        todayEnd.set(Calendar.MILLISECOND, 999)

        return todayEnd.time

    }

    /**
     * 判断日期是否在范围内
     */
    fun isEffectiveDate(now: String?, start: String?, end: String?, format: String): Boolean {
        if (now == null || start == null || end == null) {
            return false
        }
        // An unparsable string becomes the current time through getDateByString and still takes
        // part in the comparison.
        val nowTime = getDateByString(now, format)
        val startTime = getDateByString(start, format)
        val endTime = getDateByString(end, format)
        Log.e("DateUtil", "nowTime:$now >>> $nowTime")
        Log.e("DateUtil", "startTime:$start >>> $startTime")
        Log.e("DateUtil", "endTime:$end >>> $endTime")
        // Exact matches with either bound are accepted here because after and before below are
        // strict.
        if (nowTime.time == startTime.time || nowTime.time == endTime.time) {
            return true
        }

        val date = Calendar.getInstance()
        date.time = nowTime

        //设置开始时间
        val begin = Calendar.getInstance()
        begin.time = startTime

        //设置结束时间
        val endCalendar = Calendar.getInstance()
        endCalendar.time = endTime

        //处于开始时间之后，和结束时间之前的判断
        return date.after(begin) && date.before(endCalendar)
    }

    fun getWeekDay(context: Context, dateString: String): String {
        val startDate = getDateByString(dateString)
        if (startDate == null) {
            return ""
        }

        val calendar = Calendar.getInstance()
        calendar.time = startDate
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the array is indexed from
        // Sunday; any value outside the array's size gives "".
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val dayNames = context.resources.getStringArray(R.array.weekday_names)
        return if (dayOfWeek in 1..dayNames.size) {
            dayNames[dayOfWeek - 1]
        } else {
            ""
        }
    }

    /**
     * 根据时间戳获取星期几
     */
    fun getWeekDay(seconds: Long): String {

        // Date reads the argument as epoch milliseconds.
        val date = Date(seconds)

        // 获取一个日历对象。
        val calendar = Calendar.getInstance()

        // 设置时间。
        calendar.time = date

        // 1 = Sunday, 2 = Monday, etc.
        var dayOfWeek: Any? = calendar.get(Calendar.DAY_OF_WEEK)
        // For values 1 to 7 exactly one branch matches, so the result holds a single day name.
        var dayOfWeekStr = ""
        if (dayOfWeek == 1)
            dayOfWeekStr += "\u661f\u671f\u65e5"
        if (dayOfWeek == 2)
            dayOfWeekStr += "\u661f\u671f\u4e00"
        if (dayOfWeek == 3)
            dayOfWeekStr += "\u661f\u671f\u4e8c"
        if (dayOfWeek == 4)
            dayOfWeekStr += "\u661f\u671f\u4e09"
        if (dayOfWeek == 5)
            dayOfWeekStr += "\u661f\u671f\u56db"
        if (dayOfWeek == 6)
            dayOfWeekStr += "\u661f\u671f\u4e94"
        if (dayOfWeek == 7)
            dayOfWeekStr += "\u661f\u671f\u516d"
        return dayOfWeekStr
    }

    /**
     * 判断当天是否已经提示过更新
     */
    fun isTodayPrompted(): Boolean {
        // Uses the key that recordPromptTime writes; both sides use getTodayDateString, so the
        // check is plain string equality of two yyyy-MM-dd values.
        val lastPromptDate = HawkUtils.getString("last_update_prompt_date", "")
        val todayDate = getTodayDateString()
        return lastPromptDate == todayDate
    }

    /**
     * 记录今天提示过更新
     */
    fun recordPromptTime() {
        val todayDate = getTodayDateString()
        HawkUtils.put("last_update_prompt_date", todayDate)
    }

    /**
     * 获取今天的日期字符串
     */
    private fun getTodayDateString(): String {
        // Uses the default locale and time zone, so the day boundary follows the device settings.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return format.format(Date())
    }
}
