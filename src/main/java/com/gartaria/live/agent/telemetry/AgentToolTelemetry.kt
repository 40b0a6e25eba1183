/*
 * Keeps a capped local log of tool-action outcomes in Hawk storage and can also forward each
 * outcome to TrackManager. record stores through appendLocal, which reloads the whole stored list,
 * adds the new entry and writes the list back. stats and recent read that same list through
 * loadAll. All state sits under one Hawk key, so clear empties what every reader sees.
 */
package com.gartaria.live.agent.telemetry

import com.gartaria.live.manager.TrackManager
import com.orhanobut.hawk.Hawk

object AgentToolTelemetry {

    private const val HAWK_KEY = "agent_tool_telemetry_v1"

    /**
     * Limit on stored records; appendLocal drops the oldest entries beyond it.
     */
    private const val MAX_RECORDS = 500

    data class Record(
        val actionId: String,
        val success: Boolean,
        val status: String,
        val durationMs: Long,
        val message: String,
        val timestamp: Long = System.currentTimeMillis()
    )

    data class Stats(
        val actionId: String,
        val total: Int,
        val successCount: Int,
        val successRate: Float
    )

    fun record(
        actionId: String,
        success: Boolean,
        status: String,
        durationMs: Long,
        message: String,
        report: Boolean = true
    ) {
        appendLocal(
            Record(
                actionId = actionId,
                success = success,
                status = status,
                durationMs = durationMs,
                message = message
            )
        )
        /**
         * The record is stored locally whether or not report is set; report only controls the
         * TrackManager event, whose message is cut to 120 characters.
         */
        if (report) {
            TrackManager.track(
                "AGENT_TOOL",
                actionId,
                mapOf(
                    "success" to success,
                    "status" to status,
                    "duration_ms" to durationMs,
                    "message" to message.take(120)
                )
            )
        }
    }

    fun stats(actionId: String? = null): List<Stats> {
        val all = loadAll()
        // With an explicit id the result always has exactly one entry, even with no matches,
        // giving total 0 and successRate 0f; otherwise one entry per id, e.g. 3 successes out of 4
        // gives 0.75.
        val groups = if (actionId != null) {
            mapOf(actionId to all.filter { it.actionId == actionId })
        } else {
            all.groupBy { it.actionId }
        }
        return groups.map { (id, list) ->
            val successCount = list.count { it.success }
            Stats(
                actionId = id,
                total = list.size,
                successCount = successCount,
                successRate = if (list.isEmpty()) 0f else successCount.toFloat() / list.size
            )
        }.sortedByDescending { it.total }
    }

    /**
     * Records are stored oldest first, so takeLast returns the newest limit entries.
     */
    fun recent(limit: Int = 20): List<Record> = loadAll().takeLast(limit)

    fun clear() {
        Hawk.put(HAWK_KEY, emptyList<Record>())
    }

    // Keeps only the newest MAX_RECORDS entries by dropping the oldest ones.
    private fun appendLocal(record: Record) {
        val list = loadAll().toMutableList()
        list.add(record)
        // Once 500 records are stored, each append removes exactly one entry from the front.
        while (list.size > MAX_RECORDS) {
            list.removeAt(0)
        }
        Hawk.put(HAWK_KEY, list)
    }

    /**
     * Returns an empty list when nothing is stored under the key or the stored value is null.
     */
    private fun loadAll(): List<Record> =
        Hawk.get(HAWK_KEY, emptyList<Record>()) ?: emptyList()
}
