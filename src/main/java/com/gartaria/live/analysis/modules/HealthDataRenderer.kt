/*
 * Shows the breathing value and fills the ECG parameter list from the health data. render first
 * writes the breathing value, which happens only in history mode. When the list has items, it then
 * marks the heart-age entries and appends a heading row. Finally it hands the list to the
 * parameter adapter along with the two expansion flags.
 */
package com.gartaria.live.analysis.modules

import analysis.report.EcgReportConfig
import analysis.report.RespiratoryAnalysisFinder
import analysis.report.VitalValueFormatter
import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.whoyx.health.app.device.R

/** 渲染「健康数据分析」列表与呼吸数值。 */
object HealthDataRenderer {

    fun render(
        data: DeviceEcgAnalysisResultEntity,
        deps: EcgReportConfig,
        isFirstExpanded: Boolean,
        isSecondExpanded: Boolean
    ) {
        // This runs before the empty check, so the breathing lookup is called even when
        // healthDataAnalysis is null or empty.
        showHealthValue(data, deps)
        val list = data.healthDataAnalysis
        if (list.isNullOrEmpty()) return
        addDiseaseTendencyItems(list, deps, isFirstExpanded, isSecondExpanded)
    }

    private fun showHealthValue(data: DeviceEcgAnalysisResultEntity, deps: EcgReportConfig) {
        if (!deps.historyMode) return
        val res = RespiratoryAnalysisFinder.find(
            deps.context,
            data.healthDataAnalysis
        ) ?: return

        VitalValueFormatter.showNumberText(
            context = deps.context,
            valueView = deps.views.tvBreatheValue,
            unitView = deps.views.tvBreatheUnit,
            raw = res.value
        )
    }

    private fun addDiseaseTendencyItems(
        list: List<ArrhythmicAnalysis>,
        deps: EcgReportConfig,
        isFirstExpanded: Boolean,
        isSecondExpanded: Boolean
    ) {
        val context = deps.context
        val views = deps.views

        val modifiedList = list.map { item ->
            if (item.name == context.getString(R.string.heart_age_title) || item.name == "心脏年龄") {
                item.heartAge = true
                item.heartAgeVis = true
            }
            item
        }.toMutableList()

        // 追加列表尾部标题项，用于展示「疾病倾向分析」分组头
        val addItem = ArrhythmicAnalysis().apply {
            name = context.getString(R.string.disease_tendency_analysis)
            unit = context.getString(R.string.today_statistics)
        }
        modifiedList.add(addItem)

        deps.ecgParamsAdapter.setDimmed(isFirstExpanded)
        deps.ecgParamsAdapter.setFlagged(isSecondExpanded)
        deps.ecgParamsAdapter.setList(modifiedList)
    }

}
