/*
 * Function object that passes a scan-and-connect request (a non-null MAC, an optional name, the
 * callback and a scan-timeout handler) to EcgManager.scanAndConnectDevice.
 */
package com.gartaria.live.ecg.ecgmanager

import com.gartaria.live.ecg.ecgmanager.EcgManager.ConnectCallback

internal object ScanAndConnectAction : (String, String?, ConnectCallback, () -> Unit) -> Unit {

    /**
     * invoke and scanAndConnect make the same call with the arguments in the same order.
     */
    override fun invoke(
        macAddress: String,
        deviceName: String?,
        callback: ConnectCallback,
        onScanTimeout: () -> Unit
    ) {
        scanAndConnect(macAddress, deviceName, callback, onScanTimeout)
    }

    fun scanAndConnect(
        macAddress: String,
        deviceName: String?,
        callback: ConnectCallback,
        onScanTimeout: () -> Unit
    ) {
        EcgManager.scanAndConnectDevice(macAddress, deviceName, callback, onScanTimeout)
    }
}
