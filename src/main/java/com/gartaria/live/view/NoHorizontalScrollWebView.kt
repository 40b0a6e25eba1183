package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView whose page only scrolls vertically: sideways scrolling is kept at 0.
 */
class NoHorizontalScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {
    init {
        isHorizontalScrollBarEnabled = false
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(0, y)
    }
}
