/*
 * onCreate starts the SDK with a config built from the current switch states and wires every
 * button and switch. Scanning fills llDevices with one row per MAC address and auto-selects the
 * first device found. connectSelected hands the chosen MAC to WHSdk.connectEcg. Commands, RSSI and
 * offline sync all act on whatever WHSdk.currentEcgDevice returns at the moment of the click, and
 * log a not-connected message when it is null. Config buttons go through configure, which updates
 * the SDK and redraws the summary. The SDK is shut down only when the activity is finishing.
 */
package com.gartaria.wh.sdk.demo

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.gartaria.wh.sdk.EcgMode
import com.gartaria.wh.sdk.WHSdk
import com.gartaria.wh.sdk.WHSdkConfig
import com.gartaria.wh.sdk.command.EcgCommand
import com.gartaria.wh.sdk.databinding.ActivityEcgSdkDemoBinding
import com.gartaria.wh.sdk.device.EcgDevice
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.listener.CommandCallback
import com.gartaria.wh.sdk.listener.EcgConnectionListener
import com.gartaria.wh.sdk.listener.EcgOfflineListener
import com.gartaria.wh.sdk.listener.EcgProtocolFrameListener
import com.gartaria.wh.sdk.listener.EcgRealtimeListener
import com.gartaria.wh.sdk.log.DefaultSdkLogger
import com.gartaria.wh.sdk.offline.OfflineEcgBatch
import com.gartaria.wh.sdk.offline.OfflineSyncProgress
import com.gartaria.wh.sdk.offline.OfflineSyncStats
import com.gartaria.wh.sdk.scan.ScanDeviceResult
import com.gartaria.wh.sdk.scan.ScanListener

/**
 * The SDK's own sample program: scan, connect, stream, commands, offline sync, config and
 * diagnostics switches on one screen, with what the band reports in the log panel. SDK callbacks
 * arrive on the main thread (callbackExecutor).
 */
