package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.UserInfoEntity
import com.gartaria.live.bean.entity.bloodpressure.ForewarningCountResponse
import com.gartaria.live.bean.entity.bloodpressure.ForewarningResponse
import com.gartaria.live.bean.entity.forewarning.WarningsTypeEntity

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @instruction retrofit请求地址
 */

interface ForewarningApiService {

    /**
     * 获取预警列表
     */
    @POST("warning/page")
    fun getForewarningList(@Body body: RequestBody): Call<BaseResponse<ForewarningResponse>>

    /**
     *埋点
     */
    @POST("click/add")
    fun burialPoint(@Body body: RequestBody): Call<BaseResponse<String>>

    /**
     *设置我的自己推送
     */
    @GET("/user/setRiskFlag")
    fun myPushSetting(@Query("riskFlag") riskFlag: Boolean): Call<BaseResponse<Boolean>>

    /**
     *设置亲属推送
     */
    @GET("user/setLoveRiskFlag")
    fun familyPushSetting(@Query("loveRiskFlag") loveRiskFlag: Boolean): Call<BaseResponse<Boolean>>

    /**
     *获取用户基本信息
     */
    @GET("user/base/info")
    fun fetchUserBasicInfo(): Call<BaseResponse<UserInfoEntity>>

    /**
     * 获取预警数量
     * */
    @GET("warning/count")
    fun homeForewarningstatus(): Call<BaseResponse<ForewarningCountResponse>>

    /**
     * 疾病预警
     * */
    @POST("warning/disease/count")
    fun diseaseCount(@Body body: RequestBody): Call<BaseResponse<List<WarningsTypeEntity>>>
}
