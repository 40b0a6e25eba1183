/*
 * Fills the motion-intensity label and the algorithm-result count. bindMotion sets the label from
 * the detail entity and then calls bindReportCount. bindLatest and bindMotionText update the same
 * views from a home snapshot or from a raw motion code. These two, and bindReportCount, return
 * early in history mode, while bindMotion's label step does not.
 */
package com.gartaria.live.analysis.modules

import analysis.report.DataTypeRules
import analysis.report.EcgReportConfig
import analysis.report.ReportHeaderFormatter
import analysis.report.VitalValueFormatter
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.bean.entity.device.UserEcgLatestEntity
import com.whoyx.health.app.device.R

/**
 * 运动强度与「算法结果」数字。
 */
object MotionInfoModule {

    fun bindMotion(data: DeviceEcgAnalysisResultEntity, deps: EcgReportConfig) {
        val dataType = data.resolvedDataType()
        // The label is shown only for supported data types with non-null motionInfo. A missing
        // motion_intensity becomes -1, which maps to "--".
        val showMotion = DataTypeRules.isSupportedDataType(dataType) && data.motionInfo != null
        deps.views.tvSport.text = if (showMotion) {
            intensityLabel(deps, data.motionInfo?.motion_intensity ?: -1)
        } else {
            "--"
        }
        // The count is refreshed after the label, and the history-mode check inside
        // bindReportCount still applies here.
        bindReportCount(data, deps)
    }

    /** 报告数量取详情 `reportDiagnoseVoList` 的条数；历史模式下不更新。 */
    fun bindReportCount(data: DeviceEcgAnalysisResultEntity, deps: EcgReportConfig) {
        if (deps.isHistoryMode) return
        // The count is the number of diagnosis entries, so three entries show 3.
        val count = data.reportDiagnoseVoList.size
        VitalValueFormatter.showIntValue(deps.context, deps.views.tvAlgorithmValue, deps.views.tvAlgorithmUnit, count)
    }

    /** 主页快照：显示快照中的症状数量；历史模式下不更新。 */
    fun bindLatest(latest: UserEcgLatestEntity, deps: EcgReportConfig) {
        if (deps.isHistoryMode) return
        val count = ReportHeaderFormatter.countSymptoms(latest)
        VitalValueFormatter.showIntValue(deps.context, deps.views.tvAlgorithmValue, deps.views.tvAlgorithmUnit, count)
    }

    fun bindMotionText(motionCode: Int, deps: EcgReportConfig) {
        if (deps.isHistoryMode) return
        deps.views.tvSport.text = motionLabel(deps, motionCode)
    }

    /**
     * Codes 0, 1 and 2 map to quiet, slight and exercise; any other value, including negatives,
     * shows "--".
     */
    private fun motionLabel(deps: EcgReportConfig, motionCode: Int): String = when (motionCode) {
        0 -> deps.context.getString(R.string.quiet)
        1 -> deps.context.getString(R.string.slight)
        2 -> deps.context.getString(R.string.exercise)
        else -> "--"
    }

    /**
     * Intensities 1 and 2 both map to slight, 3 to exercise and 0 to quiet. This means 2 shows
     * slight here but exercise in motionLabel.
     */
    private fun intensityLabel(deps: EcgReportConfig, intensity: Int): String = when (intensity) {
        1, 2 -> deps.context.getString(R.string.slight)
        3 -> deps.context.getString(R.string.exercise)
        0 -> deps.context.getString(R.string.quiet)
        else -> "--"
    }
}
