/*
 * Turns used and total capacities, given in KB, into display figures. getCapacityInfo replaces
 * null inputs with 0, clamps the remainder, and fills CapacityInfo from the conversion helpers.
 * Each helper divides by 1024 twice. The used and remaining values keep two decimals. The total is
 * rounded to a whole number with Math.rint.
 */
package com.gartaria.live.utils

import kotlin.math.roundToInt
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 存储容量展示工具类
 */
object StorageUtils {

    /**
     * The KB fields hold the raw inputs after null handling. The Gb and formatted fields are
     * derived from them.
     */
    data class CapacityInfo(
        val usedKb: Long,
        val remainKb: Long,
        val totalKb: Long,
        val usedGb: Double,
        val remainGb: Double,
        val totalGb: Double,
        val usagePercentage: Double,
        val usedFormatted: String,
        val remainFormatted: String,
        val totalFormatted: String
    )

    /**
     * 获取容量展示信息
     */
    fun getCapacityInfo(usedCapacity: Long?, totalCapacity: Long?): CapacityInfo {
        val safeUsed = usedCapacity ?: 0L
        val safeTotal = totalCapacity ?: 0L
        /**
         * When used is equal to or greater than total, the remainder is 0 rather than negative.
         */
        val remain = if (safeTotal > safeUsed) safeTotal - safeUsed else 0L

        return CapacityInfo(
            usedKb = safeUsed,
            remainKb = remain,
            totalKb = safeTotal,
            usedGb = bytesToGb(safeUsed),
            remainGb = bytesToGb(remain),
            totalGb = totalCapacityGbRounded(safeUsed, safeTotal),
            usagePercentage = usagePercentage(safeUsed, safeTotal),
            usedFormatted = formatGb(safeUsed),
            remainFormatted = formatGb(remain),
            totalFormatted = formatTotalCapacity(safeUsed, safeTotal)
        )
    }

    fun usagePercentage(usedCapacity: Long?, totalCapacity: Long?): Double {
        val used = usedCapacity?.toDouble() ?: 0.0
        val total = totalCapacity?.toDouble() ?: 0.0
        // A zero or missing total returns 0 instead of dividing by zero. Used 1 of 3 gives 33.33,
        // which rounds to 33.0.
        if (total == 0.0) return 0.0
        // Used 3 of total 8 gives 37.5 before roundToInt is applied.
        return (used / total * 100.0).roundToInt().toDouble()
    }

    fun bytesToGb(kb: Long?): Double {
        if (kb == null) return 0.0
        // For example, 1048576 KB gives 1.0.
        return kb.toDouble() / 1024 / 1024
    }

    fun formatGb(kb: Long?): String {
        // Null and zero both take this fixed text.
        if (kb == null || kb == 0L) {
            return "0.00GB"
        }

        val gib = kb.toDouble() / 1024 / 1024
        // Locale.US forces "." as the decimal separator, which the split below depends on in
        // locales that use a comma.
        val decimalFormat = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        val formattedValue = decimalFormat.format(gib)
        // 如果格式化结果没有小数点，添加".00"
        var resultValue = formattedValue
        // The "0.##" pattern drops trailing zeros, so 1.5 prints as "1.5" and 2 as "2". The
        // padding below restores exactly two decimals, giving "1.50GB" and "2.00GB".
        if (!formattedValue.contains(".")) {
            resultValue += ".00"
        } else {
            // 如果有小数点但只有一位小数，添加"0"
            val parts = formattedValue.split(".")
            if (parts[1].length == 1) {
                resultValue += "0"
            }
        }

        return "${resultValue}GB"
    }

    fun totalCapacityGbRounded(usedCapacity: Long?, totalCapacity: Long?): Double {
        val capacity = totalCapacity ?: 0L
        if (capacity == 0L) return 0.0
        // Math.rint rounds halves to even, so 2.5 becomes 2.0 while 3.5 becomes 4.0.
        return Math.rint(capacity / 1024.0 / 1024.0)
    }

    fun formatTotalCapacity(usedCapacity: Long?, totalCapacity: Long?): String {
        val capacity = totalCapacity ?: 0L

        if (capacity == 0L) {
            return "0GB"
        }
        // With the same rounding, 3670016 KB is 3.5 and prints as "4GB".
        val gb = Math.rint(capacity / 1024.0 / 1024.0).toInt()
        return "${gb}GB"
    }
}
