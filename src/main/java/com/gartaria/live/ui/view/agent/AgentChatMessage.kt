/*
 * Holds one chat entry: its kind, its text and, for DEVICE_LIST entries, the scanned devices
 * listed under it.
 */
package com.gartaria.live.ui.view.agent

import com.gartaria.live.agent.executor.AgentScannedDevice

data class AgentChatMessage(
    val type: MessageType,
    val text: String,
    val devices: List<AgentScannedDevice> = emptyList()
) {
    enum class MessageType {
        USER,
        AGENT,
        STATUS,
        RESULT_OK,
        RESULT_FAIL,
        RESULT_WARN,
        DEVICE_LIST,
    }
}
