/*
 * EcgManager is the single app-side entry point over WhSdkBridge for connecting to the ECG device,
 * receiving its live data and running offline sync. Every connect path goes through connectWith,
 * which drops the current link, installs a ConnectListener and then runs a connector lambda built
 * by one of the *Action factories. Processed realtime samples arrive on realtimeListener, where
 * samples whose mode differs from the confirmed filter mode are dropped, the rest are optionally
 * recorded, and the samples are split into packets in packetQueue that a coroutine drains at 25 ms
 * per packet. The drain is guarded by sessionGeneration, which resetSession bumps. After a link,
 * reading the serial number leads into handleIndicatedSn, which may schedule a probe;
 * offlineProbeHandler then opens a confirm or silent sync dialog, and startSyncForSn starts the
 * device sync. State lives in shared mutable fields of this object, some @Volatile, and the sync
 * entry points are @Synchronized on the object.
 */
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
import com.gartaria.live.ecg.ecgparser.ECGDATA_194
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
import com.gartaria.wh.sdk.data.EcgRawSample
import com.gartaria.wh.sdk.data.EcgSample
import com.gartaria.wh.sdk.device.ConnectionState
import com.gartaria.wh.sdk.device.EcgDevice
import com.gartaria.wh.sdk.device.FirmwareVersionInfo
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.userFacingMessage
import com.gartaria.wh.sdk.filter.RespBreathEventSnapshot
import com.gartaria.wh.sdk.listener.CommandCallback
import com.gartaria.wh.sdk.listener.EcgProtocolFrameListener
import com.gartaria.wh.sdk.listener.EcgRealtimeListener
import com.gartaria.wh.sdk.listener.EcgTargetConnectListener
import com.gartaria.wh.sdk.offline.OfflineEcgBatch
import com.whoyx.health.app.device.R
import app.diet.EventPayloads
import app.diet.MessageEvent
import app.ecg.modesync.ModeSyncDiagnostics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.storage2.SharedPrefs
import recording.EcgSampleRecorder
import unnamed.CountdownManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * [WhSdkBridge] 上方的业务门面：分发实时波形、心率与呼吸率回调，发起设备连接，处理设备数据回调、
 * 指令回调与离线同步弹窗。
 */
object EcgManager {

    /** Java-style access used by callers: `EcgManager.instance.x`. */
    val instance: EcgManager get() = this

    /**
     * Implementers must supply onSuccess and onConnectFailed; the timeout and reconnect hooks are
     * optional. connectWith fails through onConnectFailed before any link work when both MAC and
     * name are blank.
     */
    interface ConnectCallback {
        fun onSuccess()
        fun onConnectFailed(msg: String)
        /**
         * Reached from connect when the MAC scan times out; the scan-based connect paths pass
         * their own timeout lambdas instead.
         */
        fun onConnectTimeout(msg: String) {}
        /**
         * The reconnect callbacks have empty default bodies, so implementers may omit them.
         */
        fun onAutoReconnectAttemptFailed(attempt: Int, max: Int, msg: String) {}
        fun onAutoReconnectGivingUp(attempts: Int) {}
    }

    /**
     * Every method has an empty default, so a listener overrides only the events it needs. Heart
     * and respiratory rates arrive as display text, not numbers.
     */
    interface EcgStateListener {
        fun onUploadBegin() {}
        fun onHeartRate(heartRate: String) {}
        fun onRespRate(rate: String) {}
        fun onBreathEvent(event: RespBreathEventSnapshot) {}
        fun onReportUpdated() {}
    }

    interface EcgListener {
        fun onRssiChanged(rssi: Int) {}
        fun onBatteryChanged(battery: Int) {}
    }

    /**
     * onBatteryLevel must be implemented; onBatteryAlert has an empty default.
     */
    interface IntListener {
        fun onBatteryLevel(level: Int)
        fun onBatteryAlert(level: Int) {}
    }

    /**
     * addDataListener and addRawListener both register through callbackManager.addRawCallback, so
     * a DataListener and a RawDataListener end up in the same raw-data callback list.
     */
    interface DataListener {
        fun onData(data: ByteArray)
        fun onError(throwable: Throwable)
    }

    /**
     * Adds no members; it exists only as a distinct type for addRawListener and removeRawListener.
     */
    interface RawDataListener : DataListener

    interface ConfigListener {
        fun onConfigReceived(con: ConfigDataEvent)
    }

    /** 服务端下发的设备配置：套餐等级与是否可用（未出库时不可用）。 */
    object DeviceConfig {
        /**
         * Stays null until setPlanLevel runs with a value; writers go through the private setter,
         * and readers on any thread see the latest write.
         */
        @Volatile var planLevel: Int? = null
            private set
        @Volatile var available: Boolean = true
            private set
        /**
         * Guarded by synchronizing on the list itself; setPlanLevel reads a copy so callbacks run
         * outside the lock.
         */
        private val callbacks = mutableListOf<(Int) -> Unit>()

        /**
         * The level is stored first, then the callbacks in a snapshot taken under the lock are
         * invoked. A callback can therefore register another callback without deadlocking, and one
         * registered mid-dispatch waits for the next call. A null level is stored but notifies
         * nobody.
         */
        fun setPlanLevel(level: Int?) {
            planLevel = level
            val copy = synchronized(callbacks) { callbacks.toList() }
            level?.let { value -> copy.forEach { it(value) } }
        }

        /** The server's link verdict: a device that is not outbound may not probe or sync offline data. */
        fun setAvailable(value: Boolean) {
            // Besides storing the flag, this runs onOutboundChecked, which sets outboundState and
            // deviceStockState and dismisses the sync dialog when the value is false.
            available = value
            onOutboundChecked(value)
        }

        /**
         * Duplicates are detected by lambda equality, so only the same function instance is
         * rejected. Two separately written lambdas with identical bodies both get added.
         */
        fun registerCallback(cb: (Int) -> Unit) {
            synchronized(callbacks) { if (!callbacks.contains(cb)) callbacks.add(cb) }
        }

        /**
         * Same device config query as requestConfig, but posted with zero delay instead of the
         * 2000 ms default.
         */
        fun refreshConfig() {
            requestConfig(0L)
        }
    }

    /**
     * Lets callers reach the nested DeviceConfig object through an instance property.
     */
    val deviceConfig: DeviceConfig get() = DeviceConfig

    /**
     * [WhSdkBridge.connectEcgByMac] / [WhSdkBridge.connectEcgByName] 共用的 [EcgTargetConnectListener] 桥接：
     *  - 扫描失败 → [ConnectCallback.onConnectFailed]
     *  - 扫描超时 → onTimeout
     */
    private class EcgTargetConnectListenerAdapter(
        private val onTimeout: () -> Unit,
        private val callback: ConnectCallback
    ) : EcgTargetConnectListener {

        // Scan failures reach the caller only as a message string; timeouts go to onTimeout
        // instead of onConnectFailed.
        override fun onScanFailed(error: SdkError) {
            callback.onConnectFailed(errorMessage(error))
        }

        override fun onScanTimeout() {
            onTimeout()
        }
    }

    /**
     * Counts only realtime samples that carry gravity data; the value is used solely to throttle
     * the GravityXYZ log to every eighth such sample.
     */
    private var gravityCounter = 0
    /**
     * A single thread runs sendSnapshots, so packets are queued in the order the samples were
     * received.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /** 运动/体态字节，来自原始包第 5 字节。 */
    @Volatile var lastMotionByte = 0
        private set

