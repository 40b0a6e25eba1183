/*
 * Declares one Retrofit POST that uploads an app log body and gets back a Boolean wrapped in
 * BaseResponse.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackService {

    @POST("appLog/save")
    fun uploadLog(@Body body: RequestBody): Call<BaseResponse<Boolean>>

}
