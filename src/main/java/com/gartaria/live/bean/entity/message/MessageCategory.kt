package com.gartaria.live.bean.entity.message

class MessageCategory {
    /**
     * 0 = 消息, 1 = 提醒，2 = 通知
     */
    val type = 0

    //消息分类，101=问诊通知, 102=取药通知
//1运营消息  2线上服务 3支付消息 4处方单10=设备类，服务类，失效提醒，21=预约提醒, 22=用药提醒,23=服务通知, 31=服务通知，32=取药提醒
    var category = 0

    /**
     * "title":"体征数据",
     * "content":"血氧：95% 脉率：90次/分钟",
     * "remindTime":"12:00:12"
     */
    val title: String? = null
    val content: String? = null
    val remindTime: String? = null
    val unreadCount //未读数量
            = 0

    /**
     * Values for type, 0 message, 1 alert, 2 notify; the default type 0 is TYPE_MESSAGE.
     */
    companion object MessageCategoryType {
        const val TYPE_MESSAGE = 0
        const val TYPE_ALERT = 1
        const val TYPE_NOTIFY = 2
    }
}
