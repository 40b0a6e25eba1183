/*
 * Records chosen symptom codes, with an optional remark, task id and record time.
 */
package com.gartaria.live.bean.entity.device

class SymptomRecordRequest {
    var symptoms: List<Int> = emptyList()
    var remark: String? = null
    var taskId: Long? = null
    var recordTime: String? = null
}
