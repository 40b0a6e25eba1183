/*
 * Groups a control status and references text with a list of control methods.
 */
package com.gartaria.live.bean.entity.bloodglucose

class BloodGlucosePlanEntity (
    val controlStatus: String,
    val planReferences: String,
    val controlMethodList: List<BloodGlucoseControllerEntity>
)
