/*
 * Reports a battery parse failure by calling onFailure with PARSE_UNKNOWN_FRAME and a fixed
 * message; the star projection lets it wrap a callback of any result type.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import com.gartaria.wh.sdk.listener.CommandCallback

internal class BatteryParseFailureCallback(private val cb: CommandCallback<*>) : () -> Unit {
    override fun invoke() {
        // A new SdkError is built on each invoke, so repeated calls each get their own instance.
        cb.onFailure(SdkError(SdkErrorCode.PARSE_UNKNOWN_FRAME, "Battery characteristic parse failed"))
    }
}
