/*
 * Sends an offline processed EcgSample to offlineListener, not realtimeListener, and is skipped
 * when offlineListener is null at invoke time.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.data.EcgSample

internal class OfflineProcessedSampleNotifier(
    private val d: EcgDevice,
    private val sample: EcgSample,
) : () -> Unit {
    override fun invoke() {
        d.offlineListener?.onOfflineProcessedSample(sample)
    }
}
