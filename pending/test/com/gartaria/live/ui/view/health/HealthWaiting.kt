// Held back from HealthJobsTest until HealthWarningDetailActivity's binding is mapped (mapper part).
package com.gartaria.live.ui.view.health
class HealthWaiting {

    @Test
    fun riskSelfAssessmentCountsItsQuestions() {
        val detail = open(HealthWarningDetailActivity::class.java)
        assertEquals("1/8", detail.dataBinding.tvQuestionDisplay.text.toString())
        detail.dataBinding.hwavQuestion.nextQuestion()
        assertEquals("2/8", detail.dataBinding.tvQuestionDisplay.text.toString())
    }
}
