/*
 * Encodes outgoing device commands as short byte frames and decodes text fields from their
 * replies. Every builder writes a length byte, a sequence byte from the shared counter, the
 * command byte and any data, and puts an 8-bit checksum from CRC8Utils in the last byte.
 * buildFrame sizes its frame from the payload, while the legacy builders fill fixed-size arrays.
 * The parse methods read from index 3 onward, past the three header bytes, and readCommandType
 * exposes byte 2 so a reply can be matched to the command that caused it.
 */
package com.gartaria.wh.sdk.command

import com.gartaria.wh.sdk.EcgMode
import com.gartaria.wh.sdk.device.FirmwareVersionInfo
import com.gartaria.wh.sdk.util.CRC8Utils
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Builds binary command frames.
 * Frame format: [len][seq][cmd][data...][crc8]
 */
object CommandCodec {
    const val CMD_SWITCH_LEAD_MODE: Byte = 0x01
    const val CMD_READ_VERSION: Byte = 0x02
    const val CMD_RESET_DEVICE: Byte = 0x07
    const val CMD_FLASH: Byte = 0x08
    const val CMD_FORCE_SHUTDOWN: Byte = 0x09
    const val CMD_READ_SN: Byte = 0x0A
    const val CMD_AUTO_SHUTDOWN: Byte = 0x0B
    const val CMD_LIGHT: Byte = 0x0C
    const val CMD_HOST_FILTER_MODE: Byte = 0x0D
    const val CMD_READ_CONFIG: Byte = 0x0E

    /**
     * Shared by every builder, so concurrent callers each get a distinct value until the counter
     * wraps.
     */
    private val seq = AtomicInteger(0)

    fun nextSeqId(): Byte {
        // Keeps only the low 8 bits, so the 256th call yields 0x00. After Int overflow the masked
        // value still steps 0xFF to 0x00 and keeps cycling through 0..255.
        val v = seq.incrementAndGet() and 0xFF
        return v.toByte()
    }

    /**
     * Frame layout:
     * [len][seq][commandType][data...][crc8]
     * len = total length including len byte and crc byte.
     */
    fun buildFrame(commandType: Byte, vararg payload: Byte): ByteArray {
        // Three header bytes and one checksum byte are added to the data, so two payload bytes
        // give len 6. The length byte keeps only the low 8 bits of larger sizes.
        val len = payload.size + 4
        val out = ByteBuffer.allocate(len)
        out.put(len.toByte())
        out.put(nextSeqId())
        out.put(commandType)
        for (b in payload) out.put(b)
        // This is a placeholder for the checksum, so the CRC below covers only bytes 0..len-2.
        out.put(0x00)
        val frame = out.array()
        frame[frame.size - 1] = CRC8Utils.CRC8(frame, 0, frame.size - 1).toByte()
        return frame
    }

    fun switchMode(mode: EcgMode): ByteArray {
        val payload = when (mode) {
            EcgMode.RESP -> 0x01
            EcgMode.ECG -> 0x03
        }
        // Produces a five-byte frame with the mode byte at index 3.
        return buildLegacyFiveBytePayloadOne(CMD_SWITCH_LEAD_MODE, payload.toByte())
    }

    fun queryFirmware(): ByteArray = buildLegacyFourByte(CMD_READ_VERSION)

    /** Parses the null-terminated text after the 3-byte header. */
    fun parseFirmwareResponse(frame: ByteArray): String? {
        // The frame needs the header plus at least one text byte.
        if (frame.size < 4) return null
        // Text ends at the first zero byte after the header, or at the frame end if there is none.
        // For example, bytes 3..5 = 'V','1',0 give "V1".
        val end = (3 until frame.size).firstOrNull { frame[it] == 0.toByte() } ?: frame.size
        val text = String(frame, 3, end - 3, Charsets.US_ASCII)
        // A zero byte at index 3 yields null rather than an empty string.
        return text.ifEmpty { null }
    }

    /**
     * Full 0x02 response:
     * bytes 3..6 = chip code, bytes 7..12 = firmware string.
     * Narrower payloads fall back to the text suffix or chip-only parsing.
     */
    fun parseFirmwareVersionInfo(frame: ByteArray): FirmwareVersionInfo? {
        val legacy = parseFirmwareResponse(frame)
        // Fourteen bytes are the minimum for the fixed-field layout, which reads bytes 3..12.
        if (frame.size >= 14) {
            // Zero bytes are removed anywhere in the field, not only at its end, before trimming.
            val chip = String(frame, 3, 4, Charsets.US_ASCII).replace("\u0000", "").trim()
            val first = String(frame, 7, 6, Charsets.US_ASCII).replace("\u0000", "").trim()
            if (chip.isNotEmpty() || first.isNotEmpty()) {
                // When chip is blank, the name falls back to the text parse and then to the
                // version field. A blank version field is passed as null.
                return FirmwareVersionInfo(
                    chip.ifEmpty { legacy ?: first },
                    first.ifEmpty { null },
                )
            }
        }
        // Short frames, or frames with blank fixed fields, use the text after the header as the
        // whole name.
        if (legacy != null) {
            return FirmwareVersionInfo(legacy, null)
        }
        // This is reached only when byte 3 is zero, since legacy is null. Zeros are stripped, and
        // any text left in bytes 4..6 becomes the chip name.
        if (frame.size >= 7) {
            val chip = String(frame, 3, 4, Charsets.UTF_8).replace("\u0000", "").trim()
            if (chip.isNotEmpty()) {
                return FirmwareVersionInfo(chip, null)
            }
        }
        return null
    }

