/*
 * Pairs an hour with its avgHr; each field defaults to null if omitted.
 */
package com.gartaria.live.bean.entity.health

data class MonthlyReportHourHrEntity(
    val hour: Int? = null,
    val avgHr: Int? = null
)
