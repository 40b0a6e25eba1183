/*
 * Invoking first reports success with Unit to the callback, then passes the new mode to the
 * device's realtimeListener if one is set.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.command.EcgCommand
import com.gartaria.wh.sdk.listener.CommandCallback

internal class ModeChangedNotifier(
    private val callback: CommandCallback,
    private val device: EcgDevice,
    private val command: EcgCommand,
) : () -> Unit {
    override operator fun invoke() {
        callback.onSuccess(Unit)
        // The command must be an EcgCommand.SwitchMode, or this cast throws after onSuccess has
        // already run.
        device.realtimeListener?.onModeChanged((command as EcgCommand.SwitchMode).mode)
    }
}
