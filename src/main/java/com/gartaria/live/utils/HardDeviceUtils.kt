/*
 * Converts a raw ECG byte array to decimal strings by reading big-endian 16-bit samples and
 * scaling each one.
 */
package com.gartaria.live.utils

object HardDeviceUtils{

    private const val ecgConstant = 0.000244140625

    /**
     * Reads ten samples from bytes 0..19; a null array throws at data!!, and fewer than 20 bytes
     * throws an index error.
     */
    fun parserECGData(data: ByteArray?): List<String> {
        val result: MutableList<String> = ArrayList()
        (0..9).forEach{
            result.add((ByteUtilsKt.byteArrayToShort(byteArrayOf(data!![it * 2], data[it * 2 + 1])) * ecgConstant).toString())
        }
        return result
    }

    /**
     * Starts at sample 1, so it reads bytes 2..19 and returns nine values.
     */
    fun parserECGData2(data: ByteArray?): List<String> {
        val result: MutableList<String> = ArrayList()
        (1..9).forEach{
            result.add(
            ((ByteUtilsKt.byteArrayToShort(byteArrayOf(data!![it * 2], data[it * 2 + 1])) - 1283.0f)  / 240.0f).toString()
        )
        }
        return result
    }

}
