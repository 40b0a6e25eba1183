/*
 * Runs the app's device jobs through EcgManager, WhSdkBridge, the offline sync panel and several
 * screens, against the band that BandRule gives each test and the shared server from
 * BackendStandIn.shared(). Before each test the bridge state is reset, permissions and a GPS fix
 * are set, a fresh phone number signs in by SMS code, and a subscriber starts recording EventBus
 * strings and count_down values. After each test, any opened manager page and DFU service, the
 * subscriber and the bridge are released. Work runs on other threads and on Robolectric's paused
 * main looper, so tests move time with idle and wait with rule.await blocks that use takeIf to
 * yield null until their condition holds.
 */
package com.gartaria.live.device

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.diet.MessageEvent
import com.gartaria.live.devscreens.freshPhone
import com.gartaria.live.devscreens.pump
import com.gartaria.live.devscreens.settle
import com.gartaria.live.dialog.SmallDeviceDialog
import com.gartaria.live.ecg.offline.OfflineSyncPanel
import com.gartaria.live.manager.TimerManager
import com.gartaria.live.ui.view.DeviceManagerActivity
import com.gartaria.live.ui.view.LocalDeviceActivity
import com.gartaria.live.ui.view.home.heartrate.HeartRateActivity
import com.gartaria.live.ui.view.setting.AppSettingActivity
import com.lzf.easyfloat.EasyFloat
import org.robolectric.shadows.ShadowSettings
import org.junit.Assert.assertArrayEquals
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.os.Looper
import com.gartaria.live.bean.entity.SmsCodeRequest
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.bean.model.ConfigDataEvent
import com.gartaria.live.ecg.bean.EcgPacketBean
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ecgview.BaseEcgView
import com.gartaria.live.manager.EcgCacheManager
import com.gartaria.live.bean.entity.device.DeviceIIIEcgSaveRequest
import com.gartaria.live.manager.EcgFileManager
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.repository.api.ILoginApiService
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.UserSession
import com.gartaria.live.viewmodel.BaseViewModel.LoadState
import com.gartaria.wh.sdk.BandRule
import com.whoyx.health.app.device.R
import app.storage2.SharedPrefs
import ecg.broadcast.EcgDispatcher
import ecg.broadcast.EcgSubscriber
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The device jobs from where the app starts them (EcgManager / WhSdkBridge), against the band
 * stand-in (beneath the SDK) and the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest {
    // A serial of its own per test: the stand-in, the SDK's anchors and the app's report window key on it.
    @get:Rule val rule = BandRule(serial = "123456${serials.incrementAndGet()}")
    /**
     * One server serves all tests; the per-test serial and the fresh phone number keep each test's
     * records apart.
     */
    private val server = BackendStandIn.shared()
    /**
     * The SN in the form the server's device list reports it, which boundSns results are searched
     * for.
     */
    private val sn = "WH${rule.band.serial}"
    /**
     * Strings posted on EventBus, such as connect, dis_connect and ota_success; the list allows
     * other threads to add while the test reads it.
     */
    private val events = CopyOnWriteArrayList<String>()
    private val countdown = CopyOnWriteArrayList<String>()
    private val bus = object {
        @Subscribe fun onEvent(event: String) { events += event }
        // Only count_down messages are kept, with their data cast to String.
        @Subscribe fun onMessage(event: MessageEvent) { if (event.type == "count_down") countdown += event.data as String }
    }

    @Before fun signIn() {
        // From a known state: no SN or device info kept, no upload job left from an earlier test's looper.
        EcgManager.resetAll(true)
        EcgManager.cancelUploads()
        // Scan, connect and fine location are granted so that the bridge may scan and the app may
        // read a location.
        shadowOf(rule.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
        // A fresh GPS fix, with its time and elapsed time taken now so it does not look old; SOS
        // reports carry a location.
        shadowOf(rule.app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9; longitude = 116.4; accuracy = 10f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        val login = API.createService(ILoginApiService::class.java)
        val phone = freshPhone()
        login.fetchSmsCode(SmsCodeRequest().apply { this.phone = phone }.toRequestBody()).execute()
        // The code is read back from the server for this phone. loginWithSmsCode is a suspend
        // call, hence runBlocking, and its data must not be null.
        val pre = runBlocking { login.loginWithSmsCode(SmsCodeRequest().apply { this.phone = phone; code = server.smsCodeSentTo(phone) }.toRequestBody()) }.data!!
        // confirmLogin takes the pre-login token and the first org's id, and returns the user that
        // the session is logged in with.
        val user = login.confirmLogin(mapOf("token" to pre.token, "orgId" to pre.orgList!!.first().orgId).toRequestBody()).execute().body()!!.data!!
        UserSession.login(user)
        // Registered after sign-in, so events from the login itself are not recorded.
        EventBus.getDefault().register(bus)
    }

    /**
     * Kept so that signOut can destroy the manager page the firmware test opens; it stays null
     * otherwise.
     */
    private var manager: ActivityController<DeviceManagerActivity>? = null

    /**
     * The DFU service built by the firmware test, destroyed in signOut.
     */
    private var dfuService: org.robolectric.android.controller.ServiceController<Service>? = null

    @After fun signOut() {
        manager?.pause()?.stop()?.destroy()
        dfuService?.destroy()
        EventBus.getDefault().unregister(bus)
        // Released last, after the page and the subscriber are gone.
        WhSdkBridge.release()
    }

    /** Lets [ms] of the phone's time pass in steps, the band answering in between (as on a phone). */
    private fun idle(ms: Long) = repeat((ms / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The short real sleep gives the band's threads time to answer between steps.
        Thread.sleep(10)
    }

    /**
     * A missing body or missing data counts as no devices.
     */
    private fun boundSns(): List<String?> = API.createService(HealthInfoApiService::class.java)
        .getDeviceList(UserSession.unionId).execute().body()?.data.orEmpty().map { it.snNo }

    /** Connects the band as the device list does and waits until it is linked with the server. */
    private fun connect() {
        var ok = false
        // The failure callback throws, which fails the test on whichever thread runs that
        // callback.
        EcgManager.connectByAddress(rule.band.mac, rule.band.name, { ok = true }, { throw AssertionError(it) })
        rule.await { ok.takeIf { it } }
        // Linked means the server's device list for this user now holds the band's SN.
        rule.await { boundSns().takeIf { sn in it } }
    }

    @Test
    fun savedBandIsReconnectedOnStartAndLinked() {
        // The third value is what later reads back as autoConnect; this test saves 1.
        DevicePrefs.saveDevice(rule.band.name, rule.band.mac, 1)
        var toast: String? = null
        // Either callback sets toast, so the await ends on success or on failure, and the assert
        // then shows a failure's message.
        EcgManager.autoConnect({ toast = "ok" }, { toast = it })
        assertEquals("ok", rule.await { toast })
        assertTrue(WhSdkBridge.isConnected())
        rule.await { boundSns().takeIf { sn in it } }
        // Also waits for the connect event on EventBus.
        rule.await { events.takeIf { "connect" in it } }
    }

    @Test
    fun manualConnectReportsTheScanTimeoutWhenNoBandAdvertises() {
        var timeout: String? = null
        // A band that nobody advertises; only the fifth callback, the timeout one, records
        // anything.
        EcgManager.connectByAddress("AA:BB:CC:DD:EE:99", "WH_ECG:00000000099", {}, {}, { timeout = it })
        // Just past the 10 s that the scan waits.
        idle(10_500)
        assertEquals(rule.app.getString(R.string.ble_connect_timeout_scan), rule.await { timeout })
    }

    @Test
    fun pollingAndSettingsTalkToTheBand() {
        val battery = CopyOnWriteArrayList<Int>()
        val configs = CopyOnWriteArrayList<ConfigDataEvent>()
        // The listeners go on before connect, so the first battery report and the config reply are
        // not missed.
        EcgManager.addBatteryListener(object : EcgManager.IntListener { override fun onBatteryLevel(level: Int) { battery += level } })
        EcgManager.addConfigListener(object : EcgManager.ConfigListener { override fun onConfigReceived(con: ConfigDataEvent) { configs += con } })
        connect()
        assertEquals(72, rule.await { battery.firstOrNull() })
        var done = false
        EcgManager.setLightMode(1, { done = true }, { throw AssertionError(it) })
        rule.await { done.takeIf { it } }
        // Searches the band's received commands for one with 0x0C at index 2 and the mode 1,
        // passed above, at index 3.
        rule.await { rule.band.commands.any { it[2] == 0x0C.toByte() && it[3] == 1.toByte() }.takeIf { it } }
        EcgManager.requestConfig(0)
        // requestConfig's reply reaches the config listener, and its powerOffTimeout is compared.
        assertEquals(30, rule.await { configs.firstOrNull() }.powerOffTimeout)
    }

    @Test
    fun recordIsCachedUploadedAndRegistered() {
        val request = EcgManager.buildSaveRequest(EcgWaveType.ECG, "2026-12-17 10:00:00", "2026-12-17 10:00:01",
            listOf(0.1, 0.2, 0.3, 0.2, 0.1), listOf(0.0, 0.1, 0.2, 0.1, 0.0), listOf(0.1, 0.1, 0.1, 0.1, 0.1), emptyList())
        // Saved to the cache and uploaded; the record then shows in the server's page.
        EcgManager.saveEcgRequest(request)
        val page = rule.await {
            API.createService(DeviceApiService::class.java).fetchECGRecord(mapOf("page" to "1", "size" to "10"))
                .execute().body()?.data?.takeIf { it.total > 0 }
        }
        // Each test has a fresh user, so the single upload gives a total of 1.
        assertEquals(1, page.total)
        // Once the record is uploaded, the cached file is removed.
        rule.await { EcgCacheManager.listCachedFiles().takeIf { it.isEmpty() } }
    }

    @Test
    fun aSavedRecordIsPendingUntilItExpires() {
        val file = EcgFileManager.saveEcgToCache(DeviceIIIEcgSaveRequest().apply { startTime = "2026-12-17 11:00:00" })
        assertTrue(file in EcgFileManager.getPendingEcgFiles())
        // A modified time of 0 makes the file as old as it can be, so the cleanup treats it as
        // expired.
        file.setLastModified(0)
        EcgFileManager.cleanupExpiredFiles()
        assertTrue(!file.exists())
    }

    @Test
    fun userDisconnectIsReportedAndTheWatchdogPostsDisConnectOnce() {
        connect()
        // Lets the app's 1 s link check run while the band is linked.
        idle(1_500)
        DevicePrefs.saveDevice(rule.band.name, rule.band.mac, 2)
        WhSdkBridge.disconnect()
        // reported as the user's own disconnect (useStatus 2), the band kept on the account
        rule.await { API.createService(HealthInfoApiService::class.java).getDeviceList(UserSession.unionId).execute().body()?.data
            ?.firstOrNull { it.snNo == sn }?.useStatus?.takeIf { it == 2 } }
        // Five seconds of looper time: a dis_connect posted every second would add about five
        // more.
        idle(5_000)
        // One from the link's own end, one from the app's 1 s link check: not one every second.
        assertEquals(2, events.dropWhile { it != "connect" }.count { it == "dis_connect" })
    }

    @Test
    fun unshippedBandIsSavedAsUnusableAndDisconnected() {
        // The server marks this SN as unshipped before the band connects.
        server.unshippedBand(sn)
        EcgManager.connectByAddress(rule.band.mac, rule.band.name, {}, { throw AssertionError(it) })
        // The watchdog's first look (not linked yet) posts dis_connect too: wait for the one after connect.
        rule.await { events.takeIf { "dis_connect" in it.dropWhile { e -> e != "connect" } } }
        // The band stays saved with autoConnect 2; the !! fails if no saved device has the band's
        // address.
        assertEquals(2, DevicePrefs.getDevices().first { it?.address == rule.band.mac }!!.autoConnect)
        assertTrue(!WhSdkBridge.isConnected())
    }

    @Test
    fun liveSamplesReachTheWaveformAndTheHeartRate() {
        val packets = CopyOnWriteArrayList<EcgPacketBean>()
        val rates = CopyOnWriteArrayList<String>()
        // Packets are taken from the dispatcher, as the waveform gets them.
        EcgDispatcher.subscribe(object : EcgSubscriber { override fun onPacket(packet: EcgPacketBean) { packets += packet } })
        EcgManager.addStateListener(object : EcgManager.EcgStateListener { override fun onHeartRate(heartRate: String) { rates += heartRate } })
        connect()
        idle(3_000)
        rule.await { packets.takeIf { it.size >= 10 } }
        // Every packet so far holds between 1 and 10 points.
        assertTrue(packets.all { it.pointBeans.size in 1..10 })
        // Waits up to 20 s for a heart rate that parses as a number from 40 to 200; takeIf turns
        // anything else into null.
        assertTrue(rule.await(20_000) { rates.lastOrNull()?.toIntOrNull()?.takeIf { it in 40..200 } } > 0)
    }

    @Test
    fun offlineSyncPullsWhatTheBandStoredAndUploadsIt() {
        // Set before connecting, so the next link runs the silent sync.
        DevicePrefs.putGlobalBoolean("ecg_ble_silent_auto_sync_next", true)
        connect()
        idle(2_500)
        // The bridge has read the band's SN.
        rule.await { EcgManager.getDeviceInfo().sn.takeIf { it == sn } }
        // Waits until the band's lastId reaches 3.
        rule.await { rule.band.lastId.takeIf { it >= 3 } }
        // Ends the link without regard to sync state; the wait below skips any dis_connect posted
        // before the first connect.
        WhSdkBridge.disconnect(ignoreSyncState = true)
        rule.await { events.takeIf { "dis_connect" in it.dropWhile { e -> e != "connect" } } }
        rule.band.wear(1_100)
        // The count of requests so far, so that only requests after the reconnect are searched.
        val before = server.requests().size
        connect()
        // SN 2 s after the link, probe 2.6 s later, then the silent sync, its records and the closing push.
        idle(5_000)
        // Allows up to 30 s for the closing push request.
        rule.await(30_000) { server.requests().drop(before).takeIf { "POST indicator/user/ecg/offline/uploaded/push" in it } }
        rule.await {
            API.createService(DeviceApiService::class.java).fetchECGRecord(mapOf("page" to "1", "size" to "10"))
                .execute().body()?.data?.takeIf { it.total > 0 }
        }
    }

    @Test
    fun sosAndFallAreReportedWithTheLocation() {
        connect()
        // A baseline, so the SOS and fall posts are looked for only among new requests.
        val before = server.requests().size
        rule.band.pressSos()
        rule.await { server.requests().drop(before).takeIf { "POST user/sos/location" in it } }
        rule.band.fall()
        // The fall's report gets up to 30 s.
        rule.await(30_000) { server.requests().drop(before).takeIf { "POST user/tumble" in it } }
    }

    @Test
    fun firmwareOfferedOnTheManagerPageIsInstalledOnTheBand() {
        // A 5000-byte image in which byte i is i times 7, cut to a byte.
        val image = ByteArray(5000) { (it * 7).toByte() }
        // A zip holding a 16-byte application.dat of ones, with the image as application.bin.
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z ->
                for ((n, b) in listOf("application.dat" to ByteArray(16) { 1 }, "application.bin" to image)) {
                    z.putNextEntry(ZipEntry(n)); z.write(b); z.closeEntry()
                }
            }
        }.toByteArray()
        // The server offers this package as 2.6.2 (262).
        server.loadFirmware("262", "2.6.2", zip)
        connect()
        // Kept in manager so that signOut tears the page down.
        val page = Robolectric.buildActivity(DeviceManagerActivity::class.java).setup().also { manager = it }.get()
        // Battery polled above 20 %, the band's firmware read and the offer fetched.
        idle(3_000)
        // Opens the update offer; tv_ok then confirms it in the dialog.
        page.onUpdateClick()
        idle(500)
        page.window.decorView.findViewById<View>(R.id.tv_ok).performClick()
        // Robolectric runs no started service by itself: the DFU service the app started is run here.
        val dfu = rule.await { shadowOf(rule.app).nextStartedService?.takeIf { it.component!!.className.endsWith("DfuService") } }
        @Suppress("UNCHECKED_CAST")
        dfuService = Robolectric.buildService(Class.forName(dfu.component!!.className) as Class<Service>, dfu).create().startCommand(0, 1)
        rule.await(30_000) { events.takeIf { "ota_success" in it } }
        // copyOfRange is end-exclusive, so bytes 16 to 5015, 5000 in all, are compared with the
        // image.
        assertArrayEquals(image, rule.band.installedFirmware.copyOfRange(16, 5016))
    }

    @Test
    fun linkedTimeTicksToTheBridgesListeners() {
        // Makes the count start from zero.
        TimerManager.reset()
        val ticks = CopyOnWriteArrayList<String>()
        WhSdkBridge.addTimeListener(object : WhSdkBridge.TimeListener { override fun onTimeChanged(timeText: String) { ticks += timeText } })
        connect()
        // One second of real time and one second of looper time pass.
        Thread.sleep(1_000)
        idle(1_000)
        // Counted from zero (reset as at a sign-out), a tick a second of linked time.
        assertTrue(rule.await { ticks.lastOrNull()?.takeIf { it != "00:00:00" } }.matches(Regex("00:00:0[1-9]")))
    }

    @Test
    fun measuringCountdownStartsOnceLinked() {
        // The server holds no ECG of the quiet mode yet: its 30-minute count runs (resumed if an earlier one stopped < 5 min ago).
        EcgManager.stopMeasuring()
        connect()
        val first = rule.await { countdown.firstOrNull() }
        Thread.sleep(1_000)
        idle(1_000)
        // Fixed-width, zero-padded HH:MM:SS strings compare as times do, so "00:29:59" <
        // "00:30:00". The later value must differ from the first and be below it, which shows the
        // count runs down.
        assertTrue(first <= "00:30:00" && rule.await { countdown.lastOrNull()?.takeIf { it != first } } < first)
    }

    @Test
    fun heartRatePageReloadsWhenTheTwoHourCountEnds() {
        // The 2-hour count resumes with 3 s left; the band's 2-hour ECG is on the server, so at zero the count ends.
        EcgManager.stopMeasuring()
        // With 3 000 ms left and a pause stamped now, the resumed count has 3 s to go.
        SharedPrefs.putLong("key_remaining_time_MODE_2_HOUR", 3_000)
        SharedPrefs.putLong("key_last_pause_time_MODE_2_HOUR", System.currentTimeMillis())
        // Posts an ECG with motionFlag 1, the 2-hour ECG that the count finds on the server.
        API.createService(DeviceApiService::class.java).saveEcgInfo(mapOf("motionFlag" to "1").toRequestBody()).execute()
        val shown = Robolectric.buildActivity(HeartRateActivity::class.java).setup()
        val page = shown.get()
        connect()
        // The 2-hour count is shown before the baseline is taken.
        rule.await { page.dataBinding.tvTimeCount2h.text.takeIf { it.isNotEmpty() } }
        val asked = server.requests().size
        // The count's own check at zero, then the page's reload of its figures; the count's end stays shown.
        rule.await { idle(500); server.requests().drop(asked).count { "heart-rate/data/statistics" in it }.takeIf { it >= 2 } }
        assertEquals("00:00:00", page.dataBinding.tvTimeCount2h.text.toString())
        // Destroys the page so that it does not outlive the test.
        shown.destroy()
    }

    @Test
    fun floatingWindowTurnedOnInTheSettingsShowsTheLiveHeartRate() {
        SmallDeviceDialog.reset()
        // Overlay permission is granted so that the settings switch can show the window.
        ShadowSettings.setCanDrawOverlays(true)
        Robolectric.buildActivity(AppSettingActivity::class.java).setup().get().dataBinding.switchSystemDialog.performClick()
        EcgManager.connectByAddress(rule.band.mac, rule.band.name, {}, { throw AssertionError(it) })
        // The window's ECG trace asks for frames forever: the main looper runs at the wall clock's pace.
        val shown = settle(20_000) {
            EasyFloat.getFloatView("ShowSmallDevice")?.findViewById<TextView>(R.id.tv_heart_rate)?.text?.toString()?.toIntOrNull()
        }
        // Reset before the assert, so the window goes away even when the assert fails.
        SmallDeviceDialog.reset()
        assertTrue(shown in 40..200)
    }

    @Test
    fun expandedFloatingWindowKeepsTheTraceAcrossPackets() {
        SmallDeviceDialog.reset()
        ShadowSettings.setCanDrawOverlays(true)
        Robolectric.buildActivity(AppSettingActivity::class.java).setup().get().dataBinding.switchSystemDialog.performClick()
        val window = settle { EasyFloat.getFloatView("ShowSmallDevice") }
        // Tapping the icon expands the window before any packets arrive.
        window.findViewById<View>(R.id.tv_icon).performClick()
        EcgManager.connectByAddress(rule.band.mac, rule.band.name, {}, { throw AssertionError(it) })
        // Packets come every 120 ms; the trace holds those drawn so far, not only the last.
        val trace = BaseEcgView::class.java.getField("historyQueue").get(window.findViewById(R.id.ecg_view)) as Collection<*>
        // pump waits up to 20 s for five or more drawn packets; the assertNotNull below fails if
        // they never pile up.
        val kept = pump(20_000) { trace.size.takeIf { it >= 5 } }
        SmallDeviceDialog.reset()
        assertNotNull(kept)
    }

    @Test
    fun syncStartedRightAfterTheLastOneKeepsItsPanel() {
        val page = Robolectric.buildActivity(AppSettingActivity::class.java).setup().get()
        // The callbacks are set, a no-op and null, before the panel starts.
        OfflineSyncPanel.setSyncCallbacks({}, null)
        OfflineSyncPanel.start(100)
        // The finished sync's 100 % shows for 2 s; the next sync starts meanwhile.
        OfflineSyncPanel.completeSync()
        // Started within the 2 s that the first sync's 100 % stays up.
        OfflineSyncPanel.start(200)
        // 2.5 s goes past that window.
        idle(2_500)
        assertTrue(page.findViewById<ViewGroup>(R.id.offline_sync_host).childCount > 0)
        OfflineSyncPanel.hide()
    }

    @Test
    fun finishedSyncHidesItsPanel() {
        val page = Robolectric.buildActivity(AppSettingActivity::class.java).setup().get()
        // Goes through OfflineSyncListener rather than the panel, with a null argument.
        val listener = com.gartaria.live.ecg.ecgmanager.OfflineSyncListener(null)
        listener.onStart(100)
        // The sync ends: its panel shows 100 % for 2 s, then goes.
        listener.onCompleted(com.gartaria.wh.sdk.offline.OfflineSyncStats(100, 100, 0, 1_000))
        // Goes past the 2 s that the finished panel stays up.
        idle(2_500)
        assertEquals(0, page.findViewById<ViewGroup>(R.id.offline_sync_host).childCount)
    }

    @Test
    fun nfcTagHeldToAnOpenPageConnectsTheBand() {
        val page = Robolectric.buildActivity(LocalDeviceActivity::class.java).setup()
        // An NDEF text record holding the band's name, put in the tag's extras.
        val text = Bundle().apply { putParcelable(Ndef.EXTRA_NDEF_MSG, NdefMessage(NdefRecord.createTextRecord("en", rule.band.name))) }
        // A mock tag with a one-byte id and NDEF as its only technology.
        val tag = Tag.createMockTag(byteArrayOf(1), intArrayOf(TagTechnology.NDEF), arrayOf(text), 0L)
        // Delivered to the open page as a new intent, as happens when a tag is held to it.
        page.newIntent(Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        rule.await { WhSdkBridge.isConnectedTo(rule.band.mac).takeIf { it } }
        // and the page's wait ends (within the test: a later end would lay out its dialog between tests)
        rule.await { page.get().viewModel.loadState.value?.takeIf { it == LoadState.IDLE } }
    }

    @Test
    fun nfcTagOfABandOutOfReachEndsThePagesWait() {
        val page = Robolectric.buildActivity(LocalDeviceActivity::class.java).setup()
        // A name that no band here advertises.
        val text = Bundle().apply { putParcelable(Ndef.EXTRA_NDEF_MSG, NdefMessage(NdefRecord.createTextRecord("en", "WH_ECG:00000000099"))) }
        val tag = Tag.createMockTag(byteArrayOf(1), intArrayOf(TagTechnology.NDEF), arrayOf(text), 0L)
        page.newIntent(Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        // Right after the intent, the page is loading.
        assertEquals(LoadState.LOADING, page.get().viewModel.loadState.value)
        // The scan ends unmatched after 10 s; the failure reaches the page (its LiveData) on the main thread.
        idle(10_500)
        rule.await { page.get().viewModel.loadState.value?.takeIf { it == LoadState.IDLE } }
    }

    @Test
    fun nfcTurnedOnWhileAPageIsOpenReadsTagsWhenItResumes() {
        // The package manager reports NFC, so a default adapter is available.
        shadowOf(rule.app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val nfc = shadowOf(NfcAdapter.getDefaultAdapter(rule.app))
        // NFC is off while the page is created.
        nfc.setEnabled(false)
        val page = Robolectric.buildActivity(LocalDeviceActivity::class.java).setup()
        nfc.setEnabled(true)
        page.pause().resume()
        // A device throws on a null PendingIntent here.
        assertNotNull(nfc.intent)
    }

    companion object {
        /**
         * Each test instance takes the next value, so the first test's serial is 123456 followed
         * by 10001.
         */
        private val serials = java.util.concurrent.atomic.AtomicInteger(10_000)
    }
}
