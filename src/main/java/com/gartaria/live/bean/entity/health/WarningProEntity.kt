/*
 * Describes a span by start and end time strings plus a color string.
 */
package com.gartaria.live.bean.entity.health

class WarningProEntity(
    val startTime: String,
    val endTime: String,
    val color: String
)
