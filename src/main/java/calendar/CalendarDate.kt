package calendar

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Calendar
import java.util.Locale

/** A day on the date wheels (month 1 to 12), written yyyy-MM-dd. */
class CalendarDate(year: Int, month: Int, day: Int) : DateEntity(year, month, day) {

    fun toMillis(): Long = toTimeInMillis()

    val timeMillis: Long get() = toTimeInMillis()

    fun toDayKey(): String = toString()

    override fun toString(): String = String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day)

    companion object {
        @JvmStatic
        fun of(year: Int, month: Int, day: Int) = CalendarDate(year, month, day)

        @JvmStatic
        fun fromCalendar(calendar: Calendar) =
            CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))

        @JvmStatic
        fun from(calendar: Calendar) = fromCalendar(calendar)

        @JvmStatic
        fun today() = fromCalendar(Calendar.getInstance())

        @JvmStatic
        fun now() = today()

        /** The same day the given number of years from today (negative for the past). */
        @JvmStatic
        fun yearsFromToday(years: Int) = fromCalendar(Calendar.getInstance().apply { add(Calendar.YEAR, years) })
    }
}
