/*
 * Gives the ready signal, which carries no payload, to connectionListener, and is skipped when
 * there is no listener.
 */
package com.gartaria.wh.sdk.device

internal class ReadyNotifier(private val d: EcgDevice) : () -> Unit {
    override fun invoke() {
        d.connectionListener?.onReady()
    }
}