class EcgSdkDemoActivity : AppCompatActivity() {
    lateinit var binding: ActivityEcgSdkDemoBinding
    var leadStatusTicks = 0
    var motionTicks = 0
    var gravityTicks = 0
    var ecgTicks = 0
    var rawTicks = 0
    var respTicks = 0
    /**
     * It is created when the activity object is constructed, before onCreate has inflated binding.
     */
    val connectionListener: EcgConnectionListener = ConnectionListener(this)
    val realtimeListener: EcgRealtimeListener = RealtimeListener(this)
    val protocolFrameListener = object : EcgProtocolFrameListener {
        // Logs at most the first 32 bytes of each frame in hex.
        override fun onProtocolFrame(frame: ByteArray) = appendLog("BLE←帧 ${hexPreview(frame, 32)}")
    }
    /**
     * Holds the device that connectSelected will use. showDevice fills it with the first result,
     * and tapping a row replaces it.
     */
    private var selected: ScanDeviceResult? = null
    /**
     * Read afresh on every access, so it follows connects and disconnects without the activity
     * tracking them.
     */
    private val device: EcgDevice? get() = WHSdk.currentEcgDevice()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before WHSdk.init, because the config below reads the switch states
        // from it.
        binding = ActivityEcgSdkDemoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val b = binding
        // Callbacks run on the main executor, so listeners can touch views directly. The switch
        // values are read only here; later changes reach the SDK through the listeners installed
        // below.
        WHSdk.init(
            applicationContext,
            WHSdkConfig(
                callbackExecutor = ContextCompat.getMainExecutor(this),
                dfuNotificationTargetActivity = EcgSdkDemoActivity::class.java,
                autoReconnectEnabled = b.swAutoReconnect.isChecked,
                diagnosticsEnabled = b.swDiagnosticsEnabled.isChecked,
                diagnosticsTraceLoggingEnabled = b.swDiagTraceWrite.isChecked,
            ),
        )
        b.btnScanStart.setOnClickListener { startScan() }
        // When scanner() returns null, the safe call makes the click do nothing.
        b.btnScanStop.setOnClickListener { WHSdk.scanner()?.stopScan() }
        b.btnConnect.setOnClickListener { connectSelected() }
        b.btnDisconnect.setOnClickListener { device?.disconnect() }
        // send logs label plus the formatted result. For example, a battery result of 80 is shown
        // as "80%".
        b.btnBattery.setOnClickListener { send(EcgCommand.QueryBattery, "电量") { "$it%" } }
        b.btnFirmware.setOnClickListener { send(EcgCommand.QueryFirmware, "固件") { "${it.firmwareVersion} / ${it.bluetoothVersion}" } }
        b.btnSn.setOnClickListener { send(EcgCommand.QuerySerialNumber, "SN") { it } }
        b.btnReadConfig.setOnClickListener { send(EcgCommand.QueryDeviceConfig, "配置") { hexPreview(it, 16) } }
        b.btnReboot.setOnClickListener { send(EcgCommand.Reboot, "重启") { "已发送" } }
        b.btnModeEcg.setOnClickListener { send(EcgCommand.SwitchMode(EcgMode.ECG), "切换 ECG") { "完成" } }
        b.btnModeResp.setOnClickListener { send(EcgCommand.SwitchMode(EcgMode.RESP), "切换 RESP") { "完成" } }
        // These two buttons send the same command with argument 1 or 2, as their labels indicate.
        b.btnHostFilterEcg.setOnClickListener { send(EcgCommand.SetHostFilterMode0x0D(1), "0x0D ECG") { "完成" } }
        b.btnHostFilterResp.setOnClickListener { send(EcgCommand.SetHostFilterMode0x0D(2), "0x0D RESP") { "完成" } }
        // The elvis branch logs the not-connected message when no device is current.
        b.btnRssi.setOnClickListener { device?.readRssi(RssiReporter(this), RssiErrorReporter(this)) ?: notConnected() }
        b.btnProbeOffline.setOnClickListener { device?.probeOfflineData(OfflineProbeReporter(this)) ?: notConnected() }
        b.btnOfflineStart.setOnClickListener { device?.startOfflineSync(offlineListener) ?: notConnected() }
        b.btnOfflineStop.setOnClickListener { device?.stopOfflineSync() ?: notConnected() }
        b.btnScanPrefixApply.setOnClickListener {
            // Splits on commas, trims, and drops blanks. For example, " WH, ,ECG" gives [WH, ECG],
            // and an empty field gives an empty list.
            val prefixes = b.etScanPrefix.text.split(',').map { it.trim() }.filter { it.isNotEmpty() }
            configure(ListConfigUpdater(prefixes))
        }
        b.btnDefaultModeEcg.setOnClickListener { configure(EcgModeConfigUpdater) }
        b.btnDefaultModeResp.setOnClickListener { configure(RespModeConfigUpdater) }
        b.btnScanSession30s.setOnClickListener { configure { it.copy(scanSessionTimeoutMs = 30_000L) } }
        b.btnScanSessionNoLimit.setOnClickListener { configure { it.copy(scanSessionTimeoutMs = 0L) } }
        b.btnGattDiscover10k.setOnClickListener { configure { it.copy(connectTimeoutMs = 10_000L) } }
        b.btnGattDiscover20k.setOnClickListener { configure { it.copy(connectTimeoutMs = 20_000L) } }
        b.btnTimeoutCmd5k.setOnClickListener { configure { it.copy(commandTimeoutMs = 5_000L) } }
        b.btnTimeoutCmd8k.setOnClickListener { configure { it.copy(commandTimeoutMs = 8_000L) } }
        b.btnTimeoutCmd15k.setOnClickListener { configure { it.copy(commandTimeoutMs = 15_000L) } }
        b.btnTimeoutOffline1015k.setOnClickListener { configure { it.copy(offlineBatchSyncRequestTimeoutMs = 15_000L) } }
        b.btnTimeoutOffline118k.setOnClickListener { configure { it.copy(offlineGlobalIdQueryTimeoutMs = 8_000L) } }
        b.btnReconnectMax5.setOnClickListener { configure { it.copy(autoReconnectMaxAttempts = 5) } }
        b.btnReconnectMax50.setOnClickListener { configure { it.copy(autoReconnectMaxAttempts = 50) } }
        b.btnReconnectIvl5k.setOnClickListener { configure { it.copy(autoReconnectIntervalMs = 5_000L) } }
        b.btnReconnectIvl10k.setOnClickListener { configure { it.copy(autoReconnectIntervalMs = 10_000L) } }
        b.btnDiagBattSample0.setOnClickListener { configure { it.copy(diagnosticsBatteryCmdSampleEvery = 0) } }
        b.btnDiagBattSample30.setOnClickListener { configure { it.copy(diagnosticsBatteryCmdSampleEvery = 30) } }
        b.btnDiagScanEvery1.setOnClickListener { configure { it.copy(diagnosticsScanLogEvery = 1) } }
        b.btnDiagScanEvery10.setOnClickListener { configure { it.copy(diagnosticsScanLogEvery = 10) } }
        // The flush runs first, and then the directory is logged, or a placeholder when
        // diagnosticsDirectory() is null.
        b.btnDiagFlush.setOnClickListener {
            WHSdk.flushDiagnostics()
            appendLog("诊断目录 ${WHSdk.diagnosticsDirectory() ?: "（未开启轨迹落盘）"}")
        }
        b.btnConfigRefresh.setOnClickListener { showConfig() }
        // These listeners are attached after init, so they fire only on changes the user makes
        // later, not for the initial states.
        b.swAutoReconnect.setOnCheckedChangeListener { _, on -> configure { it.copy(autoReconnectEnabled = on) } }
        b.swEnableHeartRate.setOnCheckedChangeListener { _, on -> configure { it.copy(enableHeartRate = on) } }
        b.swEnableRespiratory.setOnCheckedChangeListener { _, on -> configure { it.copy(enableRespiratoryRate = on) } }
        // One switch turns gravity and fall detection on or off together.
        b.swEnableGravity.setOnCheckedChangeListener { _, on -> configure { it.copy(enableGravity = on, enableFallDetection = on) } }
        b.swSdkLogcat.setOnCheckedChangeListener { _, on -> configure { it.copy(logger = DefaultSdkLogger(on)) } }
        // The diagnostics switches use their own WHSdk setters instead of configure, then refresh
        // the summary by hand.
        b.swDiagnosticsEnabled.setOnCheckedChangeListener { _, on -> WHSdk.setDiagnosticsEnabled(on); showConfig() }
        b.swDiagTraceWrite.setOnCheckedChangeListener { _, on -> WHSdk.setDiagnosticsTraceLoggingEnabled(on); showConfig() }
        showConfig()
        // Nothing is requested when both the summary step and the permission check find all
        // permissions already granted.
        requestBlePermissions()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A recreate, such as after rotation, is not finishing, so the SDK keeps running across
        // it.
        if (isFinishing) WHSdk.shutdown()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A single denied permission triggers the notice. An empty result, from a cancelled
        // request, triggers nothing.
        if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) PermissionDeniedNotifier(this)()
    }

    fun appendLog(line: String) {
        binding.tvLog.append("$line\n")
        // The scroll is posted so it runs after the TextView has laid out the appended line;
        // scrolling at once could stop one line short.
        binding.scrollLog.post { binding.scrollLog.fullScroll(android.view.View.FOCUS_DOWN) }
    }

    fun setStatus(text: String) {
        // This writes to the activity title, not to a view in the layout.
        title = text
    }

    /** The first [max] bytes as hex, "…" when there are more. */
    fun hexPreview(bytes: ByteArray, max: Int): String =
        bytes.take(max).joinToString(" ") { "%02X".format(it) } + if (bytes.size > max) " …" else ""

    private fun startScan() {
        // It checks the same list that requestBlePermissions asked for, and returns before the old
        // rows are cleared.
        if (blePermissions().any { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }) {
            PermissionDeniedNotifier(this)()
            return
        }
        // Rows from the previous scan are dropped so the list shows only this scan's devices.
        binding.llDevices.removeAllViews()
        WHSdk.scanner()?.startScan(object : ScanListener {
            override fun onScanStarted() = appendLog("开始扫描")
            override fun onDeviceFound(result: ScanDeviceResult) = showDevice(result)
            override fun onScanFailed(error: SdkError) = appendLog("扫描失败 ${error.code} ${error.message}")
            override fun onScanFinished() = appendLog("扫描结束")
        })
    }

    private fun showDevice(result: ScanDeviceResult) {
        val rows = binding.llDevices
        // A row is looked up by its MAC tag, so repeated reports of the same device update its
        // text and RSSI instead of adding a duplicate. The cast assumes every child of llDevices
        // is a TextView.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }
            .firstOrNull { it.tag == result.macAddress }
            ?: TextView(this).also { tv ->
                tv.tag = result.macAddress
                tv.setPadding(0, 12, 0, 12)
                tv.setOnClickListener { select(result) }
                rows.addView(tv)
            }
        row.text = "${result.deviceName ?: "(无名称)"}  ${result.macAddress}  ${result.rssi} dBm"
        // Only the first device found in a session is selected automatically, and only if nothing
        // was selected before.
        if (selected == null) select(result)
    }

    private fun select(result: ScanDeviceResult) {
        selected = result
        binding.tvSelected.text = "已选择：${result.deviceName ?: ""} ${result.macAddress}"
    }

    private fun connectSelected() {
        // Logs a prompt and returns when nothing has been selected.
        val target = selected ?: return appendLog("请先扫描并选择设备")
        WHSdk.connectEcg(target.macAddress, target.deviceName, DeviceConnector(this))
    }

    /**
     * T is the result type the command declares, and show turns that result into the text that is
     * logged and shown as the title.
     */
    private fun <T> send(command: EcgCommand<T>, label: String, show: (T) -> String) {
        val d = device ?: return notConnected()
        d.sendCommand(command, object : CommandCallback<T> {
            override fun onSuccess(result: T) {
                appendLog("$label：${show(result)}")
                setStatus("$label：${show(result)}")
            }

            override fun onFailure(error: SdkError) = appendLog("$label 失败 ${error.code} ${error.message}")
        })
    }

    private val offlineListener = object : EcgOfflineListener {
        override fun onStart(totalPackets: Int) = appendLog("离线同步开始，共 $totalPackets 包")
        override fun onProgress(progress: OfflineSyncProgress) {
            // Logs only when the packet count is a multiple of 100. For example, out of 250
            // packets, 100 and 200 are logged.
            if (progress.receivedPackets % 100 == 0) appendLog("离线同步 ${progress.receivedPackets}/${progress.totalPackets}")
        }
        override fun onOfflineUploadBatch(batch: OfflineEcgBatch) = appendLog("离线批次 ${batch.leadI.size} 点 seq ${batch.minSequence}..${batch.maxSequence}")
        override fun onCompleted(stats: OfflineSyncStats) = appendLog("离线同步完成 ${stats.receivedPackets}/${stats.totalPackets}")
        override fun onAborted(error: SdkError) = appendLog("离线同步中止 ${error.code} ${error.message}")
    }

    /**
     * The summary is redrawn after each update so it shows the config the SDK now holds.
     */
    private fun configure(transform: (WHSdkConfig) -> WHSdkConfig) {
        WHSdk.updateConfig(transform)
        showConfig()
    }

    private fun showConfig() {
        // With no config, the summary keeps its previous text.
        val c = WHSdk.config() ?: return
        binding.tvConfigSummary.text =
            "scanPrefixes=${c.scanNamePrefixes} scanSession=${c.scanSessionTimeoutMs}ms discover=${c.connectTimeoutMs}ms " +
                "cmd=${c.commandTimeoutMs}ms 0x11=${c.offlineGlobalIdQueryTimeoutMs}ms 0x10=${c.offlineBatchSyncRequestTimeoutMs}ms " +
                "reconnect=${c.autoReconnectEnabled} ${c.autoReconnectMaxAttempts}×${c.autoReconnectIntervalMs}ms " +
                "defaultMode=${c.defaultMode} HR=${c.enableHeartRate} RR=${c.enableRespiratoryRate} gravity=${c.enableGravity} " +
                "diag=${c.diagnosticsEnabled} trace=${c.diagnosticsTraceLoggingEnabled} battLogEvery=${c.diagnosticsBatteryCmdSampleEvery} " +
                "scanLogEvery=${c.diagnosticsScanLogEvery}"
    }

    private fun notConnected() = appendLog("设备未连接")

    /**
     * From API 31, scan and connect permissions are needed; below that, BLE scanning requires fine
     * location.
     */
    private fun blePermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    private fun requestBlePermissions() {
        val missing = blePermissions().filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        // Only the missing permissions are requested. The request code is not checked in
        // onRequestPermissionsResult, so any result is treated the same way.
        if (missing.isNotEmpty()) requestPermissions(missing.toTypedArray(), 1)
    }
}
