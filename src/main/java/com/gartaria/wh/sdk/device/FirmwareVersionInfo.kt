package com.gartaria.wh.sdk.device

/**
 * 固件版本信息。
 */
public data class FirmwareVersionInfo(
    val firmwareVersion: String,
    val bluetoothVersion: String?,
)
