/*
 * Fetches the next question by posting every answer given so far, then hands the result to a
 * QuestionProviderCallback. On each success it records how many questions the response lists and
 * passes that count, along with the response's questionNum. getCurrent returns that recorded
 * count.
 */
package com.gartaria.live.repository.dao

import android.util.Log
import com.gartaria.live.bean.entity.question.AnswerEntity
import com.gartaria.live.bean.entity.question.QuestionRequest
import com.gartaria.live.bean.entity.question.QuestionResponse
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.QuestionApiInterface

class QuestionDataProvider {

    interface QuestionProviderCallback {
        fun onQuestion(current: Int, max: Int, nextQuestion: QuestionResponse)
        fun onFailed()
    }

    /**
     * Stays -1 until the first successful fetch and is only written from the response callback.
     */
    private var currentPosition: Int = -1

    fun fetchNext(answerList: List<AnswerEntity>, callback: QuestionProviderCallback) {
        val request = QuestionRequest()
        request.answerList = answerList
        API.create(QuestionApiInterface::class.java).fetchNextQuestion(request.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<QuestionResponse>() {
                override fun onSuccess(data: QuestionResponse) {
                    // A null questionList counts as 0, so the callback then receives current 0
                    // rather than -1.
                    currentPosition = data.questionList?.size ?: 0
                    callback.onQuestion(currentPosition, data.questionNum, data)
                }

                // Failures are logged and reported to the caller through callback.onFailed.
                override fun onFailed(code: Int, message: String) {
                    Log.e("lyh", "error: $message")
                    callback.onFailed()
                }

            })
    }

    fun getCurrent(): Int {
        return currentPosition
    }

}
