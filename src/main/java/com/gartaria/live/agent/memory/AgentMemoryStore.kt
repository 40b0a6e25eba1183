/*
 * Persists one snapshot per user as Gson JSON in SharedPrefs, keyed by union id, or by "guest"
 * when the id is blank. Loading returns an empty snapshot when data is missing or unparsable.
 */
package com.gartaria.live.agent.memory

import com.google.gson.Gson
import com.gartaria.live.utils.UserSession
import app.storage2.SharedPrefs

/**
 * 本地 Agent 会话记忆持久化
 */
object AgentMemoryStore {

    private const val MAX_TURNS = 30
    private val gson = Gson()

    private fun storageKey(): String {
        val uid = UserSession.unionId.takeIf { it.isNotBlank() } ?: "guest"
        return "agent_memory_snapshot_$uid"
    }

    fun load(): AgentMemorySnapshot {
        val json = SharedPrefs.getString(storageKey(), "")
        if (json.isNullOrBlank()) return AgentMemorySnapshot()
        return try {
            gson.fromJson(json, AgentMemorySnapshot::class.java) ?: AgentMemorySnapshot()
        } catch (e: Exception) {
            AgentMemorySnapshot()
        }
    }

    fun save(snapshot: AgentMemorySnapshot) {
        // Keeps only the newest turns. For example, 31 turns are cut to the last 30, dropping the
        // oldest one.
        val trimmed = snapshot.copy(
            turns = snapshot.turns.takeLast(MAX_TURNS),
            updatedAtMs = System.currentTimeMillis()
        )
        SharedPrefs.putString(storageKey(), gson.toJson(trimmed))
    }

    fun clear() {
        SharedPrefs.remove(storageKey())
    }
}
