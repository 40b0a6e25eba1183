package com.gartaria.live.bean.entity.vip

/**
 * 查询订单状态列表实体
 */
data class OrderStatusListEntity(
    /** 返回data数据 */
    val data: MutableList<OrderStatusEntity>? = null
)
