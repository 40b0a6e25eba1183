/*
 * Checks whether an action's required parameters are present and well-formed, and turns free-text
 * user replies into stored parameter strings. inferMissingRequired walks the required specs in
 * order and returns the first that fails isValid, which reads the raw string and hands it to
 * isValidValue to check by type. The caller can then ask promptFor for the question text and pass
 * the reply through parseUserInput before storing it. Date replies first go to AgentEcgTimeParser,
 * with a local fallback for ISO dates, relative Chinese day words and month-day text.
 */
package com.gartaria.live.agent.executor

import com.gartaria.live.agent.AgentUserCopy
import com.gartaria.live.agent.registry.AgentParamType
import com.gartaria.live.agent.registry.ParamSpec
import com.gartaria.live.utils.DateUtils

/** 缺参校验与追问提示 */
object AgentParamCompleter {

    /**
     * Returns null when every required spec passes, and the list order decides which missing
     * parameter is asked about first; actionId takes no part in the check.
     */
    fun inferMissingRequired(
        actionId: String,
        params: AgentActionParams,
        required: List<ParamSpec>,
    ): ParamSpec? = required.firstOrNull { !isValid(it, params) }

    fun isValid(spec: ParamSpec, params: AgentActionParams): Boolean {
        val v = params.getString(spec.key)
        if (v.isNullOrBlank()) return false
        return isValidValue(spec, v)
    }

    fun isValidValue(spec: ParamSpec, raw: String): Boolean {
        if (raw.isBlank()) return false
        return when (spec.type) {
            AgentParamType.DATE -> AgentEcgTimeParser.parseDate(raw) != null
            AgentParamType.INT -> {
                val n = raw.toIntOrNull() ?: return false
                // With positive set, zero counts as invalid as well as negatives, so "0" fails.
                if (spec.positive && n <= 0) return false
                true
            }
            AgentParamType.FLOAT -> {
                val n = raw.toFloatOrNull() ?: return false
                // Written as a negated comparison so that NaN, for which every comparison is
                // false, is also rejected.
                if (spec.positive && !(n > 0f)) return false
                true
            }
            AgentParamType.STRING -> {
                // Only the "time" key gets a format check; any other non-blank string is accepted.
                when (spec.key) {
                    "time" -> AgentEcgTimeParser.isValidTimeInput(raw)
                    else -> true
                }
            }
        }
    }

    fun parseUserInput(spec: ParamSpec, raw: String): String? {
        val text = raw.trim()
        if (text.isEmpty()) {
            // An empty reply means today for a date; for other types null signals that the reply
            // was not accepted.
            return if (spec.type == AgentParamType.DATE) DateUtils.todayString() else null
        }
        return when (spec.type) {
            AgentParamType.DATE -> AgentEcgTimeParser.parseDate(text) ?: parseDate(text)
            AgentParamType.INT -> text.toIntOrNull()?.takeIf { !spec.positive || it > 0 }?.toString()
            // The value is stored as the float's toString form, so "3" is stored as "3.0".
            AgentParamType.FLOAT -> text.toFloatOrNull()?.takeIf { !spec.positive || it > 0f }?.toString()
            AgentParamType.STRING -> {
                if (spec.key == "time") {
                    AgentEcgTimeParser.parseTimeString(text)?.toParamValue()
                } else {
                    text
                }
            }
        }
    }

    fun promptFor(spec: ParamSpec, actionId: String? = null): String = AgentUserCopy.paramPrompt(spec, actionId)

    /**
     * Used only when AgentEcgTimeParser.parseDate returns null.
     */
    private fun parseDate(text: String): String? {
        val iso = Regex("""\d{4}-\d{2}-\d{2}""")
        if (iso.matches(text)) return text
        return when (text) {
            "今天", "今日" -> DateUtils.todayString()
            "昨天", "昨日" -> DateUtils.formatTime(System.currentTimeMillis() - 24 * 3600_000L, "yyyy-MM-dd")
            "前天" -> DateUtils.formatTime(System.currentTimeMillis() - 2 * 24 * 3600_000L, "yyyy-MM-dd")
            else -> {
                // find() matches anywhere in the text, so "3月5日上午" still yields month 03, day 05,
                // with the current year taken from the first four characters of today's string.
                Regex("""(\d{1,2})月(\d{1,2})日""").find(text)?.let { m ->
                    val month = m.groupValues[1].padStart(2, '0')
                    val day = m.groupValues[2].padStart(2, '0')
                    val year = DateUtils.todayString().substring(0, 4)
                    "$year-$month-$day"
                }
            }
        }
    }
}
