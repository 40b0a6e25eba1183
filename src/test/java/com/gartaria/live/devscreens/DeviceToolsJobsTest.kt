package com.gartaria.live.devscreens

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.diet.MessageEvent
import com.gartaria.live.bean.model.DeviceLogcatModel
import com.gartaria.live.breathe.RespApneaEpisode
import com.gartaria.live.breathe.RespApneaRecordStore
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ui.view.BreatheActivity
import com.gartaria.live.ui.view.DeviceFragment
import com.gartaria.live.ui.view.DeviceManagerActivity
import com.gartaria.live.ui.view.HomePageFragment
import com.gartaria.live.ui.view.LocalDeviceActivity
import com.gartaria.live.ui.view.LogcatActivity
import com.gartaria.live.ui.view.MainActivity
import com.gartaria.live.ui.view.ModeChangeActivity
import com.gartaria.live.ui.view.RespApneaRecordActivity
import com.gartaria.live.ui.view.device.DeviceAddActivity
import com.gartaria.live.ui.view.device.DeviceAnalysisActivity
import com.gartaria.live.ui.view.zbar.ZbarCameraActivity
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.ModeManager
import com.gartaria.wh.sdk.BandRule
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.whoyx.health.app.device.R
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn

/** The device tab and the device tools, from where the user opens them, against the band and back-end stand-ins. */
@RunWith(RobolectricTestRunner::class)
class DeviceToolsJobsTest {
    @get:Rule val rule = BandRule()
    /**
     * A single back-end instance shared across tests; signIn is given it, so the account and the
     * request log checked below both belong to this instance.
     */
    private val server = BackendStandIn.shared()

    @Before fun signedIn() = signIn(rule, server)

    @After fun release() {
        closeAll()
        WhSdkBridge.release()
    }

    /**
     * Advances the looper by ms with a block that never yields a value, so the full span always
     * passes.
     */
    private fun idle(ms: Long) = pump(ms) { null }

    private fun deviceTab(): DeviceFragment {
        val main = open(Intent(), MainActivity::class.java)
        // Selecting this navigation item brings up the DeviceFragment. singleOrNull gives null for
        // none or for several, so settle waits until exactly one is attached.
        main.dataBinding.navView.selectedItemId = R.id.navigation_device
        return settle { main.supportFragmentManager.fragments.filterIsInstance<DeviceFragment>().singleOrNull() }
    }

    private fun connect() {
        var ok = false
        EcgManager.connectByAddress(rule.band.mac, rule.band.name, { ok = true }, { throw AssertionError(it) })
        // takeIf turns false into null, so settle keeps waiting until the success callback has
        // run.
        settle { ok.takeIf { it } }
    }

