/*
 * Reports that auto-reconnect stopped after the given number of attempts, and is skipped when
 * connectionListener is null at invoke time.
 */
package com.gartaria.wh.sdk.device

internal class AutoReconnectGiveUpNotifier(
    private val d: EcgDevice,
    private val attempts: Int,
) : () -> Unit {
    override fun invoke() {
        d.connectionListener?.onAutoReconnectGivingUp(attempts)
    }
}
