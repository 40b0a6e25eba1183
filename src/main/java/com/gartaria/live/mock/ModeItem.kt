/*
 * Pairs a monitor mode with a mutable check status starting at CHECKING, a replaceable boolean
 * check and an optional fix action.
 */
package com.gartaria.live.mock

data class ModeItem(
    val title: String,
    val description: String,
    val mode: MonitorMode,
    var status: CheckStatus = CheckStatus.CHECKING,
    var checkAction: () -> Boolean,
    val fixAction: (() -> Unit)? = null
)
