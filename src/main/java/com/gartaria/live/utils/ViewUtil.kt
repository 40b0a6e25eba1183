/*
 * Converts sizes between dp, sp and pixels using the display metrics of the given context's
 * resources.
 */
package com.gartaria.live.utils

import android.content.Context

object ViewUtil {
    /**
     * 根据手机的分辨率从 dp(设备无关像素) 的单位 转成为 px(像素)
     */
    fun dp2px(context: Context, value: Int): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input: 10 dp
        // at density 2.75 gives 27.5 + 0.5, so 28 px.
        return (value * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从sp(绘制字体大小) 的单位 转成为 px(像素)
     */
    fun sp2px(context: Context, value: Int): Int {
        // scaledDensity includes the user's font size setting, unlike density.
        val scale = context.resources.displayMetrics.scaledDensity
        return (value * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从px(像素) 的单位 转成为dp(设备无关像素)
     */
    fun px2dp(context: Context, value: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (value / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从px(像素) 的单位 转成为sp(绘制字体大小)
     */
    fun px2sp(context: Context, value: Int): Int {
        val scale = context.resources.displayMetrics.scaledDensity
        return (value / scale + 0.5f).toInt()
    }
}
