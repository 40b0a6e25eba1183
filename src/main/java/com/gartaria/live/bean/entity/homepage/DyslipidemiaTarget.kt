package com.gartaria.live.bean.entity.homepage

import java.io.Serializable

/**
 * 血脂异常目标值
 */
class DyslipidemiaTarget(
    val notice: String? = null,
    val hdlTarget: HomePageHealthTarget? = null,
    var ldlTarget: HomePageHealthTarget? = null,
    val tcTarget: HomePageHealthTarget? = null,
    val tgTarget: HomePageHealthTarget? = null
) : Serializable {
}
