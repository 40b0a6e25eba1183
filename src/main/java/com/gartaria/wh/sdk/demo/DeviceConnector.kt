/*
 * Attaches the activity's connection, realtime and protocol-frame listeners to the device, then
 * starts the connection. The listeners are set before connect() is called, so they are in place
 * when connecting begins.
 */
package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.device.EcgDevice

class DeviceConnector(private val activity: EcgSdkDemoActivity) : (EcgDevice) -> Unit {
    override fun invoke(d: EcgDevice) {
        d.setConnectionListener(activity.connectionListener)
        d.setRealtimeListener(activity.realtimeListener)
        d.setProtocolFrameListener(activity.protocolFrameListener)
        d.connect()
    }
}
