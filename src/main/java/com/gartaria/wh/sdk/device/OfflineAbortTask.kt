/*
 * A no-argument task that, when run, aborts the offline listener with an offline-sync-not-running
 * error stating the device is not connected.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import com.gartaria.wh.sdk.listener.EcgOfflineListener

internal class OfflineAbortTask(
    private val listener: EcgOfflineListener,
) : Function0<Unit> {
    override fun invoke() {
        listener.onAborted(SdkError(SdkErrorCode.OFFLINE_SYNC_NOT_RUNNING, "Device not connected"))
    }
}
