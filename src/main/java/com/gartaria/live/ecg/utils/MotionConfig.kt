/*
 * Groups the thresholds for stationary, fast-walk, slow-walk and bulk motion results into nested
 * immutable data classes, each with a default on every field. Calling MotionConfig() therefore
 * yields a full default set, and copy() on any level overrides single values without touching the
 * rest.
 */
package com.gartaria.live.ecg.utils

/**
 * Configuration class for motion detection thresholds
 */
data class MotionConfig(
    val stationaryThresholds: StationaryThresholds = StationaryThresholds(),
    val fastWalkThresholds: FastWalkThresholds = FastWalkThresholds(),
    val slowWalkThresholds: SlowWalkThresholds = SlowWalkThresholds(),
    val bulkAnalysisThresholds: BulkAnalysisThresholds = BulkAnalysisThresholds()
) {

    data class StationaryThresholds(
        val maxPeak: Double = 0.4,
        val avgRatio: Double = 0.25,
        val maxConsecutive: Int = 3,
        val recentActivity: Double = 0.3,
        val recentPeak: Double = 0.35
    )

    /**
     * Three condition groups are held apart so each can be tuned alone.
     */
    data class FastWalkThresholds(
        val condition1: Condition1 = Condition1(),
        val condition2: Condition2 = Condition2(),
        val condition3: Condition3 = Condition3()
    ) {
        data class Condition1(
            val maxPeak: Double = 0.8,
            val maxConsecutive: Int = 5,
            val recentActivity: Double = 0.6
        )

        data class Condition2(
            val peakCount: Int = 6,
            val maxConsecutive: Int = 4,
            val avgRatio: Double = 0.65,
            val recentActivity: Double = 0.5
        )

        data class Condition3(
            val upTrendRatio: Double = 2.0,
            val maxPeak: Double = 0.7,
            val recentActivity: Double = 0.55
        )
    }

    /**
     * Where fields match the fast-walk groups, the defaults here are lower, for example an
     * upTrendRatio of 1.0 against 2.0 and a maxConsecutive of 2 against 5.
     */
    data class SlowWalkThresholds(
        val condition1: Condition1 = Condition1(),
        val condition2: Condition2 = Condition2(),
        val condition3: Condition3 = Condition3()
    ) {
        data class Condition1(
            val maxPeak: Double = 0.5,
            val maxConsecutive: Int = 2,
            val recentActivity: Double = 0.3
        )

        /**
         * Unlike the fast-walk Condition2, this group has no peakCount and holds recentPeak
         * instead of recentActivity.
         */
        data class Condition2(
            val avgRatio: Double = 0.35,
            val maxConsecutive: Int = 2,
            val recentPeak: Double = 0.4
        )

        data class Condition3(
            val upTrendRatio: Double = 1.0,
            val maxPeak: Double = 0.45,
            val recentActivity: Double = 0.25
        )
    }

    /**
     * The percent values are written as fractions below one, so 0.7 means seventy percent.
     */
    data class BulkAnalysisThresholds(
        val fastWalkPercent: Double = 0.6,
        val slowWalkCombinedPercent: Double = 0.5,
        val stationaryPercent: Double = 0.7
    )
}
