package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.VideoDoctorResponse
import com.gartaria.live.bean.entity.WarningsNumberResponse
import com.gartaria.live.bean.entity.homepage.CourseEntity
import com.gartaria.live.bean.entity.homepage.CourseRecordEntity
import com.gartaria.live.bean.entity.homepage.GuideEntity
import com.gartaria.live.bean.entity.homepage.HomePageCourseEntity
import com.gartaria.live.bean.entity.homepage.HomePageTaskEntity
import com.gartaria.live.bean.entity.homepage.HomePageToolsResponse
import com.gartaria.live.bean.entity.homepage.UserRiskEntity
import com.gartaria.live.bean.entity.homepage.VideoDataEntity

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * @instruction retrofit请求地址
 */

interface HomePageApiService {
    /**
     * 获取可以预约的医生的URL地址
     */
    @GET("videoDoctor/getUrl")
    fun fetchVideoDoctorUrl(): Call<BaseResponse<VideoDoctorResponse>>

    /**
     * 获取今日任务
     */
    @GET("user/health/data/task")
    fun fetchTaskForToday(): Call<BaseResponse<HomePageTaskEntity>>

    /**
     * 获取干预计划
     */
    @GET("user/health/data/service/course/list")
    fun fetchCourseRecordData(): Call<BaseResponse<List<CourseRecordEntity>>>

    /**
     * 获取用户工具视图
     */
    @GET("user/health/data/record/tools")
    fun fetchToolsData(): Call<BaseResponse<HomePageToolsResponse>>

    /**
     * 编辑用户工具视图
     */
    @POST("user/health/data/record/tools/modify")
    fun editTools(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 获取推荐文章
     */
    @GET("indicator/user/course/recommend/list")
    fun fetchRecommendCourse(): Call<BaseResponse<List<CourseEntity>>>

    /**
     * 获取预警信息统计
     */
    @GET("warning/count")
    fun fetchWarningCount(): Call<BaseResponse<WarningsNumberResponse>>

    /**
     * 获取首页视频列表
     */
    @GET("indicator/user/getIndexVideoList")
    fun getVideoList(@QueryMap map: Map<String, String>): Call<BaseResponse<VideoDataEntity>>

    /**
     * 修改阅读状态
     */
    @POST("user/health/data/course/read")
    fun updateCourseReadStatus(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 获取课程
     */
    @GET("indicator/user/course/data/{courseUid}")
    fun fetchCourseDetail(
        @Path("courseUid") dataId: String,
    ): Call<BaseResponse<HomePageCourseEntity>>

    /**
     * 获取首页引导数据
     */
    @GET("app/getGuide")
    fun getGuide(): Call<BaseResponse<List<GuideEntity>>>

    /**
     * 获取用户风险列表
     */
    @GET("userRisk/list")
    fun getUserRisk(@QueryMap map: Map<String, String>): Call<BaseResponse<List<UserRiskEntity>>>

}
