package com.gartaria.live.bean.entity

/**
 * Holds three nullable, mutable Float blood-glucose targets: fbg, pbg and hbA1c.
 */
class BloodGlucoseTarget(
    var fbgTarget: Float?,
    var pbgTarget: Float?,
    var hbA1cTarget: Float?
)
