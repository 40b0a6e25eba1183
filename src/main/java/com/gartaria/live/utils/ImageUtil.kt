/*
 * Encodes a bitmap as PNG bytes and builds time-based strings with an optional prefix.
 */
package com.gartaria.live.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object ImageUtil {
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // Encoding comes before the optional recycle because a recycled bitmap can't be
        // compressed.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }

        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }


    fun buildTransaction(type: String?): String {
        // Type "img" gives "img" followed by the current millisecond count; null gives only the
        // digits.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }
}
