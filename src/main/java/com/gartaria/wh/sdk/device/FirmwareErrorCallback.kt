/*
 * Reports a firmware failure by sending PARSE_UNKNOWN_FRAME with a fixed message to onFailure,
 * whatever the callback's result type, and carries no other detail.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import com.gartaria.wh.sdk.listener.CommandCallback

internal class FirmwareErrorCallback(private val cb: CommandCallback<*>) : () -> Unit {
    override fun invoke() {
        cb.onFailure(SdkError(SdkErrorCode.PARSE_UNKNOWN_FRAME, "Bad firmware response"))
    }
}
