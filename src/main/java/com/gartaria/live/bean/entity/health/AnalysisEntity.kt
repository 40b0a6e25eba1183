/*
 * Serializable pair of display strings: an analysis result and its guidance range.
 */
package com.gartaria.live.bean.entity.health

import java.io.Serializable

class AnalysisEntity(
    // 36.7℃
    val analysisResult: String,
    // 24~28
    val analysisGuidance: String,
) : Serializable
