/*
 * data defaults to an empty mutable list, yet may be reassigned to null.
 */
package com.gartaria.live.bean.entity

import com.gartaria.live.bean.model.TrackModel

data class TrackServeListEntity(
    var data: MutableList<TrackModel>? = mutableListOf<TrackModel>()
)
