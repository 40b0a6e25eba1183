/*
 * Maps integer ECG report codes 0–10 to entries that carry string resource ids and display flags.
 * Most companion helpers take a raw code and resolve it through fromCode, which turns unknown
 * codes into ABNORMAL. isHeartRateTierListAbnormalTag and isHeartRateTierShell compare raw codes
 * instead, so an unknown code returns false there. The heart-rate formatters turn a missing,
 * unparsable or non-positive value into "-".
 */
package com.gartaria.live.bean.model

import android.content.Context
import com.whoyx.health.app.device.R

/**
 * 心电报告数据类型：code、标题及列表/详情文案资源与各类判定标记。
 */

enum class EcgReportDataType(
    val code: Int,
    val titleRes: Int,
    val listDescRes: Int,
    val detailDescRes: Int,
    val showHaveLayout: Boolean = false,
    val pendingMachineInterpretShell: Boolean = false,
    val reportBodyGrayed: Boolean = false,
    val noiseLike: Boolean = false,
) {
    /** 正常 */
    NORMAL(
        code = 0,
        titleRes = R.string.normal,
        listDescRes = R.string.connect_note,
        detailDescRes = R.string.connect_note,
        showHaveLayout = true,
    ),
    /** 异常 */
    ABNORMAL(
        code = 1,
        titleRes = R.string.abnormal,
        listDescRes = R.string.connect_note,
        detailDescRes = R.string.connect_note,
        showHaveLayout = true,
    ),
    /** 噪声干扰 */
    NOISE_INTERFERENCE(
        code = 2,
        titleRes = R.string.noise_interference,
        listDescRes = R.string.noise_description,
        detailDescRes = R.string.noise_description,
        noiseLike = true,
    ),
    /** 平线 */
    FLAT_LINE(
        code = 3,
        titleRes = R.string.ecg_datatype_flat_line,
        listDescRes = R.string.ecg_datatype_flat_line_desc,
        detailDescRes = R.string.ecg_datatype_flat_line_desc,
        noiseLike = true,
    ),
    /** 高频噪声 */
    HIGH_FREQUENCY_NOISE(
        code = 4,
        titleRes = R.string.ecg_datatype_high_freq_noise,
        listDescRes = R.string.noise_description,
        detailDescRes = R.string.noise_description,
        noiseLike = true,
    ),
    /** 算法分析失败 */
    ALGORITHM_ANALYSIS_FAILED(
        code = 5,
        titleRes = R.string.algorithm_analysis_failed_title,
        listDescRes = R.string.algorithm_analysis_failed_desc,
        detailDescRes = R.string.algorithm_analysis_failed_desc,
        pendingMachineInterpretShell = true,
    ),
    /** 会员锁定 */
    VIP(
        code = 6,
        titleRes = R.string.ecg_datatype_vip_locked,
        listDescRes = R.string.ecg_datatype_vip_list_action,
        detailDescRes = R.string.connect_note,
    ),
    /** 离线存储数据 */
    OFFLINE_STORED(
        code = 7,
        titleRes = R.string.offline_stored_data_title,
        listDescRes = R.string.offline_stored_data_list_desc,
        detailDescRes = R.string.offline_stored_data_detail_desc,
        pendingMachineInterpretShell = true,
    ),
    /** 心率档：正常。 */
    HEART_RATE_NORMAL(
        code = 8,
        titleRes = R.string.ecg_datatype_hr_normal,
        listDescRes = R.string.ecg_datatype_hr_normal,
        detailDescRes = R.string.ecg_datatype_hr_shell_detail_desc,
        pendingMachineInterpretShell = true,
        reportBodyGrayed = true,
    ),
    /** 心率档：心率偏低。 */
    HEART_RATE_LOW(
        code = 9,
        titleRes = R.string.ecg_datatype_hr_low,
        listDescRes = R.string.ecg_datatype_hr_low,
        detailDescRes = R.string.ecg_datatype_hr_shell_detail_desc,
        pendingMachineInterpretShell = true,
        reportBodyGrayed = true,
    ),
    /** 心率档：心率偏高。 */
    HEART_RATE_HIGH(
        code = 10,
        titleRes = R.string.ecg_datatype_hr_high,
        listDescRes = R.string.ecg_datatype_hr_high,
        detailDescRes = R.string.ecg_datatype_hr_shell_detail_desc,
        pendingMachineInterpretShell = true,
        reportBodyGrayed = true,
    ),
    /**
     * This semicolon ends the entry list and must come before the member declarations.
     */
    ;

    /**
     * Text is resolved through the given Context, so the language follows that context's
     * resources.
     */
    fun title(context: Context): String = context.getString(titleRes)
    fun listDesc(context: Context): String = context.getString(listDescRes)
    fun detailDesc(context: Context): String = context.getString(detailDescRes)

    companion object {
        // Built once from all entries. The codes 0–10 are unique, so each code maps to exactly one
        // entry.
        private val byCode = entries.associateBy { it.code }

        /** 未知 code 按 [ABNORMAL] 处理 */
        fun fromCode(code: Int): EcgReportDataType = byCode[code] ?: ABNORMAL

        // An unknown code falls back to ABNORMAL, so it returns false.
        fun isAlgorithmAnalysisFailed(dataType: Int): Boolean =
            fromCode(dataType) == ALGORITHM_ANALYSIS_FAILED

        // Raw code check: only 9 or 10 return true; 8 (normal tier) and unknown codes return
        // false.
        fun isHeartRateTierListAbnormalTag(dataType: Int): Boolean =
            dataType == HEART_RATE_LOW.code || dataType == HEART_RATE_HIGH.code

        /** 心率文本先去空格再解析，非正数或无法解析时为「-」 */
        fun formatHeartRateValue(context: Context, heartRate: String?): String {
            // Example: " 72 " trims to 72 and is passed to the Int overload, giving "72" plus the
            // per-minute unit. "0", "-5", "abc" or null return "-".
            val y = heartRate?.trim()?.toIntOrNull()?.takeIf { it > 0 } ?: return "-"
            return formatHeartRateValue(context, y)
        }

        // True only for codes 2, 3 and 4; an unknown code resolves to ABNORMAL and gives false.
        fun isNoiseLike(dataType: Int): Boolean = fromCode(dataType).noiseLike

        // VIP has showHaveLayout false but is still included, so codes 0, 1 and 6 return true. An
        // unknown code also returns true through ABNORMAL.
        fun listShowHaveLayout(dataType: Int): Boolean {
            val t = fromCode(dataType)
            return t.showHaveLayout || t === VIP
        }

        // True for codes 5, 7, 8, 9 and 10; false for all others, including unknown codes.
        fun isPendingMachineInterpretShell(dataType: Int): Boolean =
            fromCode(dataType).pendingMachineInterpretShell

        /** 心率档（8–10）。 */
        fun isHeartRateTierShell(dataType: Int): Boolean =
            dataType in HEART_RATE_NORMAL.code..HEART_RATE_HIGH.code

        // Same result as isPendingMachineInterpretShell; the list screen has no extra condition.
        fun isPendingMachineInterpretShellList(dataType: Int): Boolean =
            isPendingMachineInterpretShell(dataType)

        /** 仅在 `isHistory` 为真时才判定为待解读占位。 */
        fun isPendingMachineInterpretShellDetail(
            isHistory: Boolean,
            dataType: Int,
        ): Boolean = isHistory && isPendingMachineInterpretShell(dataType)

        // Only code 7 returns true.
        fun isOfflineStored(dataType: Int): Boolean =
            fromCode(dataType) == EcgReportDataType.OFFLINE_STORED

        // True only for the heart-rate tier codes 8–10.
        fun isReportBodyGrayed(dataType: Int): Boolean = fromCode(dataType).reportBodyGrayed

        /** 待解读占位且不属于心率档时展示列表「待分析」标签 */
        fun showListPendingAnalysisTag(dataType: Int): Boolean =
            isPendingMachineInterpretShell(dataType) && !isHeartRateTierShell(dataType)

        /** 心率数值展示，空或非正数时为「-」 */
        fun formatHeartRateValue(context: Context, heartRate: Int?): String {
            // Example: 0, a negative number or null gives "-", while 65 gives "65" followed by the
            // times_per_minute string. The String overload funnels into this one.
            val hr = heartRate?.takeIf { it > 0 } ?: return "-"
            return "$hr${context.getString(R.string.times_per_minute)}"
        }
    }
}
