package com.gartaria.live.ui.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.gartaria.live.devscreens.layOut
import com.whoyx.health.app.device.R
import org.robolectric.RuntimeEnvironment
import app.diet.HomeConfig
import com.gartaria.live.bean.entity.homepage.DiabetesTarget
import com.gartaria.live.bean.entity.homepage.HomePageHealthTarget
import com.gartaria.live.databinding.FragmentHealthServiceBloodGlucoseBinding
import com.gartaria.live.ui.view.device.DeviceAddActivity
import com.gartaria.live.ui.view.health.HomePageGlucoseFragment
import com.gartaria.live.ui.view.home.bloodpressure.BloodPressureActivity
import com.gartaria.live.ui.view.home.step.StepActivity
import com.gartaria.live.ui.view.setting.HomePageTaskSettingActivity
import com.gartaria.live.devscreens.settle
import com.gartaria.live.devscreens.textOver
import android.view.ViewGroup
import android.widget.CheckBox
import org.junit.Assert.assertTrue
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** HOME-DASHBOARD, HOME-SHORTCUTS, HOME-HOTLINE, HOME-CARDS, HEALTH-SERVICE-CARDS, COURSE-DETAIL, TASK-SETTING. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private lateinit var user: JsonObject

    /**
     * Each test gets its own account, and its token and unionId tie the stored records to it.
     */
    @Before
    fun signIn() {
        user = SignedIn.user()
    }

    /**
     * Idling is bounded: the clock advances by ms and only messages due by then run, so repeating
     * frame requests can't keep idling going forever.
     */
    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Set only by home(), so close() does nothing in tests that never build MainActivity.
     */
    private var started: ActivityController<MainActivity>? = null

    /** Destroyed after each test: MainActivity unregisters its process-wide monitors then. */
    @After
    fun close() { started?.pause()?.stop()?.destroy() }

    /**
     * Builds MainActivity up to resume without attaching a window, idles 300 ms, and returns it
     * with its one HomePageFragment. single() fails the test if that fragment is missing or there
     * are two of them.
     */
    private fun home(): Pair<MainActivity, HomePageFragment> {
        // Not made visible: the live ECG trace would draw frames for as long as the clock runs.
        val main = Robolectric.buildActivity(MainActivity::class.java).also { started = it }.create().start().postCreate(null).resume().get()
        idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<HomePageFragment>().single()
    }

    @Test
    fun dashboardShowsTodaysStepsHeartRateAndDisconnect() {
        // The records are dated today because the dashboard shows today's figures.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        SignedIn.call("indicator/user/steps/data/add", mapOf("recordDate" to today, "steps" to 2700), user["token"].asString)
        SignedIn.call("indicator/user/sleeping/data/add", mapOf("startTime" to "$today 00:30:00", "endTime" to "$today 07:00:00"), user["token"].asString)
        // 2700 of 6000 steps is 45%. 00:30 to 07:00 is 6.5 h, and 6.5 / 8 = 81.25%, shown as 81%.
        val (_, home) = home()
        // of a new user's 6000-step target
        settle { home.dataBinding.tvStepScale.text.toString().takeIf { it == "45%" } }
        // six and a half hours of the eight
        settle { home.dataBinding.tvSleepScale.text.toString().takeIf { it == "81%" } }
        // The heart-rate callback is called directly, as a band reading would call it, and idling
        // lets the view update.
        home.heartRateCallback.onECGHeartCallback("72")
        idle()
        assertEquals("72", home.dataBinding.tvHeartRate.text.toString())
        // A "dis_connect" string posted on the default EventBus resets the heart rate to "--".
        EventBus.getDefault().post("dis_connect")
        idle()
        assertEquals("--", home.dataBinding.tvHeartRate.text.toString())
    }

    @Test
    fun riskSummaryCountsTodaysWarningsOrTheItemsMonitored() {
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // One ECG today with two disease tendencies analysed, so the summary reads two items
        // monitored and zero risks.
        SignedIn.call("indicator/user/ecg/save/v2", mapOf("startTime" to "$today 08:00:00", "endTime" to "$today 08:00:30",
            "diseaseTendencyAnalysis" to listOf(mapOf("name" to "房颤", "status" to 0), mapOf("name" to "早搏", "status" to 0))), user["token"].asString)
        val (_, home) = home()
        home.setCenterImg(true) // as the band's connection does
        settle { home.dataBinding.tvWarningName.text.toString().takeIf { it == "实时守护中，已监测2项" } }
        assertEquals("今日共发现0次风险", home.dataBinding.tvWarningCount.text.toString())
        // Two red warnings are published for this user's unionId. Calling setCenterImg again makes
        // the summary reload, and the count becomes 2.
        repeat(2) { SignedIn.server.publish("warning", "unionId" to user["unionId"].asString, "color" to "red", "disease" to "早搏") }
        home.setCenterImg(true)
        settle { home.dataBinding.tvWarningCount.text.toString().takeIf { it == "今日共发现2次风险" } }
    }

    @Test
    fun shortcutsOpenTheirScreens() {
        val (main, home) = home()
        home.toDeviceAnalysisPage()
        // nextStartedActivity pops the recorded starts in order, so each assertion reads the start
        // made by the shortcut just called.
        assertEquals(DeviceAddActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        home.toStep()
        assertEquals(StepActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        home.onTaskSetting()
        assertEquals(HomePageTaskSettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(BloodPressureActivity::class.java, HomeConfig.activityClasses[2])
    }

    @Test
    fun hotlineCallsTheServiceNumber() {
        // Granted before the activity is built, because ACTION_CALL needs CALL_PHONE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val (main, home) = home()
        // Registers an activity that resolves the tel: intent, so the package manager finds a
        // dialer for the call.
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CALL, Uri.parse("tel:400-555-0100")), android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.phone"; name = "Dialer"; applicationInfo = android.content.pm.ApplicationInfo() }
        })
        home.onclickPhone()
        idle()
        val call = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:400-555-0100", call.dataString)
    }

    @Test
    fun videoFeedListsTheServersItemsAndOpensACourse() {
        // A video with fileType 1 and this title must show up as a row of the recommend list.
        SignedIn.server.publish("video", "fileType" to 1, "uid" to "c8", "title" to "饭后散步")
        val (main, home) = home()
        // A RecyclerView has child views only after a layout pass, so the activity is laid out
        // before its rows are searched.
        layOut(main)
        val row = home.requireView().findViewById<RecyclerView>(R.id.rv_recommend).children
            .single { it.findViewById<TextView>(R.id.textView7).text.toString() == "饭后散步" }
        row.performClick()
        assertEquals(CourseDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun courseShowsWhatTheServerHolds() {
        SignedIn.server.publish("course", "uid" to "c9", "title" to "Walking after meals", "content" to "<p>x</p>")
        // The course id travels in the INTENT_RECORD_ID extra, and the screen's title comes from
        // what the server holds for c9.
        val course = Robolectric.buildActivity(CourseDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity::class.java).putExtra("INTENT_RECORD_ID", "c9")).setup().get()
        idle()
        assertEquals("Walking after meals", course.title.toString())
        textOver(course, "餐后散步") // the course not read yet, listed below
    }

    @Test
    fun taskSettingShowsTheOfferedToolsAndHidesOne() {
        val screen = Robolectric.buildActivity(HomePageTaskSettingActivity::class.java).setup().get()
        // a new user: every tool is shown (checked), each row with its title; its check box moves it to the hidden list
        val box = (textOver(screen, screen.getString(R.string.weight)).parent as ViewGroup).getChildAt(0) as CheckBox
        assertTrue(box.isChecked)
        box.performClick()
        // At first seven tools are shown. After weight is hidden, the hidden list holds 1 and the
        // shown list keeps the other 6.
        settle { screen.dataBinding.rvMain2.childCount.takeIf { it == 1 } }
        assertEquals(6, screen.dataBinding.rvMain.childCount)
    }

    @Test
    fun healthServiceCardBindsItsTarget() {
        // Only the fasting target is set. The post-meal target is null, and the card must still
        // bind.
        val target = DiabetesTarget(fbgTarget = HomePageHealthTarget(targetValue = 6.1f), pbgTarget = null)
        val (main, _) = home()
        val card = HomePageGlucoseFragment.instance(target, "2026-01-01", "2026-03-01") as HomePageGlucoseFragment
        // commitNow attaches the card at once, so its binding's item is set before the assertion
        // reads it.
        main.supportFragmentManager.beginTransaction().add(card, "card").commitNow()
        assertNotNull((card.dataBinding as FragmentHealthServiceBloodGlucoseBinding).item)
    }
}
