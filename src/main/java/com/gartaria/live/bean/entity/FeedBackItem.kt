/*
 * Feedback entry with required text and creation time; its image list defaults to empty and can be
 * reassigned.
 */
package com.gartaria.live.bean.entity

data class FeedBackItem(
    val feedback: String,
    val createTime: String,
    var imgList: List<String> = listOf(),
)
