/*
 * Classifies a list of integer samples into a MotionState. analyzeMotion turns the samples into
 * weighted window ratios and derives features from them: the count of ratios above 0.6, the
 * longest run above 0.4, and the counts of rises and falls. It tests these against MotionConfig
 * thresholds in a fixed order and passes the result through applyStatePersistence, which keeps the
 * last state and change time across calls. analyzeBulkMotion splits a longer list into chunks,
 * classifies each chunk with analyzeMotion and votes on the counts. The persistence fields are
 * shared, so successive calls on one instance affect each other's results.
 */
package com.gartaria.live.ecg.utils

import kotlin.math.pow
import kotlin.math.sqrt

class MotionAnalyzer {
    /**
     * Milliseconds of the last accepted change or repeated state; the next call measures its
     * elapsed time from here.
     */
    private var lastChangeTime = System.currentTimeMillis()
    /**
     * Milliseconds added up while the same state repeats across calls; reset to 0 on each accepted
     * change.
     */
    private var stateDuration = 0L
    /**
     * Starts as STATIONARY, so the first call is compared against STATIONARY.
     */
    private var lastState = MotionState.STATIONARY
    /**
     * The threshold groups read by analyzeBulkMotion and determineState, from a MotionConfig built
     * with no arguments.
     */
    private var config = MotionConfig()

    /**
     * Empty input gives UNKNOWN. Otherwise each chunk of chunkSize samples (the last may be
     * shorter) is classified with is60 set to true, so each chunk's state is taken at once and
     * overwrites lastState.
     */
    fun analyzeBulkMotion(
        dataPoints: List<Int>,
        chunkSize: Int = 84
    ): MotionState {
        if (dataPoints.isEmpty()) return MotionState.UNKNOWN

        val chunks = dataPoints.chunked(chunkSize)
        // withDefault only affects getValue, which is why the checks below read counts with the
        // plain index and ?: 0.
        val stateCounts = mutableMapOf<MotionState, Int>().withDefault { 0 }

        chunks.forEach { chunk ->
            val state = analyzeMotion(true, chunk)
            stateCounts[state] = stateCounts.getValue(state) + 1
        }

        // The first check that passes wins, and each compares an integer count with the chunk
        // count times a fraction. With 10 chunks, FAST_WALK wins when at least 10 ×
        // fastWalkPercent chunks were FAST_WALK. Failing that, FAST_WALK chunks still count toward
        // the SLOW_WALK share.
        return when {
            // FAST_WALK 우선 감지
            (stateCounts[MotionState.FAST_WALK] ?: 0) >=
                    chunks.size * config.bulkAnalysisThresholds.fastWalkPercent
                -> MotionState.FAST_WALK

            // SLOW_WALK와 FAST_WALK 합쳐서 기준 체크
            ((stateCounts[MotionState.SLOW_WALK] ?: 0) +
                    (stateCounts[MotionState.FAST_WALK] ?: 0)) >=
                    chunks.size * config.bulkAnalysisThresholds.slowWalkCombinedPercent
                -> MotionState.SLOW_WALK

            // STATIONARY만 별도로 체크
            (stateCounts[MotionState.STATIONARY] ?: 0) >=
                    chunks.size * config.bulkAnalysisThresholds.stationaryPercent
                -> MotionState.STATIONARY

            // 나머지 경우
            else -> {
                // No share reached, so the most frequent state wins. On a tie the state counted
                // first wins, because the map keeps insertion order and maxByOrNull keeps the
                // first maximum.
                stateCounts.entries
                    .maxByOrNull { it.value }
                    ?.key ?: MotionState.UNKNOWN
            }
        }
    }

    /**
     * Each run of windowSize consecutive samples becomes one ratio, so a list yields size −
     * windowSize + 1 ratios.
     */
    fun analyzeMotion(is60: Boolean, dataList: List<Int>, windowSize: Int = 5): MotionState {
        if (dataList.isEmpty()) return MotionState.UNKNOWN

        val windowRatios = dataList.windowed(windowSize) { window ->
            val weighted = window.mapIndexed { index, value -> value * (index + 1) }
            // Weights run from 1 to windowSize, so later samples count more, and dividing by the
            // weight sum gives a weighted mean. With windowSize 5 the divisor is 15, so
            // [0,0,0,0,1] gives 5/15 ≈ 0.33 and [1,1,1,1,1] gives 1.0.
            weighted.sum().toDouble() / (windowSize * (windowSize + 1) / 2)
        }

        val dynamicThreshold = calculateDynamicThreshold(windowRatios)
        val features = extractFeatures(windowRatios)
        val state = determineState(windowRatios, dynamicThreshold, features)

        // Persistence may hand back lastState instead of the state just determined.
        return applyStatePersistence(is60, state)
    }

    /**
     * Uses the last 80% of the ratios (10 ratios → last 8) and takes their mean plus 0.3 standard
     * deviations, clamped to 0.2–0.6.
     */
    private fun calculateDynamicThreshold(windowRatios: List<Double>): Double {
        val recentSize = (windowRatios.size * 0.8).toInt()
        val recentData = windowRatios.takeLast(recentSize)
        val mean = recentData.average()
        val stdDev = sqrt(recentData.map { (it - mean).pow(2) }.average())
        return (mean + stdDev * 0.3).coerceIn(0.2, 0.6)
    }

