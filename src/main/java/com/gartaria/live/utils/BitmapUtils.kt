/*
 * Rotates a bitmap about its centre with filtering; a zero angle, or running out of memory while
 * creating the copy, returns the original.
 */
package com.gartaria.live.utils

import android.graphics.Bitmap
import android.graphics.Matrix

object BitmapUtils {
    fun rotateBitmap(bitmap: Bitmap, angle: Float): Bitmap {
        if (angle == 0f) return bitmap
        val matrix = Matrix()
        matrix.setRotate(angle, bitmap.width / 2f, bitmap.height / 2f)

        return try {
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: OutOfMemoryError) {
            bitmap
        }
    }

}
