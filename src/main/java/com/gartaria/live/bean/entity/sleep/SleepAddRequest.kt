package com.gartaria.live.bean.entity.sleep

/**
 * 睡眠list 录入
 */
class SleepAddRequest(
    val startTime: String,
    val endTime: String,
)
