/*
 * Declares the Retrofit calls for weight data: daily, weekly and monthly views that all return
 * WeightResponse, a paged record list, saving one entry, and syncing data. The period is chosen by
 * the method, and date or paging keys go in through the query map, one parameter per entry.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.base.IPagerResponse
import com.gartaria.live.bean.entity.weight.WeightRecordEntity
import com.gartaria.live.bean.entity.weight.WeightResponse

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface WeightApiService {

    @GET("indicator/user/weight/data/daily")
    fun fetchDataByDay(@QueryMap data: Map<String, String>): Call<BaseResponse<WeightResponse>>

    @GET("indicator/user/weight/data/weekly")
    fun fetchDataByWeek(@QueryMap data: Map<String, String>): Call<BaseResponse<WeightResponse>>

    @GET("indicator/user/weight/data/monthly")
    fun fetchDataByMonth(@QueryMap data: Map<String, String>): Call<BaseResponse<WeightResponse>>

    /**
     * The paged list comes back as IPagerResponse, with the paging keys supplied by the caller in
     * the map.
     */
    @GET("indicator/user/weight/data/record/list")
    fun fetchRecordData(@QueryMap params: Map<String, String>):
            Call<BaseResponse<IPagerResponse<WeightRecordEntity>>>

    @POST("indicator/user/weight/data/add")
    fun saveWeightData(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * Sync posts to a different path from saveWeightData, and the caller builds each body.
     */
    @POST("indicator/user/weight/data/sync")
    fun syncWeightData(@Body body: RequestBody): Call<BaseResponse<Any>>
}
