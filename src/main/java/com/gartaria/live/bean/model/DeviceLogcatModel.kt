/*
 * Records three state flags with a list of gravity samples. The time defaults to the moment the
 * object is built, formatted as yyyy-MM-dd HH:mm:ss.
 */
package com.gartaria.live.bean.model

import com.gartaria.live.bean.GravityEntity
import com.gartaria.live.utils.DateUtils
import java.io.Serializable

class DeviceLogcatModel(
    val isEmergency: Boolean,
    val isInactive: Boolean,
    val isActive: Boolean,
    val gravityList: ArrayList<GravityEntity> = arrayListOf(),
    val time: String = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
) : Serializable
