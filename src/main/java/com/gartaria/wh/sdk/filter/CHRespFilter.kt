/*
 * Filters a raw respiration stream through two cascaded second-order IIR sections, sample by
 * sample, and scales each filtered batch into algorithm and display copies rounded to five
 * decimals. Filter state persists between calls, so consecutive batches form one continuous signal
 * until reset. Gains come from the optional calibrator, which first sees the whole unscaled
 * filtered batch, or else from the config read for each batch. calculateRespiratoryRateFrom works
 * separately, on data that is already filtered, and derives a rate from peak spacing.
 */
package com.gartaria.wh.sdk.filter

import com.gartaria.wh.sdk.WHSdk
import com.gartaria.wh.sdk.WHSdkConfig

/**
 * The config supplier is invoked once per non-empty batch, so config changes apply from the next
 * batch. Gains come from config whenever the calibrator is absent or respGainCalibEnabled is
 * false.
 */
class CHRespFilter @JvmOverloads constructor(
    deviceMac: String = "",
    private val config: () -> WHSdkConfig = { WHSdk.configOrDefault() },
    private val gainCalibrator: RespGainCalibrator? = null
) {

    private val biquadNumerator = doubleArrayOf(2.0292e-05, 4.0583e-05, 2.0292e-05)
    private val biquadDenominator = doubleArrayOf(1.0, -1.9556, 0.9565)
    private val biquadState = DoubleArray(2)
    private val lowPassNumerator = doubleArrayOf(1.0, 2.0, 1.0)
    private val lowPassDenominator = doubleArrayOf(1.0, -1.9959, 0.996)
    private val lowPassState = DoubleArray(2)

    private val peakThreshold = 0.3
    private val minPeakDistance = 10

    private val recentRates = mutableListOf<Int>()
    private val rateHistorySize = 5

    /**
     * @param display 滤波结果乘以显示增益。
     * @param algo 滤波结果乘以算法增益。
     * @param tierLock 启用增益校准时本批次的锁档结果。
     */
    data class FilterRespResult(
        val display: DoubleArray,
        val algo: DoubleArray,
        val tierLock: RespGainCalibrator.LockResult?
    )

    init {
        reset()
    }

    // Transposed direct form II step with the leading denominator coefficient taken as 1. The
    // output uses only the first numerator tap plus stored state, and then both registers are
    // updated from the new input and output.
    private fun applyBiquad(x: Double, numerator: DoubleArray, denominator: DoubleArray, state: DoubleArray): Double {
        val output = numerator[0] * x + state[0]
        state[0] = numerator[1] * x - denominator[1] * output + state[1]
        state[1] = numerator[2] * x - denominator[2] * output
        return output
    }

    private fun peakIntervalsSec(peakIndices: List<Int>, fs: Double): List<Double> {
        val intervals = mutableListOf<Double>()
        for (i in 1 until peakIndices.size) {
            intervals.add((peakIndices[i] - peakIndices[i - 1]) / fs)
        }
        return intervals
    }

    private fun findPeakIndices(data: DoubleArray): List<Int> {
        val peakIndices = mutableListOf<Int>()
        // Starting at -minPeakDistance lets the first qualifying peak be accepted at any index.
        // After that, a local maximum above 0.3 that falls within 10 samples of the last accepted
        // peak is dropped: peaks at 12 and 18 keep only 12.
        var lastPeakIdx = -minPeakDistance
        for (i in 1 until data.size - 1) {
            val prev = data[i - 1]
            val curr = data[i]
            val next = data[i + 1]
            if (curr > prev && curr > next && curr > peakThreshold && (i - lastPeakIdx) >= minPeakDistance) {
                peakIndices.add(i)
                lastPeakIdx = i
            }
        }
        return peakIndices
    }

    private fun filterSample(x: Double): Double {
        var output = applyBiquad(x, biquadNumerator, biquadDenominator, biquadState)
        output = applyBiquad(output, lowPassNumerator, lowPassDenominator, lowPassState)
        return output
    }

    private fun roundTo5Digits(value: Double): Double {
        // For example, 0.123456 becomes 12345.6, rounds to 12346 and ends as 0.12346;
        // kotlin.math.round breaks ties toward the even integer.
        return kotlin.math.round(value * 100000) / 100000
    }

    /** 对最近 [rateHistorySize] 次呼吸率取均值。 */
    private fun smoothRate(newRate: Int): Int {
        // The oldest rate is dropped once six are held, and the mean is truncated: 12, 14, 15 and
        // 16 average 14.25 and give 14.
        recentRates.add(newRate)
        if (recentRates.size > rateHistorySize) {
            recentRates.removeAt(0)
        }
        return if (recentRates.isNotEmpty()) {
            recentRates.average().toInt()
        } else {
            newRate
        }
    }

    /** 用已滤波的呼吸信号按峰间隔算 bpm。 */
    fun calculateRespiratoryRateFrom(filteredResp: DoubleArray, fs: Double): Int {
        val peakIndices = findPeakIndices(filteredResp)
        // Fewer than two peaks give no interval, so 0 is returned and the rate history is left
        // untouched.
        if (peakIndices.size < 2) return 0
        val intervals = peakIntervalsSec(peakIndices, fs)
        // With fs 25 and peaks at 50, 150 and 250, the intervals are 4 s each, giving 60 / 4 = 15
        // before smoothing.
        return smoothRate((60.0 / intervals.average()).toInt())
    }

    fun filterRespBatch(input: DoubleArray): FilterRespResult {
        if (input.isEmpty()) {
            return FilterRespResult(DoubleArray(0), DoubleArray(0), null)
        }
        val config = this.config.invoke()
        val n = input.size
        val display = DoubleArray(n)
        val algo = DoubleArray(n)
        val filtered = DoubleArray(n)
        for (i in 0 until n) {
            filtered[i] = filterSample(input[i])
        }
        var tierLock: RespGainCalibrator.LockResult? = null
        val gains: RespGainCalibrator.ActiveGains
        val cal = gainCalibrator
        // Because the whole batch is filtered first, gains just updated by the calibrator from
        // this batch are applied to this same batch.
        if (cal != null && config.respGainCalibEnabled) {
            tierLock = cal.onBiquadBatch(filtered)
            gains = cal.activeGains()
        } else {
            gains = RespGainCalibrator.ActiveGains(config.respAlgoGain, config.respDisplayGain)
        }
        val displayGain = gains.displayGain
        val algoGain = gains.algoGain
        for (i in 0 until n) {
            val y = filtered[i]
            algo[i] = roundTo5Digits(y * algoGain)
            display[i] = roundTo5Digits(y * displayGain)
        }
        return FilterRespResult(display, algo, tierLock)
    }

    /** 等同于 [filterRespBatchPair]。 */
    fun filterRespBatchLegacy(input: DoubleArray): Pair<DoubleArray, DoubleArray> = filterRespBatchPair(input)

    fun filterRespBatchPair(input: DoubleArray): Pair<DoubleArray, DoubleArray> {
        val r = filterRespBatch(input)
        return Pair(r.display, r.algo)
    }

    fun reset() {
        biquadState.fill(0.0)
        lowPassState.fill(0.0)
        recentRates.clear()
        gainCalibrator?.reset()
    }
}
