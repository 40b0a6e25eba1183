/*
 * Maps a clarification reply to an option, then to a step built from the original segment.
 */
package com.gartaria.live.agent.planner

object AgentClarifyResolver {

    fun resolve(request: AgentClarifyRequest, raw: String): AgentClarifyOption? {
        val text = raw.trim()
        if (text.isEmpty()) return null

        // A number in 1..size picks by position ("2" gives options[1]); any other number falls
        // through to text matching.
        text.toIntOrNull()?.let { idx ->
            if (idx in 1..request.options.size) {
                return request.options[idx - 1]
            }
        }

        val lower = text.lowercase()
        // The first match in list order wins.
        return request.options.firstOrNull { option ->
            matches(option, text, lower)
        }
    }

    private fun matches(option: AgentClarifyOption, text: String, lower: String): Boolean {
        // The reverse check lets a fragment of the label match.
        if (text.contains(option.label) || option.label.contains(text)) return true
        return option.keywords.any { keyword ->
            text.contains(keyword) || lower.contains(keyword.lowercase())
        }
    }

    fun toStep(request: AgentClarifyRequest, option: AgentClarifyOption): PlannedStep {
        // Params extracted from the segment replace the defaults entirely; the date from the text
        // is applied either way.
        val params = AgentTopicCatalog.extractParams(option.actionId, request.rawSegment)
            .let { extracted ->
                if (extracted.values.isEmpty()) option.defaultParams else extracted
            }
            .let { AgentTopicCatalog.withDateFromText(request.rawSegment, it) }
        return PlannedStep(
            actionId = option.actionId,
            params = params,
            rawSegment = request.rawSegment
        )
    }
}
