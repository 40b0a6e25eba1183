/*
 * Invoking passes the stored OfflineSyncProgress to the device's offlineListener through
 * onProgress, and is skipped when that listener is null.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.offline.OfflineSyncProgress

internal class OfflineProgressNotifier(
    private val device: EcgDevice,
    private val progress: OfflineSyncProgress,
) : () -> Unit {
    override operator fun invoke() {
        device.offlineListener?.onProgress(progress)
    }
}
