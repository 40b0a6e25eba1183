/*
 * Suspending wrapper that forwards three ECG lead lists and their segment to the activity's
 * processEcgData. It does not switch dispatchers, so the work runs in the caller's context.
 */
package com.gartaria.live.ui.view.device

import com.gartaria.live.bean.entity.device.LatestSegmentReportVo

internal class ProcessEcgDataCoroutine(
    private val activity: DeviceAnalysisActivity
) {
    suspend fun invokeProcess(
        ecgData: List<Double>,
        ecgDataII: List<Double>,
        ecgDataIII: List<Double>,
        segment: LatestSegmentReportVo
    ) {
        activity.processEcgData(ecgData, ecgDataII, ecgDataIII, segment)
    }
}
