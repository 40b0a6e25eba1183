package app.diet

import android.content.Context
import com.whoyx.health.app.device.R

/**
 * @ Function desc : 餐时类型转文字
 */
object MealTimeHelper {

    /**
     * 将餐时类型转为文字描述
     *
     * @param context 上下文
     * @param type 餐时类型 1 早起;2 空腹;3 早餐后;4 午餐前;5 午餐后;6 晚餐前;7 晚餐后;8 睡前
     */
    fun getMealTimeName(context: Context, type: Int?): String {
        // Only types 1 to 8 are mapped; null or any other value yields an empty string instead of
        // throwing.
        return when (type) {
            // Text is resolved through the given context, so it follows that context's locale.
            1 -> context.getString(R.string.time_early_morning)
            2 -> context.getString(R.string.time_fasting)
            3 -> context.getString(R.string.time_after_breakfast)
            4 -> context.getString(R.string.time_before_lunch)
            5 -> context.getString(R.string.time_after_lunch)
            6 -> context.getString(R.string.time_before_dinner)
            7 -> context.getString(R.string.time_after_dinner)
            8 -> context.getString(R.string.time_before_bed)
            else -> ""
        }
    }
}
