/*
 * Serializable ECG sleep summary. Its heart-rate, breathing and HRV readings are strings that
 * default to "--", as do the start and end times. The HRV status defaults to 0, and both symptom
 * lists default to empty.
 */
package com.gartaria.live.bean.entity.sleep

import java.io.Serializable

class EcgSleepAnalysis : Serializable {
    //最小心率
    var minHeartRate: String? = "--"
    //最大心率
    var maxHeartRate: String? = "--"
    //平均心率
    var avgHeartRate: String? = "--"
    //平均呼吸率
    var breathRate: String? = "--"
    //心率变异率 (HRV)
    var heartRateVariability: String? = "--"
    //数值对应状态
    var heartRateVariabilityStatus: Int? = 0
    //打鼾 异常信息列表
    val symptomAnalysisList: List<SymptomAnalysis> = emptyList()
    //异常检测 异常信息列表
    val symptomAbnormalList: List<SymptomAbnormal> = emptyList()
    val startTime: String = "--"
    val endTime: String = "--"
}
