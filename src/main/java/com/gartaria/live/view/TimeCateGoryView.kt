/*
 * Builds a horizontal row of equally weighted text tabs from a text array and highlights the child
 * whose index equals currentSelect. Tab labels come from the styled attribute read in init or from
 * a later setCategory call, and each label becomes a TextView whose click handler is bound to its
 * array index. A click on a different tab, or a call to setSelect, stores the index and re-runs
 * refreshItems, which restyles every child and reports the selected index to the listener.
 */
package com.gartaria.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.gartaria.live.utils.DensityUtils
import com.whoyx.health.app.device.R


class TimeCateGoryView: BaseCustomView {
    var currentSelect = 0
    var listener: OnCategoryListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Restyles every child in one pass and calls the listener from inside that pass, so it fires
     * on each refresh, including the one at the end of setCategory. If currentSelect is outside 0
     * until childCount, no tab is highlighted and no callback fires; non-TextView children are
     * skipped by the safe cast.
     */
    private fun refreshItems() {
        val count = childCount
        for (index in 0 until count) {
            val tv = getChildAt(index) as? TextView
            if (index == currentSelect) {
                tv?.setTextColor(Color.parseColor("#333333"))
                tv?.setBackgroundResource(R.drawable.bg_time_granularty_select)
                listener?.onCategorySelected(index)
            }else{
                tv?.setTextColor(resources.getColor(R.color.text_default_color))
                tv?.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
    /**
     * Clicking the tab that is already selected does nothing, so the listener is not notified
     * again for it.
     */
    private fun onItemClick(owner: TimeCateGoryView, index: Int, v: View) {
        if (owner.currentSelect != index) {
            owner.currentSelect = index
            owner.refreshItems()
        }
    }

    override fun init(attrs: AttributeSet?) {
        orientation = HORIZONTAL
        setPadding(10, 10, 10, 10)
        if(background == null){
            setBackgroundResource(R.drawable.bg_card)
        }

        // A null text array leaves no tabs, but setCategory still runs the refresh.
        val t = context.obtainStyledAttributes(attrs, R.styleable.TimeCateGoryView)
        val category = t.getTextArray(2)
        t.recycle()

        setCategory(category)
    }
    /**
     * Appends tabs without removing existing children, and each click handler captures its
     * position in this array rather than among all children: two calls with three items give six
     * tabs whose handlers report 0, 1, 2, 0, 1, 2.
     */
    fun setCategory(category: Array<CharSequence>?) {
        category?.let {
            it.forEachIndexed { index, item ->
                TextView(context).apply {
                    // Weight 1 lets each tab take an equal share of the spare width on top of the
                    // 96dp by 36dp base size.
                    layoutParams = LinearLayout.LayoutParams(
                        DensityUtils.dp2px(context, 96),
                        DensityUtils.dp2px(context, 36),
                        1.0f
                    )
                    text = item
                    gravity = Gravity.CENTER
                    setOnClickListener { onItemClick(this@TimeCateGoryView, index, it) }

                    addView(this)
                }
            }
        }
        refreshItems()
    }

    /**
     * Unlike a click, this has no equality or range check, so setting the current index again
     * still notifies the listener.
     */
    fun setSelect(index: Int) {
        this.currentSelect = index
        refreshItems()
    }


    fun setOnCategoryListener(l: OnCategoryListener) {
        this.listener = l
    }


    interface OnCategoryListener {
        fun onCategorySelected(index: Int)
    }

    companion object
}
