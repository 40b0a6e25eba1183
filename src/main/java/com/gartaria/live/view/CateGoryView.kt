/*
 * Builds a horizontal row of equal-width text tabs, highlights the tab at currentSelect and
 * reports it to the listener. Tabs come from the XML attribute in init, from setCategory, or from
 * the data-binding adapter, which clears the old tabs first. Tapping a different tab, or calling
 * setSelect, updates currentSelect and restyles all tabs through updateSelection, which also fires
 * the callback.
 */
package com.gartaria.live.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.gartaria.live.utils.DensityUtils
import com.whoyx.health.app.device.R

class CateGoryView : BaseCustomView {
    var listener: CategoryListener? = null

    /**
     * Appends tabs without removing existing ones. Each tab is 110dp by 36dp with weight 1, and
     * its click handler keeps its own index i. The given text size is stored so that
     * updateSelection can restore it later.
     */
    fun addCategories(textArray: Array<CharSequence>?, textSize: Float) {
        defaultTextSize = textSize
        if (textArray != null) {
            for (i in textArray.indices) {
                val tv = TextView(context)
                val lp = LayoutParams(
                    DensityUtils.dp2px(
                        context, 110
                    ), DensityUtils.dp2px(
                        context, 36
                    ), 1f
                )
                tv.layoutParams = lp

                tv.text = textArray[i]
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                tv.gravity = Gravity.CENTER
                tv.setOnClickListener {
                    onItemClick(i, it)
                }
                addView(tv)
            }
        }
        updateSelection()
    }

    /**
     * This index is not reset when the tabs are rebuilt. If it is at or past the tab count, no tab
     * is highlighted and the listener is not called.
     */
    var currentSelect = 0

    interface CategoryListener {
        fun onCategorySelected(index: Int)
    }

    var defaultTextSize = 18f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Every tab first goes back to the default size and regular typeface; then only the selected
     * tab gets blue text, the category background and bold. The listener fires on every call,
     * including setSelect with the index that is already selected.
     */
    private fun updateSelection() {
        for (i in 0 until childCount) {
            val textView = getChildAt(i)
            if (textView is TextView) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize)
                textView.typeface = Typeface.DEFAULT
            }
            if (i == currentSelect) {
                if (textView is TextView) {
                    textView.setTextColor(resources.getColor(R.color.text_blue))
                    textView.setBackgroundResource(R.drawable.bg_category)
                    textView.typeface = Typeface.DEFAULT_BOLD
                }
                if (null != listener) listener!!.onCategorySelected(i)
            } else {
                if (textView is TextView) {
                    textView.setTextColor(resources.getColor(R.color.text_default_color))
                    textView.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    private fun onItemClick(i: Int, view: View) {
        // Tapping the tab that is already selected does nothing, so taps only notify the listener
        // of real changes.
        if (currentSelect != i) {
            currentSelect = i
            updateSelection()
        }
    }

    fun setOnCategoryListener(l: CategoryListener) {
        listener = l
    }

    fun setSelect(index: Int) {
        currentSelect = index
        updateSelection()
    }

    /**
     * Runs from the superclass constructor, so listener is still null here and building the tabs
     * fires no callback. The padding is 10 raw pixels, not dp.
     */
    override fun init(attrs: AttributeSet?) {
        orientation = HORIZONTAL
        setPadding(10, 10, 10, 10)
        if (background == null)
            setBackgroundResource(R.drawable.bg_card)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeCateGoryView)
        // Reads index 2 of R.styleable.TimeCateGoryView. If the attribute is absent this is null,
        // so only updateSelection runs.
        val textArray = typedArray.getTextArray(2)
        typedArray.recycle()
        setCategory(textArray)
    }

    fun setCategory(textArray: Array<CharSequence>?) {
        addCategories(textArray, 18f)
    }

    companion object {
        @BindingAdapter(value = ["cate_menus"], requireAll = false)
        @JvmStatic
        fun bindCategoryMenus(categoryView: CateGoryView, list: List<String>?) {
            list ?: return
            // Old tabs are removed first because addCategories only appends. setCategory always
            // uses an 18sp text size.
            categoryView.removeAllViews()
            categoryView.setCategory(list.toTypedArray<CharSequence>())
        }
    }
}
