/*
 * A chat conversation summary whose userType selects a companion constant, defaulting to 1,
 * TYPE_HEALTH_MANAGER; content, time and unread count stay mutable.
 */
package com.gartaria.live.bean.entity.message

class MessageConsultEntity {
    val nickName: String? = null
    val mid //chatId
            : String? = null
    val unionId: String? = null
    var content: String? = null
    var remindTime: String? = null//时间戳
    val userType //1=健康管家  2 =客服助手
            = 1
    var unreadCount = 0

    companion object MessageConsultType {
        const val TYPE_HEALTH_MANAGER = 1
        const val TYPE_CUSTOMER_SERVICE_ASSISTANT = 2
    }
}
