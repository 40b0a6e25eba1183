/*
 * Heart-beat total plus day and night averages with level strings; every field defaults to null.
 */
package com.gartaria.live.bean.entity.health

data class MonthlyReportHeartBeatEntity(
    val totalBeats: Long? = null,
    val dayAvgHr: Int? = null,
    val dayAvgHrLevel: String? = null,
    val nightAvgHr: Int? = null,
    val nightAvgHrLevel: String? = null,
)
