/*
 * Invoking calls onFallDetected on the device's realtimeListener, and does nothing if that
 * listener is null.
 */
package com.gartaria.wh.sdk.device

internal class FallDetectedNotifier(
    private val device: EcgDevice
) : () -> Unit {
    override operator fun invoke() {
        device.realtimeListener?.onFallDetected()
    }
}
