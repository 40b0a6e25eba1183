/*
 * Groups blood-oxygen records (empty by default) with heart-rate summary figures, the blood-oxygen
 * analysis and an optional reference that defaults to null.
 */
package com.gartaria.live.bean.entity.sao2

import com.gartaria.live.bean.entity.AnalysisEntity

/**
 * description 响应
 */
class SaO2Response(
    val dataList: List<SaO2Entity> = emptyList(),
    /** 静息心率 */
    val restingHeartRate: Int,
    /** 晨脉 */
    val morningPulse: Int,
    /** 心率最大值 */
    val maxHeartRate: Int,
    val minHeartRate: Int,
    val bloodOxygenAnalysis: AnalysisEntity) {

    val bloodOxygenReference: BloodOxygenReference? = null
}
