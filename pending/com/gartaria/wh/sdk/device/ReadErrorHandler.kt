/*
 * Receives an SdkError and, instead of calling onFailure directly, wraps both in an ErrorEmitter
 * and hands that to device.dispatchers.toCallback.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError

internal class ReadErrorHandler(
    private val device: EcgDevice,
    private val onFailure: (SdkError) -> Unit,
) : (SdkError) -> Unit {
    override operator fun invoke(error: SdkError) =
        device.dispatchers.toCallback(ErrorEmitter(onFailure, error))
}
