/*
 * Binds a CommandCallback to a response byte array, and invoking it reports that array, not Unit,
 * through onSuccess.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.listener.CommandCallback

internal class ResponseNotifier(
    private val callback: CommandCallback,
    private val response: ByteArray,
) : () -> Unit {
    override operator fun invoke() = callback.onSuccess(response)
}
