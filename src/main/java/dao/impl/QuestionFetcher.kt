/*
 * Posts the answers given so far to the question service and reports the next questions through
 * QuestionCallback; the call is queued with enqueue, and only a successful response reaches the
 * callback.
 */
package dao.impl

import android.util.Log
import com.gartaria.live.bean.entity.question.AnswerEntity
import com.gartaria.live.bean.entity.question.QuestionRequest
import com.gartaria.live.bean.entity.question.QuestionResponse
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.QuestionApiInterface
import com.gartaria.live.utils.ToastUtils

class QuestionFetcher {
    /**
     * Holds -1 until the first success, then the size of the most recently returned question list.
     */
    private var currentIndex = -1

    interface QuestionCallback {
        fun onQuestionLoaded(questionCount: Int, statesCount: Int, entityList: QuestionResponse?)
    }

    fun requestNextQuestion(answerList: List<AnswerEntity>, callback: QuestionCallback) {
        val request = QuestionRequest().apply {
            this.answerList = answerList
        }

        API.createService(QuestionApiInterface::class.java)
            .fetchNextQuestion(request.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<QuestionResponse>() {
                override fun onSuccess(data: QuestionResponse) {
                    // A null question list counts as 0, so a response with three questions gives 3
                    // and a response without a list gives 0.
                    currentIndex = (data.questionList?.size ?: 0)
                    // The first argument is the list size just stored and the second is the
                    // response's own questionNum.
                    callback.onQuestionLoaded(currentIndex, data.questionNum, data)
                }

                // Failures are logged and shown to the user; the callback is not called, so the
                // questions on screen stay and the answer can be given again.
                override fun onFailed(code: Int, message: String) {
                    Log.e("devlog", "error: $message")
                    ToastUtils.showMessage(message)
                }
            })

    }

}
