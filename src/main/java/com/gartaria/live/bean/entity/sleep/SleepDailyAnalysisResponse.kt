/*
 * One night's sleep analysis for a report date, with hasData false by default. It holds in-bed,
 * sleep and awake totals, efficiency, onset and wake times, and per-stage minutes. Some stages
 * also carry ratio percentages and integer status codes. Chart segments fall within a chart
 * window, and every field except hasData is nullable.
 */
package com.gartaria.live.bean.entity.sleep

/**
 * sleep每日睡眠分析响应
 */
class SleepDailyAnalysisResponse {
    var reportDate: String? = null
    var hasData: Boolean = false
    var chartWindowStart: String? = null
    var chartWindowEnd: String? = null

    var inBedMinutes: Int? = null
    var totalSleepMinutes: Int? = null
    var awakeMinutes: Int? = null
    var sleepEfficiencyPct: Double? = null
    var sleepOnsetTime: String? = null
    var wakeUpTime: String? = null

    var deepMinutes: Int? = null
    var deepRatioPct: Double? = null
    var deepStatus: Int? = null

    var lightMinutes: Int? = null

    var remMinutes: Int? = null
    var remRatioPct: Double? = null
    var remStatus: Int? = null

    var awakeCount: Int? = null
    var awakeRatioPct: Double? = null
    var awakeStatus: Int? = null

    var notAnalyzedMinutes: Int? = null
    var nightAvgHeartRate: Int? = null

    var chartSegments: List<SleepStageSegmentVo>? = null
}
