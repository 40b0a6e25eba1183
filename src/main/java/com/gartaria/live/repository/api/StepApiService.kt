/*
 * Declares the Retrofit calls for step counts: daily, weekly and monthly views that all return
 * StepEntity, changing the step target, and syncing step data. The period is chosen by the method,
 * and filter keys go in through the query map.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.step.StepEntity

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface StepApiService {

    @GET("indicator/user/steps/data/daily")
    fun fetchDateByDay(@QueryMap data: Map<String, String>): Call<BaseResponse<StepEntity>>

    @GET("indicator/user/steps/data/weekly")
    fun fetchDateByWeek(@QueryMap data: Map<String, String>): Call<BaseResponse<StepEntity>>

    @GET("indicator/user/steps/data/monthly")
    fun fetchDateByMonth(@QueryMap data: Map<String, String>): Call<BaseResponse<StepEntity>>

    /**
     * Target changes go through a POST, with the new goal carried in the RequestBody.
     */
    @POST("indicator/user/steps/data/target/modify")
    fun editTargetStep(@Body body: RequestBody): Call<BaseResponse<Any>>

    @POST("indicator/user/steps/data/sync")
    fun syncStepData(@Body body: RequestBody): Call<BaseResponse<Any>>
}
