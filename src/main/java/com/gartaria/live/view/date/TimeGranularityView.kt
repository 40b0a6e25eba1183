/*
 * Builds a horizontal row of fixed-size text tabs, one per entry of the date_time_granularity
 * string array, and highlights the tapped tab. Each constructor loads the array first because
 * initViews needs it to create the tabs. A click stores the tab's index and then repaints every
 * child's background. The selection is kept only inside this view, and no listener for it is
 * exposed.
 */
package com.gartaria.live.view.date

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gartaria.live.utils.DensityUtils
import com.whoyx.health.app.device.R

/**
 * 时间粒度的选择
 */
class TimeGranularityView : LinearLayout {

    private val granularities:Array<String>
    private var selectedIndex: Int = 0

    constructor(context: Context) : super(context) {

        granularities = context.resources.getStringArray(R.array.date_time_granularity)

        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        granularities = context.resources.getStringArray(R.array.date_time_granularity)

        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        granularities = context.resources.getStringArray(R.array.date_time_granularity)

        initViews()
    }

    private fun selectItem(index: Int,view: View) {
        selectedIndex = index
        updateSelection()
    }

    private fun updateSelection() {
        var view: View?
        for (i in 0..childCount) {
            view = getChildAt(i)
            // The child at selectedIndex gets the white button background and every other child
            // turns transparent, so at most one tab is highlighted.
            if (i == selectedIndex) {
                view?.setBackgroundResource(R.drawable.bg_button_white)
            }else{
                view?.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    fun initViews(){
        orientation = HORIZONTAL
        setPadding(10,10,10,10)
        setBackgroundResource(R.drawable.bg_time_granularity)
        var index = 0
        for (text in granularities) {
            val textView = TextView(context)
            textView.layoutParams = LayoutParams(
                DensityUtils.dp2px(context,96), DensityUtils.dp2px(context,36)
            )

            textView.text = text
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,17F)
            textView.setTextColor(resources.getColor(R.color.text_primary_black))
            textView.gravity = Gravity.CENTER

            // Copying the counter into a val gives each click lambda its own tab position instead
            // of the counter's final value.
            val i = index
            textView.setOnClickListener { selectItem(i,it) }
            addView(textView)
            index++
        }

        // The initial paint highlights the tab at index 0.
        updateSelection()
    }

}
