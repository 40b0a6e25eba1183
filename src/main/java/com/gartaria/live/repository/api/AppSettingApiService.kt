/*
 * Declares the app-settings endpoints: upload token, version check, feedback, jump content, ECG
 * reset, form binding and reminder popups. Each method returns an unexecuted Call typed with the
 * BaseResponse envelope, so it can be enqueued with API.BaseResponseCallback. The paths are
 * relative and are resolved against the API base URL.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.AppJumpContent
import com.gartaria.live.bean.entity.AppUpdateResponse
import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.FeedBackListRequest
import com.gartaria.live.bean.entity.OssResponse
import com.gartaria.live.bean.entity.PushResponse
import com.gartaria.live.bean.entity.WarningPushResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * APP设置模块的接口
 */
interface AppSettingApiService {

    @GET("app/upload/qiniu/token")
    fun fetchOssToken(): Call<BaseResponse<OssResponse>>

    @GET("app/version/update")
    fun checkUpdate(@QueryMap params: MutableMap<String, String>?): Call<BaseResponse<AppUpdateResponse>>

    @GET("feedback/getList")
    fun getFeedBackList(@QueryMap params: MutableMap<String, String>?): Call<BaseResponse<FeedBackListRequest>>

    @POST("user/app/used/feedback")
    fun submitFeedBack(@Body params: RequestBody?): Call<BaseResponse<Any>>

    /**
     * A null appSource is left out of the query string.
     */
    @GET("user/get/app/jump/content")
    fun fetchJumpContent(@Query("appSource") appSource: String?): Call<BaseResponse<AppJumpContent>>

    @GET("indicator/user/ecg/reset")
    fun reset(): Call<BaseResponse<Any>>

    @POST("user/form/store/bind")
    fun fetchEncryptContent(@Body body: RequestBody?): Call<BaseResponse<Any>>

    @GET("remind/getReminds")
    fun getWarningRemindsPopup(): Call<BaseResponse<WarningPushResponse>>

    @GET("remind/getPopupReminds")
    fun getPopupReminds(): Call<BaseResponse<List<PushResponse>>>

}
