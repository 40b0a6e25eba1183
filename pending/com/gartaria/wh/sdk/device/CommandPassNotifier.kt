/*
 * Keeps a CommandCallback, and calling it with no arguments invokes onSuccess with Unit.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.listener.CommandCallback

internal class CommandPassNotifier(
    private val callback: CommandCallback
) : () -> Unit {
    override operator fun invoke() = callback.onSuccess(Unit)
}
