/*
 * Holds the current font scale level and derives the matching text scale factor from it through
 * FontScaleHelper.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.utils.FontScaleHelper

class TextSizeViewModel : BaseViewModel() {

    /**
     * Seeded once from FontScaleHelper when the view model is created; after that it changes only
     * when value is set.
     */
    var fontScaleLevel = MutableLiveData<Int>().apply {
        value = FontScaleHelper.getCurrentLevel()
    }

    // 当前档位对应的字体缩放比例，未设置时按档位 2 计算
    val textScale: Float
        get() {
            val level = fontScaleLevel.value ?: 2
            return FontScaleHelper.scaleForLevel(level)
        }
}
