/*
 * Declares the Retrofit calls for exercise data: saving a session, reading today's totals, paging
 * through history and deleting records. Writes take a prebuilt RequestBody, so the caller decides
 * the shape of the payload.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.base.IPagerResponse
import com.gartaria.live.bean.entity.motion.MotionRecordEntity
import com.gartaria.live.bean.entity.motion.MotionTodayResponse

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MotionApiService {

    /**
     * 保存运动数据
     */
    @POST("indicator/user/exercise/data/add")
    fun saveMotiionData(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 获取今日运动数据
     */
    @GET("indicator/user/exercise/data/today")
    fun fetchMotionForToday(): Call<BaseResponse<MotionTodayResponse>>


    /**
     * 获取运动历史数据
     */
    @GET("indicator/user/exercise/data/record/list")
    fun fetchMotionRecordData(@QueryMap params: Map<String, String>):
            Call<BaseResponse<IPagerResponse<MotionRecordEntity>>>


    /**
     * Deletion is a POST with a body rather than an HTTP DELETE. The path carries no id, so
     * whatever names the record must travel in the RequestBody.
     */
    @POST("indicator/user/exercise/data/record/delete")
    fun deleteMotionData(@Body body: RequestBody):
            Call<BaseResponse<Any>>

}
