/*
 * Carries a created order's id, number and amount, and the data a client needs to start payment:
 * WeChat Pay parameters or an Alipay request string. Every field is a nullable string that
 * defaults to null, and only orderString can be reassigned.
 */
package com.gartaria.live.bean.entity.vip

/**
 * As a data class, equals and copy cover all thirteen fields.
 */
data class OrderEntity(
    /**
     * 订单id
     */
    val orderId: String? = null,
    /**
     * 订单号
     */
    val orderNo: String? = null,
    /**
     * 订单金额
     */
    val orderAmount: String? = null,
    /**
     * 微信支付订单信息-商户号
     */
    val partnerId: String? = null,
    /**
     * 微信支付订单信息-应用Id
     */
    val appId: String? = null,
    /**
     * 支付类型
     */
    val payType: String? = null,
    /**
     * 微信支付订单信息-预支付订单号
     */
    val prepayId: String? = null,
    /**
     * 微信支付订单信息-支付签名
     */
    val paySign: String? = null,
    /**
     * 微信支付订单信息-时间戳
     */
    val timeStamp: String? = null,
    /**
     * 微信支付订单信息-随机串
     */
    val nonceStr: String? = null,
    /**
     * 微信支付订单信息-签名算法
     */
    val signType: String? = null,
    /**
     * 微信支付订单信息-package值
     */
    val packageValue: String? = null,
    /**
     * 支付宝支付信息-支付请求串
     */
    var orderString : String? = null
)
