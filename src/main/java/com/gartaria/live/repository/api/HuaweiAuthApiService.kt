/*
 * Declares three Retrofit calls for Huawei Health Kit authorization: fetching the OAuth URL,
 * reading the authorized scope, and cancelling authorization.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.auth.AuthEntity
import com.gartaria.live.bean.entity.auth.HuaweiAuthResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * None of these calls takes a parameter or a body. Cancelling is a POST with an empty request.
 */
interface HuaweiAuthApiService {
    /**
     * 获取鉴权
     */
    @GET("user/hw/oauth/url")
    fun fetchAuth(): Call<BaseResponse<AuthEntity>>

    /**
     * 鉴权内容
     */
    @GET("user/hw/healthkit/auth/scope")
    fun fetchAuthRange(): Call<BaseResponse<HuaweiAuthResponse>>

    /**
     * 取消鉴权
     */
    @POST("user/hw/healthkit/cancel/auth")
    fun fetchUnAuth(): Call<BaseResponse<Any>>
}
