package com.gartaria.live.bean.entity

/**
 * Holds four nullable, mutable Float blood-lipid targets: tg, tc, hdl and ldl.
 */
class BloodLipidTarget(
    var tgTarget: Float?,
    var tcTarget: Float?,
    var hdlTarget: Float?,
    var ldlTarget: Float?
)
