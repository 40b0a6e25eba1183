/*
 * Counts episodes by kind and computes events per hour of monitoring.
 */
package com.gartaria.live.breathe

/**
 * 指数 = 呼吸事件次数 ÷ 监测小时数。
 */
object RespBreathEventIndexCalculator {

    fun countApnea(episodes: List<RespApneaEpisode>): Int =
        episodes.count { it.kind == RespBreathEventKind.APNEA }

    fun countHypopnea(episodes: List<RespApneaEpisode>): Int =
        episodes.count { it.kind == RespBreathEventKind.HYPOPNEA }

    fun eventsPerHour(
        episodes: List<RespApneaEpisode>,
        monitoringStartMillis: Long,
        monitoringEndMillis: Long
    ): Double? {
        // This returns null rather than 0 for an empty list or an empty window.
        if (monitoringEndMillis <= monitoringStartMillis || episodes.isEmpty()) {
            return null
        }
        val hours = (monitoringEndMillis - monitoringStartMillis) / 3_600_000.0
        if (hours <= 0.0) return null
        // All kinds are counted, e.g. 3 episodes over 5,400,000 ms give 1.5 h and 2.0 per hour.
        return episodes.size / hours
    }
}
