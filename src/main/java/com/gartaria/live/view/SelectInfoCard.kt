/*
 * Card built on BaseCustomView whose init hook does nothing, so it adds no layout or attribute
 * handling of its own.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet

class SelectInfoCard : BaseCustomView {


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun init(set: AttributeSet?) {

    }
}
