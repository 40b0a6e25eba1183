package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.DeviceListEntity
import com.gartaria.live.bean.entity.SaveV4Entity
import com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordResponseEntity
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.bean.entity.device.DeviceEcgSaveRequestList
import com.gartaria.live.bean.entity.device.SosLocationRequest
import com.gartaria.live.bean.entity.device.SosRecallRequest
import com.gartaria.live.bean.entity.device.SymptomRecordRequest
import com.gartaria.live.bean.entity.device.TumbleRequest
import com.gartaria.live.bean.entity.device.UserEcgLatestEntity
import com.gartaria.live.bean.entity.health.HistoricalFilteringEntity

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * @instruction retrofit请求地址
 */

interface DeviceApiService {
    /**
     * 保存心电数据
     */
    @POST("indicator/user/ecg/save/v2")
    fun saveEcgInfo(@Body body: RequestBody): Call<BaseResponse<DeviceEcgAnalysisResultEntity>>

    /**
     * 分析心电数据
     */
    @GET("indicator/user/ecg/analysis/{ecgDataId}")
    fun fetchEcgAnalysis(@Path("ecgDataId") dataId: String,): Call<BaseResponse<DeviceEcgAnalysisResultEntity>>

    /**
     * 获取心电数据分析结果
     */
    @GET("indicator/user/ecg/analysis/get")
    fun getFetchEcgAnalysis(
        @Query("ecgDataId") ecgDataId: String?,
        @Query("unionId") unionId: String?,
        @Query("isReal") isReal: Int = 0,
    ): Call<BaseResponse<DeviceEcgAnalysisResultEntity>>

    /**
     * 手动触发心电数据分析刷新
     * */
    @GET("indicator/user/ecg/analysis/trigger")
    fun triggerEcgAnalysis(
        @Query("ecgDataId") ecgDataId: String?,
        @Query("unionId") unionId: String?,
    ): Call<BaseResponse<Any>>

    /**
     * 获取心电数据
     */
    @GET("indicator/user/ecg/page")
    fun fetchECGRecord(@QueryMap map: Map<String, String>): Call<BaseResponse<DeviceECGAnalysisRecordResponseEntity>>

    /**
     * 心率数据上传服务器
     */
    @POST("indicator/user/heart-rate/data/sync")
    fun updateHeartRate(@Body body: List<HashMap<String, String>>): Call<BaseResponse<Any>>

    /**
     *设备连接
     */
    @POST("userDevice/link")
    fun connectDevice(@Body body: RequestBody): Call<BaseResponse<DeviceListEntity>>

    /**
     *设备断开连接
     */
    @POST("userDevice/off")
    fun disconnectDevice(@Body body: RequestBody): Call<BaseResponse<DeviceListEntity>>

    /**
     *设备查询电量 (uploads the battery level in the body, so POST: Retrofit refuses a body on GET)
     */
    @POST("userDevice/power")
    fun devicePower(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     *通过unionId获取用户最新心电数据
     */
    @GET("indicator/user/ecg/latest")
    fun getLatestUserEcg(
        @Query("unionId") unionId: String?,
    ): Call<BaseResponse<UserEcgLatestEntity>>

    /**
     * 保存心电数据
     */
    @POST("indicator/user/ecg/save/v3")
    fun saveZipEcgInfo(@Body body: RequestBody): Call<BaseResponse<Boolean>>

    /**
     * 通知心电离线包已全部上报
     */
    @POST("indicator/user/ecg/offline/uploaded/push")
    fun notifyOfflineUploadedPush(): Call<BaseResponse<Any>>

    /**
     * 批量保存心电数据（多心电数据同时存储）
     */
    @POST("indicator/user/ecg/batch/save")
    fun saveEcgInfoBatch(@Body body: DeviceEcgSaveRequestList): Call<BaseResponse<Any>>

    /**
     * 上传心电数据至服务器
     */
    @POST("indicator/user/ecg/save/v4")
    fun uploadEcgServer(@Body body: RequestBody): Call<BaseResponse<SaveV4Entity>>

    /**
     * 上传摔倒警告
     */
    @POST("user/tumble")
    fun reportTumble(@Body body: TumbleRequest): Call<BaseResponse<Any>>

    /**
     * 上传sos位置信息
     */
    @POST("user/sos/location")
    fun sosLocation(@Body body: SosLocationRequest): Call<BaseResponse<Any>>

    /**
     * 撤回sos警告
     */
    @POST("user/sos/recall")
    fun recallSos(@Body body: SosRecallRequest): Call<BaseResponse<Any>>

    /**
     * 症状记录
     */
    @POST("user/symptom/record")
    fun recordSymptom(@Body body: SymptomRecordRequest): Call<BaseResponse<Any>>

    /**
     * 获取历史数据筛选条件
     */
    @POST("dict/listByCode")
    fun historicalFiltering(@Body body: HashMap<String, List<String>>): Call<BaseResponse<HistoricalFilteringEntity>>
}
