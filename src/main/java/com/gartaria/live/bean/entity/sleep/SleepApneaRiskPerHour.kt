/*
 * Serializable hourly slice of sleep apnea risk, held as nullable strings.
 */
package com.gartaria.live.bean.entity.sleep

import java.io.Serializable

class SleepApneaRiskPerHour : Serializable {
    val startHour: String? = null
    val endHour: String? = null
    val apneaRisk: String? = null
}
