/*
 * Declares the blood-pressure endpoints: adding a record, paged record lists, a record's detail,
 * daily, weekly and monthly charts, and reminder settings. Each returns an unexecuted Call typed
 * with the BaseResponse envelope. Null query maps and null bodies are rejected by Retrofit, so
 * callers pass empty values instead.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.base.IPagerResponse
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureAnalysisResponse
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity
import com.gartaria.live.bean.entity.setting.NotifySettingResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 血压数据提交、查询
 */
interface BloodPressureApiService {

    //血压记录添加
    @POST("indicator/user/blood-pressure/data/add")
    fun addBloodPressure(@Body body: RequestBody?): Call<BaseResponse<Any>>

    //血压记录查询
    @GET("indicator/user/blood-pressure/data/record/list")
    fun fetchRecordData(@QueryMap params: Map<String, String>?): Call<BaseResponse<IPagerResponse<BloodPressureEntity>>>

    /**
     * The Kotlin parameter is named id but is sent as recordId, and it is omitted entirely when
     * null.
     */
    @GET("indicator/user/blood-pressure/data/record/detail")
    fun fetchAnalysisDetail(@Query(value = "recordId") id: String?): Call<BaseResponse<BloodPressureEntity>>

    //血压图谱查询-按周
    @GET("indicator/user/blood-pressure/data/weekly")
    fun fetchBloodPressureByWeek(@QueryMap params: Map<String, String>?): Call<BaseResponse<BloodPressureAnalysisResponse>>

    //血压图谱查询-按天
    @GET("indicator/user/blood-pressure/data/daily")
    fun fetchBloodPressureByDaily(@QueryMap params: Map<String, String>?): Call<BaseResponse<BloodPressureAnalysisResponse>>

    //血压图谱查询-按月
    @GET("indicator/user/blood-pressure/data/monthly")
    fun fetchBloodPressureByMonth(@QueryMap params: Map<String, String>?): Call<BaseResponse<BloodPressureAnalysisResponse>>

    //血压提醒修改
    @POST("indicator/user/blood-pressure/data/remind/modify")
    fun editNotifySetting(@Body body: RequestBody?): Call<BaseResponse<Any>>

    //血压提醒信息查询
    @GET("indicator/user/blood-pressure/data/remind/info")
    fun fetchNotifySetting(): Call<BaseResponse<NotifySettingResponse>>

}
