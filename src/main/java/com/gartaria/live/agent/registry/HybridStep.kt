/*
 * One hybrid step: its execution kind, a reference string, optional note.
 */
package com.gartaria.live.agent.registry

data class HybridStep(
    val kind: AgentExecutionKind,
    val ref: String,
    val note: String? = null,
)
