/*
 * Converts capacity values given in kilobytes into gigabyte numbers, padded gigabyte strings,
 * usage percentages and auto-scaled unit strings, and treats a null input as zero throughout.
 * kbToGb, calculateTotalCapacityGb and calculateUsagePercentage feed both getCapacityStatus, which
 * joins them into one status line, and getFormattedCapacityInfo, which also derives the remaining
 * size and packs every raw and formatted form into a CapacityInfo. Totals are rounded to whole
 * gigabytes, used and remaining sizes keep two decimals, and percentages are whole numbers. The
 * object holds no state, so its methods can be called in any order.
 */
package com.gartaria.live.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * 容量相关工具类
 *
 * <p>提供常用的容量计算和格式化方法</p>
 */
object CapacityUtil {

    /**
     * KB换算成GB，1GB=1024x1024KB
     *
     * @param kb 单位为KB的容量值
     * @return 格式化后的GB字符串（如："15.50GB"）
     */
    fun kbToGb(kb: Long?): String {
        // Null and zero both return the padded zero string straight away, so callers get the same
        // two-decimal shape as for real values.
        if (kb == null || kb == 0L) {
            return "0.00GB"
        }
        
        // Divides by 1024 twice, so 16252928 KB becomes exactly 15.5 GB before formatting.
        val gb: Double = kb.toDouble() / 1024 / 1024
        // Locale.US makes the decimal separator a dot, which the split on "." below depends on; a
        // comma separator would send every value to the ".00" branch.
        val df = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
        // HALF_UP replaces DecimalFormat's default half-even rounding, so 131072 KB (exactly 0.125
        // GB) prints as 0.13 rather than 0.12.
        df.roundingMode = RoundingMode.HALF_UP
        var result = df.format(gb)
        
        // The "0.##" pattern drops trailing zeros, so 15.5 formats as "15.5" and 16.0 as "16".
        // This block pads both to two decimals: "15.50" and "16.00".
        if (result.contains(".")) {
            val split = result.split(".")
            if (split[1].length == 1) {
                result = split[0] + "." + split[1] + "0"
            }
        } else {
            result += ".00"
        }
        return "$result" + "GB"
    }

    /**
     * KB换算成GB数值，返回数值类型方便计算
     *
     * @param kb 单位为KB的容量值
     * @return GB数值（Double类型）
     */
    fun kbToGbValue(kb: Long?): Double {
        if (kb == null) {
            return 0.0
        }
        // No rounding is applied here, unlike kbToGb, so 1536 KB returns about 0.00146.
        return kb.toDouble() / 1024 / 1024
    }

    /**
     * 计算总容量（KB单位转GB）
     *
     * @param usedCapacity 已使用容量（KB）
     * @param totalCapacity 总容量（KB）
     * @return 格式化的总容量（如："100GB"）
     */
    fun calculateTotalCapacityGb(usedCapacity: Long?, totalCapacity: Long?): String {
        val total = totalCapacity ?: 0L
        if (total == 0L) {
            return "0GB"
        }
        // kotlin.math.round sends exact halves to the even neighbour, so 2621440 KB (2.5 GB) gives
        // "2GB" while 3670016 KB (3.5 GB) gives "4GB".
        return (round(total.toDouble() / 1024 / 1024)).toInt().toString() + "GB"
    }

    /**
     * 计算总容量数值（GB单位）
     *
     * @param usedCapacity 已使用容量（KB）
     * @param totalCapacity 总容量（KB）
     * @return 总容量数值（GB）
     */
    fun calculateTotalCapacityGbValue(usedCapacity: Long?, totalCapacity: Long?): Double {
        val total = totalCapacity ?: 0L
        if (total == 0L) {
            return 0.0
        }
        // Uses the same half-to-even rounding as calculateTotalCapacityGb, so the numeric and
        // string totals agree.
        return round(total.toDouble() / 1024 / 1024)
    }

    /**
     * 计算容量使用率百分比
     *
     * @param usedCapacity 已使用容量（KB）
     * @param totalCapacity 总容量（KB）
     * @return 使用率百分比（0-100）
     */
    fun calculateUsagePercentage(usedCapacity: Long?, totalCapacity: Long?): Double {
        val used = usedCapacity?.toDouble() ?: 0.0
        val total = totalCapacity?.toDouble() ?: 0.0
        
        if (total == 0.0) {
            return 0.0
        }
        
        // roundToInt rounds halves upward, so 1 KB used of 8 KB (12.5%) returns 13.0.
        return ((used / total) * 100).roundToInt().toDouble()
    }

