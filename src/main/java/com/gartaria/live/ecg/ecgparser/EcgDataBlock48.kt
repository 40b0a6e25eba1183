/*
 * Reads a 48-byte block as 3-byte samples, five per lead, with flag at 45 and sequence at 47.
 */
package com.gartaria.live.ecg.ecgparser

import com.gartaria.live.utils.ADCConverter
import java.nio.ByteBuffer

class EcgDataBlock48(private val buffer: ByteBuffer) : EcgDataBlock {
    /**
     * Each lead read takes the next 15 bytes from the shared position. The first read returns
     * bytes 0–14 and the next returns 15–29, whichever lead is asked for.
     */
    override val leadIData: List<Int>
        get() = extractDataFromBuffer(buffer, 5)

    override val leadIIData: List<Int>
        get() = extractDataFromBuffer(buffer, 5)

    override val leadIIIData: List<Int>
        get() = extractDataFromBuffer(buffer, 5)

    override val flag: Int
        get() = buffer.get(45).toUByte().toInt()

    override val sequence: Int
        get() = buffer.get(47).toUByte().toInt()

    fun extractDataFromBuffer(buffer: ByteBuffer, count: Int): List<Int> {
        val result = mutableListOf<Int>()
        for (i in 0 until count) {
            val data = ByteArray(3)
            buffer.get(data)
            result.add(ADCConverter.byteArrayToInt(data))
        }
        return result
    }
}
