package time

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity

/** A time of day on the time wheels. */
class LocalTime(hour: Int, minute: Int, second: Int) : TimeEntity(hour, minute, second) {
    companion object {
        @JvmStatic
        fun of(hour: Int, minute: Int, second: Int) = LocalTime(hour, minute, second)
    }
}
