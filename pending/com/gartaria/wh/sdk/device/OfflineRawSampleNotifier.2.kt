package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.data.EcgRawSample

/**
 * If no offline listener is set when this runs, the raw sample is dropped.
 */
internal class OfflineRawSampleNotifier(
    private val device: EcgDevice,
    private val sample: EcgRawSample,
) : () -> Unit {
    override operator fun invoke() {
        device.offlineListener?.onOfflineRawSample(sample)
    }
}
