/*
 * Registers a realtime listener on an EcgDevice that passes non-null heart-rate and SpO2 values to
 * dispatchFirstInt and dispatchSecondInt, and every breath event to onBreathEvent.
 */
package com.gartaria.live.ecg.ecgmanager

import com.gartaria.wh.sdk.device.ConnectionState
import com.gartaria.wh.sdk.device.EcgDevice
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.filter.RespBreathEventSnapshot
import com.gartaria.live.ecg.ecgmanager.RealtimeListener

object EcgManager {

    fun attachSdkListeners(device: EcgDevice) {
        device.setRealtimeListener(object : RealtimeListener {
            override fun onVitalSigns(heartRate: Int?, spo2: Int?, temperatureX10: Int?) {
                // Each reading is checked on its own, so a callback with heartRate null and spo2
                // 97 calls only dispatchSecondInt(97).
                heartRate?.let { dispatchFirstInt(it) }
                spo2?.let { dispatchSecondInt(it) }
            }

            override fun onRespBreathEvent(event: RespBreathEventSnapshot) {
                onBreathEvent(event)
            }

            // Errors, device-state strings and connection changes are received here but have no
            // effect.
            override fun onError(error: SdkError) {
            }

            override fun onDeviceState(state: String?) {
            }

            override fun onConnectionState(state: ConnectionState) {
            }
        })
    }
}
