/*
 * Builds 4-byte command frames and turns device replies into readable text for commands 0x02, 0x0A
 * and 0x11, plus hex parsing and printing for a debug console. Both frame builders draw from one
 * shared sequence counter, so every call advances it. describeResponse picks a decoder from the
 * command byte at index 2 of the frame that was sent, and each decoder prints the raw hex before
 * any fields it can extract.
 */
package com.gartaria.live.ui.view.debug

import com.gartaria.wh.sdk.util.CRC8Utils

object DeviceProtocol {

    private var sequence = 0

    fun buildCommand(cmd: Byte): ByteArray {
        // Layout is the fixed byte 4, the sequence, the command, then a zero at index 3 that the
        // CRC overwrites.
        val frame = byteArrayOf(4, nextSequence(), cmd, 0)
        // The CRC-8 covers the bytes before it, as in the SDK's command frames.
        frame[3] = CRC8Utils.CRC8(frame, 0, frame.size - 1).toByte()
        return frame
    }

    fun buildOfflineIdRequest(): ByteArray {
        // 17 is command 0x11, which describeResponse routes to the offline ID decoder; the last
        // byte is a fixed value here, not computed with CRC8.
        return byteArrayOf(4, nextSequence(), 17, 85)
    }

    // 序列号在 1..255 之间循环
    fun nextSequence(): Byte {
        // Worked wrap: 255 + 1 = 256, masked to 0, then reset to 1, so zero is never sent; values
        // above 127 become negative Bytes with the same bits.
        sequence = (sequence + 1) and 0xFF
        if (sequence == 0) sequence = 1
        return sequence.toByte()
    }

    /**
     * @param sent 已发送帧（用于取 [2] 命令码）
     * @param response 设备应答
     */
    fun describeResponse(sent: ByteArray, response: ByteArray): String {
        if (response.isEmpty()) return "（空应答）"
        // Masking makes the command compare as 0..255; a sent frame shorter than 3 bytes yields -1
        // and falls through to the raw-length text.
        val cmd = sent.getOrNull(2)?.toInt()?.and(0xFF) ?: -1
        return when (cmd) {
            0x02 -> describeFirmwareResponse(response)
            0x0A -> describeSnResponse(response)
            0x11 -> describeOfflineIdResponse(response)
            else -> "原始应答，长度=${response.size}"
        }
    }

    private fun describeFirmwareResponse(response: ByteArray): String {
        return buildString {
            appendLine("【0x02 固件版本应答】")
            appendLine("HEX: ${toHexString(response)}")
            // Fields span indices 3 to 12; NUL padding is removed and surrounding whitespace
            // trimmed.
            if (response.size >= 14) {
                // firmware=offset3(4B) bluetooth=offset7(6B)
                val firmware = String(response, 3, 4, Charsets.US_ASCII).replace("\u0000", "").trim()
                val bluetooth = String(response, 7, 6, Charsets.US_ASCII).replace("\u0000", "").trim()
                appendLine("firmware=$firmware")
                append("bluetooth=$bluetooth")
            } else {
                append("长度=${response.size}，见 HEX")
            }
        }
    }

    private fun describeSnResponse(response: ByteArray): String {
        return buildString {
            appendLine("【0x0A SN 应答】")
            appendLine("HEX: ${toHexString(response)}")
            if (response.size >= 14) {
                // The SN is the 11 bytes at indices 3 to 13; only leading and trailing control
                // characters, spaces and NULs are trimmed.
                val sn = String(response, 3, 11, Charsets.UTF_8).trim { it <= ' ' || it == '\u0000' }
                append("SN=$sn")
            } else {
                append("长度=${response.size}，见 HEX")
            }
        }
    }

    private fun describeOfflineIdResponse(response: ByteArray): String {
        return buildString {
            appendLine("【0x11 离线 ID 范围应答】")
            appendLine("HEX: ${toHexString(response)}")
            if (response.size < 13) {
                append("包长不足 13 字节，无法解析")
                return@buildString
            }
            // Layout: index 3 return code, 4 to 7 min ID, 8 to 11 max ID, 12 validity flag.
            val retCode = response[3].toInt().and(0xFF)
            val minId = readBigEndian(response, 4, 7)
            val maxId = readBigEndian(response, 8, 11)
            // Only a flag of exactly 1 counts as valid; any other value prints as invalid.
            val dataValid = response[12].toInt().and(0xFF) == 1
            appendLine("retCode=$retCode ${if (retCode == 0) "(成功)" else "(设备存储异常)"}")
            appendLine("minId=$minId")
            appendLine("maxId=$maxId")
            append("isValid=${if (dataValid) 1 else 0} ${if (dataValid) "有效" else "无效/无数据"}")
        }
    }

    private fun readBigEndian(data: ByteArray, start: Int, endInclusive: Int): Long {
        var v = 0L
        for (i in start..endInclusive) {
            // Masking stops sign extension; bytes 00 00 01 02 give 258.
            v = (v shl 8) or (data[i].toLong() and 0xFF)
        }
        return v
    }

    fun parseHex(input: String): ByteArray? {
        // Whitespace, commas and semicolons collapse to single spaces and every "0x" is dropped,
        // so "0x04,0x0A" becomes tokens "04" and "0A".
        val cleaned = input.trim()
            .replace(Regex("[\\s,;]+"), " ")
            .replace("0x", "", ignoreCase = true)
            .trim()
        if (cleaned.isEmpty()) return null
        val parts = cleaned.split(" ").filter { it.isNotEmpty() }
        if (parts.isEmpty()) return null
        return try {
            // Any non-hex token makes the whole parse return null; a token wider than two digits
            // keeps only its low 8 bits.
            ByteArray(parts.size) { parts[it].toInt(16).toByte() }
        } catch (e: NumberFormatException) {
            null
        }
    }

    fun toHexString(data: ByteArray): String {
        return data.joinToString(" ") { byte ->
            String.format("%02X", byte.toInt() and 0xFF)
        }
    }
}
