/*
 * Turns raw monthly-report fields, such as numbers, dash-separated date and month strings and
 * status codes, into display text and values. The object holds no state, and each function depends
 * only on its arguments. Text builders fetch a format string from resources through the supplied
 * Context. The private date helpers split on '-' and fall back to the original input when parsing
 * fails. Null numbers count as 0, and null or blank strings usually give an empty string.
 */
package com.gartaria.live.ui.view.health

import android.content.Context
import com.gartaria.live.bean.entity.health.MonthlyReportArrhythmiaEntity
import com.gartaria.live.utils.DateUtils
import com.whoyx.health.app.device.R
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * 月度报告通用工具类
 * 
 * 包含各种格式化、解析和通用处理方法
 */
object MonthlyReportFormatter {

    /** 数字格式化：保留一位小数，不足部分不补零 */
    fun formatDecimal(value: Double?): String {
        // Null prints as "0". The #.# pattern keeps at most one decimal using DecimalFormat's
        // default half-even rounding and drops a trailing zero, so 3.25 gives "3.2" and 3.0 gives
        // "3".
        if (value == null) return "0"
        return java.text.DecimalFormat("#.#").format(value)
    }
    
    /** 数字格式化：千分位分隔，保留一位小数 */
    fun formatNumber(value: Number?): String {
        if (value == null) return "0"
        // A new formatter is built from the default locale on each call, so separators follow the
        // device; 12345.67 becomes "12,345.7" in an English locale, while 5.0 becomes "5".
        val formatter = NumberFormat.getNumberInstance(Locale.getDefault()) as DecimalFormat
        formatter.isGroupingUsed = true
        formatter.maximumFractionDigits = 1
        formatter.minimumFractionDigits = 0
        return formatter.format(value.toDouble())
    }

