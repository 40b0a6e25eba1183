/*
 * Forwards the stored SdkError to onFailure; the CommandCallback<*> field accepts callbacks of any
 * result type.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.listener.CommandCallback

internal class ErrorForwardFirst(
    private val cb: CommandCallback<*>,
    private val error: SdkError,
) : () -> Unit {
    override fun invoke() {
        cb.onFailure(error)
    }
}
