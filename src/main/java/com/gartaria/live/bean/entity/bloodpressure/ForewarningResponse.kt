package com.gartaria.live.bean.entity.bloodpressure

import com.gartaria.live.bean.entity.forewarning.ForewarningListEntity

/**
 * One page of warnings from warning/page.
 */
class ForewarningResponse {
    var data: List<ForewarningListEntity>? = null
}
