/*
 * Read-only contract exposing startTime and endTime as strings, with no format fixed here.
 */
package com.gartaria.live.bean.entity.base

interface TimeRangeEntity {

    val startTime: String
    val endTime: String
}
