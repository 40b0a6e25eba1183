/*
 * Keeps a rolling window of filtered respiration samples and, after a fixed number of new samples,
 * estimates breaths per minute by measuring weighted spectral power at each whole bpm from 6 to
 * 30. Callers append batches; when appendFilteredBatch reports the interval reached, they take a
 * snapshot, which also restarts the counter, and pass it to finishCalculationFromSnapshot.
 * updateWithFilteredBatch does all three steps in that order. Evaluation rejects short, weak or
 * ambiguous windows with a reason code, and resolveRate turns weak reasons into null while other
 * failures keep the previous rate.
 */
package com.gartaria.wh.sdk.filter

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class CHRespRateCalculator(
    private val sampleRateHz: Int = 250,
    private val updateIntervalSamples: Int = SAMPLE_RATE_HZ * UPDATE_INTERVAL_SEC,
    private val windowSamples: Int = SAMPLE_RATE_HZ * ANALYSIS_WINDOW_SEC,
    private val recentWindowSamples: Int = SAMPLE_RATE_HZ * RECENT_WINDOW_SEC,
    private val minAnalysisSamples: Int = SAMPLE_RATE_HZ * MIN_ANALYSIS_SEC
) {
    private val minBpm = 6
    private val maxBpm = 30

    /**
     * Holds the value returned by the last calculation. It is null after reset or after a
     * weak-signal verdict, and a non-weak result without a bpm leaves it unchanged.
     */
    var lastRate: Int? = null
        private set
    var lastCalcSnapshot: RespRateCalcSnapshot? = null
        private set
    private var sampleCounter = 0
    /**
     * Set by a completed calculation and cleared by the next append or by consumeJustCalculated,
     * so it flags a result produced since the latest batch.
     */
    private var justCalculated = false
    private val buffer = mutableListOf<Double>()

    /** 阈值缩放系数，由 [syncThresholdScale] 设置。 */
    @Volatile
    private var thresholdScale: Double = 1.0

    /** 设置阈值缩放系数（不小于 1e-12）。 */
    fun syncThresholdScale(value: Double) {
        // The floor keeps both thresholds positive; with scale 2 each threshold becomes 0.3. The
        // field is volatile, so a value set from another thread is seen by the next evaluation,
        // and reset leaves it as it is.
        thresholdScale = value.coerceAtLeast(1e-12)
    }

    fun updateWithFilteredBatch(batch: DoubleArray): Int? {
        if (!appendFilteredBatch(batch)) {
            return null
        }
        return finishCalculationFromSnapshot(snapshotBufferForCalc())
    }

    fun appendFilteredBatch(batch: DoubleArray): Boolean {
        justCalculated = false
        buffer.addAll(batch.toList())

        sampleCounter += batch.size
        // The oldest samples are discarded so the buffer never exceeds windowSamples, which is
        // 5000 with the defaults (20 s at 250 Hz).
        if (buffer.size > windowSamples) {
            buffer.subList(0, buffer.size - windowSamples).clear()
        }
        // This counts samples since the last snapshot, not buffer size. With 125-sample batches
        // and the default 500-sample interval, the fourth batch returns true, and later appends
        // keep returning true until a snapshot resets the counter.
        return sampleCounter >= updateIntervalSamples
    }

    /** 重置 [sampleCounter]，返回缓冲区快照。 */
    fun snapshotBufferForCalc(): DoubleArray {
        sampleCounter = 0
        // The returned array is a separate copy, so later appends do not change the data being
        // evaluated.
        return buffer.toDoubleArray()
    }

    /** 读取并清零“本轮是否已计算”的一次性标记。 */
    fun consumeJustCalculated(): Boolean {
        val u = justCalculated
        justCalculated = false
        return u
    }

    /** 对快照做平滑并评估呼吸率，更新 [lastRate] 与 [lastCalcSnapshot]。 */
    fun finishCalculationFromSnapshot(snapshot: DoubleArray): Int? {
        justCalculated = true
        // The recent sub-window is averaged again during evaluation, so that part of the signal is
        // smoothed twice.
        val filtered = movingAverage(snapshot, 9)
        val calcSnapshot = evaluateRespiratoryRate(filtered)
        val rate = resolveRate(calcSnapshot)
        lastCalcSnapshot = calcSnapshot.copy(displayBpm = rate)
        lastRate = rate
        return rate
    }

    /** 是否已积累足够用于综合评估的样本（与内部 `minAnalysisSamples` 一致）。 */
    fun hasMinAnalysisSamples(): Boolean = buffer.size >= minAnalysisSamples

    fun reset() {
        buffer.clear()
        sampleCounter = 0
        lastRate = null
        lastCalcSnapshot = null
        justCalculated = false
    }

    private fun stdDev(data: DoubleArray): Double {
        val mean = data.average()
        val squaredDiffs = data.map { (it - mean).pow(2) }
        return sqrt(squaredDiffs.average())
    }

    private fun movingAverage(data: DoubleArray, windowSize: Int): DoubleArray {
        val result = DoubleArray(data.size)
        for (i in data.indices) {
            // Windows shrink at the edges instead of padding: with size 9, index 0 averages
            // indices 0 to 4 only and divides by 5.
            val start = max(0, i - windowSize / 2)
            val end = min(data.size - 1, i + windowSize / 2)
            var sum = 0.0
            for (j in start..end) {
                sum += data[j]
            }
            result[i] = sum / (end - start + 1)
        }
        return result
    }

    private fun bpmPower(data: DoubleArray, mean: Double, bpm: Int): Double {
        val f = bpm / 60.0
        var re = 0.0
        var im = 0.0
        for (i in data.indices) {
            val v = (data[i] - mean) * sampleWeight(i, data.size)
            // Correlates the mean-removed, weighted signal with a sine and a cosine at bpm/60 Hz,
            // and the sum of squares does not depend on phase. For example, 15 bpm advances theta
            // by 2π·0.25/250 per sample.
            val theta = 2 * PI * f * i / sampleRateHz
            re += v * sin(theta)
            im += v * cos(theta)
        }
        return re * re + im * im
    }

    // 靠后样本权重更大：从 0.25 线性增至 1.0
    private fun sampleWeight(index: Int, size: Int): Double {
        // An empty or single-sample input gets full weight, which avoids division by zero.
        if (size <= 1) return 1.0
        return index.toDouble() / (size - 1) * 0.75 + 0.25
    }

    private fun evaluateRespiratoryRate(data: DoubleArray): RespRateCalcSnapshot {
        if (data.size < minAnalysisSamples) {
            return RespRateCalcSnapshot(bpm = null, reason = REASON_WINDOW_TOO_SHORT, bufferSamples = data.size)
        }

        // 最近窗口波动过小或信号不足时返回 RECENT_WEAK。
        if (data.size >= recentWindowSamples) {
            val recent = data.copyOfRange(data.size - recentWindowSamples, data.size)
            val filteredRecent = movingAverage(recent, 9)
            val std = stdDev(filteredRecent)
            if (std < recentThreshold() || !isSignalSufficient(filteredRecent)) {
                return RespRateCalcSnapshot(bpm = null, reason = REASON_RECENT_WEAK, bufferSamples = data.size, std = std)
            }
        }

        // 整体波动过小视为弱信号。
        val overallStd = stdDev(data)
        if (overallStd < holdBreathThreshold()) {
            return RespRateCalcSnapshot(bpm = null, reason = REASON_HOLD_BREATH, bufferSamples = data.size, std = overallStd)
        }
        // FLAT_SIGNAL uses a fixed 1e-7, while HOLD_BREATH above uses 0.15 times the scale, so
        // this branch is reached only when the scale is below about 6.7e-7.
        if (overallStd < 1e-7) {
            return RespRateCalcSnapshot(bpm = null, reason = REASON_FLAT_SIGNAL, bufferSamples = data.size, std = overallStd)
        }

        val mean = data.average()
        var totalEnergy = 0.0
        for (i in data.indices) {
            val v = data[i] - mean
            totalEnergy += v * v * sampleWeight(i, data.size)
        }
        if (totalEnergy <= 1e-12) {
            return RespRateCalcSnapshot(
                bpm = null,
                reason = REASON_ZERO_ENERGY,
                bufferSamples = data.size,
                std = overallStd,
                totalEnergy = totalEnergy
            )
        }

        val maxPower = maxPowerInRange(data, mean, minBpm..maxBpm)
        // At least one bpm in 6..30 must reach 15 % of the weighted energy; for example, energy
        // 200 needs a peak power of 30 or more, otherwise the result is WEAK_MODULATION.
        if (maxPower < totalEnergy * 0.15) {
            return RespRateCalcSnapshot(
                bpm = null,
                reason = REASON_WEAK_MODULATION,
                bufferSamples = data.size,
                std = overallStd,
                totalEnergy = totalEnergy,
                maxPower = maxPower
            )
        }

        val powers = mutableListOf<Pair<Int, Double>>()
        for (bpm in minBpm..maxBpm) {
            val minLen = samplesForBpm(bpm)
            // At the 2500-sample minimum, 6 and 7 bpm (which need 3000 and 2571 samples) are
            // skipped, so candidates start at 8 bpm (2250 samples).
            if (data.size < minLen) continue
            powers.add(bpm to bpmPower(data, mean, bpm))
        }
        if (powers.isEmpty()) {
            return RespRateCalcSnapshot(
                bpm = null,
                reason = REASON_NO_CANDIDATES,
                bufferSamples = data.size,
                std = overallStd,
                totalEnergy = totalEnergy,
                maxPower = maxPower
            )
        }

        powers.sortByDescending { it.second }
        val best = powers[0]
        val second = powers.getOrNull(1)
        val secondPeak = second?.second ?: 0.0
        // With only one candidate, the gap is Int.MAX_VALUE and the second power is 0, so the
        // ambiguity test cannot fire.
        val bpmGap = second?.let { abs(best.first - it.first) } ?: Int.MAX_VALUE
        val refineReason = when {
            best.second < totalEnergy * 0.15 -> REASON_LOW_PEAK
            // Adjacent bpm values are not treated as rivals; a peak at least 2 bpm away that comes
            // within 25 % is. For example, best 100 at 15 and second 90 at 18 gives 100 < 112.5,
            // so the result is AMBIGUOUS_PEAK.
            bpmGap >= 2 && secondPeak > 0.0 && best.second < secondPeak * 1.25 -> REASON_AMBIGUOUS_PEAK
            else -> REASON_OK
        }

        // 再次检查最近窗口的波动。
        if (data.size >= recentWindowSamples) {
            val recent = data.copyOfRange(data.size - recentWindowSamples, data.size)
            val filteredRecent = movingAverage(recent, 9)
            val recentStd = stdDev(filteredRecent)
            if (recentStd < recentThreshold()) {
                return RespRateCalcSnapshot(
                    bpm = null,
                    reason = REASON_RECENT_WEAK,
                    bufferSamples = data.size,
                    std = overallStd,
                    bestBpm = best.first,
                    secondBpm = second?.first
                )
            }
        }
        // 全窗口整体波动过小标记 HOLD_BREATH。
        if (overallStd < holdBreathThreshold()) {
            return RespRateCalcSnapshot(
                bpm = null,
                reason = REASON_HOLD_BREATH,
                bufferSamples = data.size,
                std = overallStd,
                bestBpm = best.first,
                secondBpm = second?.first
            )
        }

        // LOW_PEAK and AMBIGUOUS_PEAK still carry the best bpm, and because they are not weak
        // reasons, resolveRate returns it.
        return RespRateCalcSnapshot(
            bpm = best.first,
            reason = refineReason,
            bufferSamples = data.size,
            std = overallStd,
            totalEnergy = totalEnergy,
            maxPower = maxPower,
            bestBpm = best.first,
            bestPower = best.second,
            secondBpm = second?.first,
            secondPower = secondPeak
        )
    }

    // 综合置信门槛：窗口长度、波动、最大 bpm 能量占比都需要过阈值。
    private fun isSignalSufficient(data: DoubleArray): Boolean {
        // At least 3 s of samples (750 at 250 Hz) are required, so a recent window shorter than
        // that always counts as weak.
        val minLen = sampleRateHz * 3
        if (data.size < minLen) return false
        val std = stdDev(data)
        if (std < holdBreathThreshold()) return false
        if (std < 1e-7) return false
        val mean = data.average()
        var totalEnergy = 0.0
        for (i in data.indices) {
            val v = data[i] - mean
            totalEnergy += v * v * sampleWeight(i, data.size)
        }
        if (totalEnergy <= 1e-12) return false
        val maxPower = maxPowerInRange(data, mean, minBpm..maxBpm)
        return maxPower >= totalEnergy * 0.15
    }

    private fun isWeakReason(reason: String): Boolean =
        reason == REASON_RECENT_WEAK || reason == REASON_FLAT_SIGNAL || reason == REASON_HOLD_BREATH

    private fun maxPowerInRange(data: DoubleArray, mean: Double, bpmRange: IntRange): Double {
        var maxPower = 0.0
        for (bpm in bpmRange) {
            if (data.size < samplesForBpm(bpm)) continue
            maxPower = max(maxPower, bpmPower(data, mean, bpm))
        }
        return maxPower
    }

    private fun samplesForBpm(bpm: Int): Int {
        // The minimum length is 1.2 periods, truncated by toInt: 6 bpm gives 15000 / 6 · 1.2 =
        // 3000 samples, and 30 bpm gives 600.
        return ((sampleRateHz * 60.0) / bpm * 1.2).toInt()
    }

    /**
     * 弱信号（RECENT_WEAK / FLAT_SIGNAL / HOLD_BREATH）返回 null；
     * 否则取本轮 bpm，无 bpm 时沿用上一次结果。
     */
    private fun resolveRate(raw: RespRateCalcSnapshot): Int? {
        if (isWeakReason(raw.reason)) return null
        // WINDOW_TOO_SHORT, ZERO_ENERGY, WEAK_MODULATION and NO_CANDIDATES have no bpm and are not
        // weak, so they repeat lastRate, which stays null until a first rate exists.
        return raw.bpm ?: lastRate
    }

    // 整体标准差低于该阈值视为屏息。
    private fun holdBreathThreshold(): Double = 0.15 * thresholdScale

    // 最近窗口标准差低于该阈值视为弱信号。
    private fun recentThreshold(): Double = 0.15 * thresholdScale

    companion object {
        const val SAMPLE_RATE_HZ = 250
        const val UPDATE_INTERVAL_SEC = 2
        const val ANALYSIS_WINDOW_SEC = 20
        const val MIN_ANALYSIS_SEC = 10
        const val RECENT_WINDOW_SEC = 5

        const val REASON_OK = "OK"
        const val REASON_LOW_PEAK = "LOW_PEAK"
        const val REASON_NO_CANDIDATES = "NO_CANDIDATES"
        const val REASON_WINDOW_TOO_SHORT = "WINDOW_TOO_SHORT"
        const val REASON_RECENT_WEAK = "RECENT_WEAK"
        const val REASON_FLAT_SIGNAL = "FLAT_SIGNAL"
        const val REASON_HOLD_BREATH = "HOLD_BREATH"
        const val REASON_ZERO_ENERGY = "ZERO_ENERGY"
        const val REASON_WEAK_MODULATION = "WEAK_MODULATION"
        const val REASON_AMBIGUOUS_PEAK = "AMBIGUOUS_PEAK"
    }
}
