/*
 * Invoking passes the stored totalPackets count to the device's offlineListener through onStart,
 * if a listener is set.
 */
package com.gartaria.wh.sdk.device

internal class OfflineStartNotifier(
    private val device: EcgDevice,
    private val totalPackets: Int,
) : () -> Unit {
    override operator fun invoke() {
        device.offlineListener?.onStart(totalPackets)
    }
}
