package com.gartaria.live.bean.entity.question

import java.util.LinkedList

/**
 * One questionnaire question. type: 0 single select, 1 multi select, 2 number, 3 text.
 * requiredAnswer 0 lets the user skip it.
 */
class QuestionEntity {
    var name: String? = null
    var question: String? = null
    var type: Int? = null
    var requiredAnswer: Int? = null
    var answerList: LinkedList<AnswerEntity>? = null
}
