/*
 * Request for chart data: type and date1 are required, while date2 and unionId may be null.
 */
package com.gartaria.live.bean.entity.base

class ChartDataRequestEntity (
    val type: Int,
    val date1: String,
    val date2: String?,
    val unionId: String? = null
)
