/*
 * Interprets raw BLE payloads. resolveSyncDataType classifies a frame by its command byte data[2]
 * and header byte data[0], and parseConfigData decodes a configuration frame into a
 * ConfigDataEvent. Every byte is masked with 0xFF so it is read as unsigned.
 */
package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import com.gartaria.live.bean.model.ConfigDataEvent

class BlePayloadInterpreter {
    // 根据命令字(data[2])和帧头(data[0])判断同步数据类型
    fun resolveSyncDataType(data: ByteArray): Int {
        if (data.size < 4) return TYPE_UNKNOWN

        return when (data[2].toInt() and 0xFF) {
            0x11 -> 0x11
            0x10 -> when (data[0].toInt() and 0xFF) {
                0x06 -> 0x10
                0xCA -> 0xCA
                else -> 0x10
            }
            else -> when (data[0].toInt() and 0xFF) {
                0xCA -> 0xCA
                else -> TYPE_UNKNOWN
            }
        }
    }

    fun parseConfigData(data: ByteArray): ConfigDataEvent? {
        // Eight bytes are required even though only bytes 3 to 6 are read.
        if (data.size < 8) {
            Log.e(TAG_CONFIG, "数据长度不足: ${data.size}")
            return null
        }

        return try {
            val powerOffTimeout = parsePowerOffTimeout(data)
            val warningValue = data[5].toInt() and 0xFF
            val ledState = data[6].toInt() and 0xFF

            Log.d(
                TAG_CONFIG,
                "解析成功: PowerOffTimeout=${powerOffTimeout}min, " +
                    "WarningValue=${warningValue}, LedState=${ledState}"
            )

            ConfigDataEvent(
                powerOffTimeout = powerOffTimeout,
                warningValue = warningValue,
                ledState = ledState
            )
        } catch (e: Exception) {
            Log.e(TAG_CONFIG, "解析异常: ${e.message}")
            null
        }
    }

    /**
     * The timeout is read big-endian from bytes 3 and 4, so 0x00 and 0x1E give 30, which the log
     * reports as minutes.
     */
    private fun parsePowerOffTimeout(data: ByteArray): Int {
        val highByte = data[3].toInt() and 0xFF
        val lowByte = data[4].toInt() and 0xFF
        return (highByte shl 8) or lowByte
    }

    fun logMissingSyncCallback() {
        Log.w(TAG_SYNC, "没有注册的同步数据回调")
    }

    private companion object {
        private const val TAG_CONFIG = "EcgBlePayloadConfig"
        private const val TAG_SYNC = "EcgBlePayloadSync"
        private const val TYPE_UNKNOWN = -1
    }
}
