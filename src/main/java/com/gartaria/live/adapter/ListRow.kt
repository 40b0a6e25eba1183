/*
 * Lets one list hold two row kinds: a day header keyed by string, or an episode.
 */
package com.gartaria.live.adapter

import com.gartaria.live.breathe.RespApneaEpisode

/**
 * 列表展示用的行模型（日标题 + 呼吸暂停片段）。
 */
sealed class ListRow {
    data class DayHeader(val dayKey: String) : ListRow()
    data class EpisodeRow(val episode: RespApneaEpisode) : ListRow()
}
