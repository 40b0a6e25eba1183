/*
 * Runs after a disconnect is requested: saves the previous name and MAC (null as empty) with 2 via
 * DevicePrefs, then schedules the connect.
 */
package com.gartaria.live.ui.view.device

import com.gartaria.live.utils.DevicePrefs

/** Remember previous device then connect target. */
internal class DisconnectThenConnectAction(
    private val prevName: String?,
    private val prevMac: String?,
    private val connectAfterDelay: () -> Boolean
) : () -> Unit {
    override fun invoke() {
        DevicePrefs.saveDevice(prevName ?: "", prevMac ?: "", 2)
        connectAfterDelay.invoke()
    }
}