    @Test
    fun savedBandIsConnectedFromTheDeviceList() {
        DevicePrefs.saveDevice(rule.band.name, rule.band.mac, 2)
        val tab = deviceTab()
        // The first tap on a saved, unlinked band's row starts a link. Once the bridge reports
        // that address linked, a second tap on the same row opens the manager screen instead.
        tapShown(tab.requireActivity(), rule.band.name)
        idle(600)
        settle { WhSdkBridge.isConnectedTo(rule.band.mac).takeIf { it } }
        tapShown(tab.requireActivity(), rule.band.name)
        assertEquals(DeviceManagerActivity::class.java.name, shadowOf(tab.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun secondBandIsSwitchedToAfterConfirming() {
        // A second band with its own address and serial, powered on alongside the rule's band;
        // finally shuts it down even when an assertion fails.
        val second = band.SimulatedBand(mac = "AA:BB:CC:DD:EE:02", serial = "12345678902").apply { powerOn(rule.app) }
        try {
            DevicePrefs.saveDevice(rule.band.name, rule.band.mac, 2)
            DevicePrefs.saveDevice(second.name, second.mac, 2)
            connect()
            val screen = deviceTab().requireActivity()
            tapShown(screen, second.name)
            // Picking another band while one is linked must first show this confirmation text,
            // which is then accepted with OK.
            textOver(screen, "已有设备连接中，是否连接新的设备")
            tapShown(screen, rule.app.getString(R.string.ok))
            // the second band's card becomes the connected one (its disconnect button shown), the first's not
            fun disconnectShown(name: String) = generateSequence(textOver(screen, name)) { it.parent as? View }
                .first { it.id == R.id.fl_root }.findViewById<View>(R.id.btn_dis_connect).visibility == View.VISIBLE
            // disconnectShown walks up the parents from the row text to the fl_root card and
            // reports whether that card's disconnect button is visible. Each try lays the screen
            // out again, and the link, the second card and the first card must all agree on the
            // same pass.
            settle { layOut(screen); (WhSdkBridge.isConnectedTo(second.mac) && disconnectShown(second.name) && !disconnectShown(rule.band.name)).takeIf { it } }
        } finally { WhSdkBridge.release(); second.shutdown() } // unlinked first: no reconnecting left to the next test
    }

    @Test
    fun connectedBandIsDisconnectedFromItsCard() {
        connect()
        val tab = deviceTab()
        tapShown(tab.requireActivity(), rule.app.getString(R.string.device_disconnect))
        // Passes once the bridge reports no link at all, not just none to this band.
        settle { WhSdkBridge.isConnected().takeIf { !it } }
    }

    @Test
    fun addDeviceScansListsOnlyBandsAndClosesOnceConnected() {
        val tab = deviceTab()
        // The add row starts DeviceAddActivity; the intent it started is opened here, so the test
        // holds that screen.
        tab.dataBinding.llRootAdd.performClick()
        val add = open(shadowOf(tab.requireActivity()).nextStartedActivity, DeviceAddActivity::class.java)
        idle(1_100)
        tapShown(add, rule.band.name)
        // Exactly one row is expected once the scan has run, the rule's band.
        assertEquals(1, add.dataBinding.rvMain.childCount)
        idle(600)
        // The add screen is expected to finish on its own once the link is up, and the link must
        // still be up afterwards.
        settle { add.isFinishing.takeIf { it } }
        assertTrue(WhSdkBridge.isConnected())
    }

    @Test
    fun managerShowsTheBandSettingsOffersNewerFirmwareAndRefusesOtaOnLowBattery() {
        server.loadFirmware("262", "V262", ByteArray(16))
        rule.band.batteryRaw = 30
        connect()
        // the SDK refuses a command while another is pending: the link's own reads (serial number at 2 s, the offline probe 2.6 s later) go first
        idle(6_000)
        val manager = open(Intent(), DeviceManagerActivity::class.java)
        idle(2_100)
        // The shutdown text starting with 30 shows that the band's current setting has been read;
        // the later check for 60 shows that the new value was read back.
        settle { manager.dataBinding.tvAutoShutdown.text.toString().takeIf { it.startsWith("30") } }
        settle { (manager.dataBinding.tvUpdate.visibility == View.VISIBLE).takeIf { it } }
        settle { manager.dataBinding.tvBattery.text.toString().takeIf { it == rule.app.getString(R.string.battery_level, "1") } }
        manager.showAutoShutdownDialog()
        // dp_birth is the id of the wheel layout inside the shutdown dialog; index 3 is expected
        // to hold the 60-minute option that gets submitted.
        val wheel = settle { manager.window.decorView.findViewById<OptionWheelLayout>(R.id.dp_birth) }.wheelView
        assertEquals("60分钟", wheel.data[3])
        wheel.setDefaultPosition(3)
        manager.window.decorView.findViewById<View>(R.id.tv_submit).performClick()
        // The band's command log must hold a command that carries the chosen 60 minutes in its
        // fifth byte.
        settle { rule.band.commands.takeIf { c -> c.any { it[2] == 0x0B.toByte() && it[4] == 60.toByte() } } }
        // read back, the band answers the 60 minutes it was set to
        settle { manager.dataBinding.tvAutoShutdown.text.toString().takeIf { it.startsWith("60") } }
        manager.onUpdateClick()
        // With the battery low, the update tap is expected to show the minimum-charge notice
        // rather than start an update.
        textOver(manager, "请保持设备电量至少20%")
        // A long press on the serial copies exactly the text shown into the clipboard.
        manager.dataBinding.tvSn.performLongClick()
        val clip = rule.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(manager.dataBinding.tvSn.text.toString(), clip.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun homeTabShowsTheConnectedBandAndOpensItsAnalysis() {
        connect()
        val main = open(Intent(), MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomePageFragment>().single()
        assertEquals(View.VISIBLE, home.dataBinding.llHeart.visibility)
        // Waits up to 20 s for a heart rate between 40 and 200. Any other value, or text that is
        // not a number (toIntOrNull gives null), keeps it waiting.
        settle(20_000) { home.dataBinding.tvHeartRate.text.toString().toIntOrNull()?.takeIf { it in 40..200 } }
        home.dataBinding.imgAi.performClick()
        assertEquals(DeviceAnalysisActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun scannedQrCodeConnectsTheBand() {
        // The scan result is supplied through this system property; finally clears it, so later
        // tests see no scan result.
        System.setProperty("mlkitscanner.result", "WH12345678901")
        try {
            val scan = open(Intent(), ZbarCameraActivity::class.java)
            settle { scan.isFinishing.takeIf { it } }
            assertTrue(WhSdkBridge.isConnected())
        } finally {
            System.clearProperty("mlkitscanner.result")
        }
    }

    @Test
    fun respirationModeIsSentToTheBand() {
        connect()
        val page = open(Intent(), ModeChangeActivity::class.java)
        tapShown(page, rule.app.getString(R.string.resp_monitoring))
        // The chosen respiration mode must show up in the band's command log, and ModeManager must
        // then report RESP_MODE.
        settle { rule.band.commands.takeIf { c -> c.any { it[2] == 0x0D.toByte() && it[3] == 2.toByte() } } }
        assertEquals(ModeManager.OperationMode.RESP_MODE, ModeManager.getCurrentOperationMode())
    }

    @Test
    fun respirationChosenBeforeTheVersionIsKnownIsSentOnceItArrives() {
        rule.band.firmwareChip = "V" // the band gives no version number: RESP waits for one
        ModeManager.onFirmwareVersionReceived("") // nor is one left from an earlier test's band
        connect()
        settle { rule.band.commands.takeIf { c -> c.any { it[2] == 0x02.toByte() } } }
        idle(600) // its empty version has come
        val page = open(Intent(), ModeChangeActivity::class.java)
        tapShown(page, rule.app.getString(R.string.resp_monitoring))
        // RESP is chosen while the version is still empty and held back for 3 s. Once a version
        // arrives and 1.5 s pass, exactly one respiration command must have been sent, not one per
        // wait.
        idle(3000)
        ModeManager.onFirmwareVersionReceived("V261")
        idle(1500)
        assertEquals(1, rule.band.commands.count { it[2] == 0x0D.toByte() && it[3] == 2.toByte() })
    }

    @Test
    fun breathingPageClosesOnFirmwareBelow260() {
        // V250 is below the 260 named in the test, so ModeManager is expected to report
        // unsupported, and the page finishes as soon as it opens and shows its notice.
        rule.band.firmwareChip = "V250"
        connect()
        idle(600)
        settle { ModeManager.isFirmwareSupported().takeIf { !it } }
        val page = open(Intent(), BreatheActivity::class.java)
        assertTrue(page.isFinishing)
        textOver(page, rule.app.getString(R.string.breath_monitor_not_supported))
    }

    @Test
    fun breathingPageDrawsTheBandsRespirationAndShowsItsRate() {
        connect()
        val page = open(Intent(), BreatheActivity::class.java, shown = true)
        assertEquals("--", page.dataBinding.tvResp.text.toString())
        // the trace runs on to its 100th column (4 s of packets) without starting over: the latest frame wrote it going
        // forward, not wrapping round the buffer
        val trace = page.dataBinding.ecgView
        // Column 100 inside the valid window while column 10 000 is still outside it means the
        // writes have reached column 100 without going further.
        settle { (trace.isInValidWindow(100) && !trace.isInValidWindow(10_000)).takeIf { it } }
        // the band breathes 15 times a minute
        settle(30_000) { page.dataBinding.tvResp.text.toString().takeIf { it == "15" } }
    }

    @Test
    fun breathingPageDestroyedUnfinishedLetsGoOfTheBus() {
        val page = open(Intent(), BreatheActivity::class.java, shown = true)
        // a configuration change destroys the page without finishing it
        opened.removeLast().pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(page))
    }

    @Test
    fun nfcTagTextConnectsTheBand() {
        val page = open(Intent(), LocalDeviceActivity::class.java)
        page.connectNfcDevice(rule.band.name)
        settle { WhSdkBridge.isConnectedTo(rule.band.mac).takeIf { it } }
    }

    @Test
    fun apneaRecordsAreGroupedByDay() {
        val now = System.currentTimeMillis()
        // Both episodes end within the last minute, so they are expected to share one day group;
        // together with that group they lay out as three rows.
        RespApneaRecordStore.addEpisode(RespApneaEpisode(now - 60_000, now - 48_000))
        RespApneaRecordStore.addEpisode(RespApneaEpisode(now - 30_000, now - 18_000))
        val page = open(Intent(), RespApneaRecordActivity::class.java)
        layOut(page)
        assertEquals(3, page.dataBinding.rvApneaRecords.childCount)
        assertEquals(View.GONE, page.dataBinding.tvApneaRecordEmpty.visibility)
    }

    @Test
    fun bandLogLinesAppearOnTheLogcatPage() {
        val page = open(Intent(), LogcatActivity::class.java)
        // A sn_logcat event carrying a log model is expected to add one row to the page's list
        // within 100 ms of looper time.
        EventBus.getDefault().post(MessageEvent("sn_logcat", DeviceLogcatModel(false, false, true)))
        idle(100)
        layOut(page)
        assertEquals(1, page.dataBinding.rvMain.childCount)
    }

    @Test
    fun phoneInfoIsCopied() {
        val page = open(Intent(), LocalDeviceActivity::class.java)
        page.dataBinding.btnCopy.performClick()
        val clip = rule.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard must hold text containing the device-info heading, and the page must show
        // its copied notice.
        assertTrue(clip.primaryClip!!.getItemAt(0).text.toString().contains("设备信息"))
        textOver(page, "设备信息已复制")
    }
}
