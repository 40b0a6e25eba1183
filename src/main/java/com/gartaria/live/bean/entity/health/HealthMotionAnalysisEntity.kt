/*
 * Groups required duration, intensity and frequency comparison results for exercise analysis.
 */
package com.gartaria.live.bean.entity.health

class HealthMotionAnalysisEntity(
    val durationAnalysis: HealthMotionAnalysisResultEntity,
    val intensityAnalysis: HealthMotionAnalysisResultEntity,
    val frequencyAnalysis: HealthMotionAnalysisResultEntity,
)
