/*
 * Cuts a list down to the range given by segmentStartTime and segmentEndTime in seconds, treating
 * the whole list as 60 seconds. Any missing or invalid bound returns the data unchanged.
 */
package com.gartaria.live.utils

import com.gartaria.live.bean.entity.device.LatestSegmentReportVo

/**
 * 按分时时间截取数据点
 *
 * 开始/结束时间按 60 秒的比例映射到数据下标，
 * 按 segmentStartTime/segmentEndTime 截取对应时段的数据
 */
object SegmentSlicer {

    private fun toIndex(second: Int, dataSize: Int): Int {
        if (dataSize <= 0) return 0
        // The Long product avoids overflow; second 15 of 240 points maps to index 60.
        return (second.toLong() * dataSize / 60).toInt()
    }

    /**
     * 根据分时时间截取数据
     * 当 segment 为 null 或未设置开始/结束时间时，返回原始数据
     */
    fun <T> sliceBySegment(data: List<T>?, segment: LatestSegmentReportVo?): List<T>? {
        if (data == null || data.isEmpty()) return data
        if (segment == null) return data
        val startTime = segment.segmentStartTime ?: return data
        val endTime = segment.segmentEndTime ?: return data
        if (endTime <= startTime) return data
        val fromIndex = toIndex(startTime, data.size).coerceIn(0, data.size)
        // Times past 60 map beyond the list and are clamped, so start 30 and end 90 on 120 points
        // give the range 60 to 120.
        val toIndex = toIndex(endTime, data.size).coerceIn(fromIndex, data.size)
        // A start past 60 seconds clamps both indexes to size, leaving an empty range, so the full
        // data is returned instead.
        if (fromIndex >= toIndex) return data
        // subList returns a view backed by data, not a copy.
        return data.subList(fromIndex, toIndex)
    }
}
