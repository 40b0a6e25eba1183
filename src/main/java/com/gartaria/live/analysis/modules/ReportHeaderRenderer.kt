/*
 * Renders the report page header in one of two modes, chosen by deps.historyMode. History mode
 * shows detail text, a coloured time-and-risk line and an optional warning row, followed by a
 * title or risk summary. Default mode shows a placeholder, the latest analysis from
 * deps.latestUserEcg, or a title or summary derived from the current data. renderEmptyHeader and
 * renderLatestHeader are public and do nothing in history mode.
 */
package com.gartaria.live.analysis.modules

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import analysis.report.DataTypeRules
import analysis.report.EcgDetailTextBuilder
import analysis.report.EcgReportConfig
import analysis.report.ReportHeaderFormatter
import analysis.report.RiskLinesBuilder
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.bean.entity.device.UserEcgLatestEntity
import com.gartaria.live.bean.model.EcgReportDataType
import com.gartaria.live.utils.ForewarningReferenceParser
import com.gartaria.live.utils.RiskColorHelper
import com.whoyx.health.app.device.R
import navigation.ActivityNavigator

/** 渲染报告页头部（历史模式风险文案 / 默认模式最近状态 / 空状态）。 */
object ReportHeaderRenderer {

    /** 渲染报告头部：历史模式 / 默认模式分流。 */
    fun render(data: DeviceEcgAnalysisResultEntity, deps: EcgReportConfig) {
        if (!deps.historyMode) {
            renderDefaultHeader(data, deps)
        } else {
            renderRiskHeader(data, deps)
        }
    }

    private fun renderRiskHeader(data: DeviceEcgAnalysisResultEntity, deps: EcgReportConfig) {
        val views = deps.views

        // The latest-analysis row is shown here, but renderSubtitle hides it again when its lines
        // have no content.
        views.tvDes.visibility = View.GONE
        views.llLatestAnalysis.visibility = View.VISIBLE

        val dataType = data.resolvedDataType()
        val type = EcgReportDataType.fromCode(dataType)

        // The subtitle is drawn before the title branch, so the detail, time/risk line and warning
        // row are set even when the title comes from the type.
        renderSubtitle(deps, data)

        // Both shell checks take precedence over the summary; for these types the title is the
        // type's own title.
        when {
            EcgReportDataType.isHeartRateTierShell(dataType) -> {
                setHeaderText(deps, type.title(deps.context))
            }
            EcgReportDataType.isPendingMachineInterpretShellDetail(true, dataType) -> {
                setHeaderText(deps, type.title(deps.context))
            }
            else -> {
                // 风险摘要 / 默认文案
                val list = data.diseaseTendencyAnalysis
                // The risk summary needs a basic type and a non-empty list. high counts the items
                // with status 1, so five items with two at status 1 give total 5 and high 2. A
                // basic type with an empty list sets no title here.
                if (DataTypeRules.isBasicDataType(dataType) && !list.isNullOrEmpty()) {
                    val total = list.size
                    val high = list.count { it.status == 1 }
                    // renderSummary sets plain text with no coloured segments, unlike render,
                    // which the default header uses.
                    SummaryTextRenderer.renderSummary(dataType, total, high, deps)
                } else if (!DataTypeRules.isBasicDataType(dataType)) {
                    setHeaderText(deps, type.title(deps.context))
                }
            }
        }
    }

