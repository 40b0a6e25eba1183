/*
 * Exposes fields of the nested deviceLevelVo directly on device list and homepage device entities,
 * and leaves the level rules to DeviceLevelHelper.
 */
package com.gartaria.live.utils

import com.gartaria.live.bean.entity.DeviceListEntity
import com.gartaria.live.bean.entity.homepage.DeviceEntity

val DeviceListEntity.deviceLevel: Int? get() = DeviceLevelHelper.extractDeviceLevel(deviceLevelVo)
val DeviceEntity.deviceLevel: Int? get() = DeviceLevelHelper.extractDeviceLevel(deviceLevelVo)
val DeviceListEntity.deviceStatus: Boolean? get() = deviceLevelVo?.deviceStatus
/**
 * Unlike the nullable properties, planLevel is never null: a missing deviceLevelVo or isPlus gives
 * 1, and only isPlus true gives 2.
 */
val DeviceListEntity.planLevel: Int get() = DeviceLevelHelper.getLevelByPlus(deviceLevelVo)
val DeviceEntity.planLevel: Int get() = DeviceLevelHelper.getLevelByPlus(deviceLevelVo)
val DeviceListEntity.endTime: String? get() = deviceLevelVo?.endTime
val DeviceListEntity.hasGift: Boolean? get() = deviceLevelVo?.hasGift
val DeviceListEntity.isFirstLink: Boolean? get() = deviceLevelVo?.isFirstLink
val DeviceListEntity.startTime: String? get() = deviceLevelVo?.startTime
val DeviceListEntity.validDaysText: String? get() = DeviceLevelHelper.getValidDaysText(deviceLevelVo)