    /**
     * 获取容量状态描述
     *
     * @param usedCapacity 已使用容量（KB）
     * @param totalCapacity 总容量（KB）
     * @return 状态描述字符串
     */
    fun getCapacityStatus(usedCapacity: Long?, totalCapacity: Long?): String {
        val used = usedCapacity ?: 0L
        val total = totalCapacity ?: 0L
        
        // A zero or missing total returns the fixed message before any size or percentage text is
        // built.
        if (total == 0L) {
            return "\u65e0\u5bb9\u91cf\u4fe1\u606f"
        }
        
        // The used size keeps two decimals while the total is a whole number of gigabytes, so the
        // two parts of the line can show different precision.
        val usedGb = kbToGb(used)
        val totalGb = calculateTotalCapacityGb(used, total)
        val usagePercentage = calculateUsagePercentage(used, total)
        
        // The percentage is already whole, so %.0f only drops the ".0"; String.format here follows
        // the default locale.
        return "\u5df2\u4f7f\u7528 $usedGb / \u603b\u5171 $totalGb (${String.format("%.0f", usagePercentage)}%)"
    }

    /**
     * 获取格式化的容量信息摘要
     *
     * @param usedCapacity 已使用容量（KB）
     * @param totalCapacity 总容量（KB）
     * @return 包含所有格式化信息的CapacityInfo对象
     */
    fun getFormattedCapacityInfo(usedCapacity: Long?, totalCapacity: Long?): CapacityInfo {
        val used = usedCapacity ?: 0L
        val total = totalCapacity ?: 0L
        // The remainder is clamped at zero, so a used size above the total, or a missing total,
        // never yields a negative remaining size.
        val remain = if (total > used) total - used else 0L
        
        return CapacityInfo(
            usedKb = used,
            remainKb = remain,
            totalKb = total,
            usedGb = kbToGbValue(used),
            remainGb = kbToGbValue(remain),
            totalGb = calculateTotalCapacityGbValue(used, total),
            usagePercentage = calculateUsagePercentage(used, total),
            usedFormatted = kbToGb(used),
            remainFormatted = kbToGb(remain),
            totalFormatted = calculateTotalCapacityGb(used, total)
        )
    }

    /**
     * 自动格式化
     */
    fun autoFormat(kb: Long?): String {
        if (kb == null) {
            return "0 KB"
        }
        return when {
            kb < 1024L -> "$kb KB"
            // Each tier divides by 1024 once more than the last; 1536 KB is under 1048576 and
            // prints "1.5 MB". DecimalFormat here uses the default locale, unlike kbToGb.
            kb < 1048576L -> DecimalFormat("#.##").format(kb / 1024.0) + " MB"  // 1024*1024
            kb < 1073741824L -> DecimalFormat("#.##").format(kb / 1024.0 / 1024) + " GB"  // 1024*1024*1024
            else -> DecimalFormat("#.##").format(kb / 1024.0 / 1024 / 1024) + " TB"
        }
    }

    /**
     * 计算小容量文件系统的使用率百分比
     *
     * @param usedKb 已使用容量（KB）
     * @param totalKb 总容量（KB）
     * @return 格式化的使用率字符串（如："95.50%"）
     */
    fun calculateSmallCapacityPercentage(usedKb: Long, totalKb: Long): String {
        if (totalKb == 0L) {
            return "0.00%"
        }
        // Scaling by 10000 before roundToInt keeps two decimals: 191 KB of 200 KB gives 9550, then
        // 95.5, printed as "95.50%".
        val percentage = (usedKb * 10000.0 / totalKb).roundToInt() / 100.0
        return String.format("%.2f%%", percentage)
    }
    /**
     * 扩展函数：Kb相关计算
     */
    fun Long?.toGbString(): String = kbToGb(this)
    /**
     * Each extension delegates to its plain method, so null and zero handling matches that method
     * exactly.
     */
    fun Long?.toGbValue(): Double = kbToGbValue(this)
    fun Long?.toAutoFormat(): String = autoFormat(this)
    /**
     * 容量信息数据类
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
    ) {
        /**
         * 获取容量状态描述
         */
        fun getBriefDescription(): String {
            return "\u5df2\u7528 ${String.format("%.0f", usagePercentage)}%"
        }

        /**
         * 获取详细描述
         */
        fun getDetailedDescription(): String {
            return "\u5df2\u7528 $usedFormatted / \u5269\u4f59 $remainFormatted / \u603b\u5171 $totalFormatted"
        }

        /**
         * 是否接近满容量（使用率>90%）
         */
        fun isLowCapacity(): Boolean {
            // Compares the remaining share with 10% using the rounded total; remainGb 5.0 of
            // totalGb 100.0 gives 0.05, which counts as low.
            return totalGb > 0 && (remainGb / totalGb) < 0.1
        }
    }
}
