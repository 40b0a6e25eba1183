/*
 * Groups connection state, device details, the active ECG or respiration mode and offline sync
 * status into one immutable value.
 */
package com.gartaria.wh.sdk.api

import com.gartaria.wh.sdk.EcgMode
import com.gartaria.wh.sdk.device.ConnectionState
import com.gartaria.wh.sdk.device.DeviceInfo

data class DeviceSnapshot(
    val connectionState: ConnectionState,
    val deviceInfo: DeviceInfo,
    val currentMode: EcgMode,
    val offlineSyncRunning: Boolean,
    val autoReconnectAttempts: Int = 0,
)
