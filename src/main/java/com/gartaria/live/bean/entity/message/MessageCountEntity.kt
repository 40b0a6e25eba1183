/*
 * Unread notice and reminder counts, both defaulting to zero.
 */
package com.gartaria.live.bean.entity.message

class MessageCountEntity(
        val noticeCount: Int = 0,   //通知消息数
        val remindCount: Int = 0,   //提醒消息数
)
