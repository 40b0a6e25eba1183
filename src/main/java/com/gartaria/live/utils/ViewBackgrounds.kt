/*
 * Builds code-drawn backgrounds whose colors switch on an isVip flag: a rounded, outlined card and
 * a two-layer dot with a translucent halo. Sizes go through DensityUtils.dp2px(Float), so they
 * scale with the system density.
 */
package com.gartaria.live.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.graphics.ColorUtils

object ViewBackgrounds {

    fun applyCardBackground(view: View, isVip: Boolean) {
        val radiusPx = DensityUtils.dp2px(12f)
        val strokeWidth = DensityUtils.dp2px(1f)
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radiusPx.toFloat()
            setColor(Color.parseColor(if (isVip) "#F5FFFB" else "#FFFEFA"))
            setStroke(strokeWidth, getStrokeColor(isVip))
        }
        view.background = drawable
    }

    fun applyDotBackground(view: View, isVip: Boolean) {
        val primary = getPrimaryColor(isVip)
        // Alpha 77 out of 255 makes the halo about 30% opaque in the primary color.
        val outerColor = ColorUtils.setAlphaComponent(primary, 77)
        val ringOuter = DensityUtils.dp2px(14f)
        val ringInner = DensityUtils.dp2px(6f)
        // The inner layer is inset by half the size difference on each side, so on a 14dp view it
        // is a 6dp circle; at density 2 that is (28 - 12) / 2 = 8px.
        val inset = (ringOuter - ringInner) / 2

        val outer = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(outerColor)
        }
        val inner = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(primary)
        }
        val layer = LayerDrawable(arrayOf(outer, inner))
        layer.setLayerInset(1, inset, inset, inset, inset)
        view.background = layer
    }

    fun getPrimaryColor(isVip: Boolean): Int = Color.parseColor(if (isVip) "#29BF9E" else "#F9EABF")

    fun getStrokeColor(isVip: Boolean): Int = Color.parseColor(if (isVip) "#B5E8DE" else "#F9EABF")
}