    /**
     * The map is typed Any, so these keys and value types must match the casts in determineState
     * or that method fails at runtime.
     */
    private fun extractFeatures(windowRatios: List<Double>): Map<String, Any> {
        val peakCount = windowRatios.count { it > 0.6 }
        val maxPeak = windowRatios.maxOrNull() ?: 0.0

        // 인접 비율 간 차이
        val trends = windowRatios.windowed(2) { window ->
            window[1] - window[0]
        }
        val upTrend = trends.count { it > 0.0 }
        val downTrend = trends.count { it < 0.0 }

        // Longest run of consecutive ratios above 0.4: 0.5, 0.7, 0.3, 0.5 gives runs of 2 and 1,
        // so 2.
        var currentStreak = 0
        var maxStreak = 0
        windowRatios.forEach { value ->
            if (value > 0.4) {
                currentStreak++
                maxStreak = maxOf(maxStreak, currentStreak)
            } else {
                currentStreak = 0
            }
        }

        return mapOf(
            "peakCount" to peakCount,
            "maxPeak" to maxPeak,
            "upTrend" to upTrend,
            "downTrend" to downTrend,
            "maxConsecutive" to maxStreak
        )
    }

    private fun determineState(
        windowRatios: List<Double>,
        threshold: Double,
        features: Map<String, Any>
    ): MotionState {
        val peakCount = features["peakCount"] as Int
        val maxPeak = features["maxPeak"] as Double
        val maxStreak = features["maxConsecutive"] as Int
        val upTrend = features["upTrend"] as Int
        val downTrend = features["downTrend"] as Int

        val avgRatio = windowRatios.average()
        // The recent slice is the last 20% of the ratios but at least one: 10 ratios → 2, and 3
        // ratios → 0 raised to 1.
        val recentSize = (windowRatios.size * 0.2).toInt().coerceAtLeast(1)
        val recentData = windowRatios.takeLast(recentSize)
        val recentAvg = recentData.average()
        val recentMax = recentData.maxOrNull() ?: 0.0

        // Checked in order. STATIONARY needs all five stationary limits to hold. FAST_WALK needs
        // any one of three condition sets. SLOW_WALK needs any of its three sets, or a recent
        // average above 0.4, or a recent maximum above 0.5. Everything else also falls back to
        // STATIONARY.
        return when {
            maxPeak < config.stationaryThresholds.maxPeak &&
                    avgRatio < config.stationaryThresholds.avgRatio &&
                    maxStreak < config.stationaryThresholds.maxConsecutive &&
                    recentAvg < config.stationaryThresholds.recentActivity &&
                    recentMax < config.stationaryThresholds.recentPeak -> MotionState.STATIONARY

            (maxPeak > config.fastWalkThresholds.condition1.maxPeak &&
                    maxStreak >= config.fastWalkThresholds.condition1.maxConsecutive &&
                    recentAvg > config.fastWalkThresholds.condition1.recentActivity) ||
                    (peakCount >= config.fastWalkThresholds.condition2.peakCount &&
                            maxStreak >= config.fastWalkThresholds.condition2.maxConsecutive &&
                            avgRatio > config.fastWalkThresholds.condition2.avgRatio &&
                            recentAvg > config.fastWalkThresholds.condition2.recentActivity) ||
                    (upTrend > downTrend * config.fastWalkThresholds.condition3.upTrendRatio &&
                            maxPeak > config.fastWalkThresholds.condition3.maxPeak &&
                            recentAvg > config.fastWalkThresholds.condition3.recentActivity) -> MotionState.FAST_WALK

            (maxPeak > config.slowWalkThresholds.condition1.maxPeak &&
                    maxStreak >= config.slowWalkThresholds.condition1.maxConsecutive &&
                    recentAvg > config.slowWalkThresholds.condition1.recentActivity) ||
                    (avgRatio > config.slowWalkThresholds.condition2.avgRatio &&
                            maxStreak >= config.slowWalkThresholds.condition2.maxConsecutive &&
                            recentMax > config.slowWalkThresholds.condition2.recentPeak) ||
                    (upTrend > downTrend * config.slowWalkThresholds.condition3.upTrendRatio &&
                            maxPeak > config.slowWalkThresholds.condition3.maxPeak &&
                            recentAvg > config.slowWalkThresholds.condition3.recentActivity) ||
                    (recentAvg > 0.4) ||
                    (recentMax > 0.5) -> MotionState.SLOW_WALK

            else -> MotionState.STATIONARY
        }
    }

    /**
     * With is60 the new state is always returned and is recorded when it differs from lastState.
     */
    private fun applyStatePersistence(is60: Boolean, newState: MotionState): MotionState {
        if (is60) {
            if (newState != lastState) {
                lastChangeTime = System.currentTimeMillis()
                stateDuration = 0
                lastState = newState
            }
            return newState
        }

        val currentTime = System.currentTimeMillis()
        val deltaTime = currentTime - lastChangeTime

        // deltaTime is the time since the last recorded change or repeat. A repeat adds it to
        // stateDuration and moves lastChangeTime forward. A different state within 10 ms returns
        // lastState and leaves the timestamp alone, so a change soon after is still measured from
        // the same point. A later change is accepted and resets the duration.
        return when {
            newState == lastState -> {
                stateDuration += deltaTime
                lastChangeTime = currentTime
                newState
            }
            deltaTime < 10 -> lastState  // 10ms 이내의 변화는 무시
            else -> {
                lastChangeTime = currentTime
                stateDuration = 0
                lastState = newState
                newState
            }
        }
    }
}
