/*
 * Declares the Retrofit calls for blood-oxygen readings: fetching daily, weekly or monthly data
 * and adding a new reading. The three fetch methods share SaO2Response and differ only in path.
 * The caller picks the period by choosing the method and passes date keys through the query map,
 * one parameter per entry.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.sao2.SaO2Response

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface SaO2ApiService {

    @GET("indicator/user/blood-oxygen/data/daily")
    fun fetchDataByDay(@QueryMap data: Map<String, String>): Call<BaseResponse<SaO2Response>>

    @GET("indicator/user/blood-oxygen/data/weekly")
    fun fetchDataByWeek(@QueryMap data: Map<String, String>): Call<BaseResponse<SaO2Response>>

    @GET("indicator/user/blood-oxygen/data/monthly")
    fun fetchDataByMonth(@QueryMap data: Map<String, String>): Call<BaseResponse<SaO2Response>>

    @POST("indicator/user/blood-oxygen/data/add")
    fun addSao2Data(@Body body: RequestBody): Call<BaseResponse<Any>>
}
