package com.gartaria.live.bean.entity.message

/**
 * Every field is nullable and starts as null, so readers must handle absent values; only messageId
 * can be reassigned.
 */
class MessageNotifyEntity {
    var messageId: Int? = null

    //消息内容
    val content: String? = null

    val read //0为未读，1为已读
            : Int? = null

    //消息分类，101=问诊通知, 102=取药通知
//1运营消息  2线上服务 3支付消息 4处方单10=设备类，服务类，失效提醒，21=预约提醒, 22=用药提醒,23=服务通知, 31=服务通知，32=取药提醒
    val category: Int? = null
    val remindTime: String? = null

    //2预约提醒 3用药提醒 5高血压提醒
    val warnType: Int? = null

    //消息标题
    val title: String? = null

    //类型（1，数字。0，资讯。2，积分）
    val type: Int? = null

    val targetId: String? = null

    val targetValue: String? = null
}
