package com.gartaria.wh.sdk.util

import kotlin.math.roundToInt

/**
 * Battery Level characteristic (0x2A19) value to the percent shown to users.
 */
internal object BleBatteryMapper {
    /** The first byte, unsigned; null for an empty value. */
    fun parseRawFromBytes(bytes: ByteArray?): Int? = bytes?.firstOrNull()?.toInt()?.and(0xFF)

    /** Maps raw 30..100 onto 1..100: raw 65 gives 51, 30 or less gives 1, 100 or more gives 100. */
    fun toDisplayPercent(raw: Int): Int = when {
        raw <= 30 -> 1
        raw >= 100 -> 100
        else -> ((raw - 30) * 99.0 / 70 + 1).roundToInt()
    }
}
