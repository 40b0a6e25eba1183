/*
 * Invoking passes the stored motion code to the device's realtimeListener through onMotionState,
 * if a listener is set.
 */
package com.gartaria.wh.sdk.device

internal class MotionStateNotifier(
    private val device: EcgDevice,
    private val code: Int
) : () -> Unit {
    override operator fun invoke() {
        device.realtimeListener?.onMotionState(code)
    }
}