    /** 解析月份字符串为年月对 */
    fun parseMonthPair(reportMonth: String): Pair<Int, Int>? {
        return try {
            val parts = reportMonth.split("-")
            // Only the first two fields are read, so "12-3-9" yields (12, 3); a non-numeric field
            // throws NumberFormatException, which is turned into null.
            if (parts.size < 2) null else Pair(parts[0].toInt(), parts[1].toInt())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 根据原始值（如 0~100 的百分比）计算用于 UI 展示的百分比，
     * 统一将负数或越界值裁剪到 [0, 100] 范围内。
     */
    fun clampPercent(dataPercent: Int?): Int {
        // Null counts as 0, then clamping maps -5 to 0 and 130 to 100 and leaves 42 unchanged.
        return (dataPercent ?: 0).coerceIn(0, 100)
    }
    
    /**
     * 计算进度百分比：elapsedDays * 100 / targetDays，clamp 0..100；目标天数不大于 0 时返回 0。
     */
    fun getProgressPercent(elapsedDays: Int?, targetDays: Int?): Int {
        val target = targetDays ?: 0
        val current = elapsedDays ?: 0
        if (target <= 0) return 0
        // Integer division truncates before clamping: 7 elapsed of a 30-day target gives 700 / 30
        // = 23, and 40 of 30 gives 133, which is reported as 100.
        val p = (current * 100 / target)
        return p.coerceIn(0, 100)
    }

    /** 获取周期范围文本，起始日期含年份，结束日期不含年份 */
    fun getPeriodRangeText(periodStart: String?, periodEnd: String?, context: Context): String {
        if (periodStart.isNullOrBlank() || periodEnd.isNullOrBlank()) return ""
        // The start date is rendered with year, month and day, and the end date with month and day
        // only, both without leading zeros; a date that does not split into three numeric parts is
        // inserted unchanged.
        return context.getString(
            R.string.monthly_report_period_range_format,
            formatDate(periodStart, includeYear = true),
            formatDate(periodEnd, includeYear = false)
        )
    }

    /** 获取已佩戴天数文本 */
    fun getWornDaysText(wearDays: Int?, context: Context): String {
        val days = wearDays ?: 0
        return context.getString(R.string.monthly_report_worn_days_format, days)
    }

    /** 获取"目标 x 天"文本 */
    fun getProgressDayGoalText(targetDays: Int?, context: Context): String {
        val days = targetDays ?: 0
        return context.getString(R.string.monthly_report_progress_day_goal_format, days)
    }

    /** 获取"第 x 天"文本，天数至少为 1 */
    fun getProgressDayText(elapsedDays: Int?, context: Context): String {
        // Null, zero or negative elapsed days are all shown as day 1.
        val current = elapsedDays ?: 0
        return context.getString(
            R.string.monthly_report_progress_day_format,
            current.coerceAtLeast(
                1
            )
        )
    }

    /** 获取周期外提示文本，起始日期含年份，结束日期不含年份 */
    fun getPeriodOutsideText(periodStart: String?, periodEnd: String?, context: Context): String {
        if (periodStart.isNullOrBlank() || periodEnd.isNullOrBlank()) return ""
        return context.getString(
            R.string.monthly_report_period_outside_format,
            formatDate(periodStart, includeYear = true),
            formatDate(periodEnd, includeYear = false)
        )
    }

    /** 获取"报告生成估算时间"提示文本 */
    fun getCountdownEstimate(reportGenerateDate: String?, context: Context): String {
        if (reportGenerateDate.isNullOrBlank()) return ""
        val dateLabel = DateUtils.convertDateFormat(reportGenerateDate, "yyyy年M月d日", "yyyy-MM-dd")
        return context.getString(R.string.monthly_report_countdown_estimate_format, dateLabel)
    }
    
    /** 获取"采集期复核"提示文本，根据报告月份格式化 */
    fun getReviewTitle(reportMonth: String?, context: Context): String {
        // substringAfter returns the whole string when no '-' exists, so "7" gives month 7 and
        // "x-05" gives 5. "x-05-01" leaves "05-01", which fails toIntOrNull and yields an empty
        // title.
        val monthStr = reportMonth?.substringAfter("-")
        val month = monthStr?.toIntOrNull()
        return if (month != null) {
            context.getString(R.string.monthly_report_collection_review_title_format, month)
        } else {
            ""
        }
    }
    
    /** 获取佩戴天数提示文本 */
    fun getWearDaysHint(wearDays: Int?, context: Context): String {
        val days = wearDays ?: 0
        return context.getString(R.string.monthly_report_collection_wear_days_hint_format, days)
    }

    /** 获取"心率：最低 - 最高"文本 */
    fun getHrRangeText(min: Int?, max: Int?, context: Context): String {
        val low = min ?: 0
        val high = max ?: 0
        // The result is empty only when both bounds are null or non-positive; if just one is
        // known, the other appears as 0 in the text.
        if (low <= 0 && high <= 0) return ""
        return context.getString(R.string.monthly_report_hr_range_format, low, high)
    }

    /** 获取月份标签文本，由报告月份中的年和月格式化 */
    fun getMonthLabel(reportMonth: String?, context: Context): String {
        if (reportMonth.isNullOrBlank()) return ""
        return try {
            val parts = reportMonth.split("-")
            // Fewer than two fields, or a non-numeric field, returns the raw input rather than an
            // empty string.
            if (parts.size >= 2) {
                context.getString(
                    R.string.monthly_report_month_label_format,
                    parts[0].toInt(),
                    parts[1].toInt()
                )
            } else {
                reportMonth
            }
        } catch (e: Exception) {
            reportMonth
        }
    }
    
    /** 格式化日期，解析 `yyyy-MM-dd` 格式，返回格式化后的日期字符串 */
    private fun formatDate(date: String, includeYear: Boolean = true): String {
        return try {
            val parts = date.split("-")
            if (parts.size < 3) return date
            val year = parts[0].toInt()
            val month = parts[1].toInt()
            val day = parts[2].toInt()
            if (includeYear) {
                "${year}年${month}月${day}日"
            } else {
                "${month}月${day}日"
            }
        } catch (e: Exception) {
            date
        }
    }
    
    /**
     * 解析 `yyyy-MM-dd` 格式的异常最多天日期，返回格式：`M月d日`。
     */
    private fun formatMonthDay(date: String): String {
        return try {
            val parts = date.split("-")
            if (parts.size < 3) return date
            // The year field is never parsed, so "x-03-08" still gives 3月8日, and toInt drops the
            // leading zeros.
            val month = parts[1].toInt()
            val day = parts[2].toInt()
            "${month}月${day}日"
        } catch (e: Exception) {
            date
        }
    }

    /**
     * 根据状态字符串解析对应的 [IndicatorLevel]。
     *
     * @param level 状态字符串，如 "正常" / "偏高" / "偏低"
     * @return 匹配到的 [IndicatorLevel]，无法匹配时返回 [IndicatorLevel.NONE]
     */
    fun parseLevel(level: String?): IndicatorLevel {
        // Whitespace is trimmed first, so " 偏高 " maps to HIGH; null, empty or any other text maps
        // to NONE.
        val value = level?.trim()
        return when (value) {
            "正常" -> IndicatorLevel.NORMAL
            "偏高" -> IndicatorLevel.HIGH
            "偏低" -> IndicatorLevel.LOW
            else -> IndicatorLevel.NONE
        }
    }

    /** 获取异常最多天展示文本，含天数与月日 */
    fun getAbnormalMaxDayText(maxDayCount: Int?, maxDayDate: String?, context: Context): String {
        val count = maxDayCount ?: 0
        // With no date, the count-only format is used; a null count is shown as 0 in both formats.
        if (maxDayDate.isNullOrBlank()) {
            return context.getString(R.string.monthly_report_abnormal_max_day_count_format, count)
        }
        val dateLabel = formatMonthDay(maxDayDate)
        return context.getString(R.string.monthly_report_abnormal_max_day_format, count, dateLabel)
    }

    /**
     * 将报告状态 [reportStatus] 转为 [ReportGenerateStatus]。
     *
     * @param reportStatus 0=未生成，1=已生成，2=无法生成
     * @param deviceConnected 设备是否已连接，决定未生成时的状态
     * @return 对应的 [ReportGenerateStatus]
     */
    fun getReportStatus(reportStatus: Int, deviceConnected: Boolean): ReportGenerateStatus =
        when (reportStatus) {
            // Code 0 and every unrecognised code share one mapping that depends only on the device
            // connection: connected gives NOT_GENERATED and disconnected gives INSUFFICIENT_DATA.
            0 -> if (deviceConnected) ReportGenerateStatus.NOT_GENERATED else ReportGenerateStatus.INSUFFICIENT_DATA
            1 -> ReportGenerateStatus.GENERATED
            2 -> ReportGenerateStatus.CANNOT_GENERATE
            else -> if (deviceConnected) ReportGenerateStatus.NOT_GENERATED else ReportGenerateStatus.INSUFFICIENT_DATA
        }

    /**
     * 根据节律类别获取对应的分布条数据。
     * 先按类别名称（忽略大小写）匹配；未匹配时按位置取：SINUS=0, ATRIAL=1, VENTRICULAR=2, OTHER=3。
     *
     * @param distribution 心律失常分布列表
     * @param category 所属类别
     * @return 对应的条数据；未找到时返回 null
     */
    fun getDistributionEntry(
        distribution: List<MonthlyReportArrhythmiaEntity>?,
        category: RhythmType
    ): MonthlyReportArrhythmiaEntity? {
        if (distribution.isNullOrEmpty()) return null
        // A case-insensitive name match wins over position, so an entry named "atrial" at index 3
        // is still returned for ATRIAL. The fixed index is used only when no name matches, and
        // getOrNull gives null for a list that is too short.
        return distribution.firstOrNull { it.category.equals(category.name, ignoreCase = true) }
            ?: when (category) {
                RhythmType.SINUS -> distribution.getOrNull(0)
                RhythmType.ATRIAL -> distribution.getOrNull(1)
                RhythmType.VENTRICULAR -> distribution.getOrNull(2)
                RhythmType.OTHER -> distribution.getOrNull(3)
            }
    }
}
