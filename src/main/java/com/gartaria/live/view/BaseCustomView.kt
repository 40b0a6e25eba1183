/*
 * A LinearLayout base class whose every constructor calls the abstract init with the attribute
 * set, or null for the context-only constructor. Because init runs inside the superclass
 * constructor, any subclass property initializers run after it and overwrite values it set.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

abstract class BaseCustomView : LinearLayout {
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    abstract fun init(attrs: AttributeSet?)
}
