/*
 * Pairs a week string with an infoUrl string; both are required at construction.
 */
package com.gartaria.live.bean.entity.health

class WeekSummaryEntity(
    val infoUrl: String,
    val week: String
)
