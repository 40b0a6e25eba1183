/*
 * Horizontal tab strip that builds one TextView per menu entry, taken from the XML attribute array
 * or from the cate_menus binding. The selected tab is drawn black and the rest translucent black.
 * Selection lives in currentSelect. A click on an unselected tab, setSelect and every setCategory
 * call all go through renderSelect, which recolors the children and reports the selected index to
 * the listener.
 */
package com.gartaria.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.gartaria.live.R
import com.gartaria.live.utils.ViewUtil

/**
 * 分类选择器
 */
class LoginCateGoryView: BaseCustomView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var listener: CategoryListener? = null

    override fun init(attrs: AttributeSet?) {
        orientation = HORIZONTAL
        setPadding(10,10,10,10)
        //获取背景
        if (background == null){
            setBackgroundResource(R.drawable.bg_card)
        }
        //属性自定义集合
        val obtainStyledAttributes =
                resources.obtainAttributes(attrs, R.styleable.CateGoryView)
        //获取menus属性数组
        val menus: Array<CharSequence>? = obtainStyledAttributes.getTextArray(0)
        val defaultMenu: String? = obtainStyledAttributes.getString(2)
        val tabTextColor: String? = obtainStyledAttributes.getString(3)
        obtainStyledAttributes.recycle()
        setCategory(menus)
    }
    /**
     * 拼装内容视图
     */
    fun setCategory(textArray: Array<CharSequence>?){
        // Views are appended after the existing children; a null array adds nothing but still
        // triggers a render.
        textArray?.forEachIndexed { index, s ->
            val textView = TextView(context)
            // Each tab has weight 1, so spare width is shared evenly on top of the 96dp by 36dp
            // base size.
            textView.layoutParams =
                LinearLayout.LayoutParams(ViewUtil.dp2px(context, 96), ViewUtil.dp2px(context, 36), 1f)
            textView.text = s
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            textView.setOnClickListener {
                // Tapping the tab that is already selected does nothing, so the listener is not
                // called again.
                if (currentSelect != index){
                    currentSelect = index
                    renderSelect()
                }
            }

            addView(textView)
        }

        renderSelect()
    }
    /**
     * 当前选中项
     */
    var currentSelect = 0

    /**
     * 设置选中项 并重新渲染
     */
    fun setSelect(position: Int){
        // There is no bounds check: an index with no child leaves every tab translucent and
        // notifies no one.
        currentSelect = position
        renderSelect()
    }
    /**
     * 渲染选中项
     */
    private fun renderSelect(){
        val max = childCount
        (0..max).forEach {
            val childView = getChildAt(it)
            val textView = childView as? TextView
            if (it == currentSelect){
                textView?.setTextColor(Color.parseColor("#000000"))

                // The listener fires on every render, including the first one from setCategory,
                // and only if it was assigned before that render.
                listener?.onCategoryClick(it)
            } else {
                textView?.setTextColor(Color.parseColor("#88000000"))
            }

        }

    }

    fun setOnCategoryListener(l: CategoryListener){
        this.listener = l
    }

    interface CategoryListener{
        fun onCategoryClick(position: Int)
    }

    companion object {
        @JvmStatic
        @BindingAdapter("cate_menus")
        fun bindingCategory(categoryView: LoginCateGoryView, category: List<String>?) {
            category?:return
            categoryView.setCategory(category.toTypedArray<CharSequence>())
        }

    }
}
