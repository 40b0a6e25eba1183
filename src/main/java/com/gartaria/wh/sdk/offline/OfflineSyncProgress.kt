/*
 * Progress snapshot of an offline sync: packet counts, current sequence, fraction done and
 * acquisition-time estimates that default to zero.
 */
package com.gartaria.wh.sdk.offline

data class OfflineSyncProgress(
    val totalPackets: Int,
    val receivedPackets: Int,
    val currentSequence: Int,
    val progress: Float,
    val estimatedTotalAcquisitionMs: Long = 0L,
    val estimatedRemainingAcquisitionMs: Long = 0L,
)
