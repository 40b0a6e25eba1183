/*
 * Shows a swipeable set of images with a page indicator underneath. setImages makes one fragment
 * per URL and gives the pager a new adapter. A single page callback keeps the indicator's selected
 * dot on the current page. The indicator is hidden when there are fewer than two pages.
 */
package com.gartaria.live.ui.view.home.motion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.medication.ui.FragmentPageAdapter
import com.gartaria.live.databinding.ViewMotionImageListBinding
import com.gartaria.live.view.BaseCustomView

class MotionImageDataView: BaseCustomView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    lateinit var dataBinding: ViewMotionImageListBinding

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun init(attrs: AttributeSet?) {
        dataBinding = ViewMotionImageListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A null or empty array gives zero pages and a hidden indicator. The view's context must be a
     * FragmentActivity, otherwise the cast throws ClassCastException.
     */
    fun setImages(images: Array<String>?) {
        val fragments = mutableListOf<MotionImageFragment>()
        images?.forEach {
            fragments.add(MotionImageFragment.newInstance(it))
        }

        val adapter = FragmentPageAdapter(context as FragmentActivity)
        dataBinding.vpMain.adapter = adapter
        adapter.setFragments(fragments)
        // One empty indicator label per page
        val list = mutableListOf<String>()
        for (i in fragments) {
            list.add("")
        }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                dataBinding.lvId.selects = intArrayOf(position)
            }
        }
        // The previous callback is removed before the new one is registered, so repeated calls
        // keep exactly one page listener.
        pageChangeCallback?.let { dataBinding.vpMain.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = callback
        dataBinding.vpMain.registerOnPageChangeCallback(callback)
        dataBinding.lvId.labels = list

        // For example, three images give three pages and a visible indicator, while one image
        // hides it.
        if (fragments.size > 1) {
            dataBinding.lvId.visibility = VISIBLE
        } else {
            dataBinding.lvId.visibility = GONE
        }
    }
}
