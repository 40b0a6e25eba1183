/*
 * Holds an observable font scale level, seeded from the stored "font_scale_level" value or 2, and
 * converts it into a text size multiplier.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.utils.hawk.HawkUtils

class FontSizeViewModel : BaseViewModel() {
    var fontScaleLevel: MutableLiveData<Int> = MutableLiveData(HawkUtils.getInt("font_scale_level", 2))

    fun getFontScale(): Float {
        // Levels 0–6 rise by 0.1 from 0.8, so level 4 gives 1.2; null or out-of-range levels give
        // 1.0.
        return when (fontScaleLevel.value ?: 2) {
            0 -> 0.8f
            1 -> 0.9f
            2 -> 1.0f
            3 -> 1.1f
            4 -> 1.2f
            5 -> 1.3f
            6 -> 1.4f
            else -> 1.0f
        }
    }
}
