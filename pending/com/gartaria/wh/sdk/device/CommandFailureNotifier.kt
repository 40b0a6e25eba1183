/*
 * Keeps a CommandCallback and an SdkError; calling it with no arguments reports the error via
 * onFailure.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.listener.CommandCallback

internal class CommandFailureNotifier(
    private val callback: CommandCallback,
    private val error: SdkError,
) : () -> Unit {
    override operator fun invoke() = callback.onFailure(error)
}
