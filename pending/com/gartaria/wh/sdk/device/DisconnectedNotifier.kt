/*
 * Sends the stored SdkError to connectionListener as a disconnect report, and is dropped when that
 * listener is null at invoke time.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError

internal class DisconnectedNotifier(
    private val d: EcgDevice,
    private val error: SdkError,
) : () -> Unit {
    override fun invoke() {
        d.connectionListener?.onDisconnected(error)
    }
}
