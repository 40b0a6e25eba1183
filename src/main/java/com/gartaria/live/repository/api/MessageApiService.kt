/*
 * Declares the Retrofit calls for the user's reminder messages: listing them, listing categories
 * and consult entries, marking them read, and reading the unread count. Each method only builds a
 * Call, and nothing is sent until the caller executes or enqueues it. Every reply arrives wrapped
 * in BaseResponse.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.message.MessageCategory
import com.gartaria.live.bean.entity.message.MessageConsultEntity
import com.gartaria.live.bean.entity.message.MessageCountEntity
import com.gartaria.live.bean.entity.message.MessageNotifyResponse

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MessageApiService {

    /**
     * Each map entry becomes one query parameter, so the caller alone decides which filter or
     * paging keys are sent.
     */
    @GET("message/user/remind/list")
    fun fetchMessageNotifyList(@QueryMap params: Map<String, String>): Call<BaseResponse<MessageNotifyResponse>>

    @GET("message/user/remind/category/list")
    fun fetchMessageCategoryList(): Call<BaseResponse<ArrayList<MessageCategory>>>

    @GET("message/user/consult/list")
    fun fetchMessageConsultList(): Call<BaseResponse<ArrayList<MessageConsultEntity>>>

    @POST("message/user/remind/read/all")
    fun updateMessageReadStatus(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * Posts to the same path as updateMessageReadStatus, so the two differ only in the body the
     * caller builds.
     */
    @POST("message/user/remind/read/all")
    fun updateMessageAllReadStatus(@Body body: RequestBody): Call<BaseResponse<Any>>

    @POST("message/user/remind/read")
    fun updateMessageStatusByMessageId(@Body body: RequestBody): Call<BaseResponse<Any>>

    @GET("message/user/remind/unread/count")
    fun fetchMessageCount(): Call<BaseResponse<MessageCountEntity>>
}
