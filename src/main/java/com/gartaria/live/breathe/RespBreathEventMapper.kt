/*
 * Converts an SDK breath-event snapshot into an episode, or returns null when the snapshot reports
 * itself invalid.
 */
package com.gartaria.live.breathe

import com.gartaria.wh.sdk.filter.RespBreathEventSnapshot
import com.gartaria.wh.sdk.filter.RespBreathEventKind as RespSdkBreathKind

object RespBreathEventMapper {

    fun toEpisode(event: RespBreathEventSnapshot): RespApneaEpisode? {
        if (!event.isValid) return null
        val start = event.startedAtMs
        // The end is derived from the duration, e.g. 12 s gives start plus 12,000 ms.
        val end = event.startedAtMs + event.durationSec * 1_000L
        return RespApneaEpisode(
            startMillis = start,
            endMillis = end,
            durationSec = event.durationSec,
            kind = when (event.kind) {
                RespSdkBreathKind.APNEA -> RespBreathEventKind.APNEA
                RespSdkBreathKind.HYPOPNEA -> RespBreathEventKind.HYPOPNEA
            }
        )
    }
}
