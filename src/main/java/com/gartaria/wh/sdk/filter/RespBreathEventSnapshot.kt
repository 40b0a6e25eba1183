/*
 * Records one breath event with its time span, duration, lowest amplitude ratio and baseline.
 */
package com.gartaria.wh.sdk.filter

data class RespBreathEventSnapshot(
    val kind: RespBreathEventKind,
    val startedAtMs: Long,
    val endedAtMs: Long,
    val durationSec: Int,
    val minAmplitudeRatio: Double,
    val baselineAmplitude: Double,
    val arousalConfirmed: Boolean = false,
) {
    /**
     * Valid only when it ends after it starts and lasts at least 10 seconds.
     */
    val isValid: Boolean
        get() = endedAtMs > startedAtMs && durationSec >= 10
}
