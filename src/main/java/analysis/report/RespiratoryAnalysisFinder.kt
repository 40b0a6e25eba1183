/*
 * Locates the respiratory-rate entry in an analysis list by name. find walks the list in order and
 * returns the first item that isRespiratoryRateByName accepts.
 */
package analysis.report

import android.content.Context
import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis
import com.whoyx.health.app.device.R

/**
 * 从分析列表里找出「呼吸频率」一项；找不到时返回 null。
 *
 * 以 [ArrhythmicAnalysis.name] 做匹配（resp_rate_title / respiratory_rate / “呼吸频率” /
 * “呼吸频次” / “RR” 开头）。
 */
internal object RespiratoryAnalysisFinder {

    /** 呼吸频率一项；找不到呼吸频率一项返回 null。 */
    fun find(context: Context, source: List<ArrhythmicAnalysis>?): ArrhythmicAnalysis? {
        if (source.isNullOrEmpty()) return null
        source.forEach { logic ->
            if (isRespiratoryRateByName(context, logic.name)) return logic
        }
        return null
    }

    fun isRespiratoryRateByName(context: Context, name: String?): Boolean {
        if (name.isNullOrBlank()) return false
        val trimmed = name.trim()
        // Matches the trimmed name against two localized strings, two literal Chinese names, or
        // any text starting with RR in any case, so both " RR " and "rr/min" match.
        return trimmed == context.getString(R.string.resp_rate_title)
            || trimmed == context.getString(R.string.respiratory_rate)
            || trimmed == "呼吸频率"
            || trimmed == "呼吸频次"
            || trimmed.startsWith("RR", ignoreCase = true)
    }
}
