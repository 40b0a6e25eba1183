/*
 * Status entry with an integer icon, a mutable description and status (starting at CHECKING), a
 * check callback and an optional fix callback.
 */
package com.gartaria.live.mock

data class HomeStatusItem(
    val title: String,
    var description: String,
    val icon: Int,
    var status: HomeStatus = HomeStatus.CHECKING,
    val checkAction: () -> Boolean,
    val fixAction: (() -> Unit)? = null
)
