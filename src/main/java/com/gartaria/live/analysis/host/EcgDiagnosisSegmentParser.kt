/*
 * Stateless helpers that turn a diagnosis-time string into EventSegment objects, map a lead name
 * to an index and pick the segment that matches the first disease-tendency label. EcgSectionHost
 * chains them in that order: leadToIndex, then parseSegments, then findSevereSegmentIndex on the
 * parsed list.
 */
package com.gartaria.live.analysis.host

import android.util.Log
import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis
import com.gartaria.live.ecgview.ECGShowView

/**
 * 纯静态工具：解析诊断时间、找出最严重片段。
 * 数据来源 DeviceEcgAnalysisResultEntity.diseaseTendencyAnalysis 和 diagnosisTime。
 */
object EcgDiagnosisSegmentParser {

    /**
     * 从诊断列表中找出最严重的异常疾病所在段落索引。
     *
     * 匹配规则：
     *  1. 从 diseaseTendencyAnalysis 取第一个疾病的 label
     *  2. 遍历 segments，找 code 匹配（忽略大小写）的事件
     *  3. 多个同 code 段的取 startSec 最小的那个（时间最早）
     *
     * @return 最严重异常段落在 [segments] 中的索引，找不到返回 -1
     */
    fun findSevereSegmentIndex(
        segments: List<ECGShowView.EventSegment>,
        diseaseTendencyAnalysis: List<ArrhythmicAnalysis>?
    ): Int {
        val severe = diseaseTendencyAnalysis?.firstOrNull() ?: return -1

        val severeLabel = severe.label?.trim().orEmpty()
        if (severeLabel.isEmpty()) return -1

        // The strict less-than keeps the earlier index when startSec ties; e.g. segments PVC@30,
        // PAC@5, PVC@12 with label "pvc" give index 2.
        var minStart = Float.MAX_VALUE
        var severeIndex = -1

        segments.forEachIndexed { i, seg ->
            if (seg.code.equals(severeLabel, ignoreCase = true) && seg.startSec < minStart) {
                minStart = seg.startSec
                severeIndex = i
            }
        }
        return severeIndex
    }

    /**
     * 将诊断时间字符串解析为 EventSegment 列表。
     * 格式示例：{"0-10":"SR","11-20":"PAC","21-25":"PVC"}
     */
    fun parseSegments(diagnosisTime: String?, leadIndex: Int): List<ECGShowView.EventSegment> {
        if (diagnosisTime.isNullOrBlank()) return emptyList()

        return try {
            // Each quoted "start-end":"code" pair becomes one segment, with single or double
            // quotes and decimal seconds allowed; text that does not match is skipped. For
            // "11-20":"PAC" this gives start 11, end 20, abnormal, since only SR and SN count as
            // normal.
            val regex = Regex("""['"](\d+(?:\.\d+)?)-(\d+(?:\.\d+)?)['"]\s*:\s*['"]([^'"]+)['"]""")
            regex.findAll(diagnosisTime).map { match ->
                val startSec = match.groupValues[1].toFloat()
                val endSec = match.groupValues[2].toFloat()
                val eventCode = match.groupValues[3]
                ECGShowView.EventSegment(
                    startSec, endSec, eventCode,
                    leadIndex,
                    isAbnormal = !(eventCode.equals("SR", ignoreCase = true) || eventCode.equals("SN", ignoreCase = true))
                )
            }.toList()
        } catch (e: Exception) {
            Log.e("EcgDiagnosisSegmentParser", "解析诊断时间段失败: ${e.message}")
            emptyList()
        }
    }

    /** 导联名转下标 */
    fun leadToIndex(lead: String?): Int {
        // Blank names and any lead other than I, II or III fall back to 0.
        if (lead.isNullOrBlank()) return 0
        return when (lead.trim().uppercase()) {
            "I" -> 0
            "II" -> 1
            "III" -> 2
            else -> 0
        }
    }
}
