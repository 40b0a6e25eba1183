/*
 * Carries a diabetes notice and two health targets as one Serializable value.
 */
package com.gartaria.live.bean.entity.homepage

import java.io.Serializable

class DiabetesTarget(val notice: String? = null,
                     val fbgTarget: HomePageHealthTarget?,
                     val pbgTarget: HomePageHealthTarget?) : Serializable
