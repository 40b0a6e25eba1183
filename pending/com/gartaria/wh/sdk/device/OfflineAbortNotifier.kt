/*
 * Invoking reports the stored SdkError to the device's offlineListener through onAborted, and does
 * nothing when no listener is set.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError

internal class OfflineAbortNotifier(
    private val device: EcgDevice,
    private val error: SdkError,
) : () -> Unit {
    override operator fun invoke() {
        device.offlineListener?.onAborted(error)
    }
}
