/*
 * Creates a new account on the shared BackendStandIn server by posting JSON to its login
 * endpoints, then signs it into UserSession. call builds a POST to the server's base URL, adds the
 * token header when one is given and parses the reply as a JsonObject. user chains three calls: it
 * asks for an SMS code, logs in with the code the server reports sending, then confirms with
 * organisation 1.
 */
package com.gartaria.live.ui.view

import com.gartaria.live.bean.model.UserInfo
import com.gartaria.live.utils.UserSession
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import server.BackendStandIn

/** A new account signed in as the login page leaves it (SMS code, organisation confirmed), for the main shell's tests. */
object SignedIn {
    val server: BackendStandIn get() = BackendStandIn.shared()
    private val http = OkHttpClient()

    fun call(path: String, body: Map<String, Any?>, token: String? = null): JsonObject {
        val req = Request.Builder().url("${server.baseUrl}/$path")
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
        token?.let { req.header(BackendStandIn.TOKEN_NAME, it) }
        return Gson().fromJson(http.newCall(req.build()).execute().body!!.string(), JsonObject::class.java)
    }

    fun user(): JsonObject {
        // Appends the last eight digits of nanoTime, zero-padded, so each call uses a new number;
        // for example nanoTime 1234567 gives 13901234567.
        val phone = "139" + (System.nanoTime() % 100000000).toString().padStart(8, '0')
        call("login/user/send/sms-code", mapOf("phone" to phone))
        val pre = call("login/user/phone", mapOf("phone" to phone, "code" to server.smsCodeSentTo(phone)))
        // The pre-login token from the phone login is exchanged here for the full user record.
        val user = call("login/user/confirm", mapOf("token" to pre["data"].asJsonObject["token"].asString, "orgId" to 1))["data"].asJsonObject
        UserSession.login(Gson().fromJson(user, UserInfo::class.java))
        return user
    }
}
