/*
 * Starts offline sync on the EcgDevice given at construction, passing the listener straight
 * through. invoke and startSync make the same call.
 */
package com.gartaria.live.ecg.ecgmanager

import com.gartaria.wh.sdk.device.EcgDevice
import com.gartaria.wh.sdk.listener.EcgOfflineListener

internal class OfflineSyncStarter(private val device: EcgDevice) : (EcgOfflineListener) -> Unit {

    override fun invoke(listener: EcgOfflineListener) {
        startSync(listener)
    }

    fun startSync(listener: EcgOfflineListener) {
        device.startOfflineSync(listener)
    }
}
