/*
 * Binds a CommandCallback, so invoking this no-argument function reports onSuccess with Unit.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.listener.CommandCallback

internal class CommandAckNotifier(
    private val callback: CommandCallback
) : () -> Unit {
    override operator fun invoke() = callback.onSuccess(Unit)
}
