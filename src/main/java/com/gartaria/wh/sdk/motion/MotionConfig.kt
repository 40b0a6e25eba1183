/*
 * Groups the numeric thresholds for motion classification into immutable data classes with default
 * values: one set for stationary, three condition groups each for fast and slow walking, and
 * fractions for bulk analysis. Since every level is a data class, one value is changed with nested
 * copy calls, e.g. config.copy(fastWalkThresholds = config.fastWalkThresholds.copy(condition1 =
 * Condition1(maxPeak = 0.9))).
 */
package com.gartaria.wh.sdk.motion

/**
 * Конфигурационные параметры для классификатора движения.
 *
 * Этот класс содержит настраиваемые пороги для различных конечных автоматов
 * обнаружения.
 */
data class MotionConfig(
    // Пороги покоя
    val stationaryThresholds: StationaryThresholds = StationaryThresholds(),

    // Пороги быстрой ходьбы
    val fastWalkThresholds: FastWalkThresholds = FastWalkThresholds(),

    // Пороги медленной ходьбы
    val slowWalkThresholds: SlowWalkThresholds = SlowWalkThresholds(),

    // Пороги пакетного анализа
    val bulkAnalysisThresholds: BulkAnalysisThresholds = BulkAnalysisThresholds()
) {

    /**
     * Пороги покоя
     */
    data class StationaryThresholds(
        val maxPeak: Double = 0.4,
        val avgRatio: Double = 0.25,
        val maxConsecutive: Int = 3,
        val recentActivity: Double = 0.30,
        val recentPeak: Double = 0.35
    )

    /**
     * Пороги быстрой ходьбы, заданные тремя наборами условий
     */
    data class FastWalkThresholds(
        val condition1: Condition1 = Condition1(),
        val condition2: Condition2 = Condition2(),
        val condition3: Condition3 = Condition3()
    ) {
        /**
         * Each default here (peak 0.8, run 5, activity 0.60) is higher than its match in the
         * slow-walk Condition1 (0.50, 2, 0.30).
         */
        data class Condition1(
            val maxPeak: Double = 0.8,
            val maxConsecutive: Int = 5,
            val recentActivity: Double = 0.60
        )

        /**
         * This is the only condition group with an integer peak count (default 6); no other group
         * has a count of peaks.
         */
        data class Condition2(
            val peakCount: Int = 6,
            val maxConsecutive: Int = 4,
            val avgRatio: Double = 0.65,
            val recentActivity: Double = 0.50
        )

        /**
         * The default upTrendRatio of 2.0 is twice that of the slow-walk Condition3 (1.0).
         */
        data class Condition3(
            val upTrendRatio: Double = 2.0,
            val maxPeak: Double = 0.70,
            val recentActivity: Double = 0.55
        )
    }

    /**
     * Пороги медленной ходьбы, заданные тремя наборами условий
     */
    data class SlowWalkThresholds(
        val condition1: Condition1 = Condition1(),
        val condition2: Condition2 = Condition2(),
        val condition3: Condition3 = Condition3()
    ) {
        /**
         * Every default here is at or above the matching stationary value (peak 0.4, run 3,
         * activity 0.30) except maxConsecutive, which is lower (2 against 3).
         */
        data class Condition1(
            val maxPeak: Double = 0.50,
            val maxConsecutive: Int = 2,
            val recentActivity: Double = 0.30
        )

        /**
         * avgRatio 0.35 and recentPeak 0.40 sit just above the stationary defaults of 0.25 and
         * 0.35.
         */
        data class Condition2(
            val avgRatio: Double = 0.35,
            val maxConsecutive: Int = 2,
            val recentPeak: Double = 0.40
        )

        /**
         * The default recentActivity of 0.25 is below the stationary recentActivity of 0.30.
         */
        data class Condition3(
            val upTrendRatio: Double = 1.0,
            val maxPeak: Double = 0.45,
            val recentActivity: Double = 0.25
        )
    }

    /**
     * Пороги пакетного анализа (доли от 0 до 1)
     */
    data class BulkAnalysisThresholds(
        val fastWalkPercent: Double = 0.60,
        val slowWalkCombinedPercent: Double = 0.50,
        val stationaryPercent: Double = 0.70
    )
}
