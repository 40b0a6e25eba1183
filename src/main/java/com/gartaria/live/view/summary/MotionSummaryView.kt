/*
 * Compound view that inflates the motion record summary layout into itself and exposes the
 * generated binding, so callers can reach its child views.
 */
package com.gartaria.live.view.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.gartaria.live.databinding.ViewSummaryMotionRecordBinding
import com.gartaria.live.view.BaseCustomView

class MotionSummaryView : BaseCustomView {
    lateinit var binding : ViewSummaryMotionRecordBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun init(set: AttributeSet?) {
        // attachToRoot true adds the inflated layout as a child of this view; binding stays unset
        // until this runs.
        binding = ViewSummaryMotionRecordBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
