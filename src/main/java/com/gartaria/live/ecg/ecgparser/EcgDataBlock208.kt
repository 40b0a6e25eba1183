package com.gartaria.live.ecg.ecgparser

import com.gartaria.live.utils.ADCConverter
import java.nio.ByteBuffer

class EcgDataBlock208(private val buffer: ByteBuffer) : EcgDataBlock {

    override val leadIData: List<Int>
    override val leadIIData: List<Int>
    override val leadIIIData: List<Int>

    override val flag: Int
        get() = buffer.get(205).toUByte().toInt()

    override val sequence: Int
        get() = buffer.get(207).toUByte().toInt()

    init {
        val (leadIData, leadIIData, leadIIIData) = parseLeads(buffer)
        this.leadIData = leadIData
        this.leadIIData = leadIIData
        this.leadIIIData = leadIIIData
    }

    /**
     * Copies from the current position to the limit, so indices match 205 and 207 only if the
     * position starts at 0. The copy also advances the position.
     */
    fun parseLeads(buffer: ByteBuffer): Triple<List<Int>, List<Int>, List<Int>> {
        val leadIData = mutableListOf<Int>()
        val leadIIData = mutableListOf<Int>()
        val leadIIIData = mutableListOf<Int>()

        val byteArray = ByteArray(buffer.remaining())
        buffer.get(byteArray)

        for (i in 8 until byteArray.size - 6 step 4) {
            val value = ADCConverter.byteArrayToInt(
                byteArrayOf(
                    byteArray[0],
                    byteArray[i],
                    byteArray[i + 1]
                )
            )
            leadIData.add(value)
        }

        for (i in 10 until byteArray.size - 6 step 4) {
            val value = ADCConverter.byteArrayToInt(
                byteArrayOf(
                    byteArray[0],
                    byteArray[i],
                    byteArray[i + 1]
                )
            )
            leadIIData.add(value)
        }

        for (i in leadIData.indices) {
            leadIIIData.add(leadIIData[i] - leadIData[i])
        }

        return Triple(leadIData, leadIIData, leadIIIData)
    }
}
