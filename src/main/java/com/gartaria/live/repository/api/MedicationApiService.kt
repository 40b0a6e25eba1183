/*
 * Declares the Retrofit endpoints for medication. They cover today's intake list and marking a
 * dose as used, and reminder management: list, add, edit, fetch one by remindId, and delete. They
 * also return paged intake history by day or by month. Write calls take a prebuilt RequestBody and
 * return BaseResponse<Any>, so callers get only the response envelope back.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.base.IPagerResponse
import com.gartaria.live.bean.entity.medication.MedicationNotifyEntity
import com.gartaria.live.bean.entity.medication.MedicationRecordEntity
import com.gartaria.live.bean.entity.medication.MedicationRecordItemEntity
import com.gartaria.live.bean.entity.medication.MedicationRecordMonthEntity

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Both history queries take a free-form QueryMap, so the caller supplies every query parameter,
 * including any paging values the server expects. Their results arrive wrapped in IPagerResponse.
 * Deletion is a POST with a body rather than an HTTP DELETE.
 */
interface MedicationApiService {
    /**
     * 用药当天记录
     */
    @GET("indicator/user/medication-used/data/today")
    fun fetchMedicationForToday(): Call<BaseResponse<List<MedicationRecordItemEntity>>>

    /**
     * 用药完成
     */
    @POST("indicator/user/medication-used/data/used")
    fun editMedicationUsed(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 获取提醒数据
     */
    @GET("indicator/user/medication-remind/data/list")
    fun fetchNotifyData(): Call<BaseResponse<List<MedicationNotifyEntity>>>

    /**
     * 添加提醒数据
     */
    @POST("indicator/user/medication-remind/data/add")
    fun addNotifyDetail(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 更新提醒数据
     */
    @POST("indicator/user/medication-remind/data/edit")
    fun updateNotifyDetail(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 获取某个提醒的详细信息
     */
    @GET("indicator/user/medication-remind/data/info")
    fun fetchNotifyDetail(@Query("remindId") remindId: String): Call<BaseResponse<MedicationNotifyEntity>>

    /**
     * 删除提醒数据
     */
    @POST("indicator/user/medication-remind/data/delete")
    fun deleteMedicationNotify(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 获取用药记录历史
     */
    @GET("indicator/user/medication-used/data/record/daily")
    fun fetchRecordForDay(@QueryMap map: Map<String, String>): Call<BaseResponse<IPagerResponse<MedicationRecordEntity>>>

    /**
     * 获取用药记录历史
     */
    @GET("indicator/user/medication-used/data/record/monthly")
    fun fetchRecordForMonth(@QueryMap map: Map<String, String>): Call<BaseResponse<IPagerResponse<MedicationRecordMonthEntity>>>
}
