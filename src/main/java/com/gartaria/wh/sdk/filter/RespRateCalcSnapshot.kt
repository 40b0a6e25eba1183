/*
 * Carries one respiration-rate calculation result: nullable bpm, a reason string, buffer size and
 * optional diagnostic values, all defaulting to null.
 */
package com.gartaria.wh.sdk.filter

data class RespRateCalcSnapshot(
    val bpm: Int?,
    val reason: String,
    val bufferSamples: Int,
    val std: Double? = null,
    val totalEnergy: Double? = null,
    val maxPower: Double? = null,
    val bestBpm: Int? = null,
    val bestPower: Double? = null,
    val secondBpm: Int? = null,
    val secondPower: Double? = null,
    val displayBpm: Int? = null,
) {
    /**
     * Validity checks only displayBpm, so a non-null bpm with null displayBpm still counts as
     * invalid.
     */
    val isValid: Boolean get() = displayBpm != null
}
