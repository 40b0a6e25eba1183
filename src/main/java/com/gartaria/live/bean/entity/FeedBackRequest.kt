/*
 * Mutable feedback submission with content, contact phone and image addresses, each staying null
 * until assigned.
 */
package com.gartaria.live.bean.entity

class FeedBackRequest {

    /**
     * 反馈内容
     */
    var feedback: String? = null

    /**
     * 联系方式
     */
    var phone: String? = null

    /**
     * 图片地址列表
     */
    var imgUrlList: List<String>? = null
}
