/*
 * Produces the detail text for an ECG analysis result from its resolved data type. It returns null
 * for basic types, for heart-rate tier shells, for empty text, and for text equal to the trimmed
 * connect_note string.
 */
package analysis.report

import android.content.Context
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.bean.model.EcgReportDataType
import com.whoyx.health.app.device.R

/**
 * 按心电数据类型构建详情文案；基础类型、心率分档类型与占位文案均返回 null。
 */
internal object EcgDetailTextBuilder {

    private fun nullIfPlaceholder(raw: String, context: Context): String? {
        if (raw.isEmpty()) return null
        val placeholder = context.getString(R.string.connect_note).trim()
        // The comparison is exact, so raw must arrive already trimmed, as buildDetailText ensures
        // before calling.
        return raw.takeIf { it != placeholder }
    }

    /** 按数据类型取详情文案（去除首尾空白）；无可用文案时返回 null。 */
    fun buildDetailText(context: Context, data: DeviceEcgAnalysisResultEntity): String? {
        val dataType = data.resolvedDataType()
        if (DataTypeRules.isBasicDataType(dataType)) return null
        val reportType = EcgReportDataType.fromCode(dataType)
        if (EcgReportDataType.isHeartRateTierShell(dataType)) return null
        return nullIfPlaceholder(reportType.detailDesc(context).trim(), context)
    }
}
