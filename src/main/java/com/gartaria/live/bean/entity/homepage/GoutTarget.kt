/*
 * Carries a gout notice and one uric acid target; both arguments must be passed explicitly.
 */
package com.gartaria.live.bean.entity.homepage

import java.io.Serializable

class GoutTarget(val notice: String?, val bloodUricAcidTarget: HomePageHealthTarget?) : Serializable
