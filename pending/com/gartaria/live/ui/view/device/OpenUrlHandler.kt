/*
 * Adapts the activity's downloadSegmentData to a (String, LatestSegmentReportVo?) -> Unit
 * function, so a URL and a segment can be passed on as one callback.
 */
package com.gartaria.live.ui.view.device

import com.gartaria.live.bean.entity.device.LatestSegmentReportVo

internal class OpenUrlHandler(
    private val activity: DeviceAnalysisActivity
) : (String, LatestSegmentReportVo?) -> Unit {
    fun openUrl(url: String, segment: LatestSegmentReportVo?) {
        // A null segment is passed through unchanged.
        activity.downloadSegmentData(url, segment)
    }

    override fun invoke(url: String, segment: LatestSegmentReportVo?) {
        openUrl(url, segment)
    }
}
