package host

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import band.SimulatedBand
import com.gartaria.live.service.MusicPlayerService
import com.gartaria.live.ui.view.AuthorityGuidActivity
import com.gartaria.live.ui.view.MainActivity
import com.gartaria.live.ui.view.SignedIn
import com.gartaria.live.ui.view.login.CodeLoginFragment
import com.gartaria.live.ui.view.login.PhoneNumberLoginActivity
import com.whoyx.health.app.device.R
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import server.BackendStandIn
import settings.SettingsPrefs
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import kotlin.system.exitProcess

/**
 * STAND-IN for the phone (there is no device or emulator here): the host that starts the app.
 * It starts the REST back end's stand-in and the band stand-in on this machine, then the app under
 * Robolectric as Android would: the manifest's application, its launcher activity, each activity
 * the app starts, pausing, stopping and destroying the ones it leaves or finishes. It acts as the
 * user where the app waits for one (accepts the privacy terms, signs in with the SMS code the
 * stand-in sent to the phone, taps the bottom tabs), prints what each screen shows and writes a
 * PNG of it (NATIVE graphics) to target/app-host.
 * Start: `mvn -q test-compile exec:exec@start`; `-Dhost.open="<activity class> key=value ..."`
 * opens that activity of the manifest directly, with string extras, instead of the launcher.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h640dp-xhdpi")
class AppHost {
    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val stopped = mutableSetOf<Activity>()
    private val out = File(System.getProperty("host.out", "target/app-host")).apply { deleteRecursively(); mkdirs() }
    private var shots = 0

    @Test
    fun run() {
        val server = BackendStandIn.shared()
        val band = SimulatedBand().apply { powerOn(app) }
        // The display's frames come as the clock runs, not at once (the ECG views redraw every frame).
        ShadowChoreographer.setPaused(true)
        // What the user grants in the system's permission dialogs.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // The system runs the app's music player service and hands its binder to the screens that bind it.
        val player = Robolectric.buildService(MusicPlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayerService::class.java), player.onBind(Intent()))
        // The phone's media player plays whatever track it is given (each a minute long here).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0) }
        println("== back end stand-in at ${server.baseUrl}, band stand-in advertising WH_ECG:12345678901")
        val open = System.getProperty("host.open").orEmpty().split(" ").filter { it.isNotEmpty() }
        if (open.isNotEmpty()) {
            // A user who has accepted the terms and signed in before (by SMS code, on the stand-in).
            SettingsPrefs.setWelcomeAllowed(app, true)
            SignedIn.user()
            val intent = Intent().setClassName(app, open[0])
            open.drop(1).map { it.split("=", limit = 2) }.forEach { intent.putExtra(it[0], it.getOrElse(1) { "" }) }
            start(intent)
            run(10) { false }
            top()?.let { show(it) } ?: println("== ${open[0]} finished")
        } else {
            start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            var last: Activity? = null
            run(180) {
                val top = top()
                if (top != null && top !== last) {
                    last = top
                    run(2) { false }
                    if (top !is MainActivity) show(top)
                    when (top) {
                        is AuthorityGuidActivity -> dialog()?.findViewById<View>(R.id.btn_allow)?.performClick()
                        is PhoneNumberLoginActivity -> signIn(top, server, "13800138000")
                        is MainActivity -> tabs(top)
                    }
                }
                top is MainActivity
            }
        }
        band.shutdown()
    }

    /** The user types the phone number, asks for the code, types what the SMS says, presses login. */
    private fun signIn(login: PhoneNumberLoginActivity, server: BackendStandIn, phone: String) {
        val page = login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CodeLoginFragment>().single()
        page.dataBinding.etPhone.setText(phone)
        page.dataBinding.smsCoolDown.performClick()
        run(10) { server.smsCodeSentTo(phone) != null }
        val code = server.smsCodeSentTo(phone)
        println("   (SMS to $phone: $code)")
        page.dataBinding.etCode.setText(code)
        views(login.window.decorView).filterIsInstance<Button>().first { it !is CompoundButton }.performClick()
        run(1) { false }
        dialog()?.let { show(login); it.findViewById<View>(R.id.tv_confirm).performClick() }
    }

    /** The user taps each bottom tab in turn. */
    private fun tabs(main: MainActivity) {
        val menu = main.dataBinding.navView.menu
        for (i in 0 until menu.size()) {
            main.dataBinding.navView.selectedItemId = menu.getItem(i).itemId
            run(3) { false }
            show(main, "tab ${menu.getItem(i).title}")
        }
    }

    private fun start(intent: Intent) {
        val cls = intent.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (cls == null || !Activity::class.java.isAssignableFrom(cls)) {
            println("   (started outside the app: $intent)")
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.get().finish() }
        val below = top()
        below?.let { c -> stack.first { it.get() === c }.pause() }
        @Suppress("UNCHECKED_CAST")
        stack.add(Robolectric.buildActivity(cls as Class<Activity>, intent).setup().visible())
        below?.let { c -> if (!c.isFinishing) { stack.first { it.get() === c }.stop(); stopped.add(c) } }
    }

    private fun top(): Activity? = stack.lastOrNull { !it.get().isFinishing }?.get()

    /** Runs the app (main looper and clock, the stand-ins' threads) until [done] or [seconds] pass. */
    private fun run(seconds: Int, done: () -> Boolean) = check(go(seconds, done) || seconds < 20) { "the app stopped at ${top()}" }

    private fun go(seconds: Int, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            generateSequence { shadowOf(app).nextStartedActivity }.toList().forEach { start(it) }
            stack.filter { it.get().isFinishing }.forEach { c ->
                stack.remove(c)
                if (!stopped.remove(c.get())) c.pause().stop()
                c.destroy()
            }
            top()?.takeIf { stopped.remove(it) }?.let { a -> stack.first { it.get() === a }.restart().resume() }
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it) === top() }

    private fun owner(dialog: Dialog): Context? =
        generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity }

    private fun show(activity: Activity, what: String = "") {
        println("== ${activity.javaClass.simpleName} $what")
        texts(activity.window.decorView)
        shot(activity.window.decorView, activity.javaClass.simpleName + what.replace(' ', '-'))
        dialog()?.takeIf { owner(it) === activity }?.let {
            println("   dialog:")
            texts(it.window!!.decorView)
            shot(it.window!!.decorView, activity.javaClass.simpleName + "-dialog")
        }
    }

    private fun views(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(root: View) = views(root).filterIsInstance<TextView>().forEach { t ->
        val text = (if (t is EditText && t.text.isEmpty()) t.hint else t.text)?.toString()?.trim().orEmpty()
        if (text.isNotEmpty()) println("   " + (if (t.id != View.NO_ID) runCatching { t.resources.getResourceEntryName(t.id) + ": " }.getOrDefault("") else "") + text.replace("\n", " / ").take(120))
    }

    private fun shot(root: View, name: String) {
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "%02d-%s.png".format(++shots, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   -> ${file.path}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            if (args.isNotEmpty()) System.setProperty("host.open", args.joinToString(" "))
            // What the phone has before the app starts: the back end's address (the stand-in takes
            // that port; AppUrls reads it once, at the app's start), the same address for OSS (the
            // stand-in keeps the objects) and Android's VM name (Retrofit then answers on the main thread).
            System.setProperty("api.base.url", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
            System.setProperty("oss.endpoint", System.getProperty("api.base.url"))
            System.setProperty("java.vm.name", "Dalvik")
            val result = JUnitCore.runClasses(AppHost::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
