package com.gartaria.live.bean.entity

/**
 * Holds two nullable, mutable Int blood-pressure targets: sbp and dbp.
 */
class BloodPressureTarget(
    var sbpTarget: Int?,
    var dbpTarget: Int?
)
