/*
 * Pairs a controlMethod string with monitor plan entries, each a map from string keys to Int
 * values.
 */
package com.gartaria.live.bean.entity.bloodglucose

class BloodGlucoseControllerEntity (
    val controlMethod: String,
    val monitorPlanList: List<HashMap<String, Int>>
)
