/*
 * Keeps filtered samples in a sliding window of at most 11250 values. After each 2000 newly added
 * values it smooths the window and turns the spacing of peaks above mean plus 0.3 standard
 * deviations into a per-minute rate clamped to 6..30. Null means either that no estimate is due or
 * that too few peaks were found.
 */
package com.gartaria.live.ecg.ecgfilters

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

class CHRespRateCalculator() {
    private var pointCounter = 0
    private val buffer = mutableListOf<Double>()
    private val updateInterval = 2000
    private val windowSize = 11250

    fun updateWithFilteredBatch(batch: DoubleArray): Int? {
        buffer.addAll(batch.toList())
        pointCounter += batch.size
        if (buffer.size > windowSize) {
            buffer.subList(0, buffer.size - windowSize).clear()
        }
        if (pointCounter >= updateInterval) {
            // Resetting to 0 rather than subtracting means batches of 1500 produce an estimate on
            // every second call.
            pointCounter = 0
            val smoothed = smooth(buffer.toDoubleArray())
            return calculateRespiratoryRateFrom(smoothed)
        }
        return null
    }

    private fun smooth(data: DoubleArray, windowSize: Int = 7): DoubleArray {
        return data.mapIndexed { i, _ ->
            val start = max(0, i - windowSize / 2)
            val end = min(data.size - 1, i + windowSize / 2)
            data.slice(start..end).average()
        }.toDoubleArray()
    }

    private fun calculateRespiratoryRateFrom(data: DoubleArray): Int? {
        if (data.isEmpty()) return null
        val threshold = data.average() + stdDev(data) * 0.3
        val peaks = mutableListOf<Int>()
        for (i in 1 until data.size - 1) {
            if (data[i] > data[i - 1] && data[i] > data[i + 1] && data[i] > threshold) {
                peaks.add(i)
            }
        }
        if (peaks.size < 2) return null
        // Index gaps are divided by 250.0, so peaks 500 apart give 2.0 and a rate of 30.
        val intervals = peaks.zipWithNext { a, b -> (b - a) / 250.0 }
        val rate = (60.0 / intervals.average()).coerceIn(6.0, 30.0)
        return rate.roundToInt().takeIf { it in 6..30 }
    }

    private fun stdDev(data: DoubleArray): Double {
        val mean = data.average()
        return sqrt(data.map { (it - mean).pow(2) }.average())
    }
}
