/*
 * Inflates a progress layout and fills its bar, title and value text from XML attributes in init;
 * callers then change the maximum and the progress. setMax keeps the denominator shown in the text
 * apart from the bar's own max. setProgress rewrites the value text as progress over that stored
 * maximum, followed by the unit, and colors the progress digits.
 */
package com.gartaria.live.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.whoyx.health.app.device.R

class CProgressBar : BaseCustomView {
    var maxValue = 0
    /**
     * Set in init from attribute index 2, or empty when that attribute is absent. It has no
     * initializer, so it keeps that value after construction.
     */
    lateinit var unit: String

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }

    override fun init(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_custom_progress, this, true)
        // The numeric getters index into the R.styleable.CProgressBar array. max defaults to
        // 100 and progress to 0.
        val typedArray = resources.obtainAttributes(attrs, R.styleable.CProgressBar)
        val max = typedArray.getInt(3, 100)
        val progress = typedArray.getInt(4, 0)
        val title = typedArray.getString(1)
        typedArray.getString(0)
        unit = typedArray.getString(2) ?: ""
        typedArray.recycle()
        val b = findViewById<ContentLoadingProgressBar>(R.id.pgb_main)
        b.max = max
        b.progress = progress
        findViewById<TextView>(R.id.tv_title).text = title
        // Until setProgress is called, the text is just progress plus unit; for example, progress
        // 40 with unit % shows 40%.
        findViewById<TextView>(R.id.tv_desc).text = b.progress.toString() + unit
    }

    fun setMax(b: Int) {
        maxValue = b
        val view = findViewById<ContentLoadingProgressBar>(R.id.pgb_main)
        // A zero maximum sets the bar's max to its current progress, so the bar looks full while
        // maxValue, and so the shown denominator, stays 0.
        if (b != 0) {
            view.max = b
        } else {
            view.max = view.progress
        }
    }

    fun setProgress(i: Int) {
        val view = findViewById<ContentLoadingProgressBar>(R.id.pgb_main)
        // The bar's max grows to fit a larger value instead of clipping it; for example, max 100
        // with i 150 gives max 150.
        if (view.max < i) view.max = i
        view.progress = i
        val textView = findViewById<TextView>(R.id.tv_desc)
        val text = SpannableStringBuilder(
            """
     ${view.progress}/$maxValue$unit
     """.trimIndent()
        )
        // The number of progress digits is the span's end: for 30/100% it is 2, so only 30 is
        // colored.
        val first = view.progress.toString().length

        text.setSpan(
            ForegroundColorSpan(Color.parseColor("#0F5A9F")), 0, first,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = text
    }
}
