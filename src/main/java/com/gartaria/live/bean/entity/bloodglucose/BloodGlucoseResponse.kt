/*
 * Bundles a list of glucose readings with warning lines, standard lines, summary statistics,
 * reference ranges and an analysis. The max, min and avg values are typed Number, so callers must
 * convert them before doing arithmetic.
 */
package com.gartaria.live.bean.entity.bloodglucose

import com.gartaria.live.bean.entity.AnalysisEntity

class BloodGlucoseResponse (
    val dataList: List<BloodGlucoseEntity>,
    val warningLine: Float?,
    val minWarningLine: Float?,
    val maxWarningLine: Float?,
    val fbgStandardLine: Int?,
    val pbgStandardLine: Int?,
    val maxGlucose: Number,
    val minGlucose: Number,
    val avgGlucose: Number,
    val bloodGlucoseReference: BloodGlucoseReference,
    val dbgAnalysis: AnalysisEntity
) {
    /**
     * Unlike the constructor fields, these three start null, and outside code cannot assign them.
     */
    var dbgWave: Float? = null
        private set
    var pbgAnalysis: AnalysisEntity? = null
        private set
    var pbgWave: Float? = null
        private set
}
