/*
 * Declares the Retrofit calls for the user's account: profile and health targets, nickname and
 * avatar changes, and organisations. It also covers family binding (messages, bound users, time
 * types, renaming, unbinding), mini-program and share links, alternate contacts, and account
 * deletion. Every method returns a lazy Call whose reply is wrapped in BaseResponse.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.TargetResponse
import com.gartaria.live.bean.entity.UserInfoEntity
import com.gartaria.live.bean.entity.family.FamilyBindEntity
import com.gartaria.live.bean.entity.family.FamilyBindUserEntity
import com.gartaria.live.bean.entity.family.FamilyMessageEntity
import com.gartaria.live.bean.entity.family.JumpMiniBindEntity
import com.gartaria.live.bean.entity.family.ShareWxEntity
import com.gartaria.live.bean.entity.family.TimeListEntity
import com.gartaria.live.bean.model.OriModel

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserInfoApiService {

    /**
     * 获取用户基本信息
     */
    @GET("user/base/info")
    fun fetchUserBasicInfo(): Call<BaseResponse<UserInfoEntity>>

    /**
     * 获取用户目标信息
     */
    @GET("user/health/data/target")
    fun fetchMyTarget(): Call<BaseResponse<TargetResponse>>

    /**
     * 刷新昵称
     */
    @POST("user/modify/nick-name")
    fun updateNickName(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 用户关注
     */
    @GET("user/base/userFollow")
    fun userFollow(): Call<BaseResponse<Boolean>>

    /**
     * 刷新用户头像
     */
    @POST("user/modify/avatar")
    fun modifyUserAvatar(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 修改我的目标
     */
    @POST("user/health/data/target/modify")
    fun updateMyTarget(@Body body: RequestBody): Call<BaseResponse<Any>>


    /**
     * 查看用户所有机构
     */
    @GET("user/org/list")
    fun fetchUserOrg(): Call<BaseResponse<List<OriModel>>>


    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment of the base URL, unlike the paths above that have none.
     */
    @GET("/user/getMesList")
    fun fetchMesList(@QueryMap data: Map<String, String>): Call<BaseResponse<FamilyMessageEntity>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so targetUnionId may be absent
     * from the URL. myBindFlag is always sent as true or false.
     */
    @GET("/user/getBindUserInfo")
    fun fetchBindUserInfo(
        @Query("targetUnionId") targetUnionId: String?,
        @Query("myBindFlag") myBindFlag: Boolean
    ): Call<BaseResponse<FamilyBindEntity>>

    @GET("/user/getTimeTypeList")
    fun getTimeList(
        @Query("targetUnionId") targetUnionId: String?,
        @Query("bindId") bindId: String?
    ): Call<BaseResponse<List<TimeListEntity>>>

    @GET("/user/getBindList")
    fun getBindList(@QueryMap data: Map<String, String>): Call<BaseResponse<FamilyBindUserEntity>>

    /**
     * This change of state uses GET with query parameters rather than a body, so bindId and
     * timeType appear in the URL.
     */
    @GET("/user/updateTimeType")
    fun updateBindTime(
        @Query("bindId") bindId: String?,
        @Query("timeType") timeType: String?
    ): Call<BaseResponse<Any>>

    /**
     * The query key must stay nikeName as written, since that is the name the server receives.
     */
    @GET("/user/updateBindUserNikeName")
    fun updateBindUserName(
        @Query("bindId") bindId: String?,
        @Query("nikeName") nikeName: String?
    ): Call<BaseResponse<Any>>

    @GET("/user/unBind")
    fun unBind(
        @Query("targetUnionId") targetUnionId: String?,
        @Query("bindId") bindId: String?
    ): Call<BaseResponse<Any>>

    /**
     * With no leading slash this path resolves relative to the base URL, while shareUrl below
     * resolves from the host root.
     */
    @GET("bind/getMinieUrl")
    fun getMinieUrl(): Call<BaseResponse<JumpMiniBindEntity>>

    @GET("/bind/createShareUrl")
    fun shareUrl(@Query("type") type: String?): Call<BaseResponse<ShareWxEntity>>

    /**
     * 添加联系人
     */
    @POST("user/base/addUserAlternate")
    fun addContacts(@Body body: RequestBody): Call<BaseResponse<Boolean>>


    /**
     * Account deletion is a POST, and every field the server needs travels in the caller-built
     * body.
     */
    @POST("user/account/apply/nullify")
    fun deleteAccount(@Body body: RequestBody): Call<BaseResponse<Any>>

}
