/*
 * Carries one questionnaire step: its number, the next question (null on the end page), the fixed
 * base questions and the delivered answer list, all nullable except the number.
 */
package com.gartaria.live.bean.entity.question

import java.util.ArrayList
import java.util.LinkedList

class QuestionResponse {
    /** 问卷题号 */
    var questionNum = 0

    /** 下一题，结束页没有下一题 */
    var nextQuestion: QuestionEntity? = null

    /** 基础信息，固定题目 */
    var questionList: ArrayList<QuestionEntity>? = null

    //最终交付物
    var answerList: LinkedList<AnswerEntity>? = null


    override fun toString(): String {
        return "QuestionResponse(questionNum=$questionNum, nextQuestion=$nextQuestion, questionList=$questionList, answerList=$answerList)"
    }


}
