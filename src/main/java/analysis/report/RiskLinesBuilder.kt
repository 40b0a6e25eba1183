/*
 * Derives a report's risk lines from one analysis result: a normalized color key supplies the risk
 * label and the fixed consensus basis line. Without a color key, reference text feeds the third
 * line, and startTime supplies the time.
 */
package analysis.report

import android.content.Context
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.utils.RiskColorHelper

/**
 * 风险信息行的结构化构建：第二行的时间、风险文案与颜色，第三行的「依据」来源文案。
 */
internal object RiskLinesBuilder {

    /** 风险信息行三样（时间/风险文案/颜色） + 第三行「依据 X」；第三行文案已含「依据」前缀。
     * 时间是报告创建时间（startTime）。缺失的字段为 null。 */
    data class Lines(
        val secondLineTime: String? = null,
        val secondLineRiskLabel: String? = null,
        val secondLineRiskColorKey: String? = null,
        val thirdLine: String? = null,
    ) {
        /**
         * True when the time or the risk label is present; a thirdLine on its own does not count.
         */
        val hasContent: Boolean get() = !secondLineTime.isNullOrBlank() || !secondLineRiskLabel.isNullOrBlank()
    }

    /** 文案已含「依据」则原样、否则补「依据」前缀。 */
    fun prefixAccordingTo(raw: String): String =
        if (raw.contains("依据")) raw else "依据" + raw

    /** 构建风险信息行；无可用信息时各字段为 null。 */
    fun buildLines(context: Context, data: DeviceEcgAnalysisResultEntity): Lines {
        val color = RiskColorHelper.normalizeColorKey(data.color)
        // A blank reference becomes null, so it cannot produce a third line that is only the
        // prefix.
        val ref = data.reference?.trim()?.takeIf { it.isNotEmpty() }
        val time = StartTimeFormatter.formatStartTimeOf(data).trim().takeIf { it.isNotEmpty() }
        val risk = color?.let { RiskColorHelper.getRiskText(context, it) }
        // 第三行：有风险颜色时给出固定的共识依据，否则用 reference 补「依据」前缀
        val thirdLine = when {
            // A color key takes precedence: whenever color is non-null, reference is ignored.
            color != null -> "依据《心律失常紧急处理专家共识(2014)》《远程心电图危险分级中国专家共识》"
            ref != null -> prefixAccordingTo(ref)
            else -> null
        }
        return Lines(time, risk, color, thirdLine)
    }
}
