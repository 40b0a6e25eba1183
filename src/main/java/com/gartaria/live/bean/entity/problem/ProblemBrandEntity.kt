package com.gartaria.live.bean.entity.problem

/**
 * description 问题品牌
 */
data class ProblemBrandEntity(
    val title: String,
    val brand: String? = null
)
