/*
 * Binds a CommandCallback to a stored SdkError, and invoking this function reports that error
 * through onFailure.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.listener.CommandCallback

internal class CommandRejectNotifier(
    private val callback: CommandCallback,
    private val error: SdkError,
) : () -> Unit {
    override operator fun invoke() = callback.onFailure(error)
}
