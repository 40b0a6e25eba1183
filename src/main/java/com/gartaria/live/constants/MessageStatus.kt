package com.gartaria.live.constants

import com.gartaria.live.R
import com.gartaria.live.ui.BaseApplication

/**
 * 消息类型
 */
object MessageStatus {
    /**
     * push消息类型
     */
    val categoryMapper = hashMapOf(
        0 to "咨询",
        1 to "用药",
        2 to BaseApplication.instance.getString(R.string.blood_pressure),
        3 to BaseApplication.instance.getString(R.string.blood_glucose),
        4 to BaseApplication.instance.getString(R.string.weight),
        5 to "用餐",
        6 to "管理目标调整",
        7 to "膳食方案调整",
        8 to "运动方案调整",
        9 to "周小结",
        10 to BaseApplication.instance.getString(R.string.health_report),
        11 to BaseApplication.instance.getString(R.string.health_warning),
    )
}
