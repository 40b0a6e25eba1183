/*
 * Runs the WH SDK end to end under Robolectric against the simulated band that BandRule powers on
 * before each test and shuts down after. The helpers init the SDK and connect by MAC until samples
 * flow, send a command and wait for its answer, or bring up the bare RxBleConnector. SDK callbacks
 * arrive on other threads and are stored in the thread-safe events, samples and results, which the
 * tests poll through rule.await while it runs the main looper. A key in results that is already
 * filled makes a later await on that key return at once.
 */
package com.gartaria.wh.sdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.gartaria.wh.sdk.ble.RxBleConnector
import com.gartaria.wh.sdk.command.EcgCommand
import com.gartaria.wh.sdk.data.EcgSample
import com.gartaria.wh.sdk.device.ConnectionState
import com.gartaria.wh.sdk.device.EcgDevice
import com.gartaria.wh.sdk.device.FirmwareVersionInfo
import com.gartaria.wh.sdk.demo.EcgSdkDemoActivity
import com.gartaria.wh.sdk.demo.SixtyFourSecondSlotConfigUpdater
import com.gartaria.wh.sdk.device.bp.BpConnectionListener
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import com.gartaria.wh.sdk.listener.CommandCallback
import com.gartaria.wh.sdk.listener.EcgConnectionListener
import com.gartaria.wh.sdk.listener.EcgOfflineListener
import com.gartaria.wh.sdk.listener.EcgRealtimeListener
import com.gartaria.wh.sdk.listener.EcgTargetConnectListener
import com.gartaria.wh.sdk.offline.OfflineEcgBatch
import com.gartaria.wh.sdk.offline.OfflineSyncStats
import com.gartaria.wh.sdk.ota.EcgFirmwareUpdate
import com.gartaria.wh.sdk.scan.ScanDeviceResult
import com.gartaria.wh.sdk.scan.ScanListener
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleCustomOperation
import io.reactivex.Observable
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

