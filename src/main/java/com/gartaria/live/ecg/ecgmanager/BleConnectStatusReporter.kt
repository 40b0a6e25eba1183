package com.gartaria.live.ecg.ecgmanager

import com.gartaria.live.utils.DevicePrefs
import app.storage2.SharedPrefs

/**
 * BLE 连接状态上报器：连接成功时更新连接状态并保存设备，断开时仅更新连接状态。
 */
class BleConnectStatusReporter {
    /**
     * 连接成功时保存设备信息。
     *
     * @param name 设备名称
     * @param address MAC 地址
     * @param batteryValid 为 true 时保存状态 1，否则保存 0
     */
    fun reportConnected(name: String, address: String, batteryValid: Boolean) {
        // The flag is written first, so it stays true even if saving the device throws.
        SharedPrefs.putBoolean("ble_connect_status", true)
        DevicePrefs.saveDevice(name, address, if (batteryValid) 1 else 0)
    }

    /**
     * 断开时仅标记连接状态为 false。
     */
    fun reportDisconnected() {
        SharedPrefs.putBoolean("ble_connect_status", false)
    }
}
