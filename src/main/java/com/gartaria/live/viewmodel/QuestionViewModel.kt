/*
 * Runs a question-by-question questionnaire and replays it to the UI through LiveData, with
 * QuestionFetcher supplying the questions. Every load passes through questionCallback. It rebuilds
 * answerHistory from the server's answer list, adds a placeholder for the pending question, and
 * then emits each listed question with its answer before emitting the pending one.
 * onAnswersSubmitted fills that placeholder and requests the next question, while onReAnswer trims
 * the stored lists and reloads without a request. The first request is sent from init, so a
 * placeholder exists before any answer can be submitted.
 */
package com.gartaria.live.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.question.AnswerEntity
import com.gartaria.live.bean.entity.question.QuestionEntity
import com.gartaria.live.bean.entity.question.QuestionPlanResponse
import com.gartaria.live.bean.entity.question.QuestionResponse
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.QuestionApiInterface
import com.gartaria.live.utils.ToastUtils
import dao.impl.QuestionFetcher
import java.util.LinkedList

class QuestionViewModel : BaseViewModel() {

    data class QuestionState(var current: Int, var max: Int)

    var currentQuestionResponse: QuestionResponse? = null
    var questionListSize: Int=0

    var currentIndex = 0
    val nextQuestion = MutableLiveData<QuestionEntity>()
    val answerDisplay = MutableLiveData<AnswerEntity>()

    private val answerSubmitter = QuestionFetcher()

    val questionState: MutableLiveData<QuestionState> = MutableLiveData(QuestionState(0, 0))

    val refreshSignal = MutableLiveData(false)

    /**
     * This is the list sent with each request, and after every load its last entry is the pending
     * question's placeholder.
     */
    var answerHistory = LinkedList<AnswerEntity>()

    val healthPlan = MutableLiveData<QuestionPlanResponse>()

    /**
     * Fills the last history entry with one AnswerEntity per submitted text, so it needs an
     * earlier load, because an empty history throws. The displayed answer joins the texts with
     * line breaks, so ["A","B"] shows on two lines. Its label comes only from an option whose
     * value equals the whole joined text.
     */
    val onAnswersSubmitted: (Array<String>, LinkedList<AnswerEntity>?) -> Unit = { it, answerList ->
        val lastAnswer = answerHistory[answerHistory.size - 1]
        lastAnswer.answerList = LinkedList<AnswerEntity>()
        it.forEach {
            val answer = AnswerEntity()
            answer.value = it
            lastAnswer.answerList?.add(answer)

        }
        Log.e("dev", "收到回答: ${it}")
        val answer = AnswerEntity()
        val sb = java.lang.StringBuilder()
        it.forEachIndexed { index, answerText ->
            sb.append(answerText)
            if (index < it.size - 1) {
                sb.append(
                    "\n"
                )
            }
        }
        answer.value = sb.toString()
        answer.label = answerList?.firstOrNull { it.value == answer.value }?.label
        answer.name = lastAnswer.name
        answer.answerList = answerList
        answerDisplay.value = answer
        answerSubmitter.requestNextQuestion(answerHistory, questionCallback)
    }

    /**
     * Takes a 1-based question number. For example, 3 with five listed questions gives index 2:
     * question 3 becomes pending, and only questions and answers 0 and 1 are kept. A number past
     * the list, such as 7, clamps to 5, which keeps all five and leaves the pending question as it
     * was. answerList must hold at least index entries.
     */
    val onReAnswer: (Int) -> Unit = {
        Log.e("dev", "重新答题: ${it}")
        var index = it - 1
        if (index >= currentQuestionResponse!!.questionList?.size ?: 0) {
            index = currentQuestionResponse!!.questionList?.size ?: -1
        }
        // Past the listed questions is the pending question itself.
        val nextQuestion = currentQuestionResponse!!.questionList?.getOrNull(index) ?: currentQuestionResponse!!.nextQuestion
        currentQuestionResponse!!.nextQuestion = nextQuestion
        // Keep only the questions and answers before the one being answered again
        val questionList = ArrayList<QuestionEntity>()
        val answerList = LinkedList<AnswerEntity>()
        for (i in 0..<index) {
            questionList.add(currentQuestionResponse!!.questionList!![i])
            answerList.add(currentQuestionResponse!!.answerList!![i])
        }
        currentQuestionResponse!!.questionList = questionList
        currentQuestionResponse!!.answerList = answerList
        questionCallback.onQuestionLoaded(index, currentQuestionResponse?.questionNum ?: 0, currentQuestionResponse!!)
    }

