/*
 * Flags a likely wet-electrode condition from ECG samples in millivolts: each processSample call
 * pushes the sample into a rolling buffer of at most two seconds, runs four checks over that
 * buffer, and returns true when at least three of them hold.
 */
package com.gartaria.live.ecg.utils

import kotlin.math.pow

class ElectrodeWaterDetector(private val sampleRate: Int = 250) {
    private val buffer = ArrayDeque<Double>(sampleRate * 2)
    private val dcImpedanceThreshold = 200.0  // mV
    private val noiseThreshold = 300.0        // 噪声双阈值
    private val qrsMissingThreshold = 1.5     // QRS缺失秒数

    private var lastValidQrsTime = System.currentTimeMillis()

    fun processSample(mv: Double): Boolean {
        buffer.addLast(mv)
        if (buffer.size > sampleRate * 2) buffer.removeFirst()

        val conditions = listOf(
            checkHighFrequencyNoise(),    // 条件1：高频噪声
            !detectQrsComplex(),          // 条件2：QRS异常
            checkLowImpedance(mv),        // 条件3：直流阻抗
            checkSignalStability()        // 条件4：信号稳定性
        )

        // On the very first positive sample only two checks can hold (missing QRS and zero
        // variance), so the result is false.
        return conditions.count { it } >= 3
    }

    // 噪声检测（双阈值带宽法）
    private fun checkHighFrequencyNoise(): Boolean {
        val highFreqEnergy = buffer.asSequence().windowed(5) { window -> window.maxOrNull()!! - window.minOrNull()!! }
        // With fewer than five samples the window sequence is empty, its average is NaN and the
        // comparison is false.
        return highFreqEnergy.average() > noiseThreshold * 2
    }

    // QRS分析
    private fun detectQrsComplex(): Boolean {
        val diffs = buffer.asSequence().windowed(2) { it[1] - it[0] }
        val maxDerivative = diffs.maxOrNull() ?: return false
        val rPeak = buffer.maxOrNull()!!
        // Example: a largest one-sample rise of 60 against a buffer peak of 100 passes, since 60 >
        // 50.
        return maxDerivative > rPeak * 0.5  // 微分峰值应接近R波幅度
    }

    // 直流阻抗（基线偏移检测）
    private fun checkLowImpedance(mv: Double): Boolean {
        val baselineWindow = buffer.takeLast(sampleRate * 10)  // 10秒窗口
        val baseline = baselineWindow.average()
        return mv < baseline * 0.7  // 信号跌落过多
    }

    // 信号稳定性（方差 = 平方均值 - 均值平方）
    private fun checkSignalStability(): Boolean {
        val variance = buffer.asSequence().map { it * it }.average() - buffer.average().pow(2)
        return variance < 1000.0  // 合理波动范围
    }
}
