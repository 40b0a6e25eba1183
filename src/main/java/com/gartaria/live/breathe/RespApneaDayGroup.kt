package com.gartaria.live.breathe

/** 某一天内的呼吸暂停片段列表 */
data class RespApneaDayGroup(
    val dayKey: String,
    val episodes: List<RespApneaEpisode>,
)
