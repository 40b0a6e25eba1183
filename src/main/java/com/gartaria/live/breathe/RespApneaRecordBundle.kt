/*
 * Serializable container for the episode list, stored as one SharedPrefs value.
 */
package com.gartaria.live.breathe

import java.io.Serializable

data class RespApneaRecordBundle(
    val episodes: ArrayList<RespApneaEpisode> = ArrayList()
) : Serializable
