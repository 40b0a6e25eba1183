/*
 * Holds the systolic and diastolic comparison results for one time of day.
 */
package com.gartaria.live.bean.entity.health

class HealthBloodPressureBpAnalysisEntity(
    val sbpAnalysis: HealthMotionAnalysisResultEntity,
    val dbpAnalysis: HealthMotionAnalysisResultEntity,
)
