/*
 * Breathing summary with rates, their level strings and a total count; each field may be null.
 */
package com.gartaria.live.bean.entity.health

data class MonthlyReportBreathEntity(
    val monitorHours: Double? = null,
    val maxRate: Int? = null,
    val maxRateLevel: String? = null,
    val nightAvgRate: Int? = null,
    val nightAvgRateLevel: String? = null,
    val totalCount: Long? = null,
)
