/*
 * Pairs a CommandCallback with a fixed SdkError, so each invocation forwards that same error to
 * onFailure.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.listener.CommandCallback

internal class CommandFaultNotifier(
    private val callback: CommandCallback,
    private val error: SdkError,
) : () -> Unit {
    override operator fun invoke() = callback.onFailure(error)
}
