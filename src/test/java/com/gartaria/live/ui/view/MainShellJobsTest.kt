/*
 * Drives MainActivity under Robolectric to check tab switching, the first back press and the
 * keep-screen-on flag, and the ECG foreground service following connect and disconnect events. It
 * also checks a renewal reminder published on the server before start, the device-status help link
 * and the routing of a push payload. Each test signs a fresh user in first, then builds the
 * activity through launch, which records the controller so close can tear it down afterwards. The
 * activity is resumed but never made visible, so time moves only in bounded steps through idle.
 * Checks read the shown fragment, shadow intents for started services and activities, and text
 * views under the window's decor view.
 */
package com.gartaria.live.ui.view

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.storage2.SharedPrefs
import com.gartaria.live.devscreens.tapShown
import com.gartaria.live.devscreens.textOver
import com.gartaria.live.service.EcgForegroundService
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.wh.sdk.BandRule
import com.gartaria.live.ui.view.family.FamilyFragmentHandler
import com.gartaria.live.ui.view.newmessage.NewMessageActivity
import com.gartaria.live.ui.view.problem.ProblemActivity
import com.whoyx.health.app.device.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** MAIN-TABS, MAIN-ECG-SERVICE, MAIN-PUSH-ROUTING, MAIN-STARTUP-SERVICES. */
@RunWith(RobolectricTestRunner::class)
class MainShellJobsTest {
    /**
     * The band rule supplies band.await, which the reminder test uses to poll until its views
     * carry text.
     */
    @get:Rule val band = BandRule()

    /**
     * The signed-in user's JSON as the confirm call returned it; its unionId keys the reminders
     * published in the renewal test.
     */
    private lateinit var user: com.google.gson.JsonObject

    @Before
    fun signIn() {
        // Runs before each test, so every launch starts with a new account in the session.
        user = SignedIn.user()
    }

