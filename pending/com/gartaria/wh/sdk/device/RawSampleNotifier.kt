/*
 * Sends a realtime EcgRawSample to realtimeListener's raw-sample callback, and is dropped if
 * realtimeListener is null at invoke time.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.data.EcgRawSample

internal class RawSampleNotifier(
    private val d: EcgDevice,
    private val sample: EcgRawSample,
) : () -> Unit {
    override fun invoke() {
        d.realtimeListener?.onRawSample(sample)
    }
}
