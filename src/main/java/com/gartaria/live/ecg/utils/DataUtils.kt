package com.gartaria.live.ecg.utils

import java.util.concurrent.atomic.AtomicInteger

/**
 * The rolling sequence byte written as the second byte of every command frame ([len][seq][cmd]...).
 */
object DataUtils {
    private val sequence = AtomicInteger(0)

    /** Next sequence number, 1..255 then 0 again, as a byte. */
    fun getIncreaseNum(): Byte = (sequence.incrementAndGet() and 0xFF).toByte()
}
