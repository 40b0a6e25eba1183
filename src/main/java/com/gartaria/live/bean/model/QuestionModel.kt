/*
 * Mutable question entry with an optional answer, a side flag, a view resource id and an optional
 * callback that takes a String.
 */
package com.gartaria.live.bean.model

class QuestionModel {

    var question: String = ""
    var answer: String? = null
    //是否向左对其
    var isAsk: Boolean = true
    var questionViewResId: Int = 0
    var onCallback: ((String) -> Unit)? = null

    override fun toString(): String {
        return "QuestionModel(question='$question', answer=$answer, isLeftOrRight=$isAsk, questionViewResId=$questionViewResId, onCallback=$onCallback)"
    }
}
