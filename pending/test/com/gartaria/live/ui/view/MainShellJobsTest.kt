package com.gartaria.live.ui.view

import android.content.Intent
import android.os.Looper
import com.gartaria.live.service.EcgForegroundService
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.wh.sdk.BandRule
import com.gartaria.live.ui.view.family.FamilyFragmentHandler
import com.gartaria.live.ui.view.newmessage.NewMessageActivity
import com.whoyx.health.app.device.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** MAIN-TABS, MAIN-ECG-SERVICE, MAIN-PUSH-ROUTING, MAIN-STARTUP-SERVICES. */
@RunWith(RobolectricTestRunner::class)
class MainShellJobsTest {
    @get:Rule val band = BandRule()

    private fun launch(intent: Intent = Intent()) =
        Robolectric.buildActivity(MainActivity::class.java, intent.setClassName("com.whoyx.health.app.device", MainActivity::class.java.name))
            .setup().get().also { idle(200) }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun visibleTab(activity: MainActivity) =
        activity.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.view != null }

    @Test
    fun tabsSwitchFromTheMenuTheAgentExtraAndTheFamilyEvent() {
        val main = launch(Intent().putExtra("agent_tab", "device"))
        assertTrue(visibleTab(main) is DeviceFragment)
        main.dataBinding.navView.selectedItemId = R.id.navigation_home
        assertTrue(visibleTab(main) is HomePageFragment)
        EventBus.getDefault().post("jump_mactivity_tab_2")
        idle(100)
        assertTrue(visibleTab(main) is FamilyFragmentHandler)
        assertEquals(R.id.navigation_message, main.dataBinding.navView.selectedItemId)
    }

    @Test
    fun firstBackOnlyWarnsAndScreenStaysOnByDefault() {
        val main = launch()
        main.onBackPressed()
        assertEquals("再按一次退出示例应用", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(main.window).getFlag(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON))
    }

    @Test
    fun ecgServiceRunsWhileTheBandIsConnected() {
        val main = launch()
        EventBus.getDefault().post("connect")
        assertEquals(EcgForegroundService::class.java.name, shadowOf(main).nextStartedService.component!!.className)
        EventBus.getDefault().post("dis_connect")
        assertEquals(EcgForegroundService::class.java.name, shadowOf(main).nextStoppedService.component!!.className)
    }

    @Test
    fun pushPayloadOpensItsPage() {
        val main = launch(Intent().putExtra("payload", """{"page":"message"}"""))
        idle(2000)
        assertEquals(NewMessageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun startupAutoConnectsTheSavedBandOnlyWithPermissions() {
        DevicePrefs.saveDevice("WH_ECG:12345678901", "AA:BB:CC:DD:EE:01", 1)
        launch()
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        shadowOf(band.app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN,
            android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.ACCESS_FINE_LOCATION)
        launch()
        val done = band.app.getString(R.string.ble_toast_auto_connect_success)
        band.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == done } }
    }
}
