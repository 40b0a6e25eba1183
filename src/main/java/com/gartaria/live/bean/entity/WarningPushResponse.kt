/*
 * Carries day counts, risk counts by colour and a disease list; every field has a default, so the
 * class can be built with no arguments.
 */
package com.gartaria.live.bean.entity

class WarningPushResponse(
    var expireDays: Int = 0,
    var guardDays: Int = 0,
    var reportCount24h: Int = 0,
    var totalRiskRecognitionCount: Int = 0,
    var redRiskCount: Int = 0,
    var orangeRiskCount: Int = 0,
    var yellowRiskCount: Int = 0,
    var blueRiskCount: Int = 0,
    var disease: List<String> = emptyList()
)
