/*
 * Decodes 16-byte power-event frames into PowerEvent. The length and the two marker bytes gate
 * parsing, and then single bytes and two big-endian 32-bit fields are read. A wrong tail byte only
 * sets tailValid false and does not reject the frame.
 */
package com.gartaria.wh.sdk.telemetry

/**
 * 16 字节电源事件旁路帧：第 0 字节 0x10、第 2 字节 0xA0，包尾 0x55。
 */
object PowerEventParser {

    const val BLE_DISC_NONE: Int = 255
    const val BLE_DISC_CONNECTED_SHUTDOWN: Int = 0

    fun shutdownReasonZh(code: Int): String = when (code) {
        1 -> "开机时按键按下中止开机(SHUTDOWN_SW_CHECK_BOOT)"
        2 -> "低电量阻止开机(SHUTDOWN_LOW_BAT_BOOT)"
        3 -> "USB拔出后关机(SHUTDOWN_USB_UNPLUG)"
        4 -> "运行时电量耗尽强制关机(SHUTDOWN_LOW_BAT_FORCE)"
        5 -> "USB插入重启进入USB模式(SHUTDOWN_USB_INSERT)"
        6 -> "App强制关机(SHUTDOWN_APP_FORCE)"
        7 -> "超时无操作自动关机(SHUTDOWN_AUTO_30MIN)"
        else -> "未知($code)"
    }

    fun bleDiscReasonZh(code: Int): String = when (code) {
        BLE_DISC_CONNECTED_SHUTDOWN -> "连接态关机(0x00)"
        BLE_DISC_NONE -> "未断连(0xFF)"
        else -> "HCI=0x" + code.toString(16).uppercase()
    }

    /** 快速判定是否为电源事件旁路帧。 */
    fun isPowerEventFrame(bytes: ByteArray): Boolean {
        // Any other length is rejected before indexing, so parse can read bytes 3 through 15
        // without going out of bounds.
        if (bytes.size != 16) return false
        return (bytes[0].toInt() and 0xff) == 0x10 &&
            (bytes[2].toInt() and 0xff) == 0xA0
    }

    fun parse(bytes: ByteArray): PowerEvent? {
        if (!isPowerEventFrame(bytes)) return null
        val tailValid = (bytes[15].toInt() and 0xff) == 0x55
        // Byte 1 is never read. Bytes 3 to 6 become unsigned values 0–255, uptime comes from bytes
        // 7–10, and the boot timestamp comes from bytes 11–14.
        return PowerEvent(
            idx = bytes[3].toInt() and 0xff,
            total = bytes[4].toInt() and 0xff,
            bleDiscReason = bytes[5].toInt() and 0xff,
            shutdownReason = bytes[6].toInt() and 0xff,
            uptimeMs = readUInt32BE(bytes, 7),
            bootTimestampMs = readUInt32BE(bytes, 11),
            tailValid = tailValid,
        )
    }

    private fun readUInt32BE(data: ByteArray, start: Int): Long {
        var acc = 0L
        for (i in start until start + 4) {
            // Masking with 0xff prevents sign extension. For example, bytes 00 00 01 F4 give (1
            // shl 8) or 0xF4 = 500.
            acc = (acc shl 8) or (data[i].toLong() and 0xff)
        }
        return acc
    }

    fun pushModeZh(event: PowerEvent): String =
        if (event.isImmediatePush) "连接态即时推送" else "重连历史批量推送"
}
