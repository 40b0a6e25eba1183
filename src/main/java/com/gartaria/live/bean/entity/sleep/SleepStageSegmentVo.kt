/*
 * One sleep-stage interval with its bounds, stage code, label and length in minutes.
 */
package com.gartaria.live.bean.entity.sleep

class SleepStageSegmentVo {
    var startTime: String? = null
    var endTime: String? = null
    var sleepStage: Int? = null
    var sleepStageLabel: String? = null
    var durationMinutes: Double? = null
}
