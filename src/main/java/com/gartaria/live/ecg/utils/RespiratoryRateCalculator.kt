/*
 * Estimates breaths per minute from a stream of samples. addDataPoint keeps a sliding window of
 * the most recent 15 seconds of samples. calculateRespiratoryRate copies that window and finds
 * local maxima above an adaptive threshold. It then turns the gaps between maxima into intervals,
 * drops implausible ones and converts the median into a rate. The peak and interval counts of the
 * latest call are kept for getDebugInfo, so that call must run first for the report to be current.
 */
package com.gartaria.live.ecg.utils

import java.util.LinkedList
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

class RespiratoryRateCalculator(
    private val sampleRate: Double  // Hz 단위의 샘플링 레이트
) {
    private var lastPeakCount = 0
    private var lastValidIntervalCount = 0
    private val windowSizeSeconds = 15.0
    /**
     * Window capacity in samples, truncated; 50 Hz gives 750.
     */
    private val windowSizeSamples = (windowSizeSeconds * sampleRate).toInt()
    private val dataWindow = LinkedList<Double>()
    private val breathIntervals = LinkedList<Double>()

    fun addDataPoint(value: Double) {
        dataWindow.add(value)
        // Removing the oldest sample here keeps the window at no more than windowSizeSamples.
        if (dataWindow.size > windowSizeSamples) {
            dataWindow.removeFirst()
        }
    }

    fun calculateRespiratoryRate(): Double? {
        // At least one second of samples is needed.
        if (dataWindow.size < sampleRate) return null

        val peaks = findRespiratoryPeaks(dataWindow.toDoubleArray())
        lastPeakCount = peaks.size
        // Returning here skips the next assignment, so getDebugInfo keeps the interval count from
        // an earlier call.
        if (peaks.size < 2) return null

        val validIntervals = calculateValidIntervals(peaks)
        lastValidIntervalCount = validIntervals.size
        if (validIntervals.isEmpty()) return null

        val medianInterval = median(validIntervals)

        // Samples per minute divided by the median interval; at 50 Hz a median of 200 samples
        // gives 3000 / 200 = 15. The result is clamped to 8–35 and returned only if valid
        // intervals number at least max(2, peaks / 2); for example, 6 peaks need 3.
        return ((sampleRate * 60) / medianInterval)
            .coerceIn(8.0, 35.0)
            .takeIf { validIntervals.size >= max(2, peaks.size / 2) }
    }

    private fun findRespiratoryPeaks(data: DoubleArray): List<Int> {
        val peaks = mutableListOf<Int>()
        // The moving average spans about a fifth of a second of samples.
        val movingAvg = calculateMovingAverage(data, (sampleRate / 5).toInt())
        val stdDev = calculateStdDev(data, movingAvg)

        // 적응형 임계값 계산
        val dynamicThreshold = movingAvg.average() + stdDev * 0.8
        // A peak must exceed both the adaptive threshold and 30% of the largest sample.
        val minThreshold = max(
            dynamicThreshold,
            data.maxOrNull()?.let { it * 0.3 } ?: 0.0
        )

        // 최소 피크 간격 (0.75초)
        val minPeakDistance = (sampleRate * 0.75).toInt()

        // 피크 검출 루프
        var i = 1
        // A candidate must be a strict local maximum above the threshold and at least 0.75 s after
        // the last accepted peak. After an accept the loop jumps half that distance plus one (at
        // 50 Hz, 37 → 18 + 1), and the full-distance check still applies afterward.
        while (i < data.size - 1) {
            if (data[i] > minThreshold &&
                data[i] > data[i - 1] &&
                data[i] > data[i + 1]
            ) {
                // 최소 거리 조건 확인
                if (peaks.isEmpty() ||
                    (i - peaks.last()) >= minPeakDistance
                ) {
                    peaks.add(i)
                    i += minPeakDistance/2  // 최소 피크 간격의 절반을 건너뜀
                }
            }
            i++
        }

        return peaks
    }

    private fun calculateValidIntervals(peaks: List<Int>): List<Double> {
        if (peaks.size < 2) return emptyList()

        // 피크 간격 계산
        val intervals = peaks.zipWithNext { a, b -> (b - a).toDouble() }

        // 이상치 제거
        val medianInterval = median(intervals)
        // At 50 Hz an interval must lie between 3000/35 ≈ 85.7 and 3000/8 = 375 samples, and
        // within 0.4–1.6 times the median gap.
        val minValidInterval = sampleRate * 60 / 35.0  // 최대 35 BrPM
        val maxValidInterval = sampleRate * 60 / 8.0   // 최소 8 BrPM

        return intervals.filter { interval ->
            interval in minValidInterval..maxValidInterval &&
                    interval <= 1.6 * medianInterval &&
                    interval >= 0.4 * medianInterval
        }
    }

    // 디버깅 정보 제공 메서드
    fun getDebugInfo(): String {
        return "Peaks detected: $lastPeakCount | " +
                "Valid intervals: $lastValidIntervalCount"
    }

    /**
     * Trailing average: once i exceeds windowSize the oldest sample drops out, so each value
     * averages the last windowSize + 1 samples, or fewer at the start.
     */
    private fun calculateMovingAverage(data: DoubleArray, windowSize: Int): DoubleArray {
        val result = DoubleArray(data.size)
        var sum = 0.0
        var count = 0

        for (i in data.indices) {
            sum += data[i]
            count++

            if (i > windowSize) {
                sum -= data[i - windowSize - 1]
                count--
            }

            result[i] = sum / count
        }

        return result
    }

    /**
     * Root mean square of the data minus its moving average; gives 0.0 when the arrays differ in
     * length.
     */
    private fun calculateStdDev(data: DoubleArray, movingAvg: DoubleArray): Double {
        if (data.size != movingAvg.size) return 0.0

        val squaredDiffs = data.mapIndexed { index, value ->
            (value - movingAvg[index]).pow(2)
        }

        return sqrt(squaredDiffs.average())
    }

    /**
     * Sorts a copy. An even size averages the two middle values ([1,2,3,4] → 2.5), and an empty
     * list gives 0.0.
     */
    private fun median(values: List<Double>): Double {
        val sortedValues = values.sorted()
        return when {
            sortedValues.isEmpty() -> 0.0
            sortedValues.size % 2 == 0 -> (sortedValues[sortedValues.size / 2 - 1] + sortedValues[sortedValues.size / 2]) / 2.0
            else -> sortedValues[sortedValues.size / 2]
        }
    }
}
