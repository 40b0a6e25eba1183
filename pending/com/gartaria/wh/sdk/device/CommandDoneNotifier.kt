/*
 * Holds a CommandCallback, and invoking it calls onSuccess with Unit as the result.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.listener.CommandCallback

internal class CommandDoneNotifier(
    private val callback: CommandCallback
) : () -> Unit {
    override operator fun invoke() = callback.onSuccess(Unit)
}