    /**
     * Its single thread comes from createWorkerThread, which makes it a daemon named
     * EcgUploadAppend so it does not keep the process alive.
     */
    private val workerExecutor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        createWorkerThread(runnable)
    }
    /**
     * Written by sendSnapshots, read by drainPacketQueue and emptied by resetSession. It is a
     * concurrent queue because the executor thread offers while a coroutine polls.
     */
    private val packetQueue = ConcurrentLinkedQueue<EcgPacketBean>()
    /**
     * Holds the one active drain coroutine. flushPacketQueue starts a new one only when this job
     * is missing or inactive.
     */
    private var flushJob: Job? = null
    /**
     * Each resetSession increments this. A drain loop captures the value at launch and stops as
     * soon as the current value differs, so packets from an old session are never dispatched after
     * a reset.
     */
    private var sessionGeneration = 0
    /**
     * Set when startSyncForSn starts a sync, cleared by interruptSync and notifyRecordEnd, and
     * read by canStartSyncOrProbe.
     */
    @Volatile private var syncStartPending = false

    // 同步状态
    private var dataSyncState = 0

    // 设备出库状态，为 2 时表示设备未出库
    private var deviceStockState = 0

    // ECG 录制会话
    var ecgDataDownloading = false

    // ST 变化检测
    var isLastStChange = false

    // 包计数
    var firstPack = false
    var packCount = 0

    /** 离线同步进行中（由开始同步置位，完成或中止时清除）。 */
    @Volatile var isSyncing = false

    /** 下一次断开按被动断开处理（一次性标志）。 */
    @Volatile var isPassiveDisconnect = false

    /** 断开时是否有进行中的同步会话。 */
    val isSessionActive: Boolean get() = isSyncing

    // Coroutine scope
    private val asyncScope = CoroutineScope(ThreadDispatchers.defaultDispatcher)

    /**
     * reportDisconnected is called on both handleDisconnect and reportBluetoothOff, and the
     * function callbacks() returns this instance to callers.
     */
    private val bleStatusReporter = BleConnectStatusReporter()
    /**
     * Holds every listener list (state, ECG int, battery, raw data, config) and performs the
     * dispatch for the add/remove/dispatch wrappers below.
     */
    private val callbackManager = EcgCallbackManager()
    /**
     * attachSdkListeners sets this to the same fixed value it gives ConfigValues.setPrimary.
     */
    private var lastPrimaryValue = 0
    /**
     * The last serial number in API form. handleIndicatedSn compares against it to decide whether
     * the SN changed, which gates probing; resetAll(true) clears it so a reconnect to the same
     * device probes again.
     */
    @Volatile private var lastSn = ""
    /**
     * The getters return this same instance, and handleIndicatedSn and readFirmwareVersion mutate
     * it in place. Only resetAll(true) swaps in a fresh DeviceBean, which also drops the cached
     * SN.
     */
    private var deviceInfo = DeviceBean()
    /**
     * Together with lastReportElapsed, this lets skipDuplicateSnReport suppress a second off
     * report for the same SN within 5000 ms of monotonic time.
     */
    @Volatile private var lastReportedSn: String? = null
    @Volatile private var lastReportElapsed: Long = 0L

    // 倒计时结束时通知页面
    val onCountDownFinish: () -> Unit = {
        EventBus.getDefault().post(MessageEvent("count_down_FINISH"))
    }

    /**
     * Both countdowns are started by startSessionTimer and stopped by stopMeasuring and
     * handleDisconnect; the fields are reassignable but only mutated through their own methods
     * here.
     */
    private var countdown30Min = CountdownManager(
        CountdownManager.Mode.MODE_30_MIN,
        CountdownTickNotifier,
        onCountDownFinish
    )
    private var countdown2Hour = CountdownManager(
        CountdownManager.Mode.MODE_2_HOUR,
        CountdownTickLogger,
        CountdownDoneNotifier
    )
    /**
     * These collaborators are built lazily on first use, so none exist until a connect, upload or
     * sample path touches them. deviceLinkManager below is created eagerly.
     */
    private val uploadCoordinator by lazy { SessionControllerFactory() }
    private val devicePolling by lazy { RateControllerFactory() }
    private val notifyCoordinator by lazy { EcgCallbacksFactory() }
    private val payloadParser by lazy { ManagerFactory() }
    private val dataCoordinator by lazy { EcgStateFactory() }
    private val deviceLinkManager = DeviceLinkManager()
    private val deviceConnector by lazy { ConnectorFactory() }
    /**
     * state is only an alias of dataCoordinator.
     */
    private val state get() = dataCoordinator
    /**
     * The property callbacks returns notifyCoordinator, while the function callbacks() further
     * down returns bleStatusReporter, so the parentheses decide which object a caller gets.
     */
    internal val callbacks get() = notifyCoordinator

    // ========== 连接动作 ==========

    /** 按地址直连。 */
    fun connectAction(address: String?, name: String?, autoConnect: Boolean): () -> Unit = {
        WhSdkBridge.connectEcg(address!!, name, autoConnect)
    }

    /** 按地址扫描并连接。 */
    fun scanAndConnectByAddressAction(
        address: String,
        name: String?,
        onScanTimeout: () -> Unit,
        callback: ConnectCallback
    ): () -> Unit = {
        WhSdkBridge.connectEcgByMac(address, name, EcgTargetConnectListenerAdapter(onScanTimeout, callback))
    }

    /** 按设备名扫描并连接。 */
    fun scanAndConnectByNameAction(
        deviceName: String,
        nameMatchContains: Boolean,
        onScanTimeout: () -> Unit,
        callback: ConnectCallback
    ): () -> Unit = {
        WhSdkBridge.connectEcgByName(deviceName, nameMatchContains, EcgTargetConnectListenerAdapter(onScanTimeout, callback))
    }

    /** 直连（[ConnectAction]）：按地址建立连接并安装连接状态监听。 */
    fun connectDevice(address: String?, bleDeviceName: String?, autoConnectServer: Boolean, callback: ConnectCallback) {
        // This overload needs the address because connectAction dereferences it, even though
        // connectWith alone would accept a name-only target. It fails through the callback without
        // touching the current link.
        if (address.isNullOrBlank()) {
            Log.w("EcgBleConn", "startConnect aborted: address blank")
            Log.w("startConnectDevice", "address is null or blank, abort connect")
            callback.onConnectFailed(getStringRes(R.string.ble_toast_device_address_empty))
            return
        }
        Log.i("EcgBleConn", "startConnect mac=$address name=${bleDeviceName ?: "-"} autoConnect=$autoConnectServer")
        // connectWith first drops any existing link and installs the state listener; only then is
        // the direct connect action run.
        connectWith(address, bleDeviceName, autoConnectServer, callback, connectAction(address, bleDeviceName, autoConnectServer))
    }

    /**
     * Java-style alias of connectDevice with the same arguments.
     */
    fun startConnect(address: String?, bleDeviceName: String?, autoConnectServer: Boolean, callback: ConnectCallback) =
        connectDevice(address, bleDeviceName, autoConnectServer, callback)

    /** 扫描到指定 MAC 后连接（[ScanAndConnectAction]）。 */
    fun scanAndConnectDevice(address: String, bleDeviceName: String?, callback: ConnectCallback, onScanTimeout: () -> Unit) {
        // The listener is always created with autoConnect true here, whatever the caller wants.
        connectWith(address, bleDeviceName, true, callback, scanAndConnectByAddressAction(address, bleDeviceName, onScanTimeout, callback))
    }

    fun connectByAddressScan(address: String, bleDeviceName: String?, callback: ConnectCallback, onScanTimeout: () -> Unit) =
        scanAndConnectDevice(address, bleDeviceName, callback, onScanTimeout)

    /** 按名称扫描后连接（[ScanByNameAction]）。 */
    fun scanByNameAndConnect(deviceName: String, autoConnectServer: Boolean, callback: ConnectCallback, onScanTimeout: () -> Unit) {
        // mac is null, so connectWith relies on the name alone. autoConnectServer is passed on as
        // the nameMatchContains flag of scanAndConnectByNameAction, while the ConnectListener
        // always gets autoConnect true.
        connectWith(null, deviceName, true, callback, scanAndConnectByNameAction(deviceName, autoConnectServer, onScanTimeout, callback))
    }

    fun connectByNameScan(deviceName: String, autoConnectServer: Boolean, callback: ConnectCallback, onScanTimeout: () -> Unit) =
        scanByNameAndConnect(deviceName, autoConnectServer, callback, onScanTimeout)

    /** 设备添加页：扫描列表中选中的设备，按 MAC 扫描后连接。 */
    fun connect(address: String, name: String, delayCloseDevice: Boolean, callback: ConnectCallback) {
        Log.i("EcgBleConn", "connect mac=$address name=$name delayClose=$delayCloseDevice")
        // The scan-timeout lambda turns a MAC scan timeout into onConnectTimeout with a localized
        // message rather than onConnectFailed.
        scanAndConnectDevice(address, name, callback) {
            callback.onConnectTimeout(getStringRes(R.string.ble_connect_timeout_scan))
        }
    }

    /** 扫码得到的 SN/名称：按名称扫描后连接。 */
    fun connectDevice(name: String, onSuccess: () -> Unit, onFail: (String) -> Unit) {
        // connectScanAndConnect's onTimeout defaults to onFailure, so a timeout here also arrives
        // through onFail.
        connectScanAndConnect(name, onSuccess, onFail)
    }

    /** NFC 标签中的设备名：扫描并连接。 */
    fun connectByNfc(
        mac: String,
        onStart: () -> Unit,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
        onCheckFail: () -> Unit,
        onPermissionFail: (String) -> Unit
    ) {
        // Checks run in a fixed order: BLE availability first (onCheckFail), then permissions
        // (onPermissionFail with a localized message), and only then the scan.
        if (WhSdkBridge.isBleUnavailable()) {
            onCheckFail()
            return
        }
        if (WhSdkBridge.lacksRequiredPermissions()) {
            onPermissionFail(getStringRes(R.string.ble_toast_permission_denied))
            return
        }
        // The trimmed tag value is used as the scan name. The scan-finish callback is ignored, and
        // a GATT timeout is reported through onFail without its message.
        scanAndConnect(mac.trim(), onStart, onSuccess, onFail, {}, { onFail() })
    }

    /** 启动时自动连接已保存的设备。 */
    fun autoConnect(onSuccess: () -> Unit, onFailed: (String) -> Unit) {
        connectAuto(onSuccess, onFailed)
    }

    /** 蓝牙打开后检查并自动连接。 */
    fun connectBle(onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        checkAutoConnect(onSuccess, onFailure)
    }

    /**
     * Reports 0 for a missing or disconnected device and for a probe without data. A negative
     * total is clamped, so total -1 with hasData true still yields 0, and total 12 with hasData
     * true yields 12.
     */
    fun probeOffline(onResult: (Int) -> Unit) {
        val device = WhSdkBridge.getDevice()
        if (device == null || device.state != ConnectionState.CONNECTED) {
            onResult(0)
            return
        }
        device.probeOfflineData { hasData, total ->
            onResult(if (hasData) total.toInt().coerceAtLeast(0) else 0)
        }
    }

    /**
     * The generation is bumped before the queue is cleared and the job cancelled, so a drain loop
     * between iterations stops even if cancellation has not reached it. The stop notification runs
     * directly on the main looper thread, otherwise it is posted there.
     */
    fun resetSession() {
        sessionGeneration += 1
        packetQueue.clear()
        flushJob?.cancel()
        flushJob = null
        if (Looper.myLooper() == Looper.getMainLooper()) {
            EcgDispatcher.notifyStop()
        } else {
            ThreadDispatchers.mainHandler.post { EcgDispatcher.notifyStop() }
        }
    }

    /**
     * Clearing lastMilestone with the buffers restarts the pro-enhanced milestone count from zero
     * for the next session.
     */
    fun resetBuffers() {
        dataCoordinator.clear()
        lastMilestone = 0
    }

    /** 模式切换前后清空波形队列与待上传缓冲。 */
    fun resetWaveBuffers() {
        resetSession()
        resetBuffers()
    }

    /** 按已确认的模式同步实时滤波档位。 */
    fun refreshFilterMode() {
        WhSdkBridge.syncFilterMode(ModeManager.getFilterMode())
    }

    /** 连接成功后为新会话清空波形与缓冲。 */
    fun prepareSession() {
        // resetAll(false) clears waveforms and buffers but keeps the SN, deviceInfo and polling,
        // which resetAll(true) would drop on a disconnect.
        resetAll(false)
    }

    /** 连接成功后启动 30 分钟 / 2 小时测量倒计时。 */
    fun startSessionTimer() {
        // Both countdowns start together; the 30-minute one posts count_down_FINISH when it ends.
        countdown30Min.startWithCheck()
        countdown2Hour.startWithCheck()
    }

    /** 连接成功后开始电量与信号轮询。 */
    fun updateDeviceState() {
        startBatteryPolling()
        startMonitoring()
    }

    /** 连接成功、得到设备 SN 后：读取设备 SN（触发离线同步探测）与固件版本。 */
    fun onLinked(linkSn: String) {
        // linkSn is only logged. Both reads are posted through the same handler, so the firmware
        // query (500 ms) is sent before the serial number query (2000 ms), and the SN read is what
        // leads into probing.
        Log.i("EcgBleConn", "onLinked sn=$linkSn")
        requestSerialNumber()
        requestFirmwareVersion()
    }

    /**
     * Reports only the SDK connection state; no measurement-specific flag is consulted.
     */
    fun isMeasuring(): Boolean = WhSdkBridge.isConnected()

    fun stopMeasuring() {
        resetSession()
        countdown30Min.stopCountdown()
        countdown2Hour.stopCountdown()
    }

    fun release() {
        // Releases the connector before stopping measurement, so queued packets and countdowns are
        // cleared after the connector is gone.
        releaseConnector()
        stopMeasuring()
    }

    fun releaseDevice() {
        resetSession()
    }

    @Synchronized
    fun interruptSync() {
        syncStartPending = false
        OfflineSyncDiagnostics.logDecision("SYNC_INTERRUPT", "user_confirmed_stop")
        try {
            WhSdkBridge.getDevice()?.stopOfflineSync()
        } catch (_: Throwable) {
        }
        DialogUtil.dismissSyncDialog()
    }

    fun stopOfflineSync() {
        interruptSync()
    }

    /**
     * Both aliases ask the device whether its sync runs instead of reading isSyncing, so they turn
     * false when the device stops even if isSyncing is still set.
     */
    fun isOfflineSyncing(): Boolean = isSyncRunning()

    fun isSyncInProgress(): Boolean = isSyncRunning()

    @Synchronized
    fun stopOrResetSync() {
        val device = WhSdkBridge.getDevice()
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

    fun registerStateListener(callback: EcgStateListener) {
        addStateListener(callback)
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

    /**
     * The breath event goes to RespApneaGlobalCoordinator before the registered state listeners.
     */
    fun onBreathEvent(event: RespBreathEventSnapshot) {
        RespApneaGlobalCoordinator.onBreathEventFromBle(event)
        callbackManager.dispatchBreathEvent(event)
    }

    fun dispatchEnd() {
        callbackManager.dispatchEnd()
    }

    /**
     * Registering triggers resume, so while connected the polling is restarted and the new
     * listener receives RSSI and battery values soon.
     */
    fun addEcgListener(callback: EcgListener) {
        callbackManager.addIntCallback(callback)
        resume()
    }

    fun addListener(callback: EcgListener) {
        addEcgListener(callback)
    }

    fun registerEcgListener(callback: EcgListener) {
        addEcgListener(callback)
    }

    fun removeEcgListener(callback: EcgListener) {
        callbackManager.removeIntCallback(callback)
    }

    fun removeListener(callback: EcgListener) {
        removeEcgListener(callback)
    }

    fun addBatteryListener(callback: IntListener) {
        callbackManager.addBatteryCallback(callback)
    }

    fun removeBatteryListener(callback: IntListener) {
        callbackManager.removeBatteryCallback(callback)
    }

    /** 重新开始电量与信号轮询，让新注册的监听器尽快拿到数值。 */
    fun resume() {
        if (WhSdkBridge.isConnected()) {
            updateDeviceState()
        }
    }

    fun refresh() {
        resume()
    }

    fun dispatchFirstInt(value: Int) {
        callbackManager.dispatchFirstInt(value)
    }

    fun dispatchSecondInt(value: Int) {
        callbackManager.dispatchSecondInt(value)
    }

    /** RSSI 轮询结果（[ValueSetterOne]）。 */
    fun updateRssi(rssi: Int) {
        dispatchFirstInt(rssi)
    }

    /** 电量轮询结果（[ValueSetterTwo]）。 */
    fun updateBattery(battery: Int) {
        // A battery reading goes both to the ECG int listeners and to the separate battery
        // listener list.
        dispatchSecondInt(battery)
        callbackManager.dispatchBattery(battery)
    }

    fun dispatchData(data: ByteArray) {
        callbackManager.dispatchData(data)
    }

    fun addDataListener(callback: DataListener) {
        callbackManager.addRawCallback(callback)
    }

    fun removeDataListener(callback: DataListener) {
        callbackManager.removeRawCallback(callback)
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

    /** 断开前停止向页面分发实时数据。 */
    fun removeEcgDataAllListener() {
        // Detaching the realtime listener stops new samples from the SDK, and resetSession drops
        // packets already queued for display.
        WhSdkBridge.getDevice()?.setRealtimeListener(null)
        resetSession()
    }

    /**
     * setLightMode, switchToRespMode, switchToEcgMode, resetDevice and setAutoShutdown follow the
     * same pattern: send only when connected, map the SDK result through commandCallback, and
     * report a fixed message otherwise.
     */
    fun setFlashMode(mode: Int, onSuccess: () -> Unit, onError: (String) -> Unit) {
        val device = WhSdkBridge.getDevice()
        // Commands are sent only to a connected device. Otherwise onError gets a fixed message
        // and nothing is queued.
        if (device != null && device.state == ConnectionState.CONNECTED) {
            device.sendCommand(EcgCommand.SetFlash(mode), commandCallback(onSuccess, onError))
            return
        }
        onError("\u8bbe\u5907\u672a\u8fde\u63a5")
    }

    fun setFlash(mode: Int, onSuccess: () -> Unit, onFailure: (String) -> Unit) = setFlashMode(mode, onSuccess, onFailure)

    @Synchronized
    fun showSyncDialogIfIdle() {
        val device = WhSdkBridge.getDevice()
        if (device != null && device.isOfflineSyncRunning()) return
        DialogUtil.resetAll()
    }

    /** 同步弹窗关闭后，没有进行中的同步时重置弹窗状态。 */
    fun onSyncDialogClosed() {
        showSyncDialogIfIdle()
    }

    /**
     * The stop call's exceptions are swallowed so teardown continues. With the default true the
     * sync dialog is dismissed; callers that pass false keep the dialog, as disconnectDevice,
     * notifyRecordEnd and stopOrResetSync do.
     */
    internal fun stopSync(showSuccess: Boolean = true) {
        try {
            WhSdkBridge.getDevice()?.stopOfflineSync()
        } catch (_: Throwable) {
        }
        if (showSuccess) {
            DialogUtil.dismissSyncDialog()
        }
    }

    fun setLightMode(mode: Int, onSuccess: () -> Unit, onError: (String) -> Unit) {
        val device = WhSdkBridge.getDevice()
        if (device != null && device.state == ConnectionState.CONNECTED) {
            device.sendCommand(EcgCommand.SetLight(mode), commandCallback(onSuccess, onError))
            return
        }
        onError("\u8bbe\u5907\u672a\u8fde\u63a5")
    }

    fun setLight(isLightOn: Int, onSuccess: () -> Unit, onFailure: (String) -> Unit) = setLightMode(isLightOn, onSuccess, onFailure)

    /**
     * Only the mode command is sent. ModeManager's confirmed filter mode is not changed here, and
     * realtimeListener keeps dropping samples whose mode differs from it until that mode changes.
     */
    fun switchToRespMode(onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        val device = WhSdkBridge.getDevice()
        if (device != null && device.state == ConnectionState.CONNECTED) {
            device.sendCommand(EcgCommand.SwitchMode(EcgMode.RESP), commandCallback(onSuccess, onFailure))
            return
        }
        onFailure("\u8bbe\u5907\u672a\u8fde\u63a5")
    }

    fun switchToEcgMode(onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        val device = WhSdkBridge.getDevice()
        if (device != null && device.state == ConnectionState.CONNECTED) {
            device.sendCommand(EcgCommand.SwitchMode(EcgMode.ECG), commandCallback(onSuccess, onFailure))
            return
        }
        onFailure("\u8bbe\u5907\u672a\u8fde\u63a5")
    }

    fun resetDevice(onSuccess: () -> Unit, onError: (String) -> Unit) {
        val device = WhSdkBridge.getDevice()
        if (device != null && device.state == ConnectionState.CONNECTED) {
            device.sendCommand(EcgCommand.Reboot, commandCallback(onSuccess, onError))
            return
        }
        onError("\u8bbe\u5907\u672a\u8fde\u63a5")
    }

    fun reboot(onSuccess: () -> Unit, onFailure: (String) -> Unit) = resetDevice(onSuccess, onFailure)

    fun requestResume() {
        resumeRequested = true
    }

    fun startMonitoring() {
        devicePolling.startMonitoring()
    }

    fun releaseConnector() {
        deviceConnector.release()
    }

    /**
     * The offline sync is stopped silently, without dismissing the dialog, before the bridge is
     * reset.
     */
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

    /** 连接成功后向服务端登记设备，并按服务端结论处理（出库/激活/套餐）。 */
    fun saveLinkedDevice(deviceEntity: DeviceEntity) {
        // Registration with the server is the same call as connectDevice(DeviceEntity).
        connectDevice(deviceEntity)
    }

    fun detachDevice(deviceEntity: DeviceEntity) {
        deviceLinkManager.disconnectDevice(deviceEntity)
    }

    /**
     * Both overloads pass their Int to the same uploadAllPendingEcgFiles call, so userId here
     * fills the same argument as parallelCount below.
     */
    fun uploadPendingEcg(userId: Int = 1) {
        uploadCoordinator.uploadAllPendingEcgFiles(userId)
    }

    fun uploadAllPendingEcgFiles(parallelCount: Int = 1) {
        uploadCoordinator.uploadAllPendingEcgFiles(parallelCount)
    }

    fun cancelUploads() {
        uploadCoordinator.cancelUploads()
    }

    fun connectAuto(onOk: () -> Unit, onFailure: (String) -> Unit) {
        deviceConnector.connectAuto(onOk, onFailure)
    }

    fun checkAutoConnect(onOk: () -> Unit, onFailure: (String) -> Unit) {
        deviceConnector.checkAutoConnect(onOk, onFailure)
    }

    /**
     * If onTimeout is not given, timeouts are reported through onFailure.
     */
    fun connectByAddress(
        macAddress: String,
        bleName: String,
        onOk: () -> Unit,
        onFailure: (String) -> Unit,
        onTimeout: (String) -> Unit = onFailure,
        surface: String? = null
    ) {
        deviceConnector.connectFromList(macAddress, bleName, onOk, onFailure, onTimeout, surface)
    }

    /**
     * connectAddress fills the last argument of connectFromList, the position that
     * connectByAddress uses for surface.
     */
    fun connectWithName(
        mac: String?,
        deviceName: String,
        onOk: () -> Unit,
        onFailure: (String) -> Unit,
        onTimeout: (String) -> Unit,
        connectAddress: String?
    ) {
        deviceConnector.connectFromList(mac, deviceName, onOk, onFailure, onTimeout, connectAddress)
    }

    fun connectScanAndConnect(
        name: String,
        onOk: () -> Unit,
        onFailure: (String) -> Unit,
        onTimeout: (String) -> Unit = onFailure,
        connectAddress: String? = null
    ) {
        // Only the SN token extracted from the scanned text is used for matching. An empty token
        // fails with the empty-address message, and no scan starts.
        val matchName = DeviceSnParser.extractScannedSn(name)
        if (matchName.isEmpty()) {
            onFailure(getStringRes(R.string.ble_toast_device_address_empty))
            return
        }
        Log.i("EcgBleConn", "connectScanAndConnect scan=${name.trim()} matchToken=$matchName")
        deviceConnector.connectByName(matchName, onOk, onFailure, onTimeout, connectAddress)
    }

    fun onDisConnectMsg(autoConnect: Int?, name: String) {
        // A blank SN skips the report entirely. A repeat for the same SN within 5000 ms is
        // dropped; otherwise the SN is remembered before reporting, with the last polled battery
        // level.
        val sn = resolveSnForReport(name)
        if (sn.isBlank()) {
            Log.w("EcgBleConn", "onDisConnectMsg skip: empty sn name=$name")
            return
        }
        if (skipDuplicateSnReport(sn)) return
        rememberReportedSn(sn)
        // The name from preferences is tried first; if it resolves to empty, the SDK's current
        // device name is used.
        val wName = DeviceSnParser.resolveDeviceName(name).ifEmpty {
            DeviceSnParser.resolveDeviceName(WhSdkBridge.getDeviceName())
        }
        deviceLinkManager.onDisConnectMsg(autoConnect, sn, wName, devicePolling.batteryLevel)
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
        // Two encodings of the same verdict: outboundState 1/2 feeds getOutboundStatusText, while
        // deviceStockState 0/2 is what offlineProbeHandler checks. A device that is not outbound
        // also has its sync dialog dismissed.
        outboundState = if (outbound) 1 else 2
        deviceStockState = if (outbound) 0 else 2
        OfflineSyncDiagnostics.logDecision(
            "OUTBOUND",
            if (outbound) "\u5df2\u51fa\u5e93\uff0c\u5141\u8bb8\u63a2\u6d4b/\u540c\u6b65"
            else "\u672a\u51fa\u5e93\uff0c\u7981\u6b62\u63a2\u6d4b/\u540c\u6b65"
        )
        if (!outbound) {
            DialogUtil.dismissSyncDialog()
        }
    }

    fun canStartSyncOrProbe(): Boolean {
        // Returns true when a sync start is pending, the device reports a running sync, or the
        // sync panel is visible, and false only when none of these holds.
        return syncStartPending || isSyncRunning() || OfflineSyncPanel.isShowing()
    }

    fun isSyncRunning(): Boolean {
        val device = WhSdkBridge.getDevice()
        return device != null && device.isOfflineSyncRunning()
    }

    fun setDeviceEditionType(deviceEditionType: Int) {
        // The level is normalized by ImageViewHelper before storing; isProEnhancedEnabled reads
        // the stored value.
        this.deviceEditionType = ImageViewHelper.normalizeLevel(deviceEditionType)
    }

    fun setReportEditionType(editionType: Int) {
        setDeviceEditionType(editionType)
    }

    fun setProEnhancedOverride(enabled: Boolean) {
        proEnhancedOverride = enabled
    }

    fun setProEdition(enabled: Boolean) {
        setProEnhancedOverride(enabled)
    }

    internal fun pollingController(): DevicePollingController = devicePolling

    fun startBatteryPolling() {
        devicePolling.startBatteryPolling()
    }

    fun setAutoShutdown(powerOffTimeout: Int, warningValue: Int, onSuccess: () -> Unit, onError: (String) -> Unit) {
        val device = WhSdkBridge.getDevice()
        if (device != null && device.state == ConnectionState.CONNECTED) {
            device.sendCommand(EcgCommand.SetAutoShutdown(powerOffTimeout, warningValue), commandCallback(onSuccess, onError))
            return
        }
        onError("\u8bbe\u5907\u672a\u8fde\u63a5")
    }

    @Synchronized
    fun startOfflineSync(deviceSn: String) {
        startSyncForSn(deviceSn)
    }

    fun resetAll(disConnectPower: Boolean) {
        // With disConnectPower true, the SN and deviceInfo are also cleared, so the next SN read
        // counts as changed and probes again; polling is stopped and the apnea coordinator is told
        // of the disconnect.
        resetSession()
        EcgLeadOffController.reset()
        resetBuffers()
        if (disConnectPower) {
            RespApneaGlobalCoordinator.onBleDisconnected()
            devicePolling.stopMonitoring()
            lastSn = ""
            deviceInfo = DeviceBean()
        }
    }

    /**
     * All four getters return the live instance rather than a copy, so callers see later SN and
     * version updates until resetAll(true) replaces it.
     */
    fun getDeviceInfo(): DeviceBean {
        return deviceInfo
    }

    fun getDeviceBean(): DeviceBean = deviceInfo

    fun getLeadOffState(): DeviceBean = deviceInfo

    fun latestStatus(): DeviceBean = deviceInfo

    fun batteryLevel(): Int {
        return devicePolling.batteryLevel
    }

    val batteryLevel: Int get() = batteryLevel()

    fun listPendingFiles(userAccount: String): List<File> {
        return uploadCoordinator.listPendingFiles(userAccount)
    }

    fun getPendingFiles(userAccount: String): List<File> = listPendingFiles(userAccount)

    fun buildSaveRequest(
        type: EcgWaveType,
        start: String,
        end: String,
        leadI: List<Double>?,
        leadII: List<Double>?,
        leadIII: List<Double>?,
        extras: List<GravityEntity>?
    ): DeviceIIIEcgSaveRequest {
        return dataCoordinator.createEntity(type, start, end, leadI, leadII, leadIII, extras)
    }

    /**
     * Posts readDeviceConfig after delayMs, 2000 ms by default. The connection is checked only
     * when the post runs, not when it is scheduled.
     */
    fun requestConfig(delayMs: Long = 2000L) {
        ThreadDispatchers.mainHandler.postDelayed({ readDeviceConfig() }, delayMs)
    }

    fun requestDeviceConfig(delayMs: Long = 2000L) = requestConfig(delayMs)

    fun requestSerialNumber() {
        ThreadDispatchers.mainHandler.postDelayed({ readSerialNumber() }, 2000L)
    }

    fun requestFirmwareVersion(onVersion: ((FirmwareVersionInfo) -> Unit)? = null) {
        ThreadDispatchers.mainHandler.postDelayed({ readFirmwareVersion(onVersion) }, 500L)
    }

    fun getWhDeviceType(): Int {
        // The match value and the default are both 0, so this returns 0 for any name, including
        // null.
        return valueForDeviceName(WhSdkBridge.getDeviceName(), "WH_ECG", 0, 0)
    }

    /**
     * The default 2600 ms matches the delay logged in handleIndicatedSn's PROBE_SCHEDULE entry;
     * runProbe checks the connection again when the post fires.
     */
    private fun scheduleProbe(apiSn: String, delayMs: Long = 2600L) {
        ThreadDispatchers.mainHandler.postDelayed({
            runProbe(apiSn)
        }, delayMs)
    }

    fun toDeviceTime(millis: Long): String {
        // A new SimpleDateFormat is built on each call because the class is not thread-safe; the
        // device's default locale and time zone apply.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))
    }

    private fun formatTimestamp(millis: Long): String = toDeviceTime(millis)

    fun getOutboundStatusText(): String {
        // 1 and 2 come from onOutboundChecked. Any other value, including OUTBOUND_UNKNOWN set by
        // resetOutboundState after a disconnect, gives the third text.
        return when (outboundState) {
            1 -> "\u5df2\u51fa\u5e93"
            2 -> "\u672a\u51fa\u5e93(\u7981\u6b62)"
            else -> "\u672a\u77e5(\u5f85 link \u6821\u9a8c)"
        }
    }

    fun getOutboundInfo(): String = getOutboundStatusText()

    private fun createWorkerThread(runnable: Runnable): Thread {
        // Daemon status keeps an idle upload thread from holding the process open.
        return Thread(runnable, "EcgUploadAppend").apply { isDaemon = true }
    }

    private fun resetOutboundState() {
        // Called on disconnect so the next link starts with an unknown outbound verdict and
        // probing is not blocked by a previous device's stock state.
        outboundState = OUTBOUND_UNKNOWN
        deviceStockState = 0
    }

    private fun resetEdition() {
        // After a disconnect the edition returns to 1 and any pro override is cleared until
        // bindDevice or setProEdition sets them again.
        deviceEditionType = 1
        proEnhancedOverride = false
    }

    fun buildExtras(batch: OfflineEcgBatch): List<GravityEntity> {
        // Frames are flattened in order. For example, 2 frames with 3 samples each give 6
        // entities. Unlike gravityEntities, these entities never get the emergency, inactive or
        // active flags.
        if (batch.gravityFrames.isEmpty()) return emptyList()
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

    private fun buildGravityEntitiesFromBatch(batch: OfflineEcgBatch): List<GravityEntity> = buildExtras(batch)

    fun saveEcgRequest(request: DeviceIIIEcgSaveRequest) {
        // Listeners hear of the upload before the request is cached and sent.
        ThreadDispatchers.mainHandler.post { callbackManager.notifyStart() }
        uploadCoordinator.saveEcgData(request)
    }

    fun <T> saveEntity(entity: T) {
        // Only DeviceIIIEcgSaveRequest is accepted; any other type throws
        // IllegalArgumentException, which onSamplesCollected does not catch.
        when (entity) {
            is DeviceIIIEcgSaveRequest -> saveEcgRequest(entity)
            else -> throw IllegalArgumentException("Unsupported entity type: $entity")
        }
    }

    /** 上传完成（[SessionResumer]）：通知页面刷新报告。 */
    fun resumeSession() {
        // Ends the upload for state listeners, then notifies EcgListenerRegistry so report pages
        // refresh.
        callbackManager.dispatchEnd()
        EcgListenerRegistry.notifyListeners()
    }

    /** 上传失败（[SessionPauser]）：记录并等待下一次上传重试。 */
    fun pauseSession() {
        Log.w("EcgBleConn", "ecg upload failed, pending files stay cached for retry")
    }

    private fun handleFrame(frame: ByteArray) {
        // Frames whose size equals ECGDATA_194 are ignored; every other protocol frame goes to
        // notifyCoordinator.
        if (frame.size == ECGDATA_194) {
            return
        }
        notifyCoordinator.onDataReceived(frame)
    }

    private fun handleSnFromName(connectedName: String) {
        // A name that yields no canonical SN is only logged, so no probe or sn_code event follows.
        val sn = DeviceSnParser.canonicalSn(connectedName)
        if (sn.isEmpty()) {
            OfflineSyncDiagnostics.logDecision("SN_FROM_NAME_FAIL", "connectedName=$connectedName session=${WhSdkBridge.getDeviceName().orEmpty()}")
            return
        }
        handleIndicatedSn(sn)
    }

    internal fun handleIndicatedSn(sn: String) {
        // The SN is converted to API form and trimmed; an empty result stops here.
        val apiSn = DeviceSnParser.toApiSn(sn).trim()
        if (apiSn.isEmpty()) {
            OfflineSyncDiagnostics.logDecision("SN_EMPTY", "raw=$sn")
            return
        }
        // deviceInfo.sn and lastSn are updated and sn_code is posted even for a repeated SN. Only
        // a changed SN updates the device, absorbs anchors, may probe, and is tracked.
        val snChanged = lastSn != apiSn
        Log.d("BleNotifyIndicate", "\u89e3\u6790\u5230SN: $apiSn duplicate=${!snChanged}")
        OfflineSyncDiagnostics.logDecision("SN_OK", "sn=$apiSn duplicate=${!snChanged}")
        deviceInfo.sn = apiSn
        lastSn = apiSn
        if (snChanged) {
            val device = WhSdkBridge.getDevice()
            // If the device is not connected, lastSn has already been updated, so the same SN
            // arriving later counts as a duplicate and does not probe.
            if (device != null && device.state == ConnectionState.CONNECTED) {
                device.updateOfflineDeviceSn(apiSn)
                // Existing sync anchors from the current MAC and from the MAC recorded for this SN
                // are merged into the device; an empty string is passed when no bound MAC is
                // known.
                device.absorbLegacyMacAnchors(device.macAddress, AnchorDiagnostics.lookupBoundMac(apiSn).orEmpty())
                val anchor = device.offlineSyncAnchor()
                OfflineSyncDiagnostics.logDecision(
                    "ANCHOR_ABSORB",
                    "sn=$apiSn hasBaseline=${device.hasOfflineSyncBaseline()} seq=${anchor.lastSyncedSeq} boundMac=${AnchorDiagnostics.lookupBoundMac(apiSn).orEmpty()}"
                )
                // Without a baseline anchor (first connection) there is nothing to compare
                // against, so no probe is scheduled and a later startSyncForSn would refuse too.
                if (device.hasOfflineSyncBaseline()) {
                    val currentAnchor = device.offlineSyncAnchor()
                    Log.i("HistoryDataSync", "\u79bb\u7ebfLastSeq=${currentAnchor.lastSyncedSeq}")
                    OfflineSyncDiagnostics.logDecision("PROBE_SCHEDULE", "delayMs=2600 lastSeq=${currentAnchor.lastSyncedSeq}")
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
            TrackManager.track(op = "device_sn", etc = tracedParams)
        }
        EventBus.getDefault().post(MessageEvent("sn_code", apiSn))
    }

    private fun runProbe(apiSn: String) {
        // Re-checked because the probe runs after a delay, and the link may have dropped in the
        // meantime.
        val device = WhSdkBridge.getDevice() ?: return
        if (device.state != ConnectionState.CONNECTED) return
        OfflineSyncDiagnostics.logDecision("PROBE_START", "sn=$apiSn")
        device.probeOfflineData(offlineProbeHandler(apiSn))
    }

    private fun checkProEnhancedMilestone() {
        // Only in pro-enhanced mode. Example: 5300 buffered points give milestone 5000; if
        // lastMilestone was 2500, listeners are notified once and 5000 is stored. 2499 points give
        // milestone 0, and nothing happens.
        if (!isProEnhancedEnabled()) return
        val buffered = dataCoordinator.getBufferedCount()
        val milestone = buffered / 2500 * 2500
        if (milestone > 0 && milestone > lastMilestone) {
            lastMilestone = milestone
            Log.d("EcgBleConn", "proEnhancedReportMilestone buffered=$buffered milestone=$milestone")
            ThreadDispatchers.mainHandler.post { EcgListenerRegistry.notifyListeners() }
        }
    }

    private fun rememberReportedSn(sn: String) {
        // Stores the trimmed SN with monotonic elapsed time, so wall-clock changes cannot affect
        // the 5000 ms window.
        lastReportedSn = sn.trim()
        lastReportElapsed = SystemClock.elapsedRealtime()
    }

    private fun skipDuplicateSnReport(sn: String): Boolean {
        // A blank SN counts as a duplicate and is skipped. For example, a report at elapsed 10000
        // blocks the same SN until 14999, and a report at 15000 goes through.
        val normalized = sn.trim()
        if (normalized.isEmpty()) return true
        val now = SystemClock.elapsedRealtime()
        val last = lastReportedSn
        if (last != null && last == normalized && now - lastReportElapsed < 5000L) {
            Log.d("EcgBleConn", "skip duplicate userDevice/off sn=$normalized")
            return true
        }
        return false
    }

    /** 设备断开后的收尾：上报断开、清空会话、停止倒计时与同步。 */
    fun handleDisconnect() {
        // Order matters: onDisConnectMsg reads deviceInfo.sn through resolveSnForReport, so it
        // must run before resetAll(true) replaces deviceInfo. interruptSync runs after the session
        // is cleared.
        bleStatusReporter.reportDisconnected()
        resetEdition()
        resetOutboundState()
        val device = DevicePrefs.getDevices().firstOrNull()
        onDisConnectMsg(device?.autoConnect, device?.name ?: "")
        resetAll(true)
        countdown30Min.stopCountdown()
        countdown2Hour.stopCountdown()
        interruptSync()
        // This posts a plain String event, not a MessageEvent, so only subscribers to String
        // receive it.
        EventBus.getDefault().post("dis_connect")
    }

    private fun disconnectAll() = handleDisconnect()

    /** 连接成功：记录连接状态并保存设备（autoConnect 为 1/0）。 */
    fun callbacks(): BleConnectStatusReporter = bleStatusReporter

    @JvmStatic
    fun reportBluetoothOff() {
        // No report is sent unless the SDK is connected or connecting, or the saved
        // ble_connect_status preference is true.
        val bleConnected = WhSdkBridge.isConnected() || WhSdkBridge.isConnecting()
        val prefConnected = SharedPrefs.getBoolean("ble_connect_status", false)
        if (!bleConnected && !prefConnected) {
            Log.d("EcgBleConn", "BT turning off: skip off report (not connected)")
            return
        }
        val device = DevicePrefs.getDevices().firstOrNull()
        // Name source order: first saved device, then SDK device name, then empty. Resolution then
        // goes through resolveSnForReport.
        val sessionName = device?.name ?: WhSdkBridge.getDeviceName() ?: ""
        val sn = resolveSnForReport(sessionName)
        if (sn.isBlank()) {
            Log.w("EcgBleConn", "BT turning off: skip off report (no sn)")
            return
        }
        // Shares the 5000 ms dedupe with onDisConnectMsg, so a Bluetooth-off report followed by
        // the disconnect report for the same SN sends only one off report.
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
        // The cached SN wins unless it is blank or equals the literal compared here; otherwise the
        // SN is parsed from the given name, then from the SDK device name, and may end up empty.
        if (cached.isNotEmpty() && cached != "无") return cached
        return DeviceSnParser.canonicalSn(prefDeviceName).ifEmpty {
            DeviceSnParser.canonicalSn(WhSdkBridge.getDeviceName())
        }
    }

    private fun isProEnhancedEnabled(): Boolean {
        // Either the manual override or a pro edition type enables milestone notifications.
        return proEnhancedOverride || ImageViewHelper.isProEdition(deviceEditionType)
    }

    private fun <T> valueForDeviceName(bleDeviceName: String?, preNameWH: String, valueForWH: T, defaultValue: T): T {
        if (bleDeviceName != null) {
            // Lowercases with Locale.ROOT so the result does not depend on the user's locale; a
            // null name returns defaultValue.
            val lowerName = bleDeviceName.lowercase(Locale.ROOT)
            return if (!lowerName.contains(preNameWH)) defaultValue else valueForWH
        }
        return defaultValue
    }

    private fun getStringRes(resId: Int): String {
        return BaseApplication.instance.getString(resId)
    }

    /** 连接成功后按已保存的同 SN 设备恢复版本类型。 */
    fun bindDevice(name: String) {
        updateEditionFromName(name)
    }

    private fun updateEditionFromName(name: String) {
        // An empty name changes nothing. The first saved device whose name has the same SN sets
        // the edition, and null entries are skipped.
        if (name.isEmpty()) return
        for (item in DevicePrefs.getDevices()) {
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
        // through callback.onConnectFailed without touching the current link.
        if (mac.isNullOrBlank() && bleDeviceName.isNullOrBlank()) {
            callback.onConnectFailed(getStringRes(R.string.ble_toast_device_address_empty))
            return
        }
        // The old link is dropped and the new ConnectListener installed before the connector runs,
        // so state changes from the new attempt go to this caller's callback.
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
    fun startSyncForSn(sn: String?) {
        // Checks in order: blank SN, not connected, already running (only expands the panel, no
        // restart), no baseline anchor. Each refusal except the running case sends the sync-failed
        // message.
        if (sn.isNullOrBlank()) {
            Log.w("HistoryDataSync", "\u79bb\u7ebf\u540c\u6b65\uff1aSN \u4e3a\u7a7a\uff0c\u8df3\u8fc7")
            OfflineSyncDiagnostics.logDecision("SYNC_SKIP", "SN \u4e3a\u7a7a")
            DialogUtil.sendOfflineMessage(BaseApplication.instance.getString(R.string.ecg_sync_failed_title))
            return
        }
        val device = WhSdkBridge.getDevice()
        if (device != null && device.state == ConnectionState.CONNECTED) {
            if (device.isOfflineSyncRunning()) {
                Log.d("HistoryDataSync", "\u79bb\u7ebf\u540c\u6b65\uff1a\u8fdb\u884c\u4e2d\uff0c\u8df3\u8fc7\u91cd\u590d\u53d1\u8d77")
                OfflineSyncDiagnostics.logDecision("SYNC_SKIP", "\u5df2\u5728\u540c\u6b65\u4e2d")
                OfflineSyncPanel.expand()
                return
            }
            if (!device.hasOfflineSyncBaseline()) {
                Log.w("HistoryDataSync", "\u79bb\u7ebf\u540c\u6b65\uff1a\u9996\u6b21\u8fde\u63a5\u65e0\u951a\u70b9\uff0c\u8df3\u8fc7")
                OfflineSyncDiagnostics.logDecision("SYNC_SKIP", "\u65e0\u79bb\u7ebf\u951a\u70b9")
                DialogUtil.sendOfflineMessage(BaseApplication.instance.getString(R.string.ecg_sync_failed_title))
                return
            }
            val anchor = device.offlineSyncAnchor()
            Log.i("HistoryDataSync", "\u79bb\u7ebfLastSeq=${anchor.lastSyncedSeq}")
            // Both flags are set before the start call, so canStartSyncOrProbe already reports
            // activity while the sync starts; interruptSync or notifyRecordEnd clear them.
            syncStartPending = true
            isSyncing = true
            OfflineSyncDiagnostics.logDecision("SYNC_START", "sn=$sn lastSeq=${anchor.lastSyncedSeq}")
            // The cached progress is reset so the dialog does not show numbers from a previous
            // sync.
            DialogUtil.resetSyncProgressCache()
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
        return error.userFacingMessage()
    }

    fun toErrorMessage(error: SdkError): String = errorMessage(error)

    // Splits one realtime sample into packets of at most 10 points each.
    private fun sendSnapshots(
        leadI: List<Double>,
        leadII: List<Double>,
        leadIII: List<Double>,
        sequence: Int
    ) {
        // The length comes from leadI, and the other leads are read at the same indices, so they
        // must be at least as long. For example, 25 points give packets [0,10), [10,20) and
        // [20,25) with 10, 10 and 5 points. An empty sample queues nothing.
        val length = leadI.size
        var start = 0
        while (start < length) {
            val end = minOf(start + 10, length)
            packetQueue.offer(buildPacket(leadI, leadII, leadIII, start, end, sequence))
            start = end
        }
        flushPacketQueue()
    }

    private fun enqueueSample(sample: EcgSample) =
        sendSnapshots(sample.leadI.toList(), sample.leadII.toList(), sample.leadIII.toList(), sample.sequence)

    private fun flushPacketQueue() {
        // At most one drain runs at a time; the generation captured here ties the new job to the
        // current session.
        if (flushJob?.isActive == true) return
        val generation = sessionGeneration
        flushJob = BaseApplication.coroutineScope.launch(ThreadDispatchers.defaultDispatcher) {
            drainPacketQueue(generation)
        }
    }

    private suspend fun drainPacketQueue(generation: Int) {
        // One packet every 25 ms caps output at about 40 packets per second, roughly 400 points
        // per second with full packets. Each packet also goes to SmallDeviceDialog on the main
        // handler.
        while (generation == sessionGeneration) {
            val packet = packetQueue.poll() ?: break
            EcgDispatcher.dispatchPacket(packet)
            ThreadDispatchers.mainHandler.post {
                SmallDeviceDialog.pushEcgPacket(packet)
            }
            delay(25L)
        }
        // Only the current session's job clears itself. If packets were offered after the last
        // poll while the job still looked active, the queue is drained again instead of waiting
        // for the next sample.
        if (generation == sessionGeneration) {
            flushJob = null
            if (packetQueue.isNotEmpty()) flushPacketQueue()
        }
    }

    private fun buildPacket(
        leadI: List<Double>,
        leadII: List<Double>,
        leadIII: List<Double>,
        start: Int,
        end: Int,
        sequence: Int
    ): EcgPacketBean {
        return EcgPacketBean().apply {
            // Every realtime packet is tagged with customId 2 and keeps the sample's sequence
            // number; the values are narrowed from Double to Float.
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
        // Does nothing when no device is connected. A response that parses to null is dropped;
        // otherwise config listeners are called before the EventBus post.
        val device = WhSdkBridge.getDevice() ?: return
        if (device.state != ConnectionState.CONNECTED) return
        device.sendCommand(EcgCommand.QueryDeviceConfig, object : CommandCallback<ByteArray> {
            override fun onSuccess(result: ByteArray) {
                val event = payloadParser.parseConfig(result)
                if (event != null) {
                    dispatchConfig(event)
                    onConfigData(event)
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
        // A successful reply goes through handleIndicatedSn, which is what can schedule the
        // offline probe.
        device.sendCommand(EcgCommand.QuerySerialNumber, object : CommandCallback<String> {
            override fun onSuccess(result: String) {
                handleIndicatedSn(result)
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
            // ModeManager and deviceInfo.version are updated before onVersion runs. On failure
            // only a warning is logged and onVersion is never called.
            override fun onSuccess(result: FirmwareVersionInfo) {
                ModeManager.onFirmwareVersionReceived(result.firmwareVersion)
                deviceInfo.version = result.firmwareVersion
                val bluetoothVersion = result.bluetoothVersion ?: ""
                Log.d("EcgBleManager", "\u89e3\u6790\u5230\u7248\u672c: ${result.firmwareVersion}, \u84dd\u7259\u7248\u672c: $bluetoothVersion")
                TrackManager.track(
                    op = "device_version",
                    etc = EventPayloads.buildPayload(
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

    /** [WhSdkBridge] 绑定新设备时挂上实时数据与协议帧监听。 */
    fun bindDevice(device: EcgDevice) {
        attachSdkListeners(device)
    }

    fun attachSdkListeners(device: EcgDevice) {
        Log.i("attachSdkListeners", "await_0x0d_confirmed=${ModeManager.getFilterMode()}")
        // Fixed values are written to ConfigValues before the listeners are attached, so the first
        // frames are read with them.
        ConfigValues.setSecondary(24)
        ConfigValues.setPrimary(194)
        lastPrimaryValue = 194
        // Setting the listener replaces any previous one, so reattaching a device does not double
        // the callbacks.
        device.setRealtimeListener(realtimeListener)
        device.setProtocolFrameListener(object : EcgProtocolFrameListener {
            override fun onProtocolFrame(frame: ByteArray) {
                handleFrame(frame)
            }
        })
    }

    fun <T : Number> onSamplesCollected(
        listI: List<T>,
        listII: List<T>,
        listIII: List<T>,
        mode: EcgWaveType,
        gravityList: List<GravityEntity>
    ) {
        // A null request means the samples are still being buffered, so only the milestone is
        // checked. A produced request resets the milestone count and is saved for upload.
        val request = dataCoordinator.collectSamples(listI, listII, listIII, mode, gravityList) ?: run {
            checkProEnhancedMilestone()
            return
        }
        lastMilestone = 0
        saveEntity(request)
    }

    private fun gravityEntities(data: EcgSample): List<GravityEntity> {
        // The flags come from the motion byte of the last raw sample and are copied onto every
        // entity. For example, flags 0x28 set emergency 1, inactive 0 and active 1. A sample
        // without a gravity frame yields an empty list.
        val flags = gravityFlags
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

    private fun buildActiveGravity(data: EcgSample): List<GravityEntity> = gravityEntities(data)

    private fun saveEcgSample(sample: EcgSample, mode: EcgWaveType, gravities: List<GravityEntity>) {
        onSamplesCollected(sample.leadI.toList(), sample.leadII.toList(), sample.leadIII.toList(), mode, gravities)
    }

    private fun showHeartRate(heartRateText: String) {
        callbackManager.dispatchBpm(heartRateText)
    }

    private fun showRespiratoryRate(rateText: String) {
        callbackManager.dispatchBmp(rateText)
    }

    private fun onRespBreath(event: RespBreathEventSnapshot) {
        onBreathEvent(event)
    }

    // ========== 1. 实时滤波波形回调 ==========
    private val realtimeListener = object : EcgRealtimeListener {
        override fun onProcessedSample(sample: EcgSample) {
            // Battery voltage and lead-off state are updated before the mode check, so they stay
            // current even for samples that are dropped.
            EcgLeadOffController.setVoltage(sample.voltageBattery)
            EcgLeadOffController.updateLeadOff(sample.leadStatus.rawByte)

            val parserMode = when (sample.mode) {
                EcgMode.ECG -> EcgWaveType.ECG
                EcgMode.RESP -> EcgWaveType.RESP
            }
            val confirmedMode = ModeManager.getFilterMode()
            // Samples from a mode that ModeManager has not confirmed are dropped entirely: they
            // are not recorded and not drawn, which keeps ECG and RESP data apart during a mode
            // switch.
            if (parserMode != confirmedMode) {
                ModeSyncDiagnostics.logDroppedSample(parserMode, confirmedMode, sample.sequence)
                Log.w(
                    "EcgBleConn",
                    "drop sample: parser=$parserMode confirmed=$confirmedMode seq=${sample.sequence}"
                )
                return
            }

            // An empty lead is logged as NaN rather than throwing.
            val primaryV1 = sample.leadI.firstOrNull()?.toFloat() ?: Float.NaN
            val primaryV2 = sample.leadII.firstOrNull()?.toFloat() ?: Float.NaN
            val primaryV3 = sample.leadIII.firstOrNull()?.toFloat() ?: Float.NaN
            ModeSyncDiagnostics.logSample(parserMode, confirmedMode, sample.sequence, primaryV1, primaryV2, primaryV3)

            val gravities = gravityEntities(sample)
            if (gravities.isNotEmpty()) {
                gravityCounter++
                // 每 8 帧打印一次重力数据
                if (gravityCounter % 8 == 0) {
                    val entity = gravities.first()
                    val raw = sample.gravityFrame?.samples?.firstOrNull()
                    Log.i(
                        "GravityXYZ",
                        "seq=${sample.sequence} g x=${"%.4f".format(entity.x)} y=${"%.4f".format(entity.y)} z=${"%.4f".format(entity.z)}" +
                            if (raw != null) " raw=(${raw.x},${raw.y},${raw.z})" else ""
                    )
                }
            }

            // Recording receives the same gravity list that was built for logging.
            if (EcgSampleRecorder.isRecording()) {
                saveEcgSample(sample, parserMode, gravities)
            }

            // The lead arrays are copied on the listener thread before being handed to the single
            // executor, so the queued work does not read the sample later.
            val leadIList = sample.leadI.toList()
            val leadIIList = sample.leadII.toList()
            val leadIIIList = sample.leadIII.toList()
            executor.execute {
                sendSnapshots(leadIList, leadIIList, leadIIIList, sample.sequence)
            }
        }

        override fun onRawSample(sample: EcgRawSample) {
            // 包内第 5 字节为运动/体态字节
            val rawPacket = sample.rawPacket
            // Index 5 needs at least six bytes; shorter packets leave both the motion byte and
            // gravityFlags unchanged. The mask keeps the value in 0..255.
            if (rawPacket.size > 5) {
                lastMotionByte = rawPacket[5].toInt().and(0xFF)
                gravityFlags = lastMotionByte
            }
        }
        override fun onRespBreathEvent(event: RespBreathEventSnapshot) {
            Log.i(
                "RespRate",
                "RESP_BREATH_EVENT kind=${event.kind} durationSec=${event.durationSec} minRatio=${event.minAmplitudeRatio}"
            )
            onRespBreath(event)
        }
        override fun onRespiratoryRate(rate: Int) {
            // A non-positive rate clears the display by sending an empty string instead of a
            // number.
            if (rate <= 0) {
                Log.i("RespRate", "ui=-- reason=invalid_or_cleared")
                showRespiratoryRate("")
            } else {
                Log.i("RespRate", "ui=$rate bpm")
                showRespiratoryRate(rate.toString())
            }
        }
        override fun onHeartRate(bpm: Int) {
            // Listeners and EventBus get "--" for a non-positive rate, while the lead-off
            // controller gets "0".
            val heartRateText = if (bpm > 0) bpm.toString() else "--"
            EcgLeadOffController.setDisplayValue("${if (bpm > 0) bpm.toString() else "0"}")
            EventBus.getDefault().post(MessageEvent("ss_extra_bluetooth_data_heart", heartRateText))
            showHeartRate(heartRateText)
            ThreadDispatchers.mainHandler.post {
                SmallDeviceDialog.updateHeartRate(heartRateText)
            }
        }

        override fun onMotionState(state: Int) {
            EventBus.getDefault().post(MessageEvent("ble_event_gravity", state))
        }

        override fun onFallDetected() {
            Log.i("BleFall", "SDK onFallDetected -> FallReporter.onFallDetected()")
            FallReporter.onFallDetected()
        }

        override fun onSosTriggered() {
            Log.i("BleSos", "hardware SOS bit -> BleSosReporter.reportSos()")
            BleSosReporter.reportSos()
        }
    }

    fun onRawData(next: ByteArray) {
        dispatchData(next)
    }

    fun onConfigData(next: ConfigDataEvent) {
        EventBus.getDefault().post(next)
    }

    fun onError(error: Throwable) {
        dispatchError(error)
        Log.w("EcgBleManager", "设备报错: ${error.message.orEmpty()}")
    }

    private fun onSerialNumber(sn: String) {
        handleIndicatedSn(sn)
    }

    fun toMessage(error: SdkError): String = error.toString()

    // 将 SDK 指令结果转为成功/失败回调，失败时附带错误描述
    fun commandCallback(onDone: () -> Unit, onFail: (String) -> Unit): CommandCallback<Unit> =
        object : CommandCallback<Unit> {
            // onDone runs on success; a failure is turned into the SDK's user-facing message for
            // onFail.
            override fun onSuccess(result: Unit) {
                onDone()
            }

            override fun onFailure(error: SdkError) {
                onFail(errorMessage(error))
            }
        }

    // 查询待同步包数，探测失败或无数据时返回 0
    fun queryPendingCount(onResult: (Int) -> Unit) {
        probeOffline(onResult)
    }

    // 探测设备离线数据，按结果决定弹窗或静默同步
    fun probeOfflineData(apiSn: String) {
        runProbe(apiSn)
    }

    private fun offlineProbeHandler(apiSn: String): (Boolean, Long) -> Unit = { hasPending, total ->
        if (deviceStockState == 2) {
            Log.i(
                "HistoryDataSync",
                "\u79bb\u7ebf\u540c\u6b65\uff1a\u8bbe\u5907\u672a\u51fa\u5e93\uff0c\u8df3\u8fc7\u5f39\u7a97/\u540c\u6b65"
            )
            OfflineSyncDiagnostics.logDecision("PROBE_SKIP", "\u672a\u51fa\u5e93")
        } else if (total < 0L) {
            Log.w(
                "HistoryDataSync",
                "\u79bb\u7ebf\u540c\u6b65\uff1a0x11 \u63a2\u6d4b\u5931\u8d25\uff08\u8d85\u65f6\u6216\u5199\u5931\u8d25\uff09"
            )
            OfflineSyncDiagnostics.logDecision("PROBE_FAIL", "0x11 \u8d85\u65f6\u6216\u5199\u5931\u8d25")
            DialogUtil.showOfflineProbeFailed(BaseApplication.instance) { retryProbe(apiSn, 800L) }
        } else if (hasPending && total > 0L) {
            Log.i(
                "HistoryDataSync",
                "\u79bb\u7ebf\u540c\u6b65\uff1a\u6709\u5f85\u540c\u6b65\u6570\u636e\uff0c\u9884\u8ba1\u5305\u6570=${total}\uff0c\u51c6\u5907\u5f39\u7a97\u6216\u9759\u9ed8\u540c\u6b65"
            )
            OfflineSyncDiagnostics.logDecision("PROBE_OK", "\u6709\u5f85\u540c\u6b65 total=${total}\uff0c\u51c6\u5907\u5f39\u7a97")
            val pendingTotal = total.toInt().coerceAtLeast(0)
            // A global flag picks silent mode. There both the completion and the cancel callbacks
            // are registered, and cancelling still starts the sync.
            if (DevicePrefs.getGlobalBoolean("ecg_ble_silent_auto_sync_next", false)) {
                OfflineSyncDiagnostics.logDecision("DIALOG_SILENT", "pendingTotal=$pendingTotal autoSyncNext=1")
                DialogUtil.setSyncCallbacks({ finishSync() }, { startOfflineSync(apiSn) })
                DialogUtil.startOfflineSync(
                    BaseApplication.instance,
                    R.layout.dialog_ecg_sync,
                    pendingTotal,
                    true,
                    { startOfflineSync(apiSn) },
                    onSyncFlowComplete = { finishSync() },
                    onCancel = { startOfflineSync(apiSn) },
                )
            } else {
                OfflineSyncDiagnostics.logDecision("DIALOG_SHOW", "mode=confirm pendingTotal=$pendingTotal silent=0")
                DialogUtil.startOfflineSync(
                    BaseApplication.instance,
                    R.layout.dialog_ecg_sync,
                    pendingTotal,
                    false,
                    { startOfflineSync(apiSn) },
                    {},
                    {},
                    { finishSync() },
                    { startOfflineSync(apiSn) },
                )
            }
        } else {
            Log.i(
                "HistoryDataSync",
                "\u79bb\u7ebf\u540c\u6b65\uff1a\u65e0\u5f85\u540c\u6b65\u6570\u636e\uff0c\u9884\u8ba1\u5305\u6570=${total}"
            )
            OfflineSyncDiagnostics.logDecision("PROBE_OK", "\u65e0\u5f85\u540c\u6b65 total=${total}")
        }
    }

    // 延迟后重新探测离线数据
    private fun retryProbe(apiSn: String, delayMs: Long) {
        // probeOfflineData goes through runProbe, which re-checks the connection when the retry
        // fires.
        ThreadDispatchers.mainHandler.postDelayed({ probeOfflineData(apiSn) }, delayMs)
    }

    // 结束同步，需要时通知监听者
    fun finishSync(notify: Boolean = false) {
        // Clears the sync flags and stops the device sync without dismissing the dialog; listeners
        // are notified only when notify is true.
        notifyRecordEnd()
        if (notify) {
            EcgListenerRegistry.notifyListeners()
        }
    }

    /** 离线同步完成后收尾并通知监听者（[RestartSyncAction]）。 */
    fun restartSync() {
        finishSync(true)
    }

    // 返回当前同步状态，供页面判断是否可以继续操作。
    fun getDataSyncState(): Int = dataSyncState

    // 根据 SN 开始同步离线数据。
    fun notifyRecordStart(apiSn: String) {
        startSyncForSn(apiSn)
    }

    // 同步结束：清除同步标志，并停止设备侧同步。
    fun notifyRecordEnd() {
        // Clearing both flags first lets canStartSyncOrProbe report idle before the stop call,
        // whose errors stopSync swallows.
        syncStartPending = false
        isSyncing = false
        stopSync(false)
    }

    // 录制离线数据时使用的时间。
    fun getFileStartTime(): String = toDeviceTime(System.currentTimeMillis())

    /**
     * The highest multiple of 2500 buffered points already announced. It is reset by resetBuffers
     * and whenever onSamplesCollected produces a request.
     */
    @Volatile private var lastMilestone = 0
    private var lastSampleCount = 0
    @Volatile private var proEnhancedOverride = false
    @Volatile private var resumeRequested = false
    /**
     * Written on the raw-sample callback and read by gravityEntities for processed samples, so
     * processed samples use the flags of the latest raw sample.
     */
    @Volatile private var gravityFlags = 0
    /**
     * It starts unknown and is set to 1 or 2 only by onOutboundChecked.
     */
    @Volatile private var outboundState = OUTBOUND_UNKNOWN
    /**
     * Holds a normalized edition; resetEdition puts it back to 1 after a disconnect.
     */
    @Volatile private var deviceEditionType = 1

    /**
     * Neither 1 nor 2, so getOutboundStatusText shows the unknown text until the server verdict
     * arrives.
     */
    private const val OUTBOUND_UNKNOWN = 0
}
