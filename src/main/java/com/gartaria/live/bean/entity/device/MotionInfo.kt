package com.gartaria.live.bean.entity.device

/**
 * 运动信息实体类
 * 用于表示运动状态和强度
 */
data class MotionInfo(
    /**
     * 运动强度
     */
    val motion_intensity: Int,
    
    /**
     * 运动时间占比
     */
    val motion_proportion: Double
)
