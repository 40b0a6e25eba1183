/*
 * Declares the Retrofit endpoints for diet data. One POST adds a record from a prebuilt request
 * body. Three GETs read monthly records for a date range, the statistics for a single day, and the
 * food categories.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.diet.DietAnalysisResponse
import com.gartaria.live.bean.entity.diet.DietCategoryEntity
import com.gartaria.live.bean.entity.diet.DietRecordResponse

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DietApiService {
    /**
     * 添加饮食记录
     */
    @POST("indicator/user/diet/data/add")
    fun addDiet(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 获取饮食数据
     */
    @GET("indicator/user/diet/data/monthly")
    fun fetchDietRecordData(
        // 开始时间
        @Query("startDate") start: String,
        // 结束时间
        @Query("endDate") end: String
    ): Call<BaseResponse<DietRecordResponse>>

    /**
     * 获取日饮食统计
     */
    @GET("indicator/user/diet/data/daily")
    fun fetchDietForDay(
        // 日期 ，日接口必传
        @Query("recordDate") recordDate: String,
    ): Call<BaseResponse<DietAnalysisResponse>>

    /**
     * 获取饮食分类
     */
    @GET("indicator/user/diet/data/food/category")
    fun fetchDietCategory(): Call<BaseResponse<List<DietCategoryEntity>>>
}
