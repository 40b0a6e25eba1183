/*
 * Groups four required glucose comparisons (fbg, pbg, dbg wave and pbg wave), each a target,
 * yesterday and last-week result.
 */
package com.gartaria.live.bean.entity.health

class HealthBloodGlucoseAnalysisEntity(
    val fbgAnalysis: HealthMotionAnalysisResultEntity,
    val pbgAnalysis: HealthMotionAnalysisResultEntity,
    val dbgWaveAnalysis: HealthMotionAnalysisResultEntity,
    val pbgWaveAnalysis: HealthMotionAnalysisResultEntity,
)
