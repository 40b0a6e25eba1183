/*
 * Shows or hides itself and the children of its inflated binding according to a date type, and is
 * driven by a data-binding adapter. showDateRange first hides every child of the binding root,
 * then reveals the day or week row. For the week type, it rebuilds the row from a two-element date
 * range as equal-width labels placed between blank cells. Any type other than 1 ends with the
 * whole view gone.
 */
package com.gartaria.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.gartaria.live.databinding.ViewDateIndicatorBinding
import com.gartaria.live.utils.DateUtils

class DateIndicator : BaseCustomView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }

    lateinit var dataBinding :ViewDateIndicatorBinding
    override fun init(attrs: AttributeSet?) {
        val binding = ViewDateIndicatorBinding.inflate(LayoutInflater.from(context),this,true)
        dataBinding = binding
    }

    fun showDateRange(dateType: Int?, dateRange: Array<String>?) {
        this.visibility = VISIBLE
        // The inclusive range reaches one index past the last child; getChildAt gives null there,
        // and ?.let skips it.
        for (i in 0..(dataBinding.root as ViewGroup).childCount) {
            (dataBinding.root as ViewGroup).getChildAt(i)?.let {
                it.visibility = GONE
            }
        }
        when (dateType) {
            0 -> {//日
                dataBinding.llDayTime.visibility = VISIBLE
                // The day row is made visible, but the indicator itself is hidden, so nothing
                // shows for this type.
                this.visibility = View.GONE
            }
            1//周
            -> {
                dataBinding.llWeekTime.visibility = VISIBLE
                dataBinding.llWeekTime.removeAllViews()
                // Labels are built only when exactly two bounds are given; otherwise the week row
                // stays visible but empty.
                if (!(dateRange == null || dateRange.size != 2)) {
                    val datelist = DateUtils.listDatesBetween(
                        dateRange[0], dateRange[1], "MM/dd\n EEE"
                    )
                    // One params object with weight 1 is shared by every cell, so all cells get
                    // equal width, and setting its gravity in the loop also applies to the blank
                    // cells. For example, seven dates give nine cells, each a ninth of the row.
                    var lp = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    val blank = TextView(context)
                    blank.layoutParams = lp
                    dataBinding.llWeekTime.addView(blank)
                    for (str in datelist) {
                        val textView = TextView(context)
                        lp.gravity = Gravity.CENTER_HORIZONTAL
                        textView.layoutParams = lp
                        textView.text = str
                        textView.gravity = Gravity.CENTER_HORIZONTAL
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        textView.setTextColor(Color.parseColor("#999999"))
                        dataBinding.llWeekTime.addView(textView)
                    }
                    val trailingBlank = TextView(context)
                    trailingBlank.layoutParams = lp
                    dataBinding.llWeekTime.addView(trailingBlank)
                }
            }
            else -> {
                this.visibility = View.GONE
            }
        }
    }
    companion object{
        /**
         * requireAll is false, so a missing attribute arrives as null; a null type falls to the
         * else branch and hides the view.
         */
        @JvmStatic
        @BindingAdapter(value = ["dateType","dateRange"], requireAll = false)
        fun bindDateIndicator(dateIndicator: DateIndicator, dateType: Int?, dateRange: Array<String>?) {
            dateIndicator.showDateRange(dateType,dateRange)
        }
    }
}
