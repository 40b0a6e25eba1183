/*
 * Writes the summary line into tvNumNor. A risk summary is chosen when dataType is 1 or any item
 * is abnormal; otherwise a monitoring summary with only the total is used. render colours the risk
 * text in two segments split by findSplitIndex, while renderSummary makes the same choice but sets
 * plain dark text.
 */
package com.gartaria.live.analysis.modules

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import analysis.report.EcgReportConfig
import com.whoyx.health.app.device.R

/** 渲染风险 / 监测摘要文案（风险文案分段着色）。 */
object SummaryTextRenderer {

    fun render(dataType: Int, total: Int, abnormal: Int, deps: EcgReportConfig) {
        if (dataType == 1 || abnormal > 0) {
            setRiskText(total, abnormal, deps)
        } else {
            setMonitoringText(total, deps)
        }
    }

    /**
     * 与 [render] 输入一致，按风险 / 监测二选一设置摘要文案（不分段着色）。
     */
    fun renderSummary(dataType: Int, total: Int, abnormal: Int, deps: EcgReportConfig) {
        val summaryText = if (dataType == 1 || abnormal > 0) {
            deps.context.getString(R.string.risk_summary, total, abnormal)
        } else {
            deps.context.getString(R.string.summary_monitoring, total)
        }
        deps.views.tvNumNor.text = summaryText
        deps.views.tvNumNor.setTextColor(Color.parseColor("#333333"))
        deps.views.tvNumNor.textSize = 15f
    }

    /** 风险摘要：前段绿色、后段红色；找不到分段位置时改用监测文案。 */
    private fun setRiskText(total: Int, abnormal: Int, deps: EcgReportConfig) {
        val summaryText = deps.context.getString(R.string.risk_summary, total, abnormal)
        val splitIndex = findSplitIndex(summaryText)
        // A split at the end means no marker was found. The monitoring text then replaces the risk
        // text, and the abnormal count is not shown.
        if (splitIndex >= summaryText.length) {
            setMonitoringText(total, deps)
            return
        }
        val color = SpannableString(summaryText)
        color.setSpan(
            ForegroundColorSpan(Color.parseColor("#23C6AB")),
            0,
            splitIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        color.setSpan(
            ForegroundColorSpan(Color.parseColor("#EB5843")),
            splitIndex,
            summaryText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        deps.views.tvNumNor.text = color
    }

    /** 在中/英文风险摘要串里找第二段起始位置（「发现」或 "found"/"potential"/逗号）。 */
    fun findSplitIndex(text: String): Int {
        // The Chinese marker counts only when it follows a full-width or ASCII comma; other
        // matches are skipped. For example, in "A发现，发现B" the match at 1 is skipped and 4 is
        // returned.
        var i = 0
        while (i < text.length) {
            val idx = text.indexOf("发现", i)
            if (idx < 0) break
            if (idx > 0 && (text[idx - 1] == '，' || text[idx - 1] == ',')) return idx
            i = idx + 2
        }
        var comma = text.indexOf(", found", 0, ignoreCase = true)
        // Adding 2 skips the comma and space, so the second segment starts at "found". For
        // example, "3 items, found 1" splits at 9.
        if (comma >= 0) return comma + 2
        val potentialIdx = text.indexOf("potential", 0, ignoreCase = true)
        if (potentialIdx >= 0) return potentialIdx
        return text.length
    }

    private fun setMonitoringText(total: Int, deps: EcgReportConfig) {
        deps.views.tvNumNor.setTextColor(Color.parseColor("#23C6AB"))
        deps.views.tvNumNor.text = deps.context.getString(R.string.summary_monitoring, total)
    }
}
