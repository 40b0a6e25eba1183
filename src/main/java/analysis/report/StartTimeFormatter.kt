/*
 * Turns a result's startTime into display text, trimming it first and returning an empty string
 * for null or blank input.
 */
package analysis.report

import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.utils.DateUtils

/** 报告创建时间（startTime）格式化：`yyyy-MM-dd HH:mm:ss`；空值返回空串。 */
internal object StartTimeFormatter {
    fun formatStartTimeOf(data: DeviceEcgAnalysisResultEntity): String =
        formatTimestamp(data.startTime)

    fun formatTimestamp(raw: String?): String {
        val v = raw?.trim().orEmpty()
        if (v.isEmpty()) return ""
        // The input and output patterns are the same, so valid values keep the same layout.
        return DateUtils.convertDateFormat(v, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss")
    }
}
