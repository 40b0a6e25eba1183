/*
 * One dated sleep duration and deep-sleep percentage; all fields nullable.
 */
package com.gartaria.live.bean.entity.health

data class MonthlyReportDailySleepEntity(
    val date: String? = null,
    val sleepMinutes: Int? = null,
    val deepRatioPct: Int? = null,
)
