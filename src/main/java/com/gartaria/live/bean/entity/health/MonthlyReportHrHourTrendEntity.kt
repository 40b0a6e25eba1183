/*
 * Groups day and night avg, min and max values with a nullable list of per-hour entries.
 */
package com.gartaria.live.bean.entity.health

data class MonthlyReportHrHourTrendEntity(
    val dayAvgHr: Int? = null,
    val dayMinHr: Int? = null,
    val dayMaxHr: Int? = null,
    val nightAvgHr: Int? = null,
    val nightMinHr: Int? = null,
    val nightMaxHr: Int? = null,
    val hours: List<MonthlyReportHourHrEntity>? = null
)
