/*
 * Declares the blood-glucose endpoints: adding a record, listing records, a record's detail,
 * daily, weekly and monthly charts, reminder settings and the monitoring plan. The three chart
 * methods share one response type and differ only in path and the query map passed. Every method
 * returns an unexecuted Call typed with the BaseResponse envelope.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucosePlanEntity
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseResponse
import com.gartaria.live.bean.entity.bloodpressure.BloodGlucoseRecordResponse
import com.gartaria.live.bean.entity.setting.NotifySettingResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 血糖数据提交、查询
 */
interface BloodGlucoseApiService {

    //血糖记录添加
    @POST("indicator/user/blood-glucose/data/add")
    fun addBloodGlucose(@Body body: RequestBody?): Call<BaseResponse<Any>>

    //血糖记录查询
    @GET("indicator/user/blood-glucose/data/record/list")
    fun fetchBloodGlucoseData(@QueryMap params: Map<String, String>?): Call<BaseResponse<BloodGlucoseRecordResponse>>

    /**
     * A null recordId drops the parameter from the URL instead of sending an empty value.
     */
    @GET("indicator/user/blood-glucose/data/record/detail")
    fun fetchAnalysisDetail(@Query(value = "recordId") recordId: String?): Call<BaseResponse<BloodGlucoseEntity>>

    //血糖图谱查询-按周
    @GET("indicator/user/blood-glucose/data/weekly")
    fun fetchBloodPressureByWeek(@QueryMap params: Map<String, String>?): Call<BaseResponse<BloodGlucoseResponse>>

    //血糖图谱查询-按天
    @GET("indicator/user/blood-glucose/data/daily")
    fun fetchBloodPressureByDaily(@QueryMap params: Map<String, String>?): Call<BaseResponse<BloodGlucoseResponse>>

    //血糖图谱查询-按月
    @GET("indicator/user/blood-glucose/data/monthly")
    fun fetchBloodPressureByMonth(@QueryMap params: Map<String, String>?): Call<BaseResponse<BloodGlucoseResponse>>

    //血糖提醒修改
    @POST("indicator/user/blood-glucose/data/remind/modify")
    fun editNotifySetting(@Body body: RequestBody?): Call<BaseResponse<Any>>

    //血糖提醒信息查询
    @GET("indicator/user/blood-glucose/data/remind/info")
    fun fetchNotifySetting(): Call<BaseResponse<NotifySettingResponse>>

    /**
     * Takes no parameters, so the user is identified only by the headers that the client adds.
     */
    @GET("indicator/user/blood-glucose/data/monitoring/plan")
    fun fetchBloodGlucosePlan(): Call<BaseResponse<List<BloodGlucosePlanEntity>>>


}