    private fun renderDefaultHeader(data: DeviceEcgAnalysisResultEntity, deps: EcgReportConfig) {
        val views = deps.views
        val dataType = data.resolvedDataType()
        // The latest entry is used only when the data is not pending; a pending type always shows
        // the placeholder, even if a latest entry exists.
        val latest = deps.latestUserEcg

        when {
            // 分析中：显示占位文案，不展示最近报告
            EcgReportDataType.isPendingMachineInterpretShellDetail(false, dataType) -> {
                renderEmptyHeader(deps)
                val type = EcgReportDataType.fromCode(dataType)
                applyHeaderStyle(views.tvNumNor, type.title(deps.context))
            }
            latest != null -> {
                renderLatestHeader(latest, deps)
            }
            else -> {
                renderEmptyHeader(deps)
                val type = EcgReportDataType.fromCode(dataType)
                if (EcgReportDataType.isPendingMachineInterpretShellDetail(false, dataType)) {
                    applyHeaderStyle(views.tvNumNor, type.title(deps.context))
                } else {
                    val list = data.diseaseTendencyAnalysis
                    if (DataTypeRules.isBasicDataType(dataType) && !list.isNullOrEmpty()) {
                        val total = list.size
                        val high = list.count { it.status == 1 }
                        SummaryTextRenderer.render(dataType, total, high, deps)
                        // Spans set by render still colour the risk text, because spans override
                        // the view's text colour. The monitoring branch's green text colour,
                        // however, is replaced here by dark grey.
                        views.tvNumNor.setTextColor(Color.parseColor("#333333"))
                        views.tvNumNor.textSize = 15f
                        views.tvNumNor.setTypeface(null, Typeface.NORMAL)
                    } else if (!DataTypeRules.isBasicDataType(dataType)) {
                        // A dataType of -1 shows the default realtime title instead of the type
                        // title.
                        val displayTitle = if (dataType == -1) {
                            deps.context.getString(R.string.realtime_header_title_default)
                        } else {
                            type.title(deps.context)
                        }
                        applyHeaderStyle(views.tvNumNor, displayTitle)
                    }
                }
            }
        }
    }

    /** 初始化/空状态：展示默认标题文案，并隐藏详情区。 */
    fun renderEmptyHeader(deps: EcgReportConfig) {
        // Returning in history mode keeps this from overwriting the risk header.
        if (deps.historyMode) return
        clearDetail(deps)
        val views = deps.views
        views.tvDes.visibility = View.GONE
        views.llLatestAnalysis.visibility = View.VISIBLE
        views.tvLatestAnalysis.text = ReportHeaderFormatter.formatAnalysisTime(deps.context, null)

        views.tvNumNor.setTextColor(Color.parseColor("#333333"))
        views.tvNumNor.textSize = 15f
        views.tvNumNor.setTypeface(null, Typeface.NORMAL)
        views.tvNumNor.text = deps.context.getString(R.string.realtime_header_title_default)
    }

    /** 展示最近一次分析的时间与摘要（历史模式下不处理）。 */
    fun renderLatestHeader(latest: UserEcgLatestEntity, deps: EcgReportConfig) {
        if (deps.historyMode) return
        // clearDetail runs first so that detail text, the warning row and its listener from an
        // earlier render do not remain.
        clearDetail(deps)
        val views = deps.views
        views.tvDes.visibility = View.GONE
        views.llLatestAnalysis.visibility = View.VISIBLE
        views.tvLatestAnalysis.text = ReportHeaderFormatter.formatAnalysisTime(deps.context, latest.startTime)

        val model = ReportHeaderFormatter.buildHeaderModel(deps.context, latest)
        // The formatter's model chooses between a monitoring summary, coloured by
        // SummaryTextRenderer, and a plain title. A null plainTitle gives an empty header.
        if (model.useMonitoringSummary) {
            SummaryTextRenderer.render(
                dataType = model.dataTypeForSummary,
                total = model.monitorTotal,
                abnormal = model.monitorAbnormal,
                deps = deps
            )
            views.tvNumNor.setTextColor(Color.parseColor("#333333"))
            views.tvNumNor.textSize = 15f
            views.tvNumNor.setTypeface(null, Typeface.NORMAL)
        } else {
            applyHeaderStyle(views.tvNumNor, model.plainTitle?.toString().orEmpty())
        }
    }

    /** 样式应用：统一字号、字重、颜色与文本赋值。 */
    private fun applyHeaderStyle(view: TextView, text: CharSequence) {
        view.text = text
        view.setTextColor(Color.parseColor("#333333"))
        view.textSize = 15f
        view.setTypeface(null, Typeface.NORMAL)
    }

