/*
 * Holds average sleep and deep-sleep hours, each paired with a level string, plus monitorHours;
 * every field may be null.
 */
package com.gartaria.live.bean.entity.health

data class MonthlyReportSleepEntity(
    val avgSleepHours: Double? = null,
    val avgSleepLevel: String? = null,
    val avgDeepSleepHours: Double? = null,
    val avgDeepSleepLevel: String? = null,
    val monitorHours: Double? = null
)
