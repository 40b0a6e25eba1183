/*
 * A LinearLayout that only inflates view_question_left_layout into itself, the same way from each
 * of its three constructors.
 */
package com.gartaria.live.ui.view.question

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.whoyx.health.app.device.R

class QuestionLeftAskView : LinearLayout {
    constructor(context: Context?) : super(context) {
        inflateLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout()
    }

    private fun inflateLayout() {
        // With attachToRoot true, the inflated content becomes children of this view.
        LayoutInflater.from(context).inflate(R.layout.view_question_left_layout, this, true)
    }
}
