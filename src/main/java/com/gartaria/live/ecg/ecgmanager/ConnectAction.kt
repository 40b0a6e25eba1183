/*
 * Function object that passes a connect request (optional MAC and name, the auto-sync flag and the
 * callback) unchanged to EcgManager.connectDevice.
 */
package com.gartaria.live.ecg.ecgmanager

import com.gartaria.live.ecg.ecgmanager.EcgManager.ConnectCallback

internal object ConnectAction : (String?, String?, Boolean, ConnectCallback) -> Unit {

    /**
     * invoke and connect make the same call, so callers can use either one.
     */
    override fun invoke(
        deviceMac: String?,
        deviceName: String?,
        autoSync: Boolean,
        callback: ConnectCallback
    ) {
        connect(deviceMac, deviceName, autoSync, callback)
    }

    fun connect(
        deviceMac: String?,
        deviceName: String?,
        autoSync: Boolean,
        callback: ConnectCallback
    ) {
        EcgManager.connectDevice(deviceMac, deviceName, autoSync, callback)
    }
}
