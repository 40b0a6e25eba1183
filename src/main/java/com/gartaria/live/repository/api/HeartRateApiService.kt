package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.heartrate.HeartRateRecordEntity
import com.gartaria.live.bean.entity.heartrate.HeartRateResponse
import com.gartaria.live.bean.entity.heartrate.HeartStatisticsResponse

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * @instruction retrofit请求地址
 */

interface HeartRateApiService {
    /**
     * 添加心率数据
     */
    @POST("indicator/user/heart-rate/data/add")
    fun addHeartRate(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 获取心率数据
     */
    @GET("indicator/user/heart-rate/data/daily")
    fun fetchDataForDay(@QueryMap map: Map<String, String>): Call<BaseResponse<HeartRateResponse>>

    /**
     * 获取周心率数据
     */
    @GET("indicator/user/heart-rate/data/weekly")
    fun fetchDataForWeek(@QueryMap map: Map<String, String>): Call<BaseResponse<HeartRateResponse>>

    /**
     * 获取月心率数据
     */
    @GET("indicator/user/heart-rate/data/monthly")
    fun fetchDataForMonth(@QueryMap map: Map<String, String>): Call<BaseResponse<HeartRateResponse>>

    /**
     * 获取心率平均值
     */
    @GET("indicator/user/heart-rate/data/statistics")
    fun fetchHeart(): Call<BaseResponse<HeartStatisticsResponse>>

    /**
     * 获取心率详细信息
     */
    @GET("indicator/user/heart-rate/record/detail")
    fun fetchHeartRateDetail(@Query("recordId") recordId: String): Call<BaseResponse<HeartRateRecordEntity>>
}
