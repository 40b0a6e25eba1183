/*
 * Summary of an offline sync run: total, received and dropped packet counts and duration, plus the
 * last synced sequence, time and acquisition estimate, which all default to zero.
 */
package com.gartaria.wh.sdk.offline

data class OfflineSyncStats(
    val totalPackets: Int,
    val receivedPackets: Int,
    val droppedPackets: Int,
    val durationMs: Long,
    val maxSyncedSeq: Long = 0L,
    val lastSyncedTimeMs: Long = 0L,
    val estimatedSyncedAcquisitionMs: Long = 0L,
)
