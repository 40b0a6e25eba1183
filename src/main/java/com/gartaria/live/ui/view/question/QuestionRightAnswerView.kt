/*
 * A LinearLayout that fills itself from view_question_right_layout in every constructor, so it
 * works from code or XML.
 */
package com.gartaria.live.ui.view.question

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.whoyx.health.app.device.R

/**
 * 问题答案选对了控件
 */
class QuestionRightAnswerView : LinearLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the inflated views become children of this layout.
        LayoutInflater.from(context).inflate(R.layout.view_question_right_layout, this, true)
    }
}
