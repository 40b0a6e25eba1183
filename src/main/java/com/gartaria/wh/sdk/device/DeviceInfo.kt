package com.gartaria.wh.sdk.device

/**
 * 設備基本資訊
 *
 * macAddress 必填，其餘欄位可為 null
 */
data class DeviceInfo(
    val macAddress: String,
    val deviceName: String?,
    /** 韌體版本 */
    val firmwareVersion: String? = null,
    /** 設備序號 */
    val serialNumber: String? = null,
    /** 電池電量 0-100% */
    val batteryPercent: Int? = null
)
