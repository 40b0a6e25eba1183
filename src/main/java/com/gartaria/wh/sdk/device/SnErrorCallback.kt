/*
 * Reports a bad SN response by calling onFailure with PARSE_UNKNOWN_FRAME and a fixed message, and
 * carries no other detail about the response.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import com.gartaria.wh.sdk.listener.CommandCallback

internal class SnErrorCallback(private val cb: CommandCallback<*>) : () -> Unit {
    override fun invoke() {
        cb.onFailure(SdkError(SdkErrorCode.PARSE_UNKNOWN_FRAME, "Bad SN response"))
    }
}
