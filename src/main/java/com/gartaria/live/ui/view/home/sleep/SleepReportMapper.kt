/*
 * Converts a daily sleep analysis response into UI entities: an explanation entity with percentage
 * texts and status labels, and a sleep entity with durations in seconds and chart segments.
 * validSegments drops segments that lack a stage, start or end. Both hasSleepData and
 * toSleepEntity use it, so the data check and the chart agree. Missing numbers become zero or
 * "--".
 */
package com.gartaria.live.ui.view.home.sleep

import com.gartaria.live.bean.entity.sleep.SleepDailyAnalysisResponse
import com.gartaria.live.bean.entity.sleep.SleepDataDetail
import com.gartaria.live.bean.entity.sleep.SleepEntity
import com.gartaria.live.bean.entity.sleep.SleepExplainEntity
import com.gartaria.live.bean.entity.sleep.SleepStageSegmentVo
import kotlin.math.roundToInt
import kotlin.text.isNullOrBlank

internal object SleepReportMapper {

    /**
     * Computes the stage's share of total sleep. For example, 90 of 360 minutes gives 25.0, shown
     * as "25% 理想范围". A null or non-positive total returns "--" before any division by zero.
     */
    private fun formatStageRatio(stageMinutes: Int?, totalSleepMinutes: Int?): String {
        val total = totalSleepMinutes ?: 0
        if (total <= 0) return "--"
        val ratio = (stageMinutes ?: 0) * 100.0 / total
        return "${formatPercent(ratio)} 理想范围"
    }

    /**
     * Within 0.05 of an integer the value prints whole, so 25.03 becomes "25%", while 25.3 becomes
     * "25.3%".
     */
    private fun formatPercent(ratioPct: Double?): String {
        if (ratioPct == null) return "--"
        val rounded = ratioPct.roundToInt()
        val isInteger = kotlin.math.abs(ratioPct - rounded) < 0.05
        return if (isInteger) "$rounded%" else "%.1f%%".format(ratioPct)
    }

    private fun formatScaleWithStatus(ratioPct: Double?, status: Int?, isAwake: Boolean = false): String {
        val percent = formatPercent(ratioPct)
        val label = statusLabel(status, isAwake)
        return if (label.isBlank()) {
            percent
        } else {
            "$percent $label"
        }
    }

    /**
     * Status 2 reads as slightly low, or as slightly high when isAwake is set. A null or unknown
     * status gives an empty label, which formatScaleWithStatus leaves out.
     */
    private fun statusLabel(status: Int?, isAwake: Boolean = false): String {
        return when (status) {
            1 -> "理想范围"
            2 -> if (isAwake) "略偏高" else "略偏低"
            3 -> "略偏高"
            else -> ""
        }
    }

    /**
     * Null counts as zero. For example, 420 minutes becomes 25200 seconds.
     */
    private fun minutesToSeconds(minutes: Int?): Int {
        return (minutes ?: 0) * 60
    }

    fun validSegments(segments: List<SleepStageSegmentVo>?): List<SleepStageSegmentVo> {
        return segments.orEmpty()
            .filter { segment ->
                segment.sleepStage != null &&
                    !segment.startTime.isNullOrBlank() &&
                    !segment.endTime.isNullOrBlank()
            }
    }

    /**
     * A null response, a false hasData flag, no usable segment or a blank onset time each give
     * false.
     */
    fun hasSleepData(response: SleepDailyAnalysisResponse?): Boolean {
        if (response == null || !response.hasData) return false
        return validSegments(response.chartSegments).isNotEmpty() && !response.sleepOnsetTime.isNullOrBlank()
    }

    fun toExplainEntity(response: SleepDailyAnalysisResponse): SleepExplainEntity {
        return SleepExplainEntity().apply {
            deepSleepingScale = formatScaleWithStatus(response.deepRatioPct, response.deepStatus)
            // Light sleep is computed from minutes here rather than taken from a ratio with a
            // status.
            lightSleepingScale = formatStageRatio(response.lightMinutes, response.totalSleepMinutes)
            remScale = formatScaleWithStatus(response.remRatioPct, response.remStatus)
            awakeScale = formatScaleWithStatus(response.awakeRatioPct, response.awakeStatus, isAwake = true)
            totalSleepingReference = statusLabel(response.deepStatus)
        }
    }

    fun toSleepEntity(response: SleepDailyAnalysisResponse): SleepEntity {
        val segments = validSegments(response.chartSegments)
        return SleepEntity().apply {
            startTime = response.sleepOnsetTime
            endTime = response.wakeUpTime
            recordDate = response.reportDate
            totalSleepTime = minutesToSeconds(response.totalSleepMinutes)
            deepSleepTime = minutesToSeconds(response.deepMinutes)
            lightSleepTime = minutesToSeconds(response.lightMinutes)
            remSleepTime = minutesToSeconds(response.remMinutes)
            awakeTime = minutesToSeconds(response.awakeMinutes)
            avgHr = response.nightAvgHeartRate
            // Keeps only valid segments in their original order, maps each stage to sleepStatus,
            // and copies the result into an ArrayList.
            sleepDataDetailList = segments.map { segment ->
                SleepDataDetail().apply {
                    startTime = segment.startTime
                    endTime = segment.endTime
                    sleepStatus = segment.sleepStage
                }
            }.let { ArrayList(it) }
        }
    }
}
