/*
 * An AppCompatImageView that adds no behavior of its own: each constructor passes its arguments to
 * the matching superclass constructor.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AutoImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)
}
