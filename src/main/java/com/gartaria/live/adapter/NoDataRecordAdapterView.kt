/*
 * Empty-state view: a LinearLayout that inflates a layout into itself when constructed, using
 * adapter_nodata_view unless another layout id is passed.
 */
package com.gartaria.live.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.whoyx.health.app.device.R

class NoDataRecordAdapterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defaultLayoutId: Int = R.layout.adapter_nodata_view
) : LinearLayout(
    context, attrs, defStyleAttr
) {
    init {
        inflateLayout(context, defaultLayoutId)
    }

    private fun inflateLayout(context: Context, defaultLayoutId: Int) {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true, the inflated views become direct children of this LinearLayout.
        inflater.inflate(defaultLayoutId, this, true)
    }
}
