/*
 * Describes one row of a multi-layout message feed: itemType, one of the TYPE_ constants, tells
 * the list adapter which layout to draw, and each row kind fills only the nullable fields it
 * needs, with tags colored by TagStyle.
 */
package com.gartaria.live.bean.entity.messagefeed

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MessageFeedItem(
    override val itemType: Int,
    val dateKey: String? = null,
    val messageId: String? = null,
    val time: String? = null,
    val content: String? = null,
    val actionText: String? = null,
    val showArrow: Boolean = false,
    val tags: List<MessageFeedTag>? = null,
    val heartRateText: String? = null,
    val interpretationText: String? = null
) : MultiItemEntity {

    enum class TagStyle {
        RED, YELLOW, GREEN
    }

    data class MessageFeedTag(
        val text: String,
        val style: TagStyle
    )

    companion object {
        /**
         * Row kinds, each matched to its own layout.
         */
        const val TYPE_TIME = 1
        const val TYPE_LEFT_ACTION = 2
        const val TYPE_LEFT_LINK = 3
        const val TYPE_LEFT_SIMPLE = 4
        const val TYPE_RIGHT_TEXT = 5
        const val TYPE_REPORT = 6
    }
}
