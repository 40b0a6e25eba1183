package com.gartaria.wh.sdk.offline

import com.gartaria.wh.sdk.EcgMode
import com.gartaria.wh.sdk.data.GravityFrame

/**
 * 离线 ECG 补偿批次。
 */
data class OfflineEcgBatch(
    val startTimeMs: Long,
    val endTimeMs: Long,
    /** 本批包序范围（包序≠时间戳） */
    val minSequence: Int,
    val maxSequence: Int,
    val mode: EcgMode,
    val leadI: List<Double>,
    val leadII: List<Double>,
    val leadIII: List<Double>,
    val gravityFrames: List<GravityFrame>,
    val isLastBatch: Boolean = false,
)
