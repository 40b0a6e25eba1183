package analysis.report

import com.gartaria.live.bean.model.EcgReportDataType

object DataTypeRules {
    fun isSupportedDataType(dataType: Int): Boolean {
        // Types 0 to 2 are supported, plus any type the heart-rate tier shell check accepts.
        return dataType in 0..2 || EcgReportDataType.isHeartRateTierShell(dataType)
    }

    fun isBasicDataType(dataType: Int): Boolean {
        return dataType in 0..1
    }
}
