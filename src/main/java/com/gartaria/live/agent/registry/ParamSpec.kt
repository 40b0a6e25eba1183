/*
 * Holds one parameter's key, value type defaulting to STRING, labelZh and positive flag.
 */
package com.gartaria.live.agent.registry

data class ParamSpec(
    val key: String,
    val type: AgentParamType = AgentParamType.STRING,
    val labelZh: String,
    val positive: Boolean = false,
)
