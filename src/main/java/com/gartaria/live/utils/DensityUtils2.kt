package com.gartaria.live.utils

import android.content.Context

object DensityUtils2 {
    /**
     * 根据手机的分辨率从dp的单位转成px(像素)
     */
    fun dp2px(context: Context, value: Int): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel for positive values. For example, 10dp at density
        // 2.75 is 27.5 + 0.5, which gives 28px.
        return (value * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从px(像素)的单位转成dp
     */
    fun px2dp(context: Context, value: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (value / scale + 0.5f).toInt()
    }
}
