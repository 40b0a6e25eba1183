/*
 * Wraps a list of feedback entries, which falls back to an empty list when none is given.
 */
package com.gartaria.live.bean.entity

data class FeedBackListRequest(
    val data: List<FeedBackItem> = listOf(),
)
