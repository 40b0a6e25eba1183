/*
 * One dated average and resting heart-rate pair; both values may be null.
 */
package com.gartaria.live.bean.entity.health

data class MonthlyReportDailyHrEntity(
    val date: String? = null,
    val avgHr: Int? = null,
    val restAvgHr: Int? = null,
)
