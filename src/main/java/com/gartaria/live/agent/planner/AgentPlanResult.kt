/*
 * Planner outcome: either steps to run, or a question plus the work before and after it.
 */
package com.gartaria.live.agent.planner

sealed class AgentPlanResult {
    data class Steps(val steps: List<PlannedStep>) : AgentPlanResult()

    data class Clarify(
        val request: AgentClarifyRequest,
        val stepsBefore: List<PlannedStep> = emptyList(),
        val segmentsAfter: List<String> = emptyList()
    ) : AgentPlanResult()
}
