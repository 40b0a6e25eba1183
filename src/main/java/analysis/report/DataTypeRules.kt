/*
 * Range checks on data type and analysis status codes.
 */
package analysis.report

import com.gartaria.live.bean.model.EcgReportDataType

object DataTypeRules {
    fun isSupportedDataType(dataType: Int): Boolean {
        // Types 0 to 2 pass directly; any other value depends on EcgReportDataType.
        return dataType in 0..2 || EcgReportDataType.isHeartRateTierShell(dataType)
    }

    fun isBasicDataType(dataType: Int): Boolean {
        return dataType in 0..1
    }

    /** 报告分析状态 0 为生成中（1 为已完成）。 */
    fun isGenerating(analysisStatus: Int): Boolean = analysisStatus == 0
}
