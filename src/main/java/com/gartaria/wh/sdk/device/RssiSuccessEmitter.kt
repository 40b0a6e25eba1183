package com.gartaria.wh.sdk.device

/**
 * Binds an Int handler to one RSSI value, and invoking this no-argument function calls the handler
 * with it.
 */
internal class RssiSuccessEmitter(
    private val onSuccess: (Int) -> Unit,
    private val rssi: Int,
) : () -> Unit {
    override operator fun invoke() = onSuccess(rssi)
}
