/*
 * Hands the health-index list to its adapter, setting the two expansion flags first; a null or
 * empty list returns early and leaves the adapter unchanged.
 */
package com.gartaria.live.analysis.modules

import analysis.report.EcgReportConfig
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity

/** 渲染「健康指标分析」模块。 */
object HealthIndexRenderer {

    fun render(
        data: DeviceEcgAnalysisResultEntity,
        deps: EcgReportConfig,
        isFirstExpanded: Boolean,
        isSecondExpanded: Boolean
    ) {
        val list = data.healthIndexAnalysis
        if (list.isNullOrEmpty()) return

        deps.healthIndexAdapter.setEmpty(isFirstExpanded)
        deps.healthIndexAdapter.setGrayed(isSecondExpanded)
        deps.healthIndexAdapter.setList(data.healthIndexAnalysis)
    }
}
