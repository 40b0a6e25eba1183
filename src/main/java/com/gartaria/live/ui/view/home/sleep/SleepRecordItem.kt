package com.gartaria.live.ui.view.home.sleep

/**
 * UI model for one sleep record row.
 */
internal data class SleepRecordItem(
    val title: String,
    val duration: String,
    val startTime: String,
    val endTime: String
)
