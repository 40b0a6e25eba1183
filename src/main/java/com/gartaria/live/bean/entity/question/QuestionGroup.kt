package com.gartaria.live.bean.entity.question

import java.io.Serializable

/**
 * The user group that the questionnaire put the user in.
 */
class QuestionGroup : Serializable