    /** What the PopTips (ToastUtils.showMessage) over [activity] show. */
    private fun popTips(activity: MainActivity): List<String> {
        // Walks the view tree depth first: a group yields the texts of all its children in order,
        // and a leaf yields its text only if it is a TextView with DialogX's pop-text id, so every
        // other view adds an empty list.
        fun texts(v: android.view.View): List<String> = (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
            ?: listOfNotNull((v as? android.widget.TextView)?.takeIf { it.id == com.kongzue.dialogx.R.id.txt_dialogx_pop_text }?.text?.toString())
        // Starting at the decor view reaches pop tips because DialogX draws them into the
        // activity's own window.
        return texts(activity.window.decorView)
    }

    /**
     * Holds every controller that launch builds, so close can pause, stop and destroy each one
     * even after a failed assertion.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Destroyed after each test: MainActivity unregisters its process-wide monitors then. */
    @After
    fun close() = started.forEach { it.pause().stop().destroy() }

    // Not made visible: the home tab's live ECG trace would draw frames for as long as the clock runs.
    private fun launch(intent: Intent = Intent()) =
        Robolectric.buildActivity(MainActivity::class.java, intent.setClassName("com.whoyx.health.app.device", MainActivity::class.java.name))
            .also { started.add(it) }.create().start().postCreate(null).resume().get().also { idle(200) }

    /**
     * Runs the main looper for ms of its clock and then returns, so the live trace's endless frame
     * requests cannot keep it going forever.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * single() fails unless exactly one fragment is added, not hidden and has a view, so it also
     * proves the previous tab was hidden; the NavHostFragment is left out because it is not a tab.
     */
    private fun visibleTab(activity: MainActivity) =
        activity.supportFragmentManager.fragments.single { it !is NavHostFragment && it.isAdded && !it.isHidden && it.view != null }

    @Test
    fun tabsSwitchFromTheMenuAndTheFamilyEvent() {
        val main = launch()
        assertTrue(visibleTab(main) is HomePageFragment)
        // every tab shows its word: the device tab is tapped by it
        tapShown(main, main.getString(R.string.navigation_bar_device))
        // Lets the fragment transaction started by the tap run before the check.
        idle(100)
        assertTrue(visibleTab(main) is DeviceFragment)
        // A plain String event on the default EventBus; MainActivity both shows the family page
        // and moves the bottom bar's selection to navigation_message, as the next checks show.
        EventBus.getDefault().post("jump_mactivity_tab_2")
        idle(100)
        assertTrue(visibleTab(main) is FamilyFragmentHandler)
        assertEquals(R.id.navigation_message, main.dataBinding.navView.selectedItemId)
    }

    @Test
    fun firstBackOnlyWarnsAndScreenStaysOnByDefault() {
        val main = launch()
        // The first back press only shows the warning pop tip rather than finishing, and the
        // keep-screen-on flag is already set with nothing stored beforehand.
        main.onBackPressed()
        idle(100)
        assertTrue("再按一次退出示例应用" in popTips(main))
        assertTrue(shadowOf(main.window).getFlag(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON))
    }

    @Test
    fun ecgServiceRunsWhileTheBandIsConnected() {
        val main = launch()
        // nextStartedService and nextStoppedService each take the oldest intent not yet read, so
        // these checks also require that nothing else was started or stopped first.
        EventBus.getDefault().post("connect")
        assertEquals(EcgForegroundService::class.java.name, shadowOf(main).nextStartedService.component!!.className)
        EventBus.getDefault().post("dis_connect")
        assertEquals(EcgForegroundService::class.java.name, shadowOf(main).nextStoppedService.component!!.className)
    }

    @Test
    fun renewalReminderDueOnTheServerPopsOnStart() {
        // The operator publishes the reminder and its days left; the back end adds the user's figures.
        SignedIn.server.publish("warning", "unionId" to user["unionId"].asString, "color" to "red", "disease" to "房颤")
        // Both reminders are published before launch, so the fetch MainActivity makes while
        // starting already finds them.
        SignedIn.server.publish("remind", "unionId" to user["unionId"].asString, "remindType" to "4", "remindTimeType" to "0",
            "appRemind" to mapOf("expireDays" to 15))
        val main = launch()
        // Polls until the view exists and shows text, since the reminder arrives through a network
        // call after launch.
        fun shown(id: Int) = band.await { main.window.decorView.findViewById<android.widget.TextView>(id)?.text?.toString() }
        assertEquals("连续实时保护已0天", shown(R.id.tv_renew_title))
        assertEquals("1份", shown(R.id.tv_report_num))
        // the days left, one digit an item, side by side within the countdown list
        val days = main.window.decorView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_renew1_time)
        // The RecyclerView only has item views and widths after a layout pass, so the window is
        // laid out before the digits are read.
        com.gartaria.live.devscreens.layOut(main)
        val digits = (0 until days.childCount).map { days.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_renew1_day) }
        // expireDays 15 is split into one item per digit, giving "1" and then "5".
        assertEquals(listOf("1", "5"), digits.map { "${it.text}" })
        // Each digit needs a nonzero width of at most half the list's width, so the two sit side
        // by side rather than one filling the row.
        assertTrue(digits.all { it.width in 1..days.width / 2 })
    }

    @Test
    fun deviceStatusReminderLeadsToTheCommonProblems() {
        // Stored before launch so MainActivity reads it while starting and shows the device-status
        // help text.
        SharedPrefs.putBoolean("ble_connect_status", true)
        val main = launch()
        textOver(main, main.getString(R.string.device_status_help)).performClick()
        val problems = shadowOf(main).nextStartedActivity
        assertEquals(ProblemActivity::class.java.name, problems.component!!.className)
        // The problems page must be opened with type 2; 0 is only the fallback if the extra were
        // missing.
        assertEquals(2, problems.getIntExtra("type", 0))
    }

    @Test
    fun pushPayloadOpensItsPage() {
        val main = launch(Intent().putExtra("payload", """{"page":"message"}"""))
        // Gives the payload routing 2000 ms of the main looper's clock to run before the started
        // activity is checked.
        idle(2000)
        assertEquals(NewMessageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

}
