package com.gartaria.live.ecg.ecgmanager

import android.os.Looper
import android.os.SystemClock
import android.util.Log
import ecg.broadcast.EcgDispatcher
import com.gartaria.live.bean.GravityEntity
import com.gartaria.live.bean.entity.device.DeviceIIIEcgSaveRequest
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.bean.model.ConfigDataEvent
import com.gartaria.live.breathe.RespApneaGlobalCoordinator
import com.gartaria.live.dialog.SmallDeviceDialog
import com.gartaria.live.ecg.bean.DeviceBean
import com.gartaria.live.ecg.bean.EcgPacketBean
import com.gartaria.live.ecg.bean.EcgPointBean
import com.gartaria.live.ecg.ecgparser.EcgLeadOffController
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import com.gartaria.live.ecg.offline.AnchorDiagnostics
import com.gartaria.live.ecg.offline.OfflineSyncDiagnostics
import com.gartaria.live.ecg.offline.OfflineSyncPanel
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.ConfigValues
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.DeviceSnParser
import com.gartaria.live.utils.ImageViewHelper
import com.gartaria.live.utils.ModeManager
import com.gartaria.live.view.DialogUtil
import com.gartaria.wh.sdk.EcgMode
import com.gartaria.wh.sdk.command.EcgCommand
import com.gartaria.wh.sdk.data.EcgSample
import com.gartaria.wh.sdk.device.ConnectionState
import com.gartaria.wh.sdk.device.EcgDevice
import com.gartaria.wh.sdk.device.FirmwareVersionInfo
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.userFacingMessage
import com.gartaria.wh.sdk.filter.RespBreathEventSnapshot
import com.gartaria.wh.sdk.listener.CommandCallback
import com.gartaria.live.ecg.ecgmanager.RealtimeListener
import com.gartaria.wh.sdk.offline.OfflineEcgBatch
import com.whoyx.health.app.device.R
import diag.DiagLog
import app.diet.EventPayloads
import app.diet.MessageEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.storage2.SharedPrefs
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object EcgManager {

    interface ConnectCallback {
        fun b(error: String)
        /**
         * c and onAutoReconnectGivingUp have empty default bodies, so implementers may omit them.
         */
        fun c(code: Int, step: Int, hint: String) {}
        fun d(serialNumber: String)
        fun onAutoReconnectGivingUp(failCount: Int) {}
        fun onSuccess()
    }

    interface EcgStateListener {
        fun a()
        fun c(bpm: String)
        fun b(bpm: String) {}
        fun d(event: RespBreathEventSnapshot) {}
        fun e()
    }

    interface EcgListener {
        fun a(value: Int)
        fun b(value: Int)
    }

    interface RawDataListener {
        fun b(data: ByteArray)
        fun a(throwable: Throwable)
    }

    interface ConfigListener {
        fun a(event: ConfigDataEvent)
    }

    private val workerExecutor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        createWorkerThread(runnable)
    }
    private val packetQueue = ConcurrentLinkedQueue<EcgPacketBean>()
    private var flushJob: Job? = null
    private var sessionGeneration = 0
    @Volatile private var syncStartPending = false

    private val bleStatusReporter = BleConnectStatusReporter()
    private val callbackManager = EcgCallbackManager()
    private var lastPrimaryValue = 0
    @Volatile private var lastSn = ""
    private var deviceInfo = DeviceBean()
    @Volatile private var lastReportedSn: String? = null
    @Volatile private var lastReportElapsed: Long = 0L

    private var countdown30Min = CountdownManager(
        CountdownManager.Mode.MODE_30_MIN,
        { },
        { }
    )
    private var countdown2Hour = CountdownManager(
        CountdownManager.Mode.MODE_2_HOUR,
        { },
        { }
    )
    /**
     * These collaborators are created on first use rather than when the object initializes.
     */
    private val uploadCoordinator by lazy { SessionControllerFactory() }
    private val devicePolling by lazy { RateControllerFactory() }
    private val notifyCoordinator by lazy { EcgCallbacksFactory() }
    private val payloadParser by lazy { ManagerFactory() }
    private val dataCoordinator by lazy { EcgStateFactory() }
    private val deviceLinkManager = DeviceLinkManager()
    private val deviceConnector by lazy { ConnectorFactory() }

    fun startConnect(address: String?, bleDeviceName: String?, autoConnectServer: Boolean, callback: ConnectCallback) {
        // A blank address fails through the callback before any disconnect or listener change
        // happens.
        if (address.isNullOrBlank()) {
            Log.w("EcgBleConn", "startConnect aborted: address blank")
            Log.w("startConnectDevice", "address is null or blank, abort connect")
            callback.b(getStringRes(R.string.ble_toast_device_address_empty))
            return
        }
        Log.i("EcgBleConn", "startConnect mac=$address name=${bleDeviceName ?: "-"} autoConnect=$autoConnectServer")
        connectWith(address, bleDeviceName, autoConnectServer, callback) {
            WhSdkBridge.connectByAddress(address)
        }
    }

    fun probeOffline(onResult: (Int) -> Unit) {
        val device = WhSdkBridge.getDevice()
        // Reports 0 when there is no connected device instead of issuing a probe.
        if (device == null || device.state != ConnectionState.CONNECTED) {
            onResult(0)
            return
        }
        device.probeOfflineData(ResultCallbackAdapter(onResult))
    }

    fun resetSession() {
        // Bumping the generation comes before clearing the queue and cancelling the job. That way
        // any drain loop that is still running sees the change and exits, even if it resumes
        // between these steps.
        sessionGeneration += 1
        packetQueue.clear()
        flushJob?.cancel()
        flushJob = null
        // EcgDispatcher.notifyStop always runs on the main thread. It runs inline when already
        // there and is posted to the main handler otherwise.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            EcgDispatcher.notifyStop()
        } else {
            ThreadDispatchers.getMainHandler().post { EcgDispatcher.notifyStop() }
        }
    }

    fun resetBuffers() {
        dataCoordinator.clear()
        lastMilestone = 0
    }

    @Synchronized
    fun interruptSync() {
        syncStartPending = false
        OfflineSyncDiagnostics.logDecision("SYNC_INTERRUPT", "user_confirmed_stop")
        // Errors from stopping are swallowed so the sync dialog is always dismissed.
        try {
            WhSdkBridge.getDevice()?.stopOfflineSync()
        } catch (_: Throwable) {
        }
        DialogUtil.dismissSyncDialog()
    }

    @Synchronized
    fun stopOrResetSync() {
        val device = WhSdkBridge.getDevice()
        // When no sync is running, stopSync(false) still asks the device to stop but leaves the
        // dialog as is.
        if (device != null && device.isOfflineSyncRunning()) {
            try {
                device.stopOfflineSync()
            } catch (_: Throwable) {
            }
        } else {
            stopSync(false)
        }
    }

    fun addStateListener(callback: EcgStateListener) {
        callbackManager.addCallback(callback)
    }

    fun removeStateListener(callback: EcgStateListener) {
        callbackManager.removeCallback(callback)
    }

    fun addConfigListener(callback: ConfigListener) {
        callbackManager.addConfigCallback(callback)
    }

    fun removeConfigListener(callback: ConfigListener) {
        callbackManager.removeConfigCallback(callback)
    }

    fun dispatchConfig(con: ConfigDataEvent) {
        callbackManager.dispatchConfig(con)
    }

    fun notifyStart() {
        callbackManager.notifyStart()
    }

    fun dispatchBpm(bpm: String) {
        callbackManager.dispatchBpm(bpm)
    }

    fun dispatchBmp(bmp: String) {
        callbackManager.dispatchBmp(bmp)
    }

    fun onBreathEvent(event: RespBreathEventSnapshot) {
        RespApneaGlobalCoordinator.onBreathEventFromBle(event)
        callbackManager.dispatchBreathEvent(event)
    }

    fun dispatchEnd() {
        callbackManager.dispatchEnd()
    }

    fun addEcgListener(callback: EcgListener) {
        callbackManager.addIntCallback(callback)
        // Polling is refreshed only while a device is connected.
        if (WhSdkBridge.isConnected()) {
            devicePolling.refreshState()
        }
    }

    fun removeEcgListener(callback: EcgListener) {
        callbackManager.removeIntCallback(callback)
    }

    fun dispatchFirstInt(value: Int) {
        callbackManager.dispatchFirstInt(value)
    }

    fun dispatchSecondInt(value: Int) {
        callbackManager.dispatchSecondInt(value)
    }

    fun dispatchData(data: ByteArray) {
        callbackManager.dispatchData(data)
    }

    fun addRawListener(callback: RawDataListener) {
        callbackManager.addRawCallback(callback)
    }

    fun removeRawListener(callback: RawDataListener) {
        callbackManager.removeRawCallback(callback)
    }

    fun dispatchError(throwable: Throwable) {
        callbackManager.dispatchError(throwable)
    }

    fun setFlash(mode: Int, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        val device = WhSdkBridge.getDevice()
        // Commands are sent only to a connected device. Otherwise onFailure gets a fixed message
        // and nothing is queued.
        if (device != null && device.state == ConnectionState.CONNECTED) {
            device.sendCommand(EcgCommand.SetFlash(mode), CommandResultCallbackC(onSuccess, onFailure))
            return
        }
        onFailure("\u8bbe\u5907\u672a\u8fde\u63a5")
    }

    @Synchronized
    fun showSyncDialogIfIdle() {
        val device = WhSdkBridge.getDevice()
        if (device != null && device.isOfflineSyncRunning()) return
        DialogUtil.resetAll()
    }

    internal fun stopSync(showSuccess: Boolean = true) {
        try {
            WhSdkBridge.getDevice()?.stopOfflineSync()
        } catch (_: Throwable) {
        }
        // With showSuccess false, only the device sync is stopped and the dialog is left
        // untouched.
        if (showSuccess) {
            DialogUtil.dismissSyncDialog()
        }
    }

    fun setLight(isLightOn: Int, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        val device = WhSdkBridge.getDevice()
        if (device != null && device.state == ConnectionState.CONNECTED) {
            device.sendCommand(EcgCommand.SetLight(isLightOn), CommandResultCallbackD(onSuccess, onFailure))
            return
        }
        onFailure("\u8bbe\u5907\u672a\u8fde\u63a5")
    }

    fun switchToRespMode(onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        val device = WhSdkBridge.getDevice()
        if (device != null && device.state == ConnectionState.CONNECTED) {
            device.sendCommand(EcgCommand.SwitchMode(EcgMode.RESP), RespModeCallback(onSuccess, onFailure))
            return
        }
        onFailure("\u8bbe\u5907\u672a\u8fde\u63a5")
    }

    fun switchToEcgMode(onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        val device = WhSdkBridge.getDevice()
        if (device != null && device.state == ConnectionState.CONNECTED) {
            device.sendCommand(EcgCommand.SwitchMode(EcgMode.ECG), EcgModeCallback(onSuccess, onFailure))
            return
        }
        onFailure("\u8bbe\u5907\u672a\u8fde\u63a5")
    }

    fun reboot(onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        val device = WhSdkBridge.getDevice()
        if (device != null && device.state == ConnectionState.CONNECTED) {
            device.sendCommand(EcgCommand.Reboot, RebootCallback(onSuccess, onFailure))
            return
        }
        onFailure("\u8bbe\u5907\u672a\u8fde\u63a5")
    }

    fun requestResume() {
        resumeRequested = true
    }

    fun startMonitoring() {
        devicePolling.startMonitoring()
    }

    fun releaseConnector() {
        deviceConnector.release()
    }

    fun disconnectDevice() {
        stopSync(false)
        WhSdkBridge.reset()
    }

    fun cancelAutoReconnect() {
        WhSdkBridge.cancelAutoReconnect()
    }

    fun connectDevice(deviceEntity: DeviceEntity) {
        deviceLinkManager.connectDevice(deviceEntity)
    }

    fun detachDevice(deviceEntity: DeviceEntity) {
        deviceLinkManager.disconnectDevice(deviceEntity)
    }

    fun uploadPendingEcg(userId: Int = 1) {
        uploadCoordinator.uploadAllPendingEcgFiles(userId)
    }

    fun cancelUploads() {
        uploadCoordinator.cancelUploads()
    }

    fun connectAuto(onOk: () -> Unit, onFailure: (String) -> Unit) {
        deviceConnector.connectAuto(onOk, onFailure)
    }

    fun connectByAddressScan(address: String, bleDeviceName: String?, callback: ConnectCallback, onScanTimeout: () -> Unit) {
        connectWith(address, bleDeviceName, true, callback) {
            WhSdkBridge.scanAndConnectByAddress(address, bleDeviceName, onScanTimeout, callback)
        }
    }

    fun connectByNameScan(deviceName: String, autoConnectServer: Boolean, callback: ConnectCallback, onScanTimeout: () -> Unit) {
        connectWith(null, deviceName, true, callback) {
            WhSdkBridge.scanAndConnectByName(deviceName, autoConnectServer, onScanTimeout, callback)
        }
    }

    fun checkAutoConnect(onOk: () -> Unit, onFailure: (String) -> Unit) {
        deviceConnector.checkAutoConnect(onOk, onFailure)
    }

    fun connectByAddress(
        macAddress: String,
        bleName: String,
        onOk: () -> Unit,
        onFailure: (String) -> Unit,
        timeoutTrackChain: String = "connect_auto",
        onGattTimeout: (String) -> Unit = onFailure,
        connectAddress: String? = null
    ) {
        deviceConnector.connectByMac(macAddress, bleName, onOk, onFailure, timeoutTrackChain, onGattTimeout, connectAddress)
    }

    fun connectWithName(
        mac: String?,
        deviceName: String,
        onOk: () -> Unit,
        onFailure: (String) -> Unit,
        onTimeout: (String) -> Unit,
        connectAddress: String?
    ) {
        deviceConnector.connectWithName(mac, deviceName, onOk, onFailure, onTimeout, connectAddress)
    }

    fun connectScanAndConnect(
        name: String,
        onOk: () -> Unit,
        onFailure: (String) -> Unit,
        onTimeout: (String) -> Unit = onFailure,
        connectAddress: String? = null
    ) {
        val matchName = DeviceSnParser.extractScannedSn(name)
        // If no SN token can be extracted from the scanned name, the attempt fails with the
        // empty-address message.
        if (matchName.isEmpty()) {
            onFailure(getStringRes(R.string.ble_toast_device_address_empty))
            return
        }
        Log.i("EcgBleConn", "connectScanAndConnect scan=${name.trim()} matchToken=$matchName")
        deviceConnector.connectByName(matchName, onOk, onFailure, onTimeout, connectAddress)
    }

    fun onDisConnectMsg(autoConnect: Int?, name: String) {
        val sn = resolveSnForReport(name)
        // Without an SN the server report is skipped entirely.
        if (sn.isBlank()) {
            Log.w("EcgBleConn", "onDisConnectMsg skip: empty sn name=$name")
            return
        }
        if (skipDuplicateSnReport(sn)) return
        rememberReportedSn(sn)
        // The device name falls back to the SDK session name when the given name resolves to
        // nothing.
        val wName = DeviceSnParser.resolveDeviceName(name).ifEmpty {
            DeviceSnParser.resolveDeviceName(WhSdkBridge.getDeviceName())
        }
        deviceLinkManager.onDisConnectMsg(autoConnect, sn, wName, devicePolling.getBatteryLevel())
    }

    fun scanAndConnect(
        name: String,
        onScanStarted: () -> Unit,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
        onScanFinish: () -> Unit,
        onConnectGattTimeout: (String) -> Unit = { onFail() }
    ) {
        deviceConnector.scanAndConnect(name, onScanStarted, onSuccess, onFail, onScanFinish, onConnectGattTimeout)
    }

    fun onOutboundChecked(outbound: Boolean) {
        // outboundState is 0 for unknown, 1 for outbound and 2 for not outbound.
        // getOutboundStatusText maps these three.
        outboundState = if (outbound) 1 else 2
        OfflineSyncDiagnostics.logDecision(
            "OUTBOUND",
            if (outbound) "\u5df2\u51fa\u5e93\uff0c\u5141\u8bb8\u63a2\u6d4b/\u540c\u6b65"
            else "\u672a\u51fa\u5e93\uff0c\u7981\u6b62\u63a2\u6d4b/\u540c\u6b65"
        )
        // When the device is not outbound, any open sync dialog is closed.
        if (!outbound) {
            DialogUtil.dismissSyncDialog()
        }
    }

    fun canStartSyncOrProbe(): Boolean {
        // Returns true when a sync is pending, running on the device, or active in the panel.
        return syncStartPending || isSyncRunning() || OfflineSyncPanel.isSyncActive()
    }

    fun isSyncRunning(): Boolean {
        val device = WhSdkBridge.getDevice()
        return device != null && device.isOfflineSyncRunning()
    }

    fun setDeviceEditionType(deviceEditionType: Int) {
        // The edition type is normalized before it is stored.
        this.deviceEditionType = ImageViewHelper.normalizeLevel(deviceEditionType)
    }

    fun setProEnhancedOverride(enabled: Boolean) {
        proEnhancedOverride = enabled
    }

    fun startBatteryPolling() {
        devicePolling.startBatteryPolling()
    }

    fun setAutoShutdown(minutes: Int, index: Int, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        val device = WhSdkBridge.getDevice()
        if (device != null && device.state == ConnectionState.CONNECTED) {
            device.sendCommand(EcgCommand.SetAutoShutdown(minutes, index), CommandResultCallbackB(onSuccess, onFailure))
            return
        }
        onFailure("\u8bbe\u5907\u672a\u8fde\u63a5")
    }

    @Synchronized
    fun startOfflineSync(deviceSn: String) {
        startSyncForSn(deviceSn)
    }

    fun resetAll(disConnectPower: Boolean) {
        // The session is reset first so queued packets are dropped before the sample buffers are
        // cleared.
        resetSession()
        EcgLeadOffController.reset()
        resetBuffers()
        // Only a power-level disconnect also stops monitoring and forgets the SN and device info.
        // A plain reset keeps them for the same device.
        if (disConnectPower) {
            RespApneaGlobalCoordinator.onBleDisconnected()
            devicePolling.stopMonitoring()
            lastSn = ""
            deviceInfo = DeviceBean()
        }
    }

    fun getDeviceInfo(): DeviceBean {
        return deviceInfo
    }

    fun batteryLevel(): Int {
        return devicePolling.getBatteryLevel()
    }

    fun listPendingFiles(userAccount: String): List<File> {
        return uploadCoordinator.listPendingFiles(userAccount)
    }

    fun buildSaveRequest(
        mode: EcgWaveType,
        startTime: String,
        endTime: String,
        listI: List<Double>?,
        listII: List<Double>?,
        listIII: List<Double>?,
        listGravity: List<GravityEntity>?
    ): DeviceIIIEcgSaveRequest? {
        return dataCoordinator.buildSaveRequest(mode, startTime, endTime, listI, listII, listIII, listGravity)
    }

    fun requestDeviceConfig(delayMs: Long = 2000L) {
        // The read runs on the main handler after a delay and re-checks the connection when it
        // fires, so a disconnect in between makes it a no-op.
        ThreadDispatchers.getMainHandler().postDelayed({ readDeviceConfig() }, delayMs)
    }

    fun requestSerialNumber() {
        ThreadDispatchers.getMainHandler().postDelayed({ readSerialNumber() }, 2000L)
    }

    fun requestFirmwareVersion(onVersion: ((FirmwareVersionInfo) -> Unit)? = null) {
        // The firmware query is delayed 500 ms, shorter than the 2000 ms used for config and SN.
        ThreadDispatchers.getMainHandler().postDelayed({ readFirmwareVersion(onVersion) }, 500L)
    }

    fun getWhDeviceType(): Int {
        return valueForDeviceName(WhSdkBridge.getDeviceName(), "WH_ECG", 0, 0)
    }

    private fun scheduleProbe(apiSn: String, delayMs: Long = 2600L) {
        ThreadDispatchers.getMainHandler().postDelayed({
            runProbe(apiSn)
        }, delayMs)
    }

    private fun formatTimestamp(millis: Long): String {
        // A new SimpleDateFormat is built on each call because instances are not thread-safe.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))
    }

    fun getOutboundStatusText(): String {
        return when (outboundState) {
            1 -> "\u5df2\u51fa\u5e93"
            2 -> "\u672a\u51fa\u5e93(\u7981\u6b62)"
            else -> "\u672a\u77e5(\u5f85 link \u6821\u9a8c)"
        }
    }

    private fun createWorkerThread(runnable: Runnable): Thread {
        // As a daemon thread, the worker does not keep the process alive.
        return Thread(runnable, "EcgUploadAppend").apply { isDaemon = true }
    }

    private fun resetOutboundState() {
        outboundState = OUTBOUND_UNKNOWN
    }

    private fun resetEdition() {
        deviceEditionType = 1
        proEnhancedOverride = false
    }

    private fun buildGravityEntitiesFromBatch(batch: OfflineEcgBatch): List<GravityEntity> {
        if (batch.gravityFrames.isEmpty()) return emptyList()
        // Samples are flattened frame by frame, keeping their order within and across frames.
        return batch.gravityFrames.flatMap { frame ->
            frame.samples.map { sample ->
                GravityEntity().apply {
                    x = ConfigValues.toUnit(sample.x)
                    y = ConfigValues.toUnit(sample.y)
                    z = ConfigValues.toUnit(sample.z)
                }
            }
        }
    }

    private fun saveEcgRequest(request: DeviceIIIEcgSaveRequest) {
        uploadCoordinator.saveEcgData(request)
    }

    fun <T> saveEntity(entity: T) {
        when (entity) {
            is DeviceIIIEcgSaveRequest -> saveEcgRequest(entity)
            else -> throw IllegalArgumentException("Unsupported entity type: $entity")
        }
    }

    private fun handleFrame(frame: ByteArray) {
        // Frames of exactly 194 bytes are not forwarded to notifyCoordinator. This matches the
        // value passed to ConfigValues.setPrimary in attachSdkListeners.
        if (frame.size == 194) {
            return
        }
        notifyCoordinator.onDataReceived(frame)
    }

    private fun handleSnFromName(connectedName: String) {
        val sn = DeviceSnParser.canonicalSn(connectedName)
        if (sn.isEmpty()) {
            OfflineSyncDiagnostics.logDecision("SN_FROM_NAME_FAIL", "connectedName=$connectedName session=${WhSdkBridge.getDeviceName().orEmpty()}")
            return
        }
        handleIndicatedSn(sn)
    }

    private fun handleIndicatedSn(sn: String) {
        val apiSn = DeviceSnParser.toApiSn(sn).trim()
        if (apiSn.isEmpty()) {
            OfflineSyncDiagnostics.logDecision("SN_EMPTY", "raw=$sn")
            return
        }
        val snChanged = lastSn != apiSn
        Log.d("BleNotifyIndicate", "\u89e3\u6790\u5230SN: $apiSn duplicate=${!snChanged}")
        OfflineSyncDiagnostics.logDecision("SN_OK", "sn=$apiSn duplicate=${!snChanged}")
        deviceInfo.sn = apiSn
        lastSn = apiSn
        // Anchor absorption, probe scheduling and tracking happen only when the SN differs from
        // the last one seen. deviceInfo.sn, lastSn and the EventBus post are updated on every
        // call.
        if (snChanged) {
            val device = WhSdkBridge.getDevice()
            if (device != null && device.state == ConnectionState.CONNECTED) {
                device.updateOfflineDeviceSn(apiSn)
                // Legacy anchors are absorbed before the anchor and baseline are read, so the
                // baseline check below includes them.
                device.absorbLegacyMacAnchors(device.macAddress, AnchorDiagnostics.lookupBoundMac(apiSn).orEmpty())
                val anchor = device.offlineSyncAnchor()
                OfflineSyncDiagnostics.logDecision(
                    "ANCHOR_ABSORB",
                    "sn=$apiSn hasBaseline=${device.hasOfflineSyncBaseline()} seq=${anchor.lastSyncedSeq} boundMac=${AnchorDiagnostics.lookupBoundMac(apiSn).orEmpty()}"
                )
                if (device.hasOfflineSyncBaseline()) {
                    val currentAnchor = device.offlineSyncAnchor()
                    Log.i("HistoryDataSync", "\u79bb\u7ebfLastSeq=${currentAnchor.lastSyncedSeq}")
                    OfflineSyncDiagnostics.logDecision("PROBE_SCHEDULE", "delayMs=2600 lastSeq=${currentAnchor.lastSyncedSeq}")
                    // The probe runs 2600 ms later. runProbe re-checks the connection because the
                    // link may have dropped in the meantime.
                    scheduleProbe(apiSn)
                } else {
                    Log.d("HistoryDataSync", "\u79bb\u7ebf\u540c\u6b65\uff1a\u9996\u6b21\u8fde\u63a5\u65e0\u951a\u70b9\uff0c\u8df3\u8fc7\u63a2\u6d4b")
                    OfflineSyncDiagnostics.logDecision("PROBE_SKIP", "\u65e0\u79bb\u7ebf\u951a\u70b9(lastSeq/time=0)")
                }
            } else {
                Log.w("HistoryDataSync", "\u79bb\u7ebf\u540c\u6b65\uff1a\u8bbe\u5907\u672a\u5c31\u7eea\uff0c\u8df3\u8fc7\u63a2\u6d4b")
                OfflineSyncDiagnostics.logDecision("PROBE_SKIP", "\u8bbe\u5907\u672a\u5c31\u7eea")
            }
            val tracedParams = EventPayloads.buildPayload(
                "device_telemetry",
                "indicate_frame",
                "success",
                mapOf("s0" to "sn\u53f7:$apiSn")
            )
            TrackManager.track(event = "device_sn", params = tracedParams)
        }
        EventBus.getDefault().post(MessageEvent("sn_code", apiSn))
    }

    private fun runProbe(apiSn: String) {
        // The connection is re-checked here because this runs after the scheduled delay.
        val device = WhSdkBridge.getDevice() ?: return
        if (device.state != ConnectionState.CONNECTED) return
        OfflineSyncDiagnostics.logDecision("PROBE_START", "sn=$apiSn")
        device.probeOfflineData(HistorySyncProbeHandler(apiSn))
    }

    private fun checkProEnhancedMilestone() {
        if (!isProEnhancedEnabled()) return
        val buffered = dataCoordinator.getBufferedCount()
        // Rounds down to a multiple of 2500. For example, 6100 buffered points gives 5000.
        // Listeners are notified only when the count crosses a higher multiple than the last one
        // notified.
        val milestone = buffered / 2500 * 2500
        if (milestone > 0 && milestone > lastMilestone) {
            lastMilestone = milestone
            Log.d("EcgBleConn", "proEnhancedReportMilestone buffered=$buffered milestone=$milestone")
            ThreadDispatchers.getMainHandler().post { ProEnhancedReporter.notifyListeners() }
        }
    }

    private fun rememberReportedSn(sn: String) {
        lastReportedSn = sn.trim()
        lastReportElapsed = SystemClock.elapsedRealtime()
    }

    private fun skipDuplicateSnReport(sn: String): Boolean {
        val normalized = sn.trim()
        // An empty SN is treated as a duplicate, so nothing is ever reported for it.
        if (normalized.isEmpty()) return true
        val now = SystemClock.elapsedRealtime()
        val last = lastReportedSn
        // The same trimmed SN reported again within 5000 ms is skipped. onDisConnectMsg and
        // reportBluetoothOff share this window, so one disconnect is reported once across both
        // paths. elapsedRealtime is used so wall-clock changes do not affect the window.
        if (last != null && last == normalized && now - lastReportElapsed < 5000L) {
            Log.d("EcgBleConn", "skip duplicate userDevice/off sn=$normalized")
            return true
        }
        return false
    }

    private fun disconnectAll() {
        // The edition is reset to its default so the next device starts without pro-enhanced
        // behaviour.
        bleStatusReporter.reportDisconnected()
        resetEdition()
        val device = DevicePrefs.getDevices2().firstOrNull()
        // This must run before resetAll(true). resetAll replaces deviceInfo, and
        // resolveSnForReport reads the cached SN from deviceInfo.
        onDisConnectMsg(device?.autoConnect, device?.name ?: "")
        resetAll(true)
        countdown30Min.stopCountdown()
        countdown2Hour.stopCountdown()
        // interruptSync clears the pending flag and stops any running sync after the link state
        // has been reset.
        interruptSync()
        EventBus.getDefault().post("dis_connect")
    }

    @JvmStatic
    fun reportBluetoothOff() {
        val bleConnected = WhSdkBridge.isConnected() || WhSdkBridge.isConnecting()
        val prefConnected = SharedPrefs.getBoolean("ble_connect_status", false)
        // Nothing is reported when neither a live or connecting link nor the persisted connect
        // flag shows a connection.
        if (!bleConnected && !prefConnected) {
            Log.d("EcgBleConn", "BT turning off: skip off report (not connected)")
            return
        }
        val device = DevicePrefs.getDevices2().firstOrNull()
        // The name is taken from the first saved device, then from the SDK session name, and is
        // empty if neither exists.
        val sessionName = device?.name ?: WhSdkBridge.getDeviceName() ?: ""
        val sn = resolveSnForReport(sessionName)
        if (sn.isBlank()) {
            Log.w("EcgBleConn", "BT turning off: skip off report (no sn)")
            return
        }
        if (skipDuplicateSnReport(sn)) return
        rememberReportedSn(sn)
        val wName = DeviceSnParser.resolveDeviceName(sessionName).ifEmpty {
            DeviceSnParser.resolveDeviceName(WhSdkBridge.getDeviceName())
        }
        Log.i("EcgBleConn", "BT turning off: report userDevice/off sn=$sn offType=4")
        deviceLinkManager.reportBluetoothOff(sn, wName)
        bleStatusReporter.reportDisconnected()
    }

    private fun resolveSnForReport(prefDeviceName: String): String {
        val cached = deviceInfo.sn.trim()
        // The cached SN is preferred unless it is empty or equals the placeholder literal.
        // Otherwise the SN is parsed from the given name, then from the SDK session name.
        if (cached.isNotEmpty() && cached != "无") return cached
        return DeviceSnParser.canonicalSn(prefDeviceName).ifEmpty {
            DeviceSnParser.canonicalSn(WhSdkBridge.getDeviceName())
        }
    }

    private fun isProEnhancedEnabled(): Boolean {
        // The override forces pro-enhanced behaviour regardless of the stored edition type.
        return proEnhancedOverride || ImageViewHelper.isProEdition(deviceEditionType)
    }

    private fun <T> valueForDeviceName(bleDeviceName: String?, preNameWH: String, valueForWH: T, defaultValue: T): T {
        if (bleDeviceName != null) {
            val lowerName = bleDeviceName.lowercase(Locale.ROOT)
            return if (!lowerName.contains(preNameWH)) defaultValue else valueForWH
        }
        return defaultValue
    }

    private fun getStringRes(resId: Int): String {
        return BaseApplication.instance.getString(resId)
    }

    private fun updateEditionFromName(name: String) {
        if (name.isEmpty()) return
        // The first saved device with a matching SN wins; null entries are skipped.
        for (item in DevicePrefs.getDevices2()) {
            if (item != null && DeviceSnParser.isSameSn(item.name, name)) {
                setDeviceEditionType(item.deviceEditionType)
                break
            }
        }
    }

    private fun connectWith(
        mac: String?,
        bleDeviceName: String?,
        autoConnectServer: Boolean,
        callback: ConnectCallback,
        connector: () -> Unit
    ) {
        // At least one of the MAC or the name must be non-blank. Otherwise the attempt fails
        // through callback.b without touching the current link.
        if (mac.isNullOrBlank() && bleDeviceName.isNullOrBlank()) {
            callback.b(getStringRes(R.string.ble_toast_device_address_empty))
            return
        }
        // The previous link is dropped before the new state listener is installed and before the
        // connector starts the new attempt.
        WhSdkBridge.disconnectForReconnect()
        WhSdkBridge.setStateListener(
            ConnectListener(
                mac = mac,
                name = bleDeviceName,
                callback = callback,
                autoConnect = autoConnectServer
            )
        )
        connector()
    }

    @Synchronized
    private fun startSyncForSn(sn: String) {
        if (sn.isBlank()) {
            Log.w("HistoryDataSync", "\u79bb\u7ebf\u540c\u6b65\uff1aSN \u4e3a\u7a7a\uff0c\u8df3\u8fc7")
            OfflineSyncDiagnostics.logDecision("SYNC_SKIP", "SN \u4e3a\u7a7a")
            DialogUtil.sendOfflineMessage(BaseApplication.instance.getString(R.string.ecg_sync_failed_title))
            return
        }
        val device = WhSdkBridge.getDevice()
        if (device != null && device.state == ConnectionState.CONNECTED) {
            // A second start while a sync is running reopens the panel instead of starting another
            // sync.
            if (device.isOfflineSyncRunning()) {
                Log.d("HistoryDataSync", "\u79bb\u7ebf\u540c\u6b65\uff1a\u8fdb\u884c\u4e2d\uff0c\u8df3\u8fc7\u91cd\u590d\u53d1\u8d77")
                OfflineSyncDiagnostics.logDecision("SYNC_SKIP", "\u5df2\u5728\u540c\u6b65\u4e2d")
                OfflineSyncPanel.showPanel()
                return
            }
            // Without a stored baseline anchor there is no point to sync from, so the user sees
            // the failure message.
            if (!device.hasOfflineSyncBaseline()) {
                Log.w("HistoryDataSync", "\u79bb\u7ebf\u540c\u6b65\uff1a\u9996\u6b21\u8fde\u63a5\u65e0\u951a\u70b9\uff0c\u8df3\u8fc7")
                OfflineSyncDiagnostics.logDecision("SYNC_SKIP", "\u65e0\u79bb\u7ebf\u951a\u70b9")
                DialogUtil.sendOfflineMessage(BaseApplication.instance.getString(R.string.ecg_sync_failed_title))
                return
            }
            val anchor = device.offlineSyncAnchor()
            Log.i("HistoryDataSync", "\u79bb\u7ebfLastSeq=${anchor.lastSyncedSeq}")
            // This is set before the SDK call, so canStartSyncOrProbe reports busy during the gap
            // before the device reports the sync as running. Only interruptSync clears it here.
            syncStartPending = true
            OfflineSyncDiagnostics.logDecision("SYNC_START", "sn=$sn lastSeq=${anchor.lastSyncedSeq}")
            DialogUtil.resetCache()
            OfflineSyncStarter(device).startSync(
                OfflineSyncListener(sn)
            )
            return
        } else {
            Log.w("HistoryDataSync", "\u79bb\u7ebf\u540c\u6b65\uff1a\u8bbe\u5907\u672a\u8fde\u63a5\uff0c\u8df3\u8fc7")
            OfflineSyncDiagnostics.logDecision("SYNC_SKIP", "\u8bbe\u5907\u672a\u8fde\u63a5")
            DialogUtil.sendOfflineMessage(BaseApplication.instance.getString(R.string.ecg_sync_failed_title))
            return
        }
    }

    fun errorMessage(error: SdkError): String {
        return userFacingMessage(error)
    }

    // Splits one realtime sample into packets of at most 10 points each.
    private fun enqueueSample(sample: EcgSample) {
        val length = sample.leadI.size
        var start = 0
        while (start < length) {
            // For example, a sample with 25 points in leadI yields packets covering points 0–9,
            // 10–19 and 20–24. The loop length comes from leadI only, so leadII and leadIII must
            // be at least as long.
            val end = minOf(start + 10, length)
            packetQueue.offer(buildPacket(sample.leadI, sample.leadII, sample.leadIII, start, end, sample.sequence))
            start = end
        }
        flushPacketQueue()
    }

    private fun flushPacketQueue() {
        // At most one drain job runs at a time. Samples arriving while a job is active are only
        // queued, and that running job picks them up.
        if (flushJob?.isActive == true) return
        val generation = sessionGeneration
        flushJob = BaseApplication.appScope.launch(ThreadDispatchers.getDefaultDispatcher()) {
            drainPacketQueue(generation)
        }
    }

    private suspend fun drainPacketQueue(generation: Int) {
        // Each drain loop is bound to the generation it started in. resetSession bumps
        // sessionGeneration, so a job still running from an earlier session stops at its next
        // check instead of dispatching packets that belong to the old session.
        while (generation == sessionGeneration) {
            val packet = packetQueue.poll() ?: break
            EcgDispatcher.dispatchPacket(packet)
            ThreadDispatchers.getMainHandler().post {
                SmallDeviceDialog.pushEcgPacket(packet)
            }
            // Paces output to one packet every 25 ms. With full 10-point packets this is at most
            // 40 packets, or 400 points, per second.
            delay(25L)
        }
        if (generation == sessionGeneration && packetQueue.isNotEmpty()) {
            flushPacketQueue()
        }
    }

    private fun buildPacket(
        leadI: DoubleArray,
        leadII: DoubleArray,
        leadIII: DoubleArray,
        start: Int,
        end: Int,
        sequence: Int
    ): EcgPacketBean {
        return EcgPacketBean().apply {
            customId = 2
            this.sequence = sequence
            pointBeans = Array(end - start) { index ->
                EcgPointBean().apply {
                    LEAD_I = leadI[start + index].toFloat()
                    LEAD_II = leadII[start + index].toFloat()
                    LEAD_III = leadIII[start + index].toFloat()
                }
            }
        }
    }

    private fun readDeviceConfig() {
        val device = WhSdkBridge.getDevice() ?: return
        if (device.state != ConnectionState.CONNECTED) return
        device.sendCommand(EcgCommand.QueryDeviceConfig, object : CommandCallback<ByteArray> {
            override fun onSuccess(result: ByteArray) {
                val event = payloadParser.parseConfig(result)
                if (event != null) {
                    dispatchConfig(event)
                }
            }

            override fun onFailure(error: SdkError) {
                Log.w("EcgBleManager", "readConfig: ${error.message}")
            }
        })
    }

    private fun readSerialNumber() {
        val device = WhSdkBridge.getDevice() ?: return
        if (device.state != ConnectionState.CONNECTED) return
        device.sendCommand(EcgCommand.QuerySerialNumber, object : CommandCallback<String> {
            override fun onSuccess(sn: String) {
                handleIndicatedSn(sn)
            }

            override fun onFailure(error: SdkError) {
                Log.d("readSn", "throwable: ${error.message}")
            }
        })
    }

    private fun readFirmwareVersion(onVersion: ((FirmwareVersionInfo) -> Unit)?) {
        val device = WhSdkBridge.getDevice() ?: return
        if (device.state != ConnectionState.CONNECTED) return
        device.sendCommand(EcgCommand.QueryFirmware, object : CommandCallback<FirmwareVersionInfo> {
            override fun onSuccess(result: FirmwareVersionInfo) {
                ModeManager.onFirmwareVersionReceived(result.firmwareVersion)
                val bluetoothVersion = result.bluetoothVersion ?: ""
                Log.d("EcgBleManager", "\u89e3\u6790\u5230\u7248\u672c: ${result.firmwareVersion}, \u84dd\u7259\u7248\u672c: $bluetoothVersion")
                TrackManager.track(
                    event = "device_version",
                    params = EventPayloads.buildPayload(
                        "device_telemetry",
                        "sdk_callback",
                        "success",
                        mapOf("s0" to "\u5f53\u524d\u7248\u672c:v${result.firmwareVersion}")
                    )
                )
                onVersion?.invoke(result)
            }

            override fun onFailure(error: SdkError) {
                Log.w("EcgBleManager", "readVersion: ${error.message}")
            }
        })
    }

    fun attachSdkListeners(device: EcgDevice) {
        DiagLog.log("attachSdkListeners", "await_0x0d_confirmed=${ModeManager.getFilterMode()}")
        // These config values are set before the listeners are installed, so the first frames
        // already see them. lastPrimaryValue mirrors the primary value.
        ConfigValues.setSecondary(24)
        ConfigValues.setPrimary(194)
        lastPrimaryValue = 194
        device.setRealtimeListener(object : RealtimeListener {
            override fun onVitalSigns(heartRate: Int?, spo2: Int?, temperatureX10: Int?) {
                // Null vitals are skipped rather than dispatched; temperatureX10 is not used.
                heartRate?.let { dispatchFirstInt(it) }
                spo2?.let { dispatchSecondInt(it) }
            }

            override fun onRespBreathEvent(event: RespBreathEventSnapshot) {
                onBreathEvent(event)
            }

            // Errors, device state and connection state from the realtime listener are ignored
            // here.
            override fun onError(error: SdkError) {
            }

            override fun onDeviceState(state: String?) {
            }

            override fun onConnectionState(state: ConnectionState) {
            }
        })
        device.setProtocolFrameListener { handleFrame(it) }
    }

    fun <T : Number> onSamplesCollected(
        listI: List<T>,
        listII: List<T>,
        listIII: List<T>,
        mode: EcgWaveType,
        gravityList: List<GravityEntity>
    ) {
        val request = dataCoordinator.collectSamples(listI, listII, listIII, mode, gravityList) ?: run {
            checkProEnhancedMilestone()
            return
        }
        // A non-null request means the buffered samples were turned into a save request. The
        // milestone counter restarts for the next buffer, while a null result means samples are
        // still accumulating.
        lastMilestone = 0
        saveEntity(request)
    }

    private fun buildActiveGravity(data: EcgSample): List<GravityEntity> {
        // The volatile field is read once so every sample in this frame uses the same flags.
        val flags = gravityFlags
        // Bits 0x08, 0x10 and 0x20 of gravityFlags set emergency, inactive and active. The same
        // flags are applied to every sample in the frame, and a missing frame gives an empty list.
        val emergencyGravity = (flags and 8) != 0
        val inactiveGravity = (flags and 0x10) != 0
        val activeGravity = (flags and 0x20) != 0
        return data.gravityFrame?.samples?.map { sample ->
            GravityEntity().apply {
                x = ConfigValues.toUnit(sample.x)
                y = ConfigValues.toUnit(sample.y)
                z = ConfigValues.toUnit(sample.z)
                emergency = if (emergencyGravity) 1 else 0
                inactive = if (inactiveGravity) 1 else 0
                active = if (activeGravity) 1 else 0
            }
        }.orEmpty()
    }

    /**
     * Reset to 0 by resetBuffers and whenever a save request is produced.
     */
    @Volatile private var lastMilestone = 0
    private var lastSampleCount = 0
    @Volatile private var proEnhancedOverride = false
    @Volatile private var resumeRequested = false
    @Volatile private var gravityFlags = 0
    @Volatile private var outboundState = OUTBOUND_UNKNOWN
    @Volatile private var deviceEditionType = 1

    private const val OUTBOUND_UNKNOWN = 0
}