    /** 设置头部标题文本：固定深色、15sp、常规字重。 */
    private fun setHeaderText(deps: EcgReportConfig, text: CharSequence) {
        deps.views.tvNumNor.text = text
        deps.views.tvNumNor.setTextColor(Color.parseColor("#333333"))
        deps.views.tvNumNor.textSize = 15f
        deps.views.tvNumNor.setTypeface(null, Typeface.NORMAL)
    }

    /** 清空详情区数据与点击监听（隐藏详情布局，避免残留）。 */
    private fun clearDetail(deps: EcgReportConfig) {
        val views = deps.views
        views.tvHeaderDetail.visibility = View.GONE
        views.tvHeaderDetail.text = ""
        views.llHeaderWarning.visibility = View.GONE
        views.tvHeaderWarning.text = ""
        views.llHeaderWarning.setOnClickListener(null)
    }

    /** 渲染头部详情区：详情文本、时间与风险名称、提示行；点击提示行打开参考资料。 */
    private fun renderSubtitle(deps: EcgReportConfig, data: DeviceEcgAnalysisResultEntity) {
        val lines = RiskLinesBuilder.buildLines(deps.context, data)
        val detailText = EcgDetailTextBuilder.buildDetailText(deps.context, data)
        val views = deps.views

        // Each of the three parts is shown or hidden independently. Blank detail text hides the
        // detail view, lines without content hide the whole latest-analysis row, and a blank third
        // line hides the warning row and removes its listener.
        if (detailText.isNullOrBlank()) {
            views.tvHeaderDetail.visibility = View.GONE
            views.tvHeaderDetail.text = ""
        } else {
            views.tvHeaderDetail.visibility = View.VISIBLE
            views.tvHeaderDetail.text = detailText
        }

        if (!lines.hasContent) {
            views.llLatestAnalysis.visibility = View.GONE
            views.tvLatestAnalysis.text = ""
        } else {
            views.llLatestAnalysis.visibility = View.VISIBLE
            views.tvLatestAnalysis.text = buildSpannedLines(lines)
            views.tvLatestAnalysis.textSize = 12f
        }

        if (lines.thirdLine.isNullOrBlank()) {
            views.llHeaderWarning.visibility = View.GONE
            views.tvHeaderWarning.text = ""
            views.llHeaderWarning.setOnClickListener(null)
        } else {
            views.llHeaderWarning.visibility = View.VISIBLE
            views.tvHeaderWarning.text = lines.thirdLine
            // The references are read when the row is tapped, not when it is rendered.
            views.llHeaderWarning.setOnClickListener {
                ActivityNavigator.openFrom(
                    deps.context,
                    ForewarningReferenceParser.getReferences()
                )
            }
        }
    }

    /** 拼接时间与风险名称：时间为灰色，风险名称按颜色键取色（默认灰）。 */
    private fun buildSpannedLines(lines: RiskLinesBuilder.Lines): CharSequence {
        val grey = Color.parseColor("#999999")
        val timeText = lines.secondLineTime ?: ""
        val riskText = lines.secondLineRiskLabel ?: ""
        if (timeText.isEmpty() && riskText.isEmpty()) return ""
        // Each span covers [start, current length) of its appended piece, so each colour covers
        // exactly its own text. For example, time "09:30" with risk "High" gives grey for 0..5, a
        // grey separator for 5..8 and the risk colour for 8..12.
        val sb = SpannableStringBuilder()
        if (timeText.isNotEmpty()) {
            val timeStart = sb.length
            sb.append(timeText)
            sb.setSpan(ForegroundColorSpan(grey), timeStart, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (riskText.isNotEmpty()) {
            // The separator is added only when both parts exist, so a lone risk label starts at
            // index 0.
            if (timeText.isNotEmpty()) {
                val sepStart = sb.length
                sb.append(" · ")
                sb.setSpan(ForegroundColorSpan(grey), sepStart, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val riskStart = sb.length
            sb.append(riskText)
            // When the helper returns null, the risk label uses the same grey as the time.
            val riskColor = RiskColorHelper.getRiskColor(lines.secondLineRiskColorKey) ?: grey
            sb.setSpan(ForegroundColorSpan(riskColor), riskStart, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sb
    }
}
