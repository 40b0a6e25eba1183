/*
 * Holds wear and valid hours, a validPercent and report, abnormal and warning counts; each field
 * defaults to null.
 */
package com.gartaria.live.bean.entity.health

data class MonthlyReportWearEntity(
    val wearHours: Double? = null,
    val validPercent: Int? = null,
    val validHours: Double? = null,
    val reportCount: Int? = null,
    val abnormalCount: Int? = null,
    val warningCount: Int? = null
)
