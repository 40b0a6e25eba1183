package com.gartaria.live.bean.entity.vip

/**
 * vip列表
 */
data class VipEntity(
    val productId: String? = null,
    val productName: String? = null,
    val productPrice: Double? = null,
    val originalPrice: Double? = null,
    val days: String? = null,
    val level: String? = null,
    val sort: String? = null,
    val productType: String? = null,
    val capacity: String? = null,
    val status: String? = null,
    val remark: String? = null,
    var isSelected: Boolean = false,
    val description:String?=null
)
