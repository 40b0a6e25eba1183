/*
 * Feeds warning segments to the time-colour progress bar, and requests warning progress when an
 * analysis result carries a warning.
 */
package com.gartaria.live.analysis.modules

import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.bean.entity.health.WarningProEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import analysis.report.DeviceAnalysisViews
import analysis.report.EcgReportConfig

/**
 * 预警区间条与告警通知。
 */
object WarningBarBinder {

    fun showTimeSegments(views: DeviceAnalysisViews, segments: List<WarningProEntity>) {
        CoroutineScope(Dispatchers.Default).launch {
            // The segments are reversed off the main thread, so the bar receives them in the
            // opposite order to the input list.
            val reversedData = segments.reversed()
            withContext(Dispatchers.Main) {
                val bar = views.timeColorProgressBar
                bar.setTimeSegments(reversedData)
                // The move to the latest segment is posted so it runs on a later main-looper pass,
                // after setTimeSegments has returned.
                bar.post {
                    bar.moveToLatest(false)
                }
            }
        }
    }

    fun alertIfWarning(data: DeviceEcgAnalysisResultEntity, deps: EcgReportConfig) {
        if (data.isHaveWarning) {
            deps.requestWarningProgress()
        }
    }
}
