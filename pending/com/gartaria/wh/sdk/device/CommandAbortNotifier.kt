/*
 * Binds a CommandCallback to a fixed SdkError, so invoking this no-argument function reports that
 * error through onFailure.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.listener.CommandCallback

internal class CommandAbortNotifier(
    private val callback: CommandCallback,
    private val error: SdkError,
) : () -> Unit {
    override operator fun invoke() = callback.onFailure(error)
}
