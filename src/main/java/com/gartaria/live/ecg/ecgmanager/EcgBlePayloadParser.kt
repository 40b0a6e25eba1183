/*
 * Decodes ECG device BLE payloads. parseConfig turns a config frame into a ConfigDataEvent, and
 * detectFrameType sorts frames by their header and command bytes so the coordinator can log
 * sync-shaped frames.
 */
package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import com.gartaria.live.bean.model.ConfigDataEvent

internal class EcgBlePayloadParser {
    fun parseConfig(data: ByteArray): ConfigDataEvent? {
        // Requires 8 bytes even though the fields use only indices 3..6. Shorter frames return
        // null.
        if (data.size < 8) {
            Log.e(TAG_CONFIG, "数据长度不足: ${data.size}")
            return null
        }
        return try {
            val timeoutMinutes = readPowerOffTimeout(data)
            // Bytes 5 and 6 are single unsigned values in 0..255.
            val warningValue = data[5].toInt() and 0xFF
            val ledState = data[6].toInt() and 0xFF
            Log.d(
                TAG_CONFIG,
                "解析成功: PowerOffTimeout=${timeoutMinutes}min, WarningValue=$warningValue, LedState=$ledState",
            )
            ConfigDataEvent(timeoutMinutes, warningValue, ledState)
        } catch (e: Exception) {
            Log.e(TAG_CONFIG, "解析异常: ${e.message}")
            null
        }
    }

    /**
     * Frames under 4 bytes give -1. Command 0x10 gives 0x10 with header 0x06 and 0xCA with header
     * 0xCA. Command 0x11 gives 0x11 whatever the header. Any other command gives 0xCA only when
     * the header is 0xCA, and -1 otherwise.
     */
    fun detectFrameType(data: ByteArray): Int {
        if (data.size < 4) {
            return -1
        }
        val cmdType = data[2].toInt() and 0xFF
        return when (cmdType) {
            0x10 -> {
                val header = data[0].toInt() and 0xFF
                if (header == 0x06) {
                    0x10
                } else if (header == 0xCA) {
                    0xCA
                } else {
                    -1
                }
            }

            0x11 -> 0x11
            else -> {
                val header = data[0].toInt() and 0xFF
                if (header == 0xCA) {
                    0xCA
                } else {
                    -1
                }
            }
        }
    }

    /**
     * Big-endian 16-bit value: bytes 0x01, 0x2C give 256 + 44 = 300 minutes.
     */
    private fun readPowerOffTimeout(data: ByteArray): Int {
        val high = data[3].toInt() and 0xFF
        val low = data[4].toInt() and 0xFF
        return (high shl 8) or low
    }

    companion object {
        private const val TAG_CONFIG = "EcgBlePayloadConfig"
    }
}
