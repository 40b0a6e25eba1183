/*
 * Describes an order after creation: who bought which product on which device and channel, what
 * was charged and paid, and VIP results such as days, capacity and expiry. All 21 fields are
 * nullable strings, so amounts, times and day counts arrive as text and must be parsed before use.
 * The first eleven are read-only, while payment, status, VIP, channel and creation fields can be
 * reassigned.
 */
package com.gartaria.live.bean.entity.vip

/**
 * Data class equality compares all 21 fields, so two copies of one order stop being equal once
 * status or payTime changes.
 */
data class OrderStatusEntity(
    /**
     * 订单id
     */
    val orderId: String? = null,
    /**
     * 订单号
     */
    val orderNo: String? = null,
    /**
     * 用户id
     */
    val userId: String? = null,
    /**
     * 用户手机号
     */
    val userPhone: String? = null,
    /**
     * 设备号
     */
    val deviceNo: String? = null,
    /**
     * 商品id
     */
    val productId: String? = null,
    /**
     * 商品名称
     */
    val productName: String? = null,
    /**
     * 商品类型
     */
    val productType: String? = null,
    /**
     * 订单金额
     */
    val orderAmount: String? = null,
    /**
     * 支付金额
     */
    val payAmount: String? = null,
    /**
     * 支付类型
     */
    val payType: String? = null,
    /**
     * 支付时间
     */
    var payTime: String? = null,
    /**
     * 第三方支付流水号
     */
    var tradeNo: String? = null,
    /**
     * 订单状态
     */
    var status: String? = null,
    /**
     * VIP时长，单位：天
     */
    var vipDays: String? = null,
    /**
     * 容量
     */
    var capacity: String? = null,
    /**
     * VIP到期时间
     */
    var expireTime: String? = null,
    /**
     * 渠道id
     */
    var channelId: String? = null,
    /**
     * 渠道名称
     */
    var channelName: String? = null,
    /**
     * 渠道佣金
     */
    var commissionAmount: String? = null,
    /**
     * 创建时间
     */
    var createTime: String? = null
)
