/*
 * Formats home-page values (counts, distances and report state) as display strings, and holds the
 * ordered list of metric category titles.
 */
package com.gartaria.live.constants

import com.gartaria.live.R
import com.gartaria.live.ui.BaseApplication
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object HomePageStatus {
    /**
     * Both null and 0 display as "-".
     */
    fun getCountOrNull(count: Int?): String {
        return if (count == null || count == 0) "-" else "$count"
    }

    /**
     * The distance is read as an integer with three implied decimals and printed with FLOOR to at
     * most two places. For example, 12345 becomes 12.345 and prints "12.34", 1000 prints "1", and
     * null prints "0".
     */
    fun getDistance(distance: Int?): String {
        val decimalFormat = DecimalFormat("0.##")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        return decimalFormat.format(BigDecimal.valueOf((distance ?: 0).toLong(), 3))
    }

    fun getReportStatus(status: Int): String {
        // Only 0 means no report, and any other status shows as generated.
        return if (status == 0) "无" else "已生成"
    }

    /**
     * The order is heart rate, blood pressure, blood glucose, blood oxygen, sleep, then a
     * hard-coded "运动" that is not taken from resources. The other titles are resolved once, when
     * the object is first used.
     */
    val healthInfoCategoryName: Array<String> = arrayOf(
        BaseApplication.instance.getString(R.string.heart_rate),
        BaseApplication.instance.getString(R.string.blood_pressure),
        BaseApplication.instance.getString(R.string.blood_glucose),
        BaseApplication.instance.getString(R.string.blood_oxygen),
        BaseApplication.instance.getString(R.string.sleep),
        "运动"
    )


}
