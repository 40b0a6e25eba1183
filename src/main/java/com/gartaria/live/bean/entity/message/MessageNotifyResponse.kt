package com.gartaria.live.bean.entity.message

/**
 * One page of reminder messages.
 */
class MessageNotifyResponse {
    var list: List<MessageNotifyEntity>? = null
}
