/*
 * Shows a single text line that compares a value with the previous week. setText hides the view
 * when there is no compare value. Otherwise it colours the value according to compareStatus.
 */
package com.gartaria.live.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.gartaria.live.bean.entity.health.HealthMotionAnalysisResultEntity
import com.whoyx.health.app.device.R

class IndexAnalysisCompareView : BaseCustomView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    lateinit var textView: TextView
    override fun init(attrs: AttributeSet?) {
        textView = TextView(context).apply {
            setTextColor(resources.getColor(R.color.text_default_color))
            textSize = 10f
        }
        addView(textView)
    }


    fun setText(entity: HealthMotionAnalysisResultEntity?){

        // Covers both a null entity and a null compareValue.
        if (entity?.compareValue==null){
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE

        var value = entity.compareValue
        // Status 1 adds a plus sign and uses the first colour, status 2 uses the second colour,
        // and any other status uses blue.
        var c = when(entity.compareStatus){
            1 ->{
                value = "+$value"
                Color.parseColor("#D72121")
            }
            2 -> {
                Color.parseColor("#419F2A")
            }
            else -> Color.BLUE
        }


        val t = "较上周$value"

        val spannableString = SpannableStringBuilder(t)
        // Index 3 is the length of the three-character prefix, so only the value is coloured. For
        // example, status 1 with value 5 gives a four-character prefix-plus-sign text of length 5,
        // and characters 3 to 5 are coloured.
        spannableString.setSpan(ForegroundColorSpan(c), 3, t.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        textView.text = spannableString

    }
}
