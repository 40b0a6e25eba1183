/*
 * Scales each raw batch by a gain that follows a running RMS, passes every sample through two
 * cascaded second-order IIR sections, and separately turns peaks in filtered data into a
 * per-minute rate averaged over recent calls. Filter, RMS and rate state carry over between calls,
 * so batches must come in stream order, and reset starts afresh.
 */
package com.gartaria.live.ecg.ecgfilters

import android.util.Log
import kotlin.math.roundToInt
import kotlin.math.sqrt

class CHRespFilter {

    private val b1 = doubleArrayOf(2.0292e-05, 4.0583e-05, 2.0292e-05)
    private val a1 = doubleArrayOf(1.0, -1.9556, 0.9565)
    private val z1 = DoubleArray(2)

    private val b2 = doubleArrayOf(1.0, 2.0, 1.0)
    private val a2 = doubleArrayOf(1.0, -1.9959, 0.996)
    private val z2 = DoubleArray(2)

    private var ewmaRms = 0.0
    private var currentScaleFactor = 0.01
    private var targetScaleFactor = 0.01
    private val scaleTransitionSpeed = 0.05

    private val alpha = 0.1
    private val peakDetectionThreshold = 0.3
    private val minPeakDistance = 10
    private val recentRates = mutableListOf<Int>()
    private val maxRecentRatesSize = 5

    init {
        reset()
    }

    private fun processSample(x: Double): Double {
        val bp = applyBiquad(x, b1, a1, z1)
        return applyBiquad(bp, b2, a2, z2)
    }

    /**
     * Transposed direct form II: z holds two delay values between calls, so each section keeps its
     * own array and samples must arrive in time order.
     */
    private fun applyBiquad(x: Double, b: DoubleArray, a: DoubleArray, z: DoubleArray): Double {
        val y = b[0] * x + z[0]
        z[0] = b[1] * x - a[1] * y + z[1]
        z[1] = b[2] * x - a[2] * y
        return y
    }

    fun filterRespBatch(input: DoubleArray): DoubleArray {
        val rms = calculateRms(input)
        // Example from reset: a batch RMS of 2.0 gives ewmaRms 0.2, so the target drops to 0.00005
        // and the gain becomes 0.01*0.95 + 0.00005*0.05 = 0.0095025, closing 5% of the gap per
        // batch.
        ewmaRms = alpha * rms + (1 - alpha) * ewmaRms

        // Strong signals get a much smaller gain; the gain moves gradually toward the target
        targetScaleFactor = if (ewmaRms > 0.1) 0.00005 else 0.01
        currentScaleFactor = currentScaleFactor * (1 - scaleTransitionSpeed) + targetScaleFactor * scaleTransitionSpeed

        Log.d("CHRespFilter", String.format("ewmaRms = %.6f, scale = %.6f (target: %.6f)", ewmaRms, currentScaleFactor, targetScaleFactor))

        return DoubleArray(input.size) {
            processSample(input[it] * currentScaleFactor)
        }
    }

    private fun calculateRms(data: DoubleArray): Double {
        val sumSq = data.sumOf { it * it }
        return sqrt(sumSq / data.size)
    }

    fun calculateRespiratoryRateFrom(filteredResp: DoubleArray, fs: Double): Int {
        val peaks = detectPeaks(filteredResp)
        // Fewer than two peaks returns 0 and leaves the rate history unchanged.
        if (peaks.size < 2) return 0

        val intervals = calculatePeakIntervals(peaks, fs)
        val avgInterval = intervals.average()

        // Example: fs 25 with peaks 100 samples apart gives 4 s intervals and a rate of 15.
        val smoothedRate = (60.0 / avgInterval).roundToInt()
        return smoothRespiratoryRate(smoothedRate)
    }

    private fun detectPeaks(data: DoubleArray): List<Int> {
        val peaks = mutableListOf<Int>()
        var lastPeakIndex = -minPeakDistance

        // A peak is a local maximum above 0.3 at least 10 samples after the last accepted one.
        // Starting lastPeakIndex at -10 lets index 1 qualify, and the endpoints are skipped
        // because they lack a neighbour.
        for (i in 1 until data.size - 1) {
            val reachable = (i - lastPeakIndex) >= minPeakDistance
            if (data[i] > data[i-1] && data[i] > data[i+1]
                && data[i] > peakDetectionThreshold && reachable) {

                lastPeakIndex = i
                peaks.add(i)
            }
        }
        return peaks
    }

    private fun calculatePeakIntervals(peakIndices: List<Int>, fs: Double): List<Double> {
        val intervals = mutableListOf<Double>()
        for (i in 1 until peakIndices.size) {
            intervals.add((peakIndices[i] - peakIndices[i-1]) / fs)
        }
        return intervals
    }

    private fun smoothRespiratoryRate(newRate: Int): Int {
        recentRates.add(newRate)
        // Keeps the newest five: [12,14,15,13,16] plus 18 averages [14,15,13,16,18] to 15.
        if (recentRates.size > maxRecentRatesSize) {
            recentRates.removeAt(0)
        }
        return if (recentRates.isNotEmpty()) recentRates.average().roundToInt() else newRate
    }

    fun reset() {
        z1.fill(0.0)
        z2.fill(0.0)
        ewmaRms = 0.0
        currentScaleFactor = 0.01
        targetScaleFactor = 0.01
        recentRates.clear()
    }
}
