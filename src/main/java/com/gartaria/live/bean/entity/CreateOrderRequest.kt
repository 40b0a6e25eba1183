/*
 * Order request whose product ID, pay type and sn number start as null.
 */
package com.gartaria.live.bean.entity

class CreateOrderRequest {

    /**
     * 商品ID
     */
    var productId: String? = null

    /**
     * 支付方式
     */
    var payType: String? = null

    /**
     * sn号
     */
    var snNo: String? = null
}
