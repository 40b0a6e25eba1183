/*
 * Passes the held SdkError to the callback's onFailure when invoked, and behaves just as
 * ErrorForwardFirst does.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.listener.CommandCallback

internal class ErrorForwardThird(
    private val cb: CommandCallback<*>,
    private val error: SdkError,
) : () -> Unit {
    override fun invoke() {
        cb.onFailure(error)
    }
}
