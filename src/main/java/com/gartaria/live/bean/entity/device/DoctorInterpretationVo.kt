/*
 * Serializable ECG interpretation record whose fields all default to null, except symptoms, which
 * defaults to an empty list.
 */
package com.gartaria.live.bean.entity.device

import java.io.Serializable

data class DoctorInterpretationVo(
    val ecgId: String? = null,
    val avgHeartRate: Int? = null,
    val doctorReportStatus: String? = null,
    val interpretationTime: String? = null,
    val symptoms: List<EcgSymptomVo> = emptyList(),
) : Serializable
