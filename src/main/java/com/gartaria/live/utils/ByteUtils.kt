/*
 * Joins two bytes into a Short: byteArrayToShort reads them big-endian and byteToShortLittle reads
 * them little-endian, both using only indices 0 and 1.
 */
package com.gartaria.live.utils

object ByteUtilsKt {

    fun byteArrayToShort(param: ByteArray): Short {
        val h = param[0].toInt() and 0xff
        val shl = h shl 8
        val and = shl or (param[1].toInt() and 0xff)
        return and.toShort()
    }

    fun byteToShortLittle(b: ByteArray): Short {
        return (((b[1].toInt() shl 8) or (b[0].toInt() and 0xff))).toShort()
    }
}
