/*
 * Carries one device's identifiers, level, flags, validity days and start/end times as an
 * immutable value that Java serialization can write.
 */
package com.gartaria.live.bean.entity

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so callers may pass any subset by name; the
 * data class compares all eleven fields for equality.
 */
data class DeviceLevelVo(val snNo: String? = null,
                         val deviceName: String? = null,
                         val deviceLevel: Int? = null,
                         val deptId: Int? = null,
                         val isPlus: Boolean? = null,
                         val isFirstLink: Boolean? = null,
                         val deviceStatus: Boolean? = null,
                         val hasGift: Boolean? = null,
                         val validDays: Int? = null,
                         val startTime: String? = null,
                         val endTime: String? = null) : Serializable {}
