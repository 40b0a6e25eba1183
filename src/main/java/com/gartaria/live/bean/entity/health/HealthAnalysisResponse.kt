/*
 * Gathers one health analysis result: dates, group, an optional plan, indicator analysis, model
 * output, warning list and analysis items.
 */
package com.gartaria.live.bean.entity.health

class HealthAnalysisResponse(
    // 昨日日期
    val dataDate: String?,
    val group: String,
    val healthPlan: HealthPlanEntity? = null,
    val indicatorAnalysis: IndexAnalysisEntity? = null,
    val deepSeekVo: DeepSeekDataEntity? = null,
    val reportDate: String,
    val warningList: List<HealthWarningEntity>? = null,
    val analysisList: List<AnalysisEntity>? = null
) {
    /**
     * 采集日期
     */
    var recordDate: String? = null
        /**
         * Only this class can assign it, and no shown code does, so it stays null after
         * construction.
         */
        private set
}
