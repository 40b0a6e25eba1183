/*
 * Declares the Retrofit calls for the health questionnaire: one posts a body to fetch the next
 * question, and the other posts a body to generate a health service plan. Both use POST, so all
 * request state travels in the RequestBody the caller builds.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.question.QuestionPlanResponse
import com.gartaria.live.bean.entity.question.QuestionResponse

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface QuestionApiInterface {
    @POST("questionnaire/user/comprehensive/next/question")
    fun fetchNextQuestion(@Body body: RequestBody): Call<BaseResponse<QuestionResponse>>

    @POST("questionnaire/user/generate/health/service/plan")
    fun fetchHealthServicePlan(@Body body: RequestBody): Call<BaseResponse<QuestionPlanResponse>>
}
