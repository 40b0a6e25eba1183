/*
 * Converts between dp and pixels using display density. The context variants read that context's
 * metrics, and the context-free ones use Resources.getSystem().
 */
package com.gartaria.live.utils

import android.content.Context
import android.content.res.Resources

object DensityUtils {
    /**
     * 根据手机的分辨率从dp的单位转成px(像素)
     */
    @JvmStatic
    fun dp2px(context: Context, value: Int): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
        return (value * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从px(像素)的单位转成dp
     */
    fun px2dp(context: Context, value: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (value / scale + 0.5f).toInt()
    }

    /** dp to px at the screen's density, for code that has no context at hand. */
    @JvmStatic
    fun dp2px(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(value: Float): Int = dp2px(value)

    @JvmStatic
    fun dp(value: Float): Int = dp2px(value)

    /**
     * Unlike the other conversions, this one returns the unrounded float.
     */
    @JvmStatic
    fun dpToPx(context: Context, value: Float): Float = value * context.resources.displayMetrics.density

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
