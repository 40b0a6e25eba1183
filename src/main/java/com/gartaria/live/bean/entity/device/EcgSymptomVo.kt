/*
 * Holds one ECG symptom with its leads and time ranges. resolvedTimeRanges prefers non-blank
 * explicit ranges and otherwise builds one range per segment, from its own timeRange or its start
 * and end seconds.
 */
package com.gartaria.live.bean.entity.device

import java.io.Serializable

/**
 * 数字心电症状片段。
 */
data class EcgSymptomVo(
    val symptomCode: String? = null,
    val symptomName: String? = null,
    val symptomDescription: String? = null,
    val leads: List<String>? = null,
    val timeRanges: List<String>? = null,
    val segments: List<EcgSymptomSegmentVo> = emptyList()
) : Serializable {
    /** 优先返回非空白的 timeRanges，否则由各片段的 timeRange 或 起止秒数 拼出。 */
    fun resolvedTimeRanges(): List<String> {
        val directRanges = timeRanges.orEmpty().filter { it.isNotBlank() }
        if (directRanges.isNotEmpty()) return directRanges
        // A segment with neither a non-blank timeRange nor both bounds is dropped; for example,
        // start "3" and end "8" give "3-8".
        return segments.mapNotNull { segment ->
            segment.timeRange?.takeIf { it.isNotBlank() }
                ?: if (!segment.startSecond.isNullOrBlank() && !segment.endSecond.isNullOrBlank()) {
                    "${segment.startSecond}-${segment.endSecond}"
                } else {
                    null
                }
        }
    }
}
