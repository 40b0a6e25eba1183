/*
 * Invoking builds a new SdkError with code CHARACTERISTIC_READ_FAILED and the message "Device not
 * connected" on each call, then passes it to onFailure.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode

internal class NotConnectedErrorEmitter(
    private val onFailure: (SdkError) -> Unit
) : () -> Unit {
    override operator fun invoke() = onFailure(SdkError(SdkErrorCode.CHARACTERISTIC_READ_FAILED, "Device not connected"))
}
