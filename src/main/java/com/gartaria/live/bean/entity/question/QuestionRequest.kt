package com.gartaria.live.bean.entity.question

/**
 * All answers given so far.
 */
class QuestionRequest {
    var answerList: List<AnswerEntity>? = null
}
