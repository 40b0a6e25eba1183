/*
 * Passes the heart-rate value bpm to realtimeListener, and is dropped when no listener is set.
 */
package com.gartaria.wh.sdk.device

internal class HeartRateNotifier(
    private val d: EcgDevice,
    private val bpm: Int,
) : () -> Unit {
    override fun invoke() {
        d.realtimeListener?.onHeartRate(bpm)
    }
}
