/*
 * Invoking delivers the stored EcgSample to the device's offlineListener through
 * onOfflineProcessedSample, if a listener is set.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.data.EcgSample

internal class OfflineSampleNotifier(
    private val device: EcgDevice,
    private val sample: EcgSample,
) : () -> Unit {
    override operator fun invoke() {
        device.offlineListener?.onOfflineProcessedSample(sample)
    }
}
