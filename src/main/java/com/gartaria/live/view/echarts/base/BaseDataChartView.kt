/*
 * Wraps a view-binding layout in a custom view: init inflates the layout, attaches it as this
 * view's child and keeps the result in binding.
 */
package com.gartaria.live.view.echarts.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.gartaria.live.databinding.ViewDataChartsViewBinding
import com.gartaria.live.view.BaseCustomView

class BaseDataChartView: BaseCustomView {

    lateinit var binding:ViewDataChartsViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr
    )

    override fun init(set: AttributeSet?) {
        // binding is lateinit, so reading it before init has run throws
        // UninitializedPropertyAccessException.
        binding = ViewDataChartsViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
