/*
 * Holds a one-time snapshot of Bluetooth and device state for the health agent. capture() reads
 * the SDK bridge, the permission manager and the saved device prefs once, and summaryLines() turns
 * those values into Chinese status lines. The values do not update afterwards.
 */
package com.gartaria.live.agent.demo

import com.gartaria.live.bean.entity.device.DeviceEntity
import com.gartaria.live.permission.PermissionManager
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.DevicePrefs

data class HealthAgentContext(
    val bluetoothAdapterOn: Boolean,
    val bluetoothPermissionReady: Boolean,
    val bleConnected: Boolean,
    val sessionDeviceName: String?,
    val boundDevice: DeviceEntity?
) {
    fun summaryLines(): List<String> = buildList {
        add("蓝牙开关：${if (bluetoothAdapterOn) "开" else "关"}")
        add("蓝牙权限：${if (bluetoothPermissionReady) "已授权" else "未授权"}")
        add("连接状态：${if (bleConnected) "已连接" else "未连接"}")
        // A null or blank session device name drops this line entirely.
        sessionDeviceName?.takeIf { it.isNotBlank() }?.let { add("当前会话设备：$it") }
        // add returns Unit, so the elvis branch runs only when boundDevice is null. A device with
        // no address shows "无 MAC".
        boundDevice?.let {
            add("本地绑定：${it.name} (${it.address ?: "无 MAC"})")
        } ?: add("本地绑定：无")
    }

    companion object {
        fun capture(): HealthAgentContext {
            val app = BaseApplication.getInstance()
            // Only the first saved device is used, and an empty list leaves boundDevice null.
            val prefsDevice = DevicePrefs.getDevices().firstOrNull()
            return HealthAgentContext(
                bluetoothAdapterOn = WhSdkBridge.isBleUnavailable().not(),
                bluetoothPermissionReady = PermissionManager.hasRequiredPermissions(app),
                bleConnected = WhSdkBridge.isConnected(),
                sessionDeviceName = WhSdkBridge.getDeviceName(),
                boundDevice = prefsDevice
            )
        }
    }
}
