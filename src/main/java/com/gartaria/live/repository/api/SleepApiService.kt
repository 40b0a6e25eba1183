/*
 * Declares the Retrofit calls for sleep data: daily, weekly and monthly summaries, a per-day
 * analysis, sleep-aid music, uploading sleep data, manual sleep records and a 24-hour ECG
 * parameter summary. Weekly and monthly share SleepWeekOrMonthResponse while daily returns
 * SleepResponse, so callers must parse the two differently. Each call is a lazy Retrofit Call
 * wrapped in BaseResponse.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.sleep.EcgSleepAnalysis
import com.gartaria.live.bean.entity.sleep.MusicEntity
import com.gartaria.live.bean.entity.sleep.SleepDailyAnalysisResponse
import com.gartaria.live.bean.entity.sleep.SleepManualRecordVo
import com.gartaria.live.bean.entity.sleep.SleepResponse
import com.gartaria.live.bean.entity.sleep.SleepWeekOrMonthResponse

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SleepApiService {

    @GET("indicator/user/sleeping/data/daily")
    fun fetchForDay(@QueryMap params: Map<String, String>): Call<BaseResponse<SleepResponse>>

    @GET("indicator/user/sleeping/data/weekly")
    fun fetchForWeek(@QueryMap params: Map<String, String>): Call<BaseResponse<SleepWeekOrMonthResponse>>

    @GET("indicator/user/sleeping/data/monthly")
    fun fetchForMonth(@QueryMap params: Map<String, String>): Call<BaseResponse<SleepWeekOrMonthResponse>>

    /**
     * The date goes out as a plain string query parameter. Its format is whatever the server
     * accepts, and nothing checks it here.
     */
    @GET("indicator/user/sleeping/dailyAnalysis")
    fun fetchDailyAnalysis(@Query("date") date: String): Call<BaseResponse<SleepDailyAnalysisResponse>>

    /**
     * 获取睡眠音乐
     */
    @GET("indicator/user/sleeping/aid/music")
    fun fetchSleepMusic(): Call<BaseResponse<MutableList<MusicEntity>>>

    /**
     * The upload body is built by the caller, so the payload shape is fixed where that RequestBody
     * is created.
     */
    @POST("indicator/user/sleeping/data/add")
    fun addSleepData(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 获取手动睡眠所有记录
     */
    @GET("indicator/user/sleeping/manual/list")
    fun fetchManualRecords(@Query("recordDate") recordDate: String): Call<BaseResponse<MutableList<SleepManualRecordVo>>>

    /**
     * 获取24小时心电参数汇总
     */
    @GET("indicator/user/ecg/24h-param/summary")
    fun ecg24hParamSummary(@QueryMap params: Map<String, String>): Call<BaseResponse<EcgSleepAnalysis>>

}
