/*
 * Fills the disease-tendency list and picks the backgrounds for its card. render passes the two
 * expansion flags to the adapter before the list. updateCardBackground then counts the abnormal
 * items, optionally writes the summary through SummaryTextRenderer, and chooses a drawable pair
 * for the card and its title.
 */
package com.gartaria.live.analysis.modules

import analysis.report.EcgReportConfig
import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.whoyx.health.app.device.R

/** 渲染「疾病倾向分析」模块与卡片背景状态。 */
object DiseaseTendencyRenderer {

    fun render(
        data: DeviceEcgAnalysisResultEntity,
        deps: EcgReportConfig,
        showSummary: Boolean,
        isFirstExpanded: Boolean,
        isSecondExpanded: Boolean
    ) {
        val list = data.diseaseTendencyAnalysis
        // A null or empty list returns early, so the adapter, summary and backgrounds keep their
        // previous state.
        if (list.isNullOrEmpty()) return

        deps.diseaseAdapter.setPlaceholder(isFirstExpanded)
        deps.diseaseAdapter.setHighlighted(isSecondExpanded)
        deps.diseaseAdapter.setList(list)

        updateCardBackground(
            deps = deps,
            list = list,
            dataType = data.resolvedDataType(),
            showSummary = showSummary,
            isFirstExpanded = isFirstExpanded,
            isSecondExpanded = isSecondExpanded
        )
    }

    private fun updateCardBackground(
        deps: EcgReportConfig,
        list: List<ArrhythmicAnalysis>,
        dataType: Int,
        showSummary: Boolean,
        isFirstExpanded: Boolean,
        isSecondExpanded: Boolean
    ) {
        val views = deps.views
        val totalCount = list.size
        // 统计 status=1 的异常项数量。
        val abnormalCount = list.count { it.status == 1 }
        if (showSummary) {
            SummaryTextRenderer.render(
                dataType = dataType,
                total = totalCount,
                abnormal = abnormalCount,
                deps = deps
            )
        }

        // Green is chosen only when the summary is shown, neither flag is set, dataType is not 1
        // and no item has status 1. For example, four items all at status 0 with dataType 3 give
        // green, while a single status-1 item gives grey.
        val (rootBg, titleBg) = if (showSummary && !(isFirstExpanded || isSecondExpanded)) {
            if (dataType == 1 || abnormalCount > 0) {
                Pair(R.drawable.bg_home_ss_gray_line, R.drawable.bg_home_ss_gray)
            } else {
                Pair(R.drawable.bg_home_ss_green_line, R.drawable.bg_home_ss_green)
            }
        } else {
            Pair(R.drawable.bg_home_ss_gray_line, R.drawable.bg_home_ss_gray)
        }

        views.llJbHeartRateAnalysis.setBackgroundResource(rootBg)
        views.tvJbHeartRateAnalysis.setBackgroundResource(titleBg)
    }
}
