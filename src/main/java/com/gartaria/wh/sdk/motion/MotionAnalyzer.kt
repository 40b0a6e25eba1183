/*
 * Classifies a series of integer sensor readings as a MotionState. analyzeMotion smooths the
 * readings with a weighted moving average and derives peak, trend and run-length features.
 * classifyState tests those features against thresholds from MotionConfig, and smoothTransition
 * then filters the result. analyzeBulkMotion splits a long series into chunks, classifies each one
 * and votes on the overall state. An instance keeps its last state and timing between calls, so
 * results depend on call order and on wall-clock timing.
 */
package com.gartaria.wh.sdk.motion

import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

class MotionAnalyzer() {

    private var motionConfig: MotionConfig = MotionConfig()
    /**
     * These three fields carry state across calls for smoothTransition: the last reported state,
     * the time accumulated in it, and the wall-clock time of the last accepted sample.
     */
    private var currentState = MotionState.STATIONARY
    private var stateElapsedMillis = 0L
    private var lastSampleMillis = System.currentTimeMillis()

    /**
     * When immediate is true, a changed state takes effect at once and resets the timers.
     * Otherwise a different state is accepted only if at least 10 ms have passed since the last
     * accepted sample; if not, the previous state is returned.
     */
    private fun smoothTransition(immediate: Boolean, newState: MotionState): MotionState {

        if (immediate) {
            if (newState != currentState) {
                lastSampleMillis = System.currentTimeMillis()
                stateElapsedMillis = 0L
                currentState = newState
            }
            return newState
        }

        val now = System.currentTimeMillis()
        val delta = now - lastSampleMillis

        val finalState =
            if (newState == currentState) {
                stateElapsedMillis += delta
                lastSampleMillis = now
                newState
            } else {
                // Example: the last sample was accepted at 1000 ms and a different state arrives
                // at 1005 ms, so delta is 5. The old state is kept and lastSampleMillis does not
                // move.
                if (delta < 10) {
                    currentState
                } else {
                    lastSampleMillis = now
                    stateElapsedMillis = 0L
                    currentState = newState
                    newState
                }
            }

        return finalState
    }


    /**
     * Returns the mean plus 0.3 standard deviations of the most recent 80% of ratios, using at
     * least one ratio, clamped to 0.2..0.6. For example, 10 ratios use the last 8.
     */
    private fun adaptiveThreshold(windowRatios: List<Double>): Double {
        val recentData = windowRatios.takeLast((windowRatios.size * 0.8).toInt().coerceAtLeast(1))
        val mean = recentData.average()
        val stdDev = sqrt(recentData.map { (it - mean).pow(2) }.average())

        return (mean + stdDev * 0.3).coerceIn(0.2, 0.6)
    }

    /**
     * Rules are checked in a fixed order: stationary, fast walk, slow walk, then two fallbacks,
     * and the first match wins. The casts require exactly the value types that extractFeatures
     * produces.
     */
    private fun classifyState(windowRatios: List<Double>, threshold: Double, features: Map<String, Any>): MotionState {
        val peakCount = features["peakCount"] as Int
        val maxPeak = features["maxPeak"] as Double
        val upTrend = features["upTrend"] as Int
        val downTrend = features["downTrend"] as Int
        val maxConsecutive = features["maxConsecutive"] as Int

        val avgRatio = windowRatios.average()

        // The recent slice is the last 20% of ratios, at least one. For example, 10 ratios give
        // the last 2 and 4 ratios give the last 1.
        val recentData = windowRatios.takeLast((windowRatios.size * 0.2).toInt().coerceAtLeast(1))
        val recentActivity = recentData.average()
        val recentMax = recentData.maxOrNull() ?: 0.0

        // 静止
        if (maxPeak < motionConfig.stationaryThresholds.maxPeak &&
            avgRatio < motionConfig.stationaryThresholds.avgRatio &&
            maxConsecutive < motionConfig.stationaryThresholds.maxConsecutive &&
            recentActivity < motionConfig.stationaryThresholds.recentActivity &&
            recentMax < motionConfig.stationaryThresholds.recentPeak
        ){
            return MotionState.STATIONARY
        }

        // 快走
        if ((maxPeak > motionConfig.fastWalkThresholds.condition1.maxPeak &&
                    maxConsecutive >= motionConfig.fastWalkThresholds.condition1.maxConsecutive &&
                    recentActivity > motionConfig.fastWalkThresholds.condition1.recentActivity) ||

            (peakCount >= motionConfig.fastWalkThresholds.condition2.peakCount &&
                    maxConsecutive >= motionConfig.fastWalkThresholds.condition2.maxConsecutive &&
                    avgRatio > motionConfig.fastWalkThresholds.condition2.avgRatio &&
                    recentActivity > motionConfig.fastWalkThresholds.condition2.recentActivity) ||

            (upTrend > downTrend * motionConfig.fastWalkThresholds.condition3.upTrendRatio  &&
                    maxPeak > motionConfig.fastWalkThresholds.condition3.maxPeak &&
                    recentActivity > motionConfig.fastWalkThresholds.condition3.recentActivity)) {

            return MotionState.FAST_WALK
        }

        // 慢走
        if ((maxPeak > motionConfig.slowWalkThresholds.condition1.maxPeak &&
                    maxConsecutive >= motionConfig.slowWalkThresholds.condition1.maxConsecutive &&
                    recentActivity > motionConfig.slowWalkThresholds.condition1.recentActivity) ||

            (avgRatio > motionConfig.slowWalkThresholds.condition2.avgRatio &&
                    maxConsecutive >= motionConfig.slowWalkThresholds.condition2.maxConsecutive &&
                    recentMax > motionConfig.slowWalkThresholds.condition2.recentPeak) ||

            (upTrend > downTrend * motionConfig.slowWalkThresholds.condition3.upTrendRatio &&
                    maxPeak > motionConfig.slowWalkThresholds.condition3.maxPeak &&
                    recentActivity > motionConfig.slowWalkThresholds.condition3.recentActivity)) {

            return MotionState.SLOW_WALK
        }

        // 保守的判定
        if (recentActivity > 0.4) {
            return MotionState.SLOW_WALK
        }

        if (recentMax > 0.5) {
            return MotionState.SLOW_WALK
        }

        // 默认静止
        return MotionState.STATIONARY
    }

