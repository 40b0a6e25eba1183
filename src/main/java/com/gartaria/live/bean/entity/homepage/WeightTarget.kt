/*
 * Wraps a nullable HomePageHealthTarget and adds its own dates, a String current value and a
 * notice, all read-only from outside.
 */
package com.gartaria.live.bean.entity.homepage

import java.io.Serializable

class WeightTarget(
    val weightTarget: HomePageHealthTarget?
):Serializable {
    var initialDate: String? = null
        private set
    var targetDate: String? = null
        private set
    var currentValue: String? = null
        private set
    var notice: String? = null
        private set
}
