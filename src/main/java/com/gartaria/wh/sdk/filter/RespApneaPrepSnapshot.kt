/*
 * Preparation phase with remaining and segment-progress seconds; defaults to inactive, 10-second
 * segment.
 */
package com.gartaria.wh.sdk.filter

data class RespApneaPrepSnapshot(
    val phase: RespApneaPrepPhase = RespApneaPrepPhase.NOT_ACTIVE,
    val remainingSec: Int = 0,
    val segmentElapsedSec: Int = 0,
    val segmentNeedSec: Int = 10,
)
