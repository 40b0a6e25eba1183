/*
 * Works out the heart-rate string from the entity's resolved data type and writes it to
 * tvHeartRate and to the motion heart-rate value and unit views, then shows llHistory.
 * formatHeartRate can also be called on its own with an explicit history flag.
 */
package com.gartaria.live.analysis.modules

import android.view.View
import analysis.report.DataTypeRules
import analysis.report.EcgReportConfig
import analysis.report.VitalValueFormatter
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.bean.model.EcgReportDataType

/**
 * 心率行：心率档位壳或基础数据类型取 avgHeartRate，其余情况显示 "--"。
 */
object EcgHeartRateModule {

    fun render(data: DeviceEcgAnalysisResultEntity, deps: EcgReportConfig) {
        val heartRate = formatHeartRate(data, deps.isHistoryMode)
        deps.views.tvHeartRate.text = heartRate
        // The same string feeds both displays, so they always agree.
        VitalValueFormatter.showRateText(deps.context, deps.views.tvMotionHrValue, deps.views.tvMotionHrUnit, heartRate)
        deps.views.llHistory.visibility = View.VISIBLE
    }

    /**
     * Only heart-rate tier shells and basic data types read avgHeartRate. The value is trimmed,
     * and a blank value or a literal "--" falls back to "--", so " 68 " becomes "68" and ""
     * becomes "--".
     */
    fun formatHeartRate(data: DeviceEcgAnalysisResultEntity, isHistory: Boolean): String {
        val dataType = data.resolvedDataType()
        return when {
            EcgReportDataType.isHeartRateTierShell(dataType) ->
                data.avgHeartRate?.trim().takeIf { !it.isNullOrEmpty() && it != "--" } ?: "--"
            DataTypeRules.isBasicDataType(dataType) ->
                data.avgHeartRate?.trim().takeIf { !it.isNullOrEmpty() && it != "--" } ?: "--"
            else -> {
                // 结果不影响返回值
                EcgReportDataType.isPendingMachineInterpretShellDetail(isHistory, dataType)
                "--"
            }
        }
    }
}
