/*
 * Binds an EcgProtocolFrameListener to one byte array, and invoking it calls onProtocolFrame with
 * that array.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.listener.EcgProtocolFrameListener

internal class ProtocolFrameForwarder(
    private val forward: EcgProtocolFrameListener,
    private val bytes: ByteArray,
) : () -> Unit {
    override operator fun invoke() = forward.onProtocolFrame(bytes)
}
