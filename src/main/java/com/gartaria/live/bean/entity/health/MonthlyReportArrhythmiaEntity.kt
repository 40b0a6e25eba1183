/*
 * Arrhythmia group totals with peak day and nested disease counts; every field defaults to null.
 */
package com.gartaria.live.bean.entity.health

data class MonthlyReportArrhythmiaEntity(
    val category: String? = null,
    val name: String? = null,
    val count: Int? = null,
    val maxDayCount: Int? = null,
    val maxDayDate: String? = null,
    val diseases: List<MonthlyReportDiseaseEntity>? = null,
)
