/*
 * One manually entered sleep record, keeping raw start, end and total values beside text versions
 * of each.
 */
package com.gartaria.live.bean.entity.sleep

class SleepManualRecordVo {
    var id: Long? = null
    var recordDate: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var totalTime: Int? = null
    var totalMinutes: Int? = null
    var title: String? = null
    var startTimeText: String? = null
    var endTimeText: String? = null
    var totalTimeText: String? = null
    var source: Int? = null
}
