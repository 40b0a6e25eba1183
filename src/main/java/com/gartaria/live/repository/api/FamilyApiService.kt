package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.family.FamilyItemEntity

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * @instruction retrofit请求地址
 */

interface FamilyApiService {

    /**
     * 添加亲属
     */
    @POST("bind/user")
    fun bindUser(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 添加亲属消息列表
     */
    @GET("bind/mes")
    fun messageList(): Call<BaseResponse<List<FamilyItemEntity>>>

    /**
     * 添加亲属消息状态更改
     */
    @POST("bind/status/update")
    fun updateUser(@Body body: RequestBody): Call<BaseResponse<Any>>

}
