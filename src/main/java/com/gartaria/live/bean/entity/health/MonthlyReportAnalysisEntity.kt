package com.gartaria.live.bean.entity.health

/**
 * 「体征月报」完整分析结果。
 */
data class MonthlyReportAnalysisEntity(
    val reportMonth: String? = null,
    val periodStart: String? = null,
    val periodEnd: String? = null,
    val reportStatus: Int? = null,
    val currentMonth: Boolean? = null,
    val remainDays: Int? = null,
    /** 报告生成时间 */
    val reportGenerateDate: String? = null,
    val elapsedDays: Int? = null,
    val targetDays: Int? = null,
    val dataPercent: Int? = null,
    val dataGoalReached: Boolean? = null,
    val notifyFlag: Boolean? = null,
    val wearDays: Int? = null,
    val wear: MonthlyReportWearEntity? = null,
    val heartBeat: MonthlyReportHeartBeatEntity? = null,
    val breath: MonthlyReportBreathEntity? = null,
    val sleep: MonthlyReportSleepEntity? = null,
    val arrhythmiaDistribution: List<MonthlyReportArrhythmiaEntity>? = null,
    /** 心率折线图 */
    val hrTrend: List<MonthlyReportDailyHrEntity>? = null,
    val hrHourTrend: MonthlyReportHrHourTrendEntity? = null,
    val sleepTrend: List<MonthlyReportDailySleepEntity>? = null
)
