/*
 * Collects filtered samples, assumed to arrive at 250 Hz, into a buffer that keeps only the newest
 * 11250. After every 2000 new samples it smooths the whole buffer with a centered moving average
 * and counts local peaks above mean plus 0.3 standard deviations. The mean peak spacing gives
 * breaths per minute, stored in lastRate. reset clears the buffer, the counter and the last rate.
 */
package com.gartaria.wh.sdk.filter

import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

class CHRespRateCalculatorLegacy {

    private val samples = ArrayList<Double>()
    private var sampleCount = 0

    private val sampleThreshold = 2000  // 250Hz에서 8초 간격
    private val maxBufferSize = 11250   // 45초 버퍼 (250Hz × 45초)

    var lastRate: Int? = null
        private set

    fun updateWithFilteredBatch(
        batch: DoubleArray,
    ): Int? {
        // 기존 버퍼에 추가
        samples.addAll(batch.toList())

        // 카운터 증가
        sampleCount += batch.size

        // 버퍼 크기 관리 (45초 이상 누적 방지)
        if (samples.size > maxBufferSize) {
            val removeCount = samples.size - maxBufferSize
            // Drops the oldest samples so only the newest 11250 remain; for example 11000 buffered
            // plus a 500-sample batch removes the first 250.
            samples.subList(0, removeCount).clear()
        }

        // 2000개(8초) 이상 누적되지 않았으면 계산하지 않음
        if (sampleCount < sampleThreshold) {
            return null
        }

        // 카운터 리셋
        sampleCount = 0

        // 누적된 샘플로 호흡수 계산
        val andIn = samples.toDoubleArray()
        val le = 7  // 7샘플 윈도우 (250Hz에서 약 28ms)
        val m = movingAverage(andIn, le)
        // Overwrites lastRate even when the estimate is null.
        lastRate = estimateRate(m)

        return lastRate
    }

    fun reset(){
        samples.clear()
        sampleCount = 0
        lastRate = null
    }

    private fun estimateRate(data: DoubleArray): Int? {
        val n = data.size
        if (n == 0) return null
        val mean = data.average()
        val std = standardDeviation(data)

        val threshold = mean + std * 0.3

        val peaks = ArrayList<Int>()
        for (i in 1 until data.size - 1) {
            if (data[i] > data[i - 1] && data[i] > data[i + 1] && data[i] > threshold) {
                peaks.add(i)
            }
        }

        // At least two peaks are needed to form one interval.
        if (peaks.size < 2) return null

        val intervals = ArrayList<Double>()
        for (i in 1 until peaks.size) {
            intervals.add((peaks[i] - peaks[i - 1]) / 250.0)  // 250Hz
        }

        val bpm = 60.0 / intervals.average()
        // A mean interval of 4 s gives 60 / 4 = 15 bpm; rates outside 6..30 are clamped to the
        // nearest bound.
        return bpm.coerceIn(6.0, 30.0).roundToInt().takeIf { it in 6..30 }
    }

    private fun movingAverage(data: DoubleArray, windowSize: Int = 7): DoubleArray {
        val result = ArrayList<Double>(data.size)
        for (i in data.indices) {
            // A window of 7 spans 3 samples each side, trimmed at the edges, so i = 0 averages
            // indices 0..3.
            val start = maxOf(0, i - windowSize / 2)
            val end = minOf(data.size - 1, i + windowSize / 2)
            val avg = data.slice(start..end).average()
            result.add(avg)
        }
        return result.toDoubleArray()
    }

    private fun standardDeviation(values: DoubleArray): Double {
        val mean = values.average()
        return sqrt(values.map { (it - mean).pow(2) }.average())
    }
}
