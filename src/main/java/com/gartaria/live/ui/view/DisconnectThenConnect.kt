/*
 * Runs once a disconnect has been requested: it saves the previous device's name and MAC, then
 * triggers the delayed connect.
 */
package com.gartaria.live.ui.view

import com.gartaria.live.utils.DevicePrefs

internal class DisconnectThenConnect(
    private val prevName: String?,
    private val prevMac: String?,
    private val connectAfterDelay: () -> Boolean
) : () -> Unit {
    override fun invoke() {
        DevicePrefs.saveDevice(prevName ?: "", prevMac ?: "", 2)
        connectAfterDelay()
    }
}
