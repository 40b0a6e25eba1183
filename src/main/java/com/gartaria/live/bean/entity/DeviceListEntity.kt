package com.gartaria.live.bean.entity

import com.gartaria.live.manager.DisconnectReason

/**
 * desc   : 设备列表
 */
data class DeviceListEntity(
    val snNo: String? = null,
    val deviceName: String? = null,
    val deviceVersion: String? = null,
    val phone: String? = null,
    val deviceLevel: Int? = null,
    val unionId: String? = null,
    val linkTime: String? = null,
    val power: String? = null,
    val disconnectReason: DisconnectReason? = null,
    val offType: Int? = null,
    var isSelected: Boolean = false,
    val usedCapacity: Long? = null,
    val remainCapacity: Long? = null,
    val totalCapacity: Long? = null,
    val shipTime: String? = null,
    val deviceType: String? = null,
    val expireTime: String? = null,
    val isFirstLink: Boolean? = null,
    val deviceStatus: Boolean? = null,
    val hasGift: Boolean? = null,
    val validDays: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val deviceLevelVo: DeviceLevelVo? = null
)
