/*
 * One recorded exchange: the user input, planned action ids, step outcomes, reply summary, and the
 * BLE state at that time.
 */
package com.gartaria.live.agent.memory

import java.io.Serializable

data class AgentMemoryTurn(
    val id: String,
    val timestampMs: Long,
    val userInput: String,
    val plannedActionIds: List<String>,
    val stepOutcomes: List<String>,
    val replySummary: String,
    val bleConnected: Boolean,
    val sessionDeviceName: String?
) : Serializable
