/*
 * A named disease with its count, nested in the arrhythmia entity's list.
 */
package com.gartaria.live.bean.entity.health

data class MonthlyReportDiseaseEntity(
    val name: String? = null,
    val count: Int? = null,
)
