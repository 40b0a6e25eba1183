/*
 * Holds one apnea or breath event span and works out the length that is displayed.
 */
package com.gartaria.live.breathe

import java.io.Serializable

/** 单段暂停片段：起止为毫秒时间戳 */
data class RespApneaEpisode(
    val startMillis: Long,
    val endMillis: Long,
    val kind: RespBreathEventKind = RespBreathEventKind.APNEA,
    /** 事件时长（秒）；为空或非正数时回退为端点时间差 */
    val durationSec: Int? = null,
) : Serializable {
    /** 展示用时长（秒），回退时至少为 1 秒 */
    fun displayDurationSec(): Int {
        val d = durationSec
        // Example: with durationSec null, a 2500 ms span gives 2, and a 400 ms span gives 0, which
        // is raised to 1.
        return if (d != null && d > 0) d else ((endMillis - startMillis) / 1000L).toInt().coerceAtLeast(1)
    }

    fun isValid(): Boolean = endMillis > startMillis
}
