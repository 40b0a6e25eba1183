/*
 * Extends HealthAnalysisEntity with morning and evening comparison results; the other four
 * constructor arguments go unchanged to the parent's properties.
 */
package com.gartaria.live.bean.entity.health

class HealthHateAnalysisEntity(
    val morningAnalysis: HealthMotionAnalysisResultEntity,
    val eveningAnalysis: HealthMotionAnalysisResultEntity,
    dataValue: String,
    referenceValue: String,
    status: Int,
    statusValue: String,
) :
    HealthAnalysisEntity(dataValue, referenceValue, status, statusValue) {

}
