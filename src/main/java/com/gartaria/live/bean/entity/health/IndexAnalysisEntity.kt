/*
 * Groups the analysis results for many health indicators into one object; every property is
 * optional and defaults to null, so a caller can build it with any subset of results.
 */
package com.gartaria.live.bean.entity.health

/**
 * Unlike MonthlyReportAnalysisEntity, this is a plain class rather than a data class, so instances
 * compare by reference and get no generated equals, copy or toString.
 */
class IndexAnalysisEntity (
    val bloodGlucoseAnalysis: HealthBloodGlucoseAnalysisEntity?=null,
    val pbgAnalysis: HealthfbgAnalysisEntity?=null,
    val bloodPressureAnalysis: HealthBloodPressureAnalysisEntity?=null,
    val exerciseAnalysis: HealthMotionAnalysisEntity?=null,
    val heartRateAnalysis: HealthHateAnalysisEntity?=null,
    val sbpAnalysis: HealthAnalysisEntity?=null,
    val dbpAnalysis: HealthAnalysisEntity?=null,
    val bmiAnalysis: BMIEntity?=null,
    val bloodOxygenAnalysis : HealthAnalysisEntity?=null,
    val ecgAnalysis : HealthAnalysisEntity?=null,
    val sleepingAnalysis : HealthSleepAnalysisEntity?=null,
    val weightAnalysis: HealthMotionAnalysisResultEntity?=null,
    val sleepAnalysis: SleepAnalysisEntity?=null
)
