/*
 * Invoking hands the stored OfflineSyncStats to the device's offlineListener through onCompleted,
 * and is skipped when that listener is null.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.offline.OfflineSyncStats

internal class OfflineCompleteNotifier(
    private val device: EcgDevice,
    private val stats: OfflineSyncStats,
) : () -> Unit {
    override operator fun invoke() {
        device.offlineListener?.onCompleted(stats)
    }
}
