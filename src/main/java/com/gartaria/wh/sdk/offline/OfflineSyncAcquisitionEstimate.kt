/*
 * Turns packet counts into acquisition-time estimates and packs them with the counts into an
 * OfflineSyncProgress. Total and remaining times both go through estimateAcquisitionMs at 120 ms
 * per packet. The progress fraction is passed through unchanged.
 */
package com.gartaria.wh.sdk.offline

/**
 * 离线采样估算与进度对象构造
 * 每包 30 点 @ 250Hz ≈ 120ms/包
 */
public object OfflineSyncAcquisitionEstimate {

    /** 每包点数 */
    const val POINTS_PER_PACKET: Int = 30

    /** 采样率 Hz */
    const val SAMPLE_RATE_HZ: Int = 250

    /**
     * 根据总包数与已收包数刷新时间估算
     * - acquisitionEstimateMs 按 totalPackets 估算
     * - remainingAcquisitionMs 按 totalPackets - receivedPackets 线性估算
     */
    public fun buildProgress(
        totalPackets: Int,
        receivedPackets: Int,
        currentSequence: Int,
        progress: Float,
    ): OfflineSyncProgress {
        val acquisition = estimateAcquisitionMs(totalPackets)
        val remaining = remainingAcquisitionMs(totalPackets, receivedPackets)
        return OfflineSyncProgress(
            totalPackets = totalPackets,
            receivedPackets = receivedPackets,
            currentSequence = currentSequence,
            progress = progress,
            estimatedTotalAcquisitionMs = acquisition,
            estimatedRemainingAcquisitionMs = remaining,
        )
    }

    /** 剩余包数 × 120ms */
    public fun remainingAcquisitionMs(totalPackets: Int, receivedPackets: Int): Long {
        // Receiving more than the total clamps to 0: 100 total and 105 received gives 0 ms.
        val remainingPackets = (totalPackets - receivedPackets).coerceAtLeast(0)
        return estimateAcquisitionMs(remainingPackets)
    }

    /** 包数 × 120ms（30 点 × 1000 / 250Hz） */
    public fun estimateAcquisitionMs(packetCount: Int): Long {
        if (packetCount <= 0) return 0L
        // The 120 is written out here, not computed from the constants. The Long multiply avoids
        // Int overflow, and 50 packets gives 6000 ms.
        return packetCount * 120L
    }
}
