/*
 * Holds a diagnosis title, its colors, and risk and heart texts, each paired with an Eng variant;
 * the border color defaults to empty.
 */
package com.gartaria.live.bean.entity.device

data class ReportDiagnoseVo(
    val diagnoseTitle: String,
    val diagnoseColor: String,
    val diagnoseBorderColor: String = "",
    val riskDesc: String,
    val riskDescEng: String,
    val heartDesc: String,
    val heartDescEng: String,
    val subHeartDesc: String,
    val subHeartDescEng: String
)
