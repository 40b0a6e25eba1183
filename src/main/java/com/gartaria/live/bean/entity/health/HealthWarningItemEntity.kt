/*
 * One warning reading; value and unit stay strings, so a compound reading such as 120/80 fits.
 */
package com.gartaria.live.bean.entity.health

class HealthWarningItemEntity(
    // 测量时间
    val recordTime: String,
    // 数值（如"35"、"120/80"）
    val value: String,
    // 单位（如"ppm"、"mmHg"）
    val unit: String,
)
