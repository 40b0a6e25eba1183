/*
 * Stores breath-event episodes as one serialized bundle under the SharedPrefs key
 * resp_apnea_episodes and answers queries over them. Every read goes through loadBundle, which
 * normalizes the data. addEpisode reads the bundle, appends, re-sorts newest first and writes the
 * whole bundle back. Queries count or group valid episodes by local calendar-day string.
 */
package com.gartaria.live.breathe

import app.storage2.SharedPrefs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 本地呼吸暂停次数记录。
 * Key：resp_apnea_episodes
 */
object RespApneaRecordStore {

    /**
     * These formatters use the default locale and time zone, so day keys follow the device's
     * current zone.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    private fun loadBundle(): RespApneaRecordBundle {
        val raw = SharedPrefs.getSerializable("resp_apnea_episodes", RespApneaRecordBundle())
        return normalizeBundle(raw ?: RespApneaRecordBundle())
    }

    private fun normalizeBundle(bundle: RespApneaRecordBundle): RespApneaRecordBundle {
        var changed = false
        // Invalid episodes are dropped, and a null kind is replaced with APNEA in a rebuilt
        // episode.
        val normalized = bundle.episodes.mapNotNull { episode ->
            var kind = episode.kind
            if (!episode.isValid()) {
                changed = true
                return@mapNotNull null
            }
            if (kind == null) {
                kind = RespBreathEventKind.APNEA
                changed = true
                RespApneaEpisode(
                    startMillis = episode.startMillis,
                    endMillis = episode.endMillis,
                    kind = kind,
                    durationSec = episode.durationSec
                )
            } else {
                episode
            }
        }
        // Returning the original bundle when nothing changed avoids a write on every read.
        if (!changed) {
            return bundle
        }
        val out = RespApneaRecordBundle(episodes = ArrayList(normalized))
        saveBundle(out)
        return out
    }

    private fun saveBundle(bundle: RespApneaRecordBundle) {
        SharedPrefs.putSerializable("resp_apnea_episodes", bundle)
    }

    fun allEpisodes(): List<RespApneaEpisode> =
        loadBundle().episodes
            .filter { it.isValid() }
            .sortedByDescending { it.startMillis }

    fun countToday(): Int = countForDay()

    /**
     * Only an episode's start time is compared, so an episode that spans midnight counts for the
     * day it started.
     */
    fun countForDay(dayMillis: Long = System.currentTimeMillis()): Int {
        val key = dayKey(dayMillis)
        return allEpisodes().count { dayKey(it.startMillis) == key }
    }

    fun addEpisode(episode: RespApneaEpisode) {
        if (!episode.isValid()) {
            return
        }
        val bundle = loadBundle()
        bundle.episodes.add(episode)
        // Re-sorting keeps the stored list newest first, whatever the insertion order.
        bundle.episodes.sortByDescending { it.startMillis }
        saveBundle(bundle)
    }

    fun groupedByDay(): List<RespApneaDayGroup> {
        val grouped = LinkedHashMap<String, MutableList<RespApneaEpisode>>()
        for (episode in allEpisodes()) {
            val day = dayKey(episode.startMillis)
            grouped.getOrPut(day) { mutableListOf() }.add(episode)
        }
        // Zero-padded year-month-day keys sort as strings in date order, so a descending sort puts
        // the newest day first.
        return grouped.entries
            .sortedByDescending { it.key }
            .map { (day, list) ->
                RespApneaDayGroup(dayKey = day, episodes = list.sortedByDescending { it.startMillis })
            }
    }

    fun formatTime(millis: Long): String = timeFormat.format(Date(millis))

    fun dayKey(millis: Long): String = dayFormat.format(Date(millis))
}
