/*
 * Immutable time span with String start and end times plus integer status and filter codes.
 */
package com.gartaria.live.bean.entity

data class TimeSegment(
    val startTime: String,
    val endTime: String,
    val status: Int,
    val filter:Int,
    val content:String
)
