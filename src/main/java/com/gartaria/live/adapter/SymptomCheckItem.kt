package com.gartaria.live.adapter

/**
 * 症状检查项数据类
 */
data class SymptomCheckItem(
    val id: String,         // 症状ID
    val label: String,      // 症状名称
    val code: Int,          // 症状Code
    var selected: Boolean = false  // 是否选中
)
