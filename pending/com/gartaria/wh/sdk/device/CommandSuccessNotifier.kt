/*
 * Holds a CommandCallback, and each invocation calls onSuccess with Unit as the result.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.listener.CommandCallback

internal class CommandSuccessNotifier(
    private val callback: CommandCallback
) : () -> Unit {
    override operator fun invoke() = callback.onSuccess(Unit)
}
