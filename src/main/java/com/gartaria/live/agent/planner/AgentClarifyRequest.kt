/*
 * A pending clarification question for one topic, rendered as a numbered reply prompt.
 */
package com.gartaria.live.agent.planner

data class AgentClarifyRequest(
    val topicId: String,
    val topicLabel: String,
    val rawSegment: String,
    val options: List<AgentClarifyOption>
) {
    /**
     * Numbers the options from 1, which matches the numeric replies the resolver accepts; the hint
     * falls back to a fixed keyword when there is none.
     */
    fun promptText(): String = buildString {
        append("关于")
        append(topicLabel)
        append("，你想做什么？可以回复：\n")
        options.forEachIndexed { index, option ->
            append(index + 1)
            append(". ")
            append(option.label)
            append('\n')
        }
        append("也可以直接说「")
        append(options.firstOrNull()?.keywords?.firstOrNull() ?: "查")
        append("」等关键词。")
    }
}
