/*
 * Serializable holder of a lower blood-oxygen reference value, defaulting to null.
 */
package com.gartaria.live.bean.entity.sao2

import java.io.Serializable

class BloodOxygenReference: Serializable {
    val lowValue: Int? = null
}
