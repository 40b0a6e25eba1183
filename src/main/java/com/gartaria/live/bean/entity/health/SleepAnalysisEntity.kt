/*
 * Pairs a data value with its reference value, a status code and its statusValue string.
 */
package com.gartaria.live.bean.entity.health

class SleepAnalysisEntity(
    val dataValue: String,
    val referenceValue: String,
    val status: Int,
    val statusValue: String
)
