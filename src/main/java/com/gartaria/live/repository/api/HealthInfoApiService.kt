package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.bloodpressure.ForewarningCountResponse
import com.gartaria.live.bean.entity.health.AnalysisDailyEntity
import com.gartaria.live.bean.entity.health.ChannelEntity
import com.gartaria.live.bean.entity.health.DeepSeekDataEntity
import com.gartaria.live.bean.entity.health.HealthAnalysisResponse
import com.gartaria.live.bean.entity.health.HealthInfoEntity
import com.gartaria.live.bean.entity.health.MonthlyReportAnalysisEntity
import com.gartaria.live.bean.entity.health.OssEntity
import com.gartaria.live.bean.entity.health.WarningProEntity
import com.gartaria.live.bean.entity.health.WeekSummaryEntity
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.bean.entity.homepage.HomePageHealthResponse
import com.gartaria.live.ui.view.pdf.entity.PDFDataEntity
import com.gartaria.live.ui.view.report.entity.ReportDataList

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * @instruction retrofit请求地址
 */

interface HealthInfoApiService {
    /**
     * 首页预警状态统计
     */
    @GET("index/base/info")
    fun homefetchAnalysisForDay(
        // 日期 ，日接口必传
        @Query("recordDate") recordDate: String = "",
        @Query("unionId") unionId: String = ""
    ): Call<BaseResponse<ForewarningCountResponse>>

    /**
     * 获取用户健康信息
     */
    @GET("user/health/info")
    fun fetchHealthInfo(): Call<BaseResponse<HealthInfoEntity>>

    /**
     * 设置用户健康信息
     */
    @POST("user/modify/health/info")
    fun saveHealthInfo(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 获取首页服务健康内容
     */
    @GET("user/health/service/info")
    fun fetchHomePageHealthService(): Call<BaseResponse<HomePageHealthResponse>>

    /**
     * 获取周周总结接口
     */
    @GET("user/health/data/weekly/report/list")
    fun fetchWeekSummary(): Call<BaseResponse<List<WeekSummaryEntity>>>

    /**
     * 获取健康报告
     */
    @GET("user/health/data/service/report/list")
    fun fetchHealthReport(): Call<BaseResponse<List<WeekSummaryEntity>>>

    /**
     * oss专用临时sts
     */
    @GET("oss/getSts")
    fun getOssParam(): Call<BaseResponse<OssEntity>>

    /**
     * 获取设备列表
     */
    @GET("userDevice/list")
    fun getDeviceList(@Query("unionId") unionId: String): Call<BaseResponse<List<DeviceEntity>>>

    /**
     *检查当前设备是否可选
     */
    @GET("user/getDeviceInfo")
    fun getCheckDevice(@Query("snNo") dataStr: String): Call<BaseResponse<ChannelEntity>>

    /**
     * 获取预警信息
     */
    @GET("warning/getWarningPlanListV2")
    fun warningProgress(): Call<BaseResponse<List<WarningProEntity>>>

    /**
     *获取预警报告
     */
    @GET("indicator/user/getReportFile")
    fun getPDF(
        // 语言
        @Query("language") language: String,
        @Query("dataStr") dataStr: String,
    ): Call<BaseResponse<PDFDataEntity>>

    /**
     *获取报告文件列表
     */
    @GET("indicator/user/getReportFileList")
    fun getReportFileList(@QueryMap map: Map<String, String>): Call<BaseResponse<ReportDataList>>

    /**
     *deepSeek的一些请求
     */
    @POST("deepSeek/ask")
    fun deepSeekAsk(@Body body: RequestBody): Call<BaseResponse<DeepSeekDataEntity>>

    /**
     * 获取日分析统计
     * */
    @GET("user/health/data/analysis/daily")
    fun fetchAnalysisForDay(
        // 日期 ，日接口必传
        @Query("recordDate") recordDate: String,
    ): Call<BaseResponse<HealthAnalysisResponse>>

    /**
     * 获取月度解析
     * */
    @GET("indicator/user/month/report/analysis")
    fun fetchMonthReportAnalysis(
        @Query("month") month: String,
    ): Call<BaseResponse<MonthlyReportAnalysisEntity>>

    /**
     * 设置月度解析通知
     * */
    @GET("indicator/user/month/report/notify")
    fun setMonthReportNotify(
        @Query("notifyFlag") notifyFlag: Boolean,
    ): Call<BaseResponse<Boolean>>

    /**
     * 获取指定日期范围的日健康数据分析统计列表
     */
    @GET("user/data/analysis/daily/list/by/date")
    fun userDataAnalysisDailyListByDate(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
    ): Call<BaseResponse<List<AnalysisDailyEntity>>>

    /**
     * 获取绑定数量
     */
    @GET("bind/getBindCount")
    fun getBindCount(): Call<BaseResponse<Int>>
}
