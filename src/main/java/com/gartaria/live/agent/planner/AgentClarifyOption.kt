/*
 * One choice offered during clarification: shown by its label, matched by its keywords, and mapped
 * to an action.
 */
package com.gartaria.live.agent.planner

import com.gartaria.live.agent.executor.AgentActionParams

data class AgentClarifyOption(
    val id: String,
    val label: String,
    val actionId: String,
    val keywords: List<String>,
    val defaultParams: AgentActionParams = AgentActionParams.EMPTY
)
