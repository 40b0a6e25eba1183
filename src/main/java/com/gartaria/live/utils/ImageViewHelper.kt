/*
 * Maps device level, edition type and the isPremiumLeave flag to icons, strings, colors and
 * backgrounds. The set and apply methods pick a resource through the get methods and give the
 * ImageView a fixed dp height with wrapped width, while the rest are plain lookups.
 */
package com.gartaria.live.utils

import android.view.ViewGroup
import android.widget.ImageView
import com.whoyx.health.app.device.R

object ImageViewHelper {
    fun setLevelIcon(imageView: ImageView, level: Int) {
        imageView.setImageResource(getLevelIconRes(level))
        applyIconLayout(imageView)
    }
    fun applyIconLayout(imageView: ImageView) {
        val height = DensityUtils.dp2px(17f)
        // Existing layout params are edited and assigned back, so the view lays out again; with
        // adjustViewBounds and FIT_CENTER, the wrapped width follows the drawable's aspect ratio
        // at the 17dp height.
        imageView.layoutParams = imageView.layoutParams?.apply {
            this.height = height
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        imageView.adjustViewBounds = true
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    fun getLevelIconRes(level: Int): Int {
        return if (isPremium(level)) {
            R.mipmap.icon_premium
        } else {
            R.mipmap.icon_standard
        }
    }
    fun isPremium(level: Int): Boolean {
        // Only level 1 counts as premium; every other value, 2 included, gets the standard icon.
        return level == 1
    }

    fun normalizeLevel(raw: Int?): Int {
        // Collapses any value other than 2, null included, to 1.
        return if (raw == 2) {
            2
        } else {
            1
        }
    }

    fun isProEdition(editionType: Int) = editionType == 2

    fun getPremiumColor(isPremiumLeave: Boolean): Int {
        return if (isPremiumLeave) 0xFFB35E1A.toInt() else 0xFF324985.toInt()
    }

    fun getLightningIconRes(isPremiumLeave: Boolean): Int {
        return if (isPremiumLeave) R.mipmap.icon_yellow_shandian
        else R.mipmap.icon_blue_shandian
    }

    fun applyLightningStyle(imageView: ImageView, isPremiumLeave: Boolean) {
        imageView.setImageResource(getLightningIconRes(isPremiumLeave))
        // Clears any color filter left on the view, so the chosen drawable shows its own colors.
        imageView.clearColorFilter()
        val height = DensityUtils.dp2px(9.333333f)
        imageView.layoutParams = imageView.layoutParams?.apply {
            this.height = height
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        imageView.adjustViewBounds = true
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    fun getFastAnalysisTextRes(isPremiumLeave: Boolean): Int {
        return if (isPremiumLeave) R.string.device_fast_analysis_premium
        else R.string.device_fast_analysis_standard
    }

    fun getProEditionTextRes(editionType: Int): Int {
        return if (editionType == 2) R.string.device_edition_pro_enhanced
        else R.string.device_edition_pro
    }

    fun getBackgroundRes(editionType: Int, isPremiumLeave: Boolean): Int {
        // The blue background is used only for edition 2 without premium, and every other
        // combination gets the other background.
        return if (isProEdition(editionType) && !isPremiumLeave) R.mipmap.bg_blue_ysh
        else R.mipmap.bg_youshu_days
    }

    fun getTextColor(editionType: Int, isPremiumLeave: Boolean): Int {
        // Premium picks its own color before edition is checked; otherwise edition 2 gets white
        // and any other edition a third color.
        return if (isPremiumLeave) {
            0xFF643A22.toInt()
        } else if (isProEdition(editionType)) {
            0xFFFFFFFF.toInt()
        } else {
            0xFF2C354C.toInt()
        }
    }

    fun getSpecialtyIconRes(isPremiumLeave: Boolean): Int {
        return if (isPremiumLeave) R.mipmap.icon_home_zhuanye_zx
        else R.mipmap.icon_home_zhuanye_bz
    }
}
