package com.gartaria.live.ui.view.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.gartaria.live.bean.model.UserInfo
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.UserSession
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.gartaria.live.devscreens.closeAll
import com.gartaria.live.devscreens.opened
import server.BackendStandIn
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A fresh account signed in against the back-end stand-in, and the few steps the records job tests share. */
abstract class RecordsJobs {
    val server = BackendStandIn.shared()
    val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    val today: String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    private lateinit var token: String
    lateinit var unionId: String

    @Before
    fun signIn() {
        // the phone plays whatever video it is given
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val phone = "137${System.nanoTime() % 100000000}"
        post("login/user/send/sms-code", mapOf("phone" to phone))
        val pre = post("login/user/phone", mapOf("phone" to phone, "code" to server.smsCodeSentTo(phone)))
        val user = post("login/user/confirm", mapOf("token" to pre["data"].asJsonObject["token"].asString, "orgId" to 1))["data"].asJsonObject
        token = user["token"].asString
        unionId = user["unionId"].asString
        UserSession.login(Gson().fromJson(user, UserInfo::class.java))
    }

    /** Signs out as the app does, so no account is left behind for the next tests, then destroys the screens it closed
     *  (alive, they stay subscribed to EventBus and answer the next tests' events). */
    @After
    fun signOut() {
        UserSession.clearThenRun {}
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        closeAll()
    }

    private fun send(path: String, body: Any?): JsonObject {
        val req = Request.Builder().url("${server.baseUrl}/$path")
        if (body != null) req.post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
        if (::token.isInitialized) req.header(BackendStandIn.TOKEN_NAME, token)
        return Gson().fromJson(OkHttpClient().newCall(req.build()).execute().body!!.string(), JsonObject::class.java)
    }

    /** What another client of the back end stores (or asks) for this account. */
    fun post(path: String, body: Any) = send(path, body)
    fun get(path: String) = send(path, null)
    fun list(path: String): JsonArray = get(path)["data"].asJsonObject["list"].asJsonArray

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun <T> await(value: () -> T?): T {
        repeat(400) {
            idle()
            value()?.let { if (it != false) return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    fun <A : Activity> open(cls: Class<A>, extras: Bundle = Bundle()): A =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtras(extras)).also { opened += it }.setup().get()

    /** The next activity the app started, of [cls]. */
    fun started(cls: Class<*>): Intent = await {
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
    }

    /** A view of a dialog shown over [activity] (DialogX draws its dialogs into the activity's window). */
    fun <V : android.view.View> dialogView(activity: Activity, id: Int): V = await { activity.window.decorView.findViewById<V>(id) }
}