    private val questionCallback = object : QuestionFetcher.QuestionCallback {
        override fun onQuestionLoaded(current: Int, max: Int, resp: QuestionResponse?) {
            val questionResp = resp!!
            currentQuestionResponse = questionResp
            // The fields change in place, so assigning the same object back is what notifies
            // observers.
            questionState.value?.current = current
            questionState.value?.max = max
            questionState.value = questionState.value

            answerHistory = LinkedList()
            val answerList = questionResp?.answerList
            if (answerList != null) {
                answerHistory.addAll(answerList)
            }
            val answerEntity = AnswerEntity()
            answerEntity.name = questionResp.nextQuestion?.name
            answerHistory.add(answerEntity)
            // Pulses true and then false so observers can reset before the replay, and the value
            // ends as false.
            refreshSignal.value = true
            refreshSignal.value = false

            currentIndex = 0

            questionListSize = questionResp.questionList?.size ?: 0
            // Each question is set on nextQuestion and then followed at once by its answer on
            // answerDisplay, so observers must handle every value as it is set, not only the
            // latest one.
            questionResp.questionList?.forEachIndexed { index, questionEntity ->
                nextQuestion.value = questionEntity
                val find = questionResp.answerList?.firstOrNull {
                    it.name == questionEntity.name
                }

                val recordedAnswers = find?.answerList
                // A question with no recorded answers is shown with a placeholder label.
                if (recordedAnswers == null || recordedAnswers.isEmpty()) {
                    val answer = AnswerEntity()
                    answer.label = "无"
                    answerDisplay.value = answer
                } else {
                    val answer = AnswerEntity()
                    answer.name = questionEntity.name
                    recordedAnswers.forEachIndexed { index, answerEntity ->
                        Log.e("dev", "answerList: ${answerEntity}")
                        // A matched value adds that option's label, with line breaks between
                        // entries. An unmatched value replaces the label with the raw value
                        // instead of appending to it.
                        val match = questionEntity.answerList?.find { it.value == answerEntity.value }
                        if (match != null) {
                            answer.label = "${answer.label ?: ""}${match.label}${if (index < (recordedAnswers.size - 1)) "\n" else ""}"
                        } else {
                            answer.value = answerEntity.value
                            answer.label = answerEntity.value
                        }
                    }
                    answerDisplay.value = answer
                }
                currentIndex++
            }

            // The pending question is emitted last, after the replay.
            questionResp.nextQuestion?.let {
                nextQuestion.value = it
            }
        }
    }

    init {
        answerSubmitter.requestNextQuestion(answerHistory, questionCallback)
    }

    /**
     * Each load leaves currentIndex equal to questionListSize, so this is false only if
     * currentIndex is changed elsewhere.
     */
    val isFinished get() = currentIndex == questionListSize

    fun fetchHealthPlan() {
        val api = API.createService(QuestionApiInterface::class.java)
        // Sends an empty body, publishes the plan on healthPlan, and shows failures as a toast.
        api.fetchHealthServicePlan(body = Any().toRequestBody()).enqueue(object : API.BaseResponseCallback<QuestionPlanResponse>() {
            override fun onSuccess(data: QuestionPlanResponse) {
                healthPlan.value = data
            }

            override fun onFailed(status: Int, message: String) {
                super.onFailed(status, message)
                ToastUtils.showMessage(message)
            }
        })
    }

}
