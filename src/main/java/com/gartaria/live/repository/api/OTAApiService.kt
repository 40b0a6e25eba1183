/*
 * Declares one Retrofit GET that fetches firmware update information wrapped in BaseResponse.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.OTAResponse

import retrofit2.Call
import retrofit2.http.GET

interface OTAApiService {
    @GET("app/firmwareUpdate")
    fun otaDownload(): Call<BaseResponse<OTAResponse>>
}
