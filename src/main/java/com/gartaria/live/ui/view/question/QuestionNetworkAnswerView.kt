/*
 * Shows one submitted answer as text with a retry icon, inflated from view_question_right_layout.
 * The caller sets the answer with bindAnswer, the question number with setCurrentPosition, and
 * retryCallback. Tapping the icon passes that number to the callback.
 */
package com.gartaria.live.ui.view.question

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gartaria.live.bean.entity.question.AnswerEntity
import com.whoyx.health.app.device.R

class QuestionNetworkAnswerView : LinearLayout {
    var currentQuestionCount = 0
    /**
     * Must be assigned before the retry icon is tapped, or reading this lateinit property throws.
     */
    lateinit var retryCallback: (Int) -> Unit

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

    private fun onRetryClick(v: View) {
        retryCallback.invoke(currentQuestionCount)
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.view_question_right_layout, this, true)
    }

    fun bindAnswer(data: AnswerEntity) {
        val tv = findViewById<TextView>(R.id.tv_question)
        val name = data.name
        //年龄、身高、体重、腰围 做单独处理
        val simpleTitles = arrayOf("q_age", "q_height", "q_weight", "q_waist")
        var simple: String? = null
        // For these four names the raw value is shown even when a label exists; name q_age with
        // value 30 and a null unit shows 30.
        for (simpleTitle in simpleTitles) {
            if (simpleTitle == name) {
                simple = simpleTitle
                break
            }
        }
        if (simple != null) {//只有name等于 指定数组中的内容时，才去value
            tv.text = data.value.toString() + (data.unit ?: "")
        } else if (data.label != null) {
            tv.text = data.label.toString() + (data.unit ?: "")
        } else {
            tv.text = data.value.toString() + (data.unit ?: "")
        }
        // The click listener is set here, so an unbound view's icon does nothing.
        findViewById<View>(R.id.iv_retry).setOnClickListener { v -> onRetryClick(v) }
    }

    fun setCurrentPosition(position: Int) {
        currentQuestionCount = position
    }
}
