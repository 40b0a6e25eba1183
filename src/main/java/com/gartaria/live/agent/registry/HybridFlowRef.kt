/*
 * Describes a hybrid action as an ordered list of steps.
 */
package com.gartaria.live.agent.registry

data class HybridFlowRef(
    val steps: List<HybridStep>,
)
