/*
 * Holds the newest segment report: ECG id, start and end times, and integer segment bounds.
 */
package com.gartaria.live.bean.entity.device

data class LatestSegmentReportVo(
    val ecgId: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val segmentStartTime: Int? = null,
    val segmentEndTime: Int? = null
)
