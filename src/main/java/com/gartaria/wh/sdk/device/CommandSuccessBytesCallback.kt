/*
 * Hands the stored response byte array to a CommandCallback<ByteArray> through onSuccess when
 * invoked.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.listener.CommandCallback

internal class CommandSuccessBytesCallback(
    private val cb: CommandCallback<ByteArray>,
    private val response: ByteArray,
) : () -> Unit {
    override fun invoke() {
        cb.onSuccess(response)
    }
}
