/*
 * Passes only the lead II samples of each real-time analysis result to showEcgData; the other two
 * arguments are always null.
 */
package com.gartaria.live.ui.view.forewarning.fragment

import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity

/**
 * 处理实时数据的接收和分析
 */
 suspend fun ForewarningFragment.dataMonitorEcgAnalysis(
    entity: DeviceEcgAnalysisResultEntity
) {
    val ecgDataII = entity.ecgDataII
    showEcgData(null, ecgDataII, null)
}
