/*
 * Holds one device's record for the home page: identity, software version, connection state,
 * battery, storage capacity, shipping and expiry details. Every field is optional, so an instance
 * can be built from whichever fields a source supplies.
 */
package com.gartaria.live.bean.entity.homepage

import com.gartaria.live.bean.entity.DeviceLevelVo
import com.gartaria.live.manager.DisconnectReason

/**
 * Every parameter has a default, so DeviceEntity() is valid. isSelected is the only var, and as a
 * constructor property it takes part in equals, hashCode and copy, so toggling it changes
 * equality.
 */
data class DeviceEntity(

    //设备SN
    val snNo: String? = null,
    //设备名称
    val deviceName: String? = null,
    //设备软件版本
    val deviceVersion: String? = null,
    //设备唯一标识(设备主人的手机号码)
    val phone: String? = null,
    //手机APP与设备的连接状态
    val deviceLevel: Int? = null,
    //设备MAC
    val unionId: String? = null,
    //设备最近一次的连接时间
    val linkTime: String? = null,
    //设备电池电量
    val power: String? = null,
    //断开原因
    val disconnectReason: DisconnectReason? = null,
    //是否在章
    val offType: Int? = null,
    //是否选择
    var isSelected: Boolean = false,
    val usedCapacity: Long? = null,
    val remainCapacity: Long? = null,
    val totalCapacity: Long? = null,
    val shipTime: String? = null,
    val deviceType: String? = null,
    val expireTime :String? = null,
    val deviceEditionType:Int? = null,
    val deviceLevelVo:DeviceLevelVo? = null,
    // userDevice/off: 断开时的电量与使用状态
    val deviceBatter: String? = null,
    val useStatus: Int? = null,
    // userDevice/power: 设备SN、型号与电量
    val sn: String? = null,
    val devicetype: String? = null,
    val batterylevel: String? = null
)
