/*
 * Hands one OfflineEcgBatch to offlineListener's upload callback, and nothing happens if
 * offlineListener is null when run.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.offline.OfflineEcgBatch

internal class OfflineBatchNotifier(
    private val d: EcgDevice,
    private val batch: OfflineEcgBatch,
) : () -> Unit {
    override fun invoke() {
        d.offlineListener?.onOfflineUploadBatch(batch)
    }
}
