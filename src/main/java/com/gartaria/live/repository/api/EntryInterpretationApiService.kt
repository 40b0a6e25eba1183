package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.entryInterpretation.EntryInterpretationResponse
import com.gartaria.live.bean.entity.entryInterpretation.VideoEntity
import com.gartaria.live.bean.entity.entryInterpretation.VideoRespDtosEntity

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * @instruction retrofit请求地址
 */

interface EntryInterpretationApiService {
    /**
     * 通过名称获取词条解释
     */
    @POST("word/getByName")
    fun getByName(@Body body: RequestBody): Call<BaseResponse<EntryInterpretationResponse>>

    /**
     * 获取其他视频列表
     */
    @POST("video/page/other")
    fun getOtherVideo(@Body body: RequestBody): Call<BaseResponse<VideoRespDtosEntity>>

    /**
     * 获取视频详细信息
     */
    @GET("video/get/{vid}")
    fun getVideoDetails(@Path("vid") vid: String): Call<BaseResponse<VideoEntity>>

}
