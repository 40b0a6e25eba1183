package com.gartaria.live.bean.entity.sleep

/**
 * One sleep segment. apneaStatusTime is the 10-minute tick of an apnea, -1 when there is none.
 */
class SleepDataDetail {
    var startTime: String? = null
    var endTime: String? = null
    var sleepStatus: Int? = null
    var apneaStatusTime: Int = -1
}
