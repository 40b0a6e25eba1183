/*
 * Right-aligned text tag whose colors follow setTagStatus; callers must set the text themselves,
 * because this class never assigns it.
 */
package com.gartaria.live.view.tagview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.gartaria.live.utils.DensityUtils

class SimpleTagView : AppCompatTextView {

    constructor(context: Context) : super(context) { applyStyle() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { applyStyle() }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) { applyStyle() }

    /**
     * Called from every constructor so the tag style holds however the view is created, whether in
     * code or from XML.
     */
    fun applyStyle() {
        gravity = Gravity.RIGHT
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val paddingHorizontal = DensityUtils.dp2px(context, 12)
        val paddingVertical = DensityUtils.dp2px(context, 3)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
    }

    fun setTagStatus(status: Int) {
        when(status) {
            // Only 0 and 1 have their own branch; 2, negative values and any other number all fall
            // to the red style.
            0 -> {
                setTextColor(0x00000000) // Transparent
                setBackgroundColor(0x00000000) // Transparent
            }
            1 -> {
                setTextColor(Color.parseColor("#FF419F2A")) // Dark Green
                // The 0x14 alpha makes this background a faint tint of the text color.
                setBackgroundColor(Color.parseColor("#14419F2A")) // Light Green
            }
            else -> {
                setTextColor(Color.parseColor("#FFD72121")) // Dark red
                setBackgroundColor(Color.parseColor("#FFFCEDED")) // Light red
            }
        }
    }
}
