/*
 * Small centered text tag for health warnings. setTagStatus looks up the label in
 * AnalysisHelper.abnormalTexts by status and colors statuses 1 to 4 red on pale red; any other
 * status is drawn fully transparent.
 */
package com.gartaria.live.view.tagview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.gartaria.live.utils.DensityUtils
import app.diet.AnalysisHelper

class HealthWarningView : AppCompatTextView {

    constructor(context: Context) : super(context) { applyStyle() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { applyStyle() }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) { applyStyle() }

    fun applyStyle() {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val paddingHorizontal = DensityUtils.dp2px(context, 8)
        val paddingVertical = DensityUtils.dp2px(context, 1)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
    }

    fun setTagStatus(status: Int) {
        // status indexes abnormalTexts directly, so it must lie within that collection's range.
        // For example, status 0 still sets abnormalTexts[0] as the text, but the else branch makes
        // it invisible.
        text = AnalysisHelper.abnormalTexts[status]
        when(status) {
            1, 2, 3, 4 -> {
                setTextColor(Color.parseColor("#F66C6C"))
                setBackgroundColor(Color.parseColor("#FEF0F0"))
            }
            else -> {
                setTextColor(Color.parseColor("#00000000"))
                setBackgroundColor(Color.parseColor("#00000000"))
            }
        }
    }
}