    fun readCommandType(frame: ByteArray): Int? {
        // The frame needs the length, sequence and command bytes. The result is unsigned 0..255 so
        // it compares directly with Int command types.
        if (frame.size < 3) return null
        return frame[2].toInt() and 0xFF
    }

    fun querySerialNumber(): ByteArray = buildLegacyFourByte(CMD_READ_SN)

    /** Reads the 11-byte serial number, trimming nulls and spaces; falls back to the text suffix. */
    fun parseSerialNumberResponse(frame: ByteArray): String? {
        if (frame.size >= 14) {
            // Reads the fixed 11-byte field at bytes 3..13.
            val raw = String(frame, 3, 11, Charsets.UTF_8)
            // Strips control characters, spaces and zeros from both ends only; inner ones stay.
            val trimmed = raw.trim { it <= ' ' || it == '\u0000' }.toString()
            if (trimmed.isNotEmpty()) {
                return trimmed
            }
        }
        // Short or blank frames fall back to the null-terminated text after the header.
        val legacy = parseFirmwareResponse(frame)
        if (legacy.isNullOrEmpty()) return null
        return legacy
    }

    fun rebootDevice(): ByteArray = buildLegacyFourByte(CMD_RESET_DEVICE)

    fun queryDeviceConfig(): ByteArray = buildLegacyFourByte(CMD_READ_CONFIG)

    fun forceShutdown(): ByteArray = buildLegacyFourByte(CMD_FORCE_SHUTDOWN)

    fun setAutoShutdown(shutdownTimeMinutes: Int, threshold: Int): ByteArray =
        buildLegacySevenByteAutoShutdown(shutdownTimeMinutes, threshold)

    /**
     * Only the low byte of on is sent, so 256 becomes 0x00.
     */
    fun setLight(on: Int): ByteArray =
        buildLegacyFiveBytePayloadOne(CMD_LIGHT, (on and 0xFF).toByte())

    fun setFlash(mode: Int): ByteArray =
        buildLegacyFiveBytePayloadOne(CMD_FLASH, (mode and 0xFF).toByte())

    fun hostFilterMode0x0D(mode: Byte): ByteArray {
        // Template: len=5, [05][SN][0D][mode][CRC]
        val frame = ByteArray(5)
        frame[0] = 0x05
        frame[1] = nextSeqId()
        frame[2] = CMD_HOST_FILTER_MODE
        frame[3] = mode
        // The checksum covers bytes 0..3, the four bytes before it.
        frame[4] = CRC8Utils.CRC8(frame, 0, 4).toByte()
        return frame
    }

    fun buildLegacyFiveBytePayloadOne(
        commandType: Byte,
        dataByte: Byte,
    ): ByteArray {
        // Template: len=5, [05][SN][cmd][d0][CRC]
        val data = ByteArray(5)
        data[0] = 0x05
        data[1] = nextSeqId()
        data[2] = commandType
        data[3] = dataByte
        // The checksum is computed over all five bytes, with index 4 still zero at that point.
        data[4] = CRC8Utils.CRC8(data, 0, 5).toByte()
        return data
    }

    fun buildLegacyFourByte(commandType: Byte): ByteArray {
        // Template: len=4, [04][SN][cmd][CRC]
        val data = ByteArray(4)
        data[0] = 0x04
        data[1] = nextSeqId()
        data[2] = commandType
        // The checksum is computed over all four bytes, with index 3 still zero at that point.
        data[3] = CRC8Utils.CRC8(data, 0, 4).toByte()
        return data
    }

    fun buildLegacySevenByteAutoShutdown(
        shutdownTimeMinutes: Int,
        threshold: Int,
    ): ByteArray {
        // Template: len=7, [07][SN][0B][time_hi][time_lo][threshold][CRC]
        val data = ByteArray(7)
        data[0] = 0x07
        data[1] = nextSeqId()
        data[2] = CMD_AUTO_SHUTDOWN
        // Time is sent as 16 bits, high byte first: 300 minutes gives 0x01, 0x2C. Values above
        // 65535 lose their high bits.
        data[3] = ((shutdownTimeMinutes shr 8) and 0xFF).toByte()
        data[4] = (shutdownTimeMinutes and 0xFF).toByte()
        // Only the low byte of threshold is sent.
        data[5] = (threshold and 0xFF).toByte()
        data[6] = CRC8Utils.CRC8(data, 0, 7).toByte()
        return data
    }
}
