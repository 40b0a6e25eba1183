package com.gartaria.live.bean.entity.device

/**
 *
 * 心电诊断结果
 */
data class EcgInterpretVo(
    val ecgId: String? = null,
    val avgHeartRate: Int? = null,
    val symptoms: List<EcgSymptomVo> = emptyList(),
    val interpretTime: String? = null,
    val doctorName: String? = null,
)
