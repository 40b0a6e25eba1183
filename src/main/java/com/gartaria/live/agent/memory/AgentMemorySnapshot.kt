/*
 * Serializable value holding the stored turns with the oldest first, a string fact map, and the
 * last save time set by AgentMemoryStore.
 */
package com.gartaria.live.agent.memory

import java.io.Serializable

/**
 * 本地 Agent 会话记忆快照（当前账号维度）
 */
data class AgentMemorySnapshot(
    val turns: List<AgentMemoryTurn> = emptyList(),
    val facts: Map<String, String> = emptyMap(),
    val updatedAtMs: Long = 0L
) : Serializable {
    val turnCount: Int get() = turns.size
    fun lastTurn(): AgentMemoryTurn? = turns.lastOrNull()
}
