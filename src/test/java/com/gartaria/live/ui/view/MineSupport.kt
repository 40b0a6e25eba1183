package com.gartaria.live.ui.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.bean.model.UserInfo
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.ILoginApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.UserSession
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.BaseDialog
import dao.impl.DatabaseHolder
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.gartaria.live.devscreens.opened
import org.robolectric.shadows.ShadowChoreographer
import retrofit2.Call
import server.BackendStandIn
import java.time.Duration

/** Steps the mine part's job tests share: a user signed in on the back-end stand-in, and waiting for what the app starts. */
object MineSupport {
    val server: BackendStandIn get() = BackendStandIn.shared()
    val app: BaseApplication get() = RuntimeEnvironment.getApplication() as BaseApplication

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits for [get]; where frames come as the clock runs (inMain), each turn lets a frame pass, as a window's
     *  pending layout holds the queue's other messages until its frame. */
    fun <T> await(get: () -> T?): T {
        repeat(500) {
            idle(if (ShadowChoreographer.isPaused()) 16 else 0)
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The next activity started of [cls] (those started before it are passed over). */
    fun started(cls: Class<*>): Intent = await {
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
    }

    fun <A : Activity> open(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).also { opened += it }.setup().get().also { idle() }

    /** MainActivity started as the router starts it, then [block] on it; destroyed after (it holds process-wide monitors).
     *  Its home tab's live ECG trace asks for a frame every frame: frames come as the clock runs, so only bounded idling ends. */
    fun <T> inMain(block: (MainActivity) -> T): T {
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try { idle(200); return block(main.get()) } finally { main.pause().stop().destroy() }
    }

    /** A view of a dialog shown over [activity] (DialogX draws its dialogs into the activity's window). */
    fun <V : View> dialogView(activity: Activity, id: Int): V = await { activity.window.decorView.findViewById<V>(id) }

    /** Picks [text] in the list dialog shown (DialogX's BottomMenu), as a tap on its row does. */
    fun pick(text: String) {
        val menu = await { BaseDialog.getRunningDialogList().filterIsInstance<BottomMenu>().lastOrNull() }
        val i = menu.menuList.indexOfFirst { "$it" == text }
        if (!menu.onMenuItemClickListener.onClick(menu, menu.menuList[i], i)) menu.dismiss()
        idle()
    }

    /** The first view of type [cls] over [activity] (a dialog's input field). */
    fun <V : View> firstView(activity: Activity, cls: Class<V>): V {
        fun find(v: View): View? = if (cls.isInstance(v)) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return cls.cast(await { find(activity.window.decorView) })
    }

    /** The view showing [text] over [activity] (a dialog's button, a PopTip's message). */
    fun textView(activity: Activity, text: String): View {
        fun find(v: View): View? = if (v is android.widget.TextView && "${v.text}" == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return await { find(activity.window.decorView) }
    }

    /** Taps the view showing [text] over [activity]; DialogX takes no tap in a dialog's first moments. */
    fun tapText(activity: Activity, text: String) {
        val view = textView(activity, text)
        idle(500)
        view.performClick()
        idle()
    }

    inline fun <reified S> api(): S = API.createService(S::class.java)

    fun <T> Call<BaseResponse<T>>.data(): T? = execute().body()!!.data

    /** An account made by an SMS login on the stand-in, signed in as the login page does it. */
    fun signIn(phone: String): UserInfo {
        val server = server
        val login = api<ILoginApiService>()
        login.fetchSmsCode(mapOf("phone" to phone).toRequestBody()).execute()
        val pre = runBlocking { login.loginWithSmsCode(mapOf("phone" to phone, "code" to server.smsCodeSentTo(phone)).toRequestBody()) }.data!!
        val user = login.confirmLogin(mapOf("token" to pre.token, "orgId" to pre.orgList!!.first().orgId).toRequestBody()).data()!!
        // As the login page does, the user stored before is removed first.
        val dao = DatabaseHolder.database.getUserInfoDao()
        while (true) { val stored: UserInfo? = dao.queryUserInfo(); dao.deleteUserInfo(stored ?: break) }
        UserSession.login(user)
        return user
    }
}
