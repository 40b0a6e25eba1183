package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.model.PreLoginModel
import com.gartaria.live.bean.model.UserInfo

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @instruction retrofit请求地址
 */
interface ILoginApiService {

    /**
     * 一键登录
     */
    @POST("login/user/phone/auto")
    fun oneKeyLogin(@Body body: RequestBody): Call<BaseResponse<PreLoginModel>>

    /**
     * 获取验证码
     */
    @POST("login/user/send/sms-code")
    fun fetchSmsCode(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 验证码登录
     */
    @POST("login/user/phone")
    suspend fun loginWithSmsCode(@Body body: RequestBody): BaseResponse<PreLoginModel>

    /**
     * 获取忘记密码验证码
     */
    @POST("login/user/send/forget/sms-code")
    fun fetchForgetPasswordCode(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 忘记密码更新密码
     */
    @POST("login/user/forget/password/confirm")
    fun modifyPasswordByForget(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 确认登录
     */
    @POST("login/user/confirm")
    fun confirmLogin(@Body body: RequestBody): Call<BaseResponse<UserInfo>>

    /**
     * 获取微信信息
     */
    @POST("login/user/wx/code")
    fun loginUserWxCode(@Body body: RequestBody): Call<BaseResponse<PreLoginModel>>

    /**
     * 微信绑定手机号发送短信
     */
    @POST("login/user/wx/binding/phone-code")
    fun loginUserWxBindingPhoneCode(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 微信绑定手机号验证短信
     */
    @POST("login/user/wx/bind-phone/validated")
    fun loginUserWxBindingPhoneValidated(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 微信绑定
     */
    @POST("login/user/wx/binding")
    fun loginUserWxBinding(@Body body: RequestBody): Call<BaseResponse<PreLoginModel>>

    /**
     * 更新手机号码
     */
    @POST("user/modify/phone/confirm")
    fun modifyPhoneNumber(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 获取更新手机号码的验证码
     */
    @POST("user/send/modify/phone/sms-code")
    fun fetchModifySmsCode(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 微信解绑定
     */
    @POST("login/user/wx/unbinding")
    fun loginUserWxUnBinding(): Call<BaseResponse<Any>>

    /**
     * 修改密码
     */
    @POST("user/modify/password")
    fun modifyPassword(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 微信绑定
     */
    @POST("login/user/wx/binding/code")
    fun userWxBinding(@Body body: RequestBody): Call<BaseResponse<Any>>

    /**
     * 原组织切换
     */
    @POST("user/replace/org/login")
    fun switchOri(@Body body: RequestBody): Call<BaseResponse<UserInfo>>

    /**
     * 账户密码登录
     */
    @POST("login/user/account")
    fun loginWithAccount(@Body body: RequestBody): Call<BaseResponse<PreLoginModel>>

}
