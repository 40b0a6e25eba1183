/*
 * Groups the readings with their summary values and analysis. The analysis is required, while any
 * summary may be null.
 */
package com.gartaria.live.bean.entity.heartrate

import com.gartaria.live.bean.entity.AnalysisEntity

class HeartRateResponse(

    val dataList: List<HeartRateEntity>,

    val restingHeartRate: Int? = null, //静息心率

    val morningPulse: Int? = null, //晨脉

    val maxHeartRate: Int? = null, // 最大心率

    val minHeartRate: Int? = null, // 最小心率

    val heartRateAnalysis: AnalysisEntity
){
    /**
     * Other code can read the reference range and the day counts, but only this class can assign
     * them.
     */
    var heartRateReference: HeartRateReference? = null
        private set
    var cumulativeDays : Int? = null //累积天数
        private set
    var continuousDays : Int? = null //连续天数
        private set
}
