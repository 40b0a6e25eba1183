/*
 * Passes the respiratory rate bpm to realtimeListener, and is dropped when that listener is null.
 */
package com.gartaria.wh.sdk.device

internal class RespiratoryRateNotifier(
    private val d: EcgDevice,
    private val bpm: Int,
) : () -> Unit {
    override fun invoke() {
        d.realtimeListener?.onRespiratoryRate(bpm)
    }
}
