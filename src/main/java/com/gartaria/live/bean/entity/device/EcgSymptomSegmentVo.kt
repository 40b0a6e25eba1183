/*
 * Serializable ECG symptom segment that keeps the lead and its second bounds as nullable strings,
 * not numbers.
 */
package com.gartaria.live.bean.entity.device

import java.io.Serializable

data class EcgSymptomSegmentVo(
    val lead: String? = null,
    val startSecond: String? = null,
    val endSecond: String? = null,
    val timeRange: String? = null,
) : Serializable
