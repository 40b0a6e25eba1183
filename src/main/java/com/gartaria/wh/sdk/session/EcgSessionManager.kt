/*
 * Holds the active ECG device in a volatile field and mirrors it into DeviceSessionRegistry.
 * Registering replaces the device, and forgetting clears the field only for the matching instance.
 * Preparing a session stops scanning and releases the previous device first. Also compares MAC
 * strings, ignoring case and separators.
 */
package com.gartaria.wh.sdk.session

import com.gartaria.wh.sdk.device.DeviceCategory
import com.gartaria.wh.sdk.device.EcgDevice
import com.gartaria.wh.sdk.scan.BleScanner
import java.util.Locale

object EcgSessionManager {

    @Volatile
    private var activeEcg: EcgDevice? = null

    fun registerEcg(device: EcgDevice) {
        activeEcg = device
        DeviceSessionRegistry.remember(device)
    }

    fun currentEcg(): EcgDevice? = activeEcg

    fun forgetEcg(device: EcgDevice) {
        if (activeEcg === device) activeEcg = null
        DeviceSessionRegistry.forget(device)
    }

    fun categoryOf(device: EcgDevice): DeviceCategory = device.category

    fun prepareEcgSession(scanner: BleScanner) {
        scanner.stopScan()
        activeEcg?.let {
            // Failures from release are swallowed, so the registry entry and the field are still
            // cleared afterwards.
            runCatching { it.release() }
            DeviceSessionRegistry.forget(it)
        }
        activeEcg = null
    }

    /** 释放当前 ECG 设备，清空 ECG 会话并清空 Registry 中所有品类的记录。 */
    fun clear() {
        activeEcg?.let { runCatching { it.release() } }
        activeEcg = null
        DeviceSessionRegistry.clear()
    }

    /**
     * For example, "aa:bb-cc" and "AABBCC" both normalize to "AABBCC" and compare equal.
     */
    fun macEquals(left: String, right: String): Boolean = normalizeMac(left) == normalizeMac(right)

    fun normalizeMac(mac: String): String =
        mac.uppercase(Locale.ROOT).replace(":", "").replace("-", "")
}
