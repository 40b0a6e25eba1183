/*
 * Holds a diagnosis title, colour, and risk and heart descriptions, all nullable and null by
 * default.
 */
package com.gartaria.live.bean.entity.bloodpressure

data class DiangnoseList(
    var diagnoseTitle: String? = null,
    var diagnoseColor: String? = null,
    var riskDesc: String? = null,
    var riskDescEng: String? = null,
    var heartDesc: String? = null,
    var subHeartDesc: String? = null
)
