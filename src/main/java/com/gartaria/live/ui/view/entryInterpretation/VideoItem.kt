/*
 * Holds one video entry's display data, a mutable selection flag and an optional action callback.
 */
package com.gartaria.live.ui.view.entryInterpretation

data class VideoItem(
    val title: String,
    val thumbRes: Int,
    var description: String,
    val url: String,
    var check: Boolean = false,
    val fixAction: (() -> Unit)? = null,
    val isVertical: Boolean = false
)
