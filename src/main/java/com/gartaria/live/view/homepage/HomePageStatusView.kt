/*
 * Shows the home page's health info panel by inflating ViewHomeHealthInfoBinding into itself from
 * init; the constructors only forward to BaseCustomView, and the companion object is empty.
 */
package com.gartaria.live.view.homepage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.gartaria.live.databinding.ViewHomeHealthInfoBinding
import com.gartaria.live.view.BaseCustomView

class HomePageStatusView : BaseCustomView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    lateinit var binding: ViewHomeHealthInfoBinding

    override fun init(attrs: AttributeSet?) {
        // Inflated with this view as parent and attached, so binding's views become this view's
        // children; as a lateinit, binding throws if read before init runs.
        binding = ViewHomeHealthInfoBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    companion object
}
