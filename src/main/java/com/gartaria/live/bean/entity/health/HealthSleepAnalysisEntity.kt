/*
 * Holds the deep-sleep and total-sleep comparison results, both required.
 */
package com.gartaria.live.bean.entity.health

class HealthSleepAnalysisEntity(
    // 深睡分析
    val deepSleepAnalysis: HealthMotionAnalysisResultEntity,
    // 总睡眠
    val totalSleepAnalysis: HealthMotionAnalysisResultEntity,
)