// The SDK and its demo are a program of their own: a plain application, not the health app's (which inits the SDK itself).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WhSdkJobsTest {
    /**
     * A new rule for each test; its defaults give a band with no stored frames.
     */
    @get:Rule val rule = BandRule()
    /**
     * Copy-on-write and concurrent collections, because SDK callbacks add to them from other
     * threads while the test thread reads them.
     */
    private val events = CopyOnWriteArrayList<String>()
    private val samples = CopyOnWriteArrayList<EcgSample>()
    private val results = ConcurrentHashMap<String, Any>()

    private val connectionListener = object : EcgConnectionListener {
        override fun onReady() { events += "ready" }
        override fun onDisconnected(error: SdkError?) { events += "disconnected" }
        override fun onConnectFailed(error: SdkError) { events += "failed ${error.code}" }
    }

    /** Init, then connect by MAC as the app does, and wait until the band streams. */
    private fun connect(config: WHSdkConfig = WHSdkConfig()): EcgDevice {
        WHSdk.init(rule.app, config)
        WHSdk.connectEcgByMac("aa:bb:cc:dd:ee:01", listener = object : EcgTargetConnectListener {
            override fun onTargetFound(result: ScanDeviceResult) { events += "found ${result.deviceName}" }
        }, configure = { d ->
            d.setConnectionListener(connectionListener)
            d.setRealtimeListener(object : EcgRealtimeListener {
                override fun onProcessedSample(sample: EcgSample) { samples += sample }
                override fun onSosTriggered() { events += "sos" }
                override fun onFallDetected() { events += "fall" }
            })
        })
        // The first processed sample, not onReady, ends the connect, so the band is already
        // streaming when a test sends its commands.
        rule.await { samples.firstOrNull() }
        return WHSdk.currentEcgDevice()!!
    }

    /**
     * Stores the result, or else the error code, under the command's text and waits for it; an
     * equal command sent twice in one test would get the first stored answer at once.
     */
    private fun <T : Any> command(device: EcgDevice, command: EcgCommand<T>): Any {
        val key = command.toString()
        device.sendCommand(command, object : CommandCallback<T> {
            override fun onSuccess(result: T) { results[key] = result }
            override fun onFailure(error: SdkError) { results[key] = error.code }
        })
        return rule.await { results[key] }
    }

    /** The SDK's link layer on its own, connected to the band; what it reports goes to [events]. */
    private fun link(): RxBleConnector {
        WHSdk.init(rule.app, WHSdkConfig())
        // A connector with its own RxBleClient, apart from WHSdk's device, though WHSdk.init still
        // runs first.
        val link = RxBleConnector(RxBleClient.create(rule.app), rule.band.mac, { WHSdkConfig() }, object : RxBleConnector.Listener {
            override fun onConnecting() = Unit
            // The connection is kept so that a test can queue its own operations on it.
            override fun onReady(connection: RxBleConnection) { results["link"] = connection; events += "ready" }
            override fun onConnectFailed(error: SdkError) { events += "failed ${error.code}" }
            override fun onNotify(bytes: ByteArray) = Unit
            override fun onIndicate(bytes: ByteArray) = Unit
            override fun onDisconnected(error: SdkError?) { events += "disconnected ${error?.code}" }
        })
        link.connect()
        rule.await { events.takeIf { "ready" in it } }
        return link
    }

    @Test
    fun initStartsTheRuntimeAndItsDiagnostics() {
        WHSdk.init(rule.app, WHSdkConfig(diagnosticsTraceLoggingEnabled = true))
        assertTrue(WHSdk.isInitialized())
        assertEquals("1.0.5", WHSdk.getSdkInfo().version)
        WHSdk.flushDiagnostics()
        // After the flush, waits for a trace file in the diagnostics directory that holds the init
        // event.
        val trace = rule.await { WHSdk.diagnosticsDirectory()?.listFiles()?.firstOrNull { it.readText().contains("RUNTIME_INIT") } }
        // The name is the prefix, eight digits, and index 0.
        assertTrue(trace.name.matches(Regex("ecg_sdk_trace_\\d{8}_0\\.ndjson")))
    }

    @Test
    fun scanFindsTheBand() {
        WHSdk.init(rule.app, WHSdkConfig())
        val found = CopyOnWriteArrayList<ScanDeviceResult>()
        WHSdk.scanner()!!.startScan(object : ScanListener {
            override fun onDeviceFound(result: ScanDeviceResult) { found += result }
            override fun onScanFailed(error: SdkError) { events += "scan failed ${error.code}" }
        })
        val r = rule.await { found.firstOrNull() }
        // Name, MAC and signal strength, as the simulated band advertises them.
        assertEquals(listOf("WH_ECG:12345678901", "AA:BB:CC:DD:EE:01", -55), listOf(r.deviceName, r.macAddress, r.rssi))
        // A second scan while the first still runs must fail with SCAN_ALREADY_RUNNING; events
        // stays empty until then.
        WHSdk.scanner()!!.startScan(object : ScanListener {
            override fun onDeviceFound(result: ScanDeviceResult) = Unit
            override fun onScanFailed(error: SdkError) { events += "scan failed ${error.code}" }
        })
        assertEquals("scan failed SCAN_ALREADY_RUNNING", rule.await { events.firstOrNull() })
    }

    @Test
    fun connectKeepsTheLinkAndReconnectsAfterADrop() {
        val device = connect()
        // Exactly the target found, then ready, and nothing else.
        assertEquals(listOf("found WH_ECG:12345678901", "ready"), events.toList())
        rule.band.dropLink()
        rule.await { events.takeIf { "disconnected" in it } }
        // Five seconds of looper time, so that a delayed reconnect can run; a second ready shows
        // the link came back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        rule.await { events.filter { it == "ready" }.takeIf { it.size == 2 } }
        device.disconnect()
        rule.await { device.state.takeIf { it == ConnectionState.DISCONNECTED } }
    }

    @Test
    fun streamDeliversSamplesAndTheWearersAlarms() {
        connect()
        rule.await { samples.takeIf { it.size >= 10 } }
        val s = samples.last()
        assertEquals(30, s.leadI.size)
        assertEquals(samples[samples.size - 2].sequence + 1, s.sequence)
        assertTrue(s.leadStatus.anyOff.not())
        rule.band.pressSos()
        rule.await { events.takeIf { "sos" in it } }
        rule.band.fall()
        rule.await { events.takeIf { "fall" in it } }
    }

    @Test
    fun linkDropIsReportedOnceAsADrop() {
        val link = link()
        rule.band.dropLink()
        // A drop is reported with a null error, hence the "null" in the text.
        rule.await { events.takeIf { "disconnected null" in it } }
        // The stream errors of the same drop come on other threads: a moment for them to arrive.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // Only one disconnect for the one drop.
        assertEquals(listOf("ready", "disconnected null"), events.toList())
        link.release()
    }

    @Test
    fun aWriteCutOffByAReconnectFreesTheNextWrite() {
        val link = link()
        // The link's operations are held, so the first write is still in flight when connect() renews the link.
        (results["link"] as RxBleConnection).queue(RxBleCustomOperation { _, _, _ -> Observable.never<Unit>() }).subscribe({}, {})
        // This write waits behind the held operation.
        link.write(byteArrayOf(4, 1, 0x0D, 2), onSuccess = {}, onError = { results["first"] = it.code })
        // connect on a live link renews it, which cuts off the waiting write.
        link.connect()
        rule.await { events.filter { it == "ready" }.takeIf { it.size == 2 } }
        link.write(byteArrayOf(4, 2, 0x0D, 1), onSuccess = { results["w"] = true }, onError = { results["w"] = it.code })
        // The cut-off write fails with COMMAND_WRITE_FAILED, and the next write on the renewed
        // link succeeds instead of waiting behind it.
        assertEquals(listOf(SdkErrorCode.COMMAND_WRITE_FAILED, true), listOf(results["first"], rule.await { results["w"] }))
        link.release()
    }

    @Test
    fun commandsAreAnswered() {
        val device = connect()
        assertEquals(FirmwareVersionInfo("V261", "1.0.05"), command(device, EcgCommand.QueryFirmware))
        assertEquals("12345678901", command(device, EcgCommand.QuerySerialNumber))
        assertEquals(72, command(device, EcgCommand.QueryBattery))
        // Bytes 3 to 6 of the config answer must equal the band's config.
        assertArrayEquals(rule.band.config, (command(device, EcgCommand.QueryDeviceConfig) as ByteArray).copyOfRange(3, 7))
        // RSSI is read outside sendCommand, through its own success and error callbacks.
        device.readRssi({ results["rssi"] = it }, { results["rssi"] = it.code })
        assertEquals(-55, rule.await { results["rssi"] })
        // A set command answers with Unit, and the band's filter mode changes to match.
        assertEquals(Unit, command(device, EcgCommand.SetHostFilterMode0x0D(2)))
        assertEquals(2, rule.band.hostFilterMode)
    }

    @Test
    fun offlineSyncPullsWhatTheBandStoredWhileAway() {
        val device = connect()
        device.disconnect()
        rule.await { device.state.takeIf { it == ConnectionState.DISCONNECTED } }
        // The band stores 1100 frames while no phone is linked.
        rule.band.wear(1100)
        // Cleared, so the ready awaited next can only come from this reconnect.
        events.clear()
        device.connect()
        rule.await { events.takeIf { "ready" in it } }
        device.probeOfflineData { hasData, total -> results["probe"] = hasData to total }
        // The probe answers whether data is stored and how much.
        val (hasData, total) = rule.await { results["probe"] } as Pair<*, *>
        assertEquals(true, hasData)
        assertTrue(total as Long >= 1100)
        val batches = CopyOnWriteArrayList<OfflineEcgBatch>()
        device.startOfflineSync(object : EcgOfflineListener {
            override fun onOfflineUploadBatch(batch: OfflineEcgBatch) { batches += batch }
            override fun onCompleted(stats: OfflineSyncStats) { results["stats"] = stats }
            override fun onAborted(error: SdkError) { results["stats"] = error }
        })
        // Thirty seconds for the whole transfer.
        val stats = rule.await(30_000) { results["stats"] } as OfflineSyncStats
        // Every packet counted in the total was received.
        assertEquals(stats.totalPackets, stats.receivedPackets)
        assertTrue(stats.receivedPackets >= 1100 && batches.isNotEmpty())
    }

    @Test
    fun firmwareUpdateGoesThroughSecureDfu() {
        WHSdk.init(rule.app, WHSdkConfig(dfuNotificationTargetActivity = Activity::class.java))
        // A 5000-byte image whose bytes follow i*7, so a misplaced or missing byte would show.
        val image = ByteArray(5000) { (it * 7).toByte() }
        val zip = File(rule.app.cacheDir, "fw.zip")
        ZipOutputStream(zip.outputStream()).use { z ->
            for ((n, b) in listOf("application.dat" to ByteArray(16) { 1 }, "application.bin" to image)) {
                z.putNextEntry(ZipEntry(n)); z.write(b); z.closeEntry()
            }
        }
        EcgFirmwareUpdate.registerProgressListener(rule.app, object : DfuProgressListenerAdapter() {
            override fun onDfuCompleted(deviceAddress: String) { events += "completed" }
            override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) { events += "error $message" }
        })
        EcgFirmwareUpdate.startZipUpdate(rule.app, address = rule.band.mac, name = rule.band.name, zipPath = zip.path)
        // Robolectric records a service start instead of running it, so the DFU service is built
        // from that intent and started by hand.
        val intent: Intent = shadowOf(rule.app).nextStartedService
        @Suppress("UNCHECKED_CAST")
        val service = Class.forName(intent.component!!.className) as Class<android.app.Service>
        Robolectric.buildService(service, intent).create().startCommand(0, 1)
        assertEquals("completed", rule.await(30_000) { events.firstOrNull() })
        // The band's installed firmware holds the image from offset 16 onward.
        assertArrayEquals(image, rule.band.installedFirmware.copyOfRange(16, 5016))
    }

    @Test
    fun bloodPressureDeviceReportsNotImplemented() {
        WHSdk.init(rule.app, WHSdkConfig())
        // An address different from the simulated band's.
        val bp = WHSdk.connectBloodPressure("AA:BB:CC:DD:EE:02")!!
        bp.setConnectionListener(object : BpConnectionListener {
            override fun onConnectFailed(error: SdkError) { results["bp"] = error }
        })
        bp.connect()
        val error = rule.await { results["bp"] } as SdkError
        assertEquals(SdkErrorCode.CONNECT_FAILED, error.code)
        // Connecting fails with CONNECT_FAILED and a message containing "not implemented".
        assertTrue(error.message.contains("not implemented"))
    }

    @Test
    fun demoShowsWhatTheBandReports() {
        // The demo is driven only through its buttons; the test does not init the SDK for it.
        val demo = Robolectric.buildActivity(EcgSdkDemoActivity::class.java).setup().get()
        val b = demo.binding
        b.btnScanStart.performClick()
        rule.await { b.tvSelected.text.toString().takeIf { "AA:BB:CC:DD:EE:01" in it } }
        b.btnConnect.performClick()
        // The state text must match exactly, with CONNECTED.
        rule.await { b.tvConnectionState.text.toString().takeIf { it == "连接状态：CONNECTED" } }
        // the link is up before its notifications are: a command sent in between has no reply to wait for
        rule.await { b.tvLog.text.toString().takeIf { "GATT 就绪" in it } }
        b.btnFirmware.performClick()
        // The firmware answer must appear in the log.
        rule.await { b.tvLog.text.toString().takeIf { "固件：V261 / 1.0.05" in it } }
    }

    @Test
    fun sixtyFourSecondSlotSetsTheBatchSyncTimeout() {
        val config = SixtyFourSecondSlotConfigUpdater(WHSdkConfig())
        // Only the batch sync timeout changes, to 64 s; the connect timeout keeps its default.
        assertEquals(listOf(64_000L, WHSdkConfig().connectTimeoutMs), listOf(config.offlineBatchSyncRequestTimeoutMs, config.connectTimeoutMs))
    }

    @Test
    fun unansweredCommandsTimeOutAndOnlyOneMayWait() {
        val device = connect()
        // From here on, the band ignores commands.
        rule.band.answersCommands = false
        device.sendCommand(EcgCommand.QueryFirmware, object : CommandCallback<FirmwareVersionInfo> {
            override fun onSuccess(result: FirmwareVersionInfo) { results["fw"] = result }
            override fun onFailure(error: SdkError) { results["fw"] = error.code }
        })
        // While the firmware query waits, a second command is refused at once as busy.
        assertEquals(SdkErrorCode.COMMAND_DEVICE_BUSY, command(device, EcgCommand.QuerySerialNumber))
        // Five seconds of looper time, after which the waiting firmware query must have failed
        // with a response timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(SdkErrorCode.COMMAND_RESPONSE_TIMEOUT, rule.await { results["fw"] })
    }

    @Test
    fun offlineSyncWithoutStoredDataAndOtaWithoutTargetFail() {
        val device = connect()
        // The rule's band stores no frames, so sync aborts with OFFLINE_SYNC_NO_DATA.
        device.startOfflineSync(object : EcgOfflineListener {
            override fun onCompleted(stats: OfflineSyncStats) { results["sync"] = stats }
            override fun onAborted(error: SdkError) { results["sync"] = error.code }
        })
        assertEquals(SdkErrorCode.OFFLINE_SYNC_NO_DATA, rule.await { results["sync"] })
        // With a null name, starting the update throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) {
            EcgFirmwareUpdate.startZipUpdate(rule.app, address = rule.band.mac, name = null, zipPath = "/fw.zip")
        }
    }
}
