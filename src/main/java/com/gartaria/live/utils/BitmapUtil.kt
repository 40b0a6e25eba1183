/*
 * Rotates a bitmap about its centre by the given angle. When the angle is zero or memory runs out,
 * it returns the input bitmap itself.
 */
package com.gartaria.live.utils

import android.graphics.Bitmap
import android.graphics.Matrix

object BitmapUtil {

    /**
     * 旋转图片
     * @param angle Jpeg图片的旋转角度
     * @param bitmap 图片
     */
    fun rotateBitmap(bitmap: Bitmap, angle: Float) : Bitmap {
        if (angle == 0f) {
            return bitmap
        }
        val matrix = Matrix()
        // Pivoting on the centre keeps the rotated image centred, for example at 50, 50 for a
        // 100×100 bitmap.
        matrix.setRotate(angle, bitmap.width / 2f, bitmap.height / 2f)
        return try {
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: OutOfMemoryError){
            return bitmap
        }
    }

}
