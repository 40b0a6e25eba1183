/*
 * Function object that passes a name-based scan to EcgManager.scanByNameAndConnect, along with a
 * flag for accepting unknown devices, the callback and a scan-timeout handler.
 */
package com.gartaria.live.ecg.ecgmanager

import com.gartaria.live.ecg.ecgmanager.EcgManager.ConnectCallback

internal object ScanByNameAction : (String, Boolean, ConnectCallback, () -> Unit) -> Unit {

    /**
     * Both entry points pass every argument through unchanged and in the same order.
     */
    override fun invoke(
        deviceName: String,
        allowUnknownDevice: Boolean,
        callback: ConnectCallback,
        onScanTimeout: () -> Unit
    ) {
        scanByName(deviceName, allowUnknownDevice, callback, onScanTimeout)
    }

    fun scanByName(
        deviceName: String,
        allowUnknownDevice: Boolean,
        callback: ConnectCallback,
        onScanTimeout: () -> Unit
    ) {
        EcgManager.scanByNameAndConnect(deviceName, allowUnknownDevice, callback, onScanTimeout)
    }
}
