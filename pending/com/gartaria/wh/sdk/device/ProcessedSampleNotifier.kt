/*
 * Sends a realtime EcgSample to realtimeListener's processed-sample callback, and is dropped if no
 * listener is set when run.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.data.EcgSample

internal class ProcessedSampleNotifier(
    private val d: EcgDevice,
    private val sample: EcgSample,
) : () -> Unit {
    override fun invoke() {
        d.realtimeListener?.onProcessedSample(sample)
    }
}
