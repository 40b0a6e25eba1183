/*
 * Forwards an SdkError supplied by the caller, through onFailure, to a CommandCallback of any
 * result type.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.listener.CommandCallback

internal class CommandFailureCallback(
    private val cb: CommandCallback<*>,
    private val error: SdkError,
) : () -> Unit {
    override fun invoke() {
        cb.onFailure(error)
    }
}