    /**
     * Counts ratios above 0.6, takes the maximum (0.0 when empty), counts rising and falling
     * neighbour pairs, and finds the longest run of ratios above 0.4.
     */
    private fun extractFeatures(windowRatios: List<Double>): Map<String, Any> {
        return mapOf(
            "peakCount" to windowRatios.count { it > 0.6 },
            "maxPeak" to (windowRatios.maxOrNull() ?: 0.0),
            "upTrend" to windowRatios.windowed(2) { it[1] - it[0] }.count { it > 0.0 },
            "downTrend" to windowRatios.windowed(2) { it[1] - it[0] }.count { it < 0.0 },
            "maxConsecutive" to windowRatios.fold(0 to 0) { (max, curr), ratio ->
                val next = if (ratio > 0.4) curr + 1 else 0
                // The fold carries (longest run, current run). For example, 0.5, 0.5, 0.1, 0.5
                // ends as (2, 1), so the feature is 2.
                max(max, next) to next
            }.first
        )
    }


    fun analyzeBulkMotion(
        dataPoints: List<Int>,
        chunkSize: Int = 84
    ): MotionState {
        if (dataPoints.isEmpty()) return MotionState.UNKNOWN

        val chunks = dataPoints.chunked(chunkSize)
        // withDefault makes getValue return 0 for states that have not been counted yet.
        val stateCount = mutableMapOf<MotionState, Int>().withDefault { 0 }

        // Each chunk is classified with immediate transitions, so the analyzer's stored state ends
        // as the last chunk's result.
        chunks.forEach { chunk ->
            val state = analyzeMotion(true, chunk)
            stateCount[state] = stateCount.getValue(state) + 1
        }

        fun getCount(state: MotionState) = stateCount.getValue(state)

        // The thresholds are fractions of the chunk count, checked in order, and fast-walk chunks
        // also count toward the slow-walk share. If none matches, the most frequent state wins.
        // Ties go to the state counted first, because the map keeps insertion order.
        return when {
            getCount(MotionState.FAST_WALK) >= chunks.size * motionConfig.bulkAnalysisThresholds.fastWalkPercent -> MotionState.FAST_WALK
            (getCount(MotionState.SLOW_WALK) + getCount(MotionState.FAST_WALK)) >= chunks.size * motionConfig.bulkAnalysisThresholds.slowWalkCombinedPercent -> MotionState.SLOW_WALK
            getCount(MotionState.STATIONARY) >= chunks.size * motionConfig.bulkAnalysisThresholds.stationaryPercent -> MotionState.STATIONARY
            else -> stateCount.maxByOrNull { it.value }?.key ?: MotionState.UNKNOWN
        }
    }



    fun analyzeMotion(
        is60: Boolean,
        dataList: List<Int>,
        windowSize: Int = 5
    ): MotionState {
        if (dataList.isEmpty()) return MotionState.UNKNOWN

        // 加权移动平均
        val movingAverage = dataList.windowed(windowSize, 1, true) { window ->
            val weightSum = (window.indices.sumOf { it + 1 })
            // Weights grow linearly toward the newest value: the window 2, 4, 6 gives (2*1 + 4*2 +
            // 6*3) / 6 = 28/6 ≈ 4.67. Partial windows at the end are kept, so there is one average
            // per input value.
            window.mapIndexed { i, value -> value * (i + 1) }.sum().toDouble() / weightSum
        }

        if (movingAverage.isEmpty()) return MotionState.UNKNOWN

        val threshold = adaptiveThreshold(movingAverage)
        val features = extractFeatures(movingAverage)
        val state = classifyState(movingAverage, threshold, features)

        return smoothTransition(is60, state)
    }
}
