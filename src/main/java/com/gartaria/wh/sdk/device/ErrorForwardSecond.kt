/*
 * Has the same forwarding body as ErrorForwardFirst: the stored SdkError goes to onFailure each
 * time this runs.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.listener.CommandCallback

internal class ErrorForwardSecond(
    private val cb: CommandCallback<*>,
    private val error: SdkError,
) : () -> Unit {
    override fun invoke() {
        cb.onFailure(error)
    }
}
