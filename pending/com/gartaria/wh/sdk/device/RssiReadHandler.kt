/*
 * Receives an RSSI value, wraps it with onSuccess in an RssiSuccessEmitter, and passes that to
 * device.dispatchers.toCallback.
 */
package com.gartaria.wh.sdk.device

internal class RssiReadHandler(
    private val device: EcgDevice,
    private val onSuccess: (Int) -> Unit,
) : (Int) -> Unit {
    override operator fun invoke(rssi: Int) =
        device.dispatchers.toCallback(RssiSuccessEmitter(onSuccess, rssi))
}
