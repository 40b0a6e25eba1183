/*
 * Holds one questionnaire answer option: a label, name and value, an optional integer range with a
 * step, and nested child answers in answerList, which toString prints recursively.
 */
package com.gartaria.live.bean.entity.question

import java.util.LinkedList

/**
 * description 答案实体
 */
class AnswerEntity {
    /** 单选和多选、基础答案时的标签 */
    var label: String? = null
    var name: String? = null
    var value: String? = null
    var maxValue: Int ?= null
    var minValue: Int ?= null
    var stepValue: Int ?= null
    /**
     * unit and placeHolder are vals defaulting to null, and toString leaves them out.
     */
    val unit: String? = null
    val placeHolder: String? = null
    var answerList: LinkedList<AnswerEntity>? = null

    override fun toString(): String {
        return "AnswerEntity(label=$label, name=$name, value=$value, maxValue=$maxValue, minValue=$minValue, stepValue=$stepValue, answerList=$answerList)"
    }


}
