/*
 * One action to execute, with its parameters, its source text and whether it depends on the
 * previous step.
 */
package com.gartaria.live.agent.planner

import com.gartaria.live.agent.executor.AgentActionParams

data class PlannedStep(
    val actionId: String,
    val params: AgentActionParams = AgentActionParams.EMPTY,
    val rawSegment: String,
    val dependsOnPrevious: Boolean = false
)
