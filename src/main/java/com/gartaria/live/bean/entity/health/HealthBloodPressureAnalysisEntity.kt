/*
 * Splits blood pressure analysis into required morning and evening results, each with systolic and
 * diastolic parts.
 */
package com.gartaria.live.bean.entity.health

class HealthBloodPressureAnalysisEntity(
    val morningAnalysis: HealthBloodPressureBpAnalysisEntity,
    val eveningAnalysis: HealthBloodPressureBpAnalysisEntity,
)
