/*
 * Pairs a colour string with a count; both may be null.
 */
package com.gartaria.live.bean.entity.bloodpressure

class ColorCountsEntity(
    var color: String? = null,
    val count: Int? = null
)
