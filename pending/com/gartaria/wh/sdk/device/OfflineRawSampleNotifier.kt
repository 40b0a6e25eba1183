/*
 * Passes an offline EcgRawSample to offlineListener, apart from realtime samples, and is skipped
 * when that listener is null.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.data.EcgRawSample

internal class OfflineRawSampleNotifier(
    private val d: EcgDevice,
    private val sample: EcgRawSample,
) : () -> Unit {
    override fun invoke() {
        d.offlineListener?.onOfflineRawSample(sample)
    }
}
