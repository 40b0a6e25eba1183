/*
 * Holds a snapshot of one SDK scan result as the name, MAC address and signal strength used to
 * list candidate devices during the conversation.
 */
package com.gartaria.live.agent.executor

import com.gartaria.wh.sdk.scan.ScanDeviceResult

/** 对话流程中候选设备（SDK 扫描结果快照） */
data class AgentScannedDevice(
    val name: String,
    val macAddress: String,
    val rssi: Int
) {
    /**
     * For example, a blank name with rssi -60 gives "未知设备", a newline, the MAC, then "  ·  信号 -60
     * dBm". An rssi of 0 leaves the signal part out.
     */
    fun displayLine(): String = buildString {
        append(name.ifBlank { "未知设备" })
        append("\n")
        append(macAddress)
        if (rssi != 0) {
            append("  ·  信号 ")
            append(rssi)
            append(" dBm")
        }
    }

    companion object {
        fun from(result: ScanDeviceResult): AgentScannedDevice {
            return AgentScannedDevice(
                name = result.deviceName ?: "",
                macAddress = result.macAddress,
                rssi = result.rssi
            )
        }
    }
}
