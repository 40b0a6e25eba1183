package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.ConfirmLoginRequest
import com.gartaria.live.bean.entity.SmsCodeRequest
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.bean.model.UserInfo
import com.gartaria.live.utils.UserSession
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import server.BackendStandIn
import java.io.IOException

/** The stand-in back end, shared by the REST tests; the app finds it through api.base.url. */
val backend: BackendStandIn = BackendStandIn.shared()

/** What a BaseResponseCallback was told. */
class Outcome<T> : API.BaseResponseCallback<T>() {
    var data: T? = null
    var failure: Pair<Int, String>? = null
    override fun onSuccess(data: T) { this.data = data }
    override fun onFailed(code: Int, message: String) { failure = code to message; super.onFailed(code, message) }
}

/** Runs the call and hands the result to the app's callback on this (main) thread, as Retrofit does on Android. */
fun <T, C : API.BaseResponseCallback<T>> Call<BaseResponse<T>>.sendTo(callback: C): C = callback.also {
    try { it.onResponse(this, execute()) } catch (e: IOException) { it.onFailure(this, e) }
}

fun <T> Call<BaseResponse<T>>.send(): Outcome<T> = sendTo(Outcome())

/** The SMS login as the login screens run it: code requested, code entered, organisation confirmed. */
fun logIn(phone: String): UserInfo {
    val login = API.create(ILoginApiService::class.java)
    login.fetchSmsCode(SmsCodeRequest().apply { this.phone = phone }.toRequestBody()).send()
    val entered = SmsCodeRequest().apply { this.phone = phone; code = backend.smsCodeSentTo(phone) }
    val pre = runBlocking { login.loginWithSmsCode(entered.toRequestBody()) }.data!!
    val user = login.confirmLogin(ConfirmLoginRequest(pre.uid, pre.orgList!![0].orgId.toString(), pre.token).toRequestBody()).send().data!!
    UserSession.login(user)
    return user
}
