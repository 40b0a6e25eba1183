/*
 * Shared comparison result: target, yesterday and last-week values as text, plus a comparison
 * status code.
 */
package com.gartaria.live.bean.entity.health

class HealthMotionAnalysisResultEntity(
    val targetValue: String,
    val yesterdayValue: String,
    val lastWeekValue: String,
    val compareValue: String,
    val compareStatus: Int
)
