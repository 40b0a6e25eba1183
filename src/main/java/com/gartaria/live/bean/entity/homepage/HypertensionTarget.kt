/*
 * Pairs two nullable HomePageHealthTarget goals, sbpTarget and dbpTarget, with an optional notice.
 */
package com.gartaria.live.bean.entity.homepage

import java.io.Serializable

class HypertensionTarget(
    val notice: String? = null,
    val sbpTarget: HomePageHealthTarget?,
    val dbpTarget: HomePageHealthTarget?) : Serializable {
}
