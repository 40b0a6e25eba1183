/*
 * Picks which battery level to show for devices. The live EcgManager reading wins when it is
 * positive, and zero or negative readings count as unknown.
 */
package com.gartaria.live.utils

import com.gartaria.live.bean.entity.device.DeviceEntity
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge

object BatteryHelper {
    fun resolveBattery(stored: Int?, isConnected: Boolean): Int? {
        if (!isConnected) return null
        val fromEvent = EcgManager.instance.batteryLevel
        if (fromEvent > 0) return fromEvent
        return stored?.takeIf { it > 0 }
    }

    fun applyBatteryLevel(list: List<DeviceEntity>?) {
        val manager = WhSdkBridge.instance
        if (!manager.isConnected() || list.isNullOrEmpty()) return
        val address = manager.getMacAddress()
        val level = EcgManager.instance.batteryLevel
        if (level <= 0) return
        list.forEach {
            // Only the entry whose address matches the connected device and whose battery is null
            // or 0 is filled in, and the list's objects are changed in place.
            if (it.address == address && (it.battery == null || it.battery == 0)) {
                it.battery = level
            }
        }
    }
}
