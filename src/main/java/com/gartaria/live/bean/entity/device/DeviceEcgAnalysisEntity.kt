/*
 * Carries one ECG analysis result: arrhythmia findings, average heart rate, ECG samples as
 * strings, a start and end time, and three optional untyped analysis sections.
 */
package com.gartaria.live.bean.entity.device

class DeviceEcgAnalysisEntity (
    val arrhythmicAnalysis:List<ArrhythmicAnalysis>,
    val avgHeartRate: Long,
    val ecgData: List<String>,
    val endTime: String,
    val healthIndexAnalysis: Any? = null,
    val healthRiskPrediction: Any? = null,
    val heartRateAnalysis: Any? = null,
    val startTime: String,
)
