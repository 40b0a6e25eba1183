package com.gartaria.live.bean.entity.bloodpressure

import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity

/**
 * One page of blood glucose records.
 */
class BloodGlucoseRecordResponse {
    var list: List<BloodGlucoseEntity>? = null
}
