/*
 * Wraps the WHSdk behind a single process-wide object that other code uses for SDK setup, BLE
 * scanning, connecting, disconnecting and a few device queries. Most entry points call
 * ensureInitialized first, so the SDK is set up on first use. Every connect path ends in
 * bindDevice, which stores the device and gives it a listener tied to that one instance, so
 * callbacks from a replaced device are dropped. Before a disconnect the bridge records whether the
 * app asked for it and from which source, and onDisconnected reads and resets these flags to
 * choose the tracking event. Connection and time listener lists are guarded by their own locks,
 * and connection changes are delivered on the main handler.
 */
package com.gartaria.live.ecg.sdkbridge

import android.content.Context
import android.util.Log
import app.diet.EventPayloads
import com.gartaria.live.dialog.SmallDeviceDialog
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.ecgmanager.ThreadDispatchers
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import com.gartaria.live.ecg.offline.SyncInterruptDialogs
import com.gartaria.live.ecg.offline.SyncInterruptDialogs.SyncScenario
import com.gartaria.live.manager.TimerManager
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.permission.PermissionManager
import com.gartaria.wh.sdk.EcgMode
import com.gartaria.wh.sdk.WHSdk
import com.gartaria.wh.sdk.WHSdkConfig
import com.gartaria.wh.sdk.api.SdkBluetoothState
import com.gartaria.wh.sdk.command.EcgCommand
import com.gartaria.wh.sdk.device.ConnectionState
import com.gartaria.wh.sdk.device.EcgDevice
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import com.gartaria.wh.sdk.filter.RespApneaPrepSnapshot
import com.gartaria.wh.sdk.listener.CommandCallback
import com.gartaria.wh.sdk.listener.EcgConnectionListener
import com.gartaria.wh.sdk.listener.EcgTargetConnectListener
import com.gartaria.wh.sdk.scan.BleScanner
import com.gartaria.wh.sdk.scan.ScanDeviceResult
import com.gartaria.wh.sdk.scan.ScanListener
import java.util.UUID

/**
 * WHSdk 静态门面：统一封装初始化、扫描、连接。
 */
object WhSdkBridge {

    /** Java-style access used by callers: `WhSdkBridge.instance.x`. */
    val instance: WhSdkBridge get() = this

    /**
     * Notified on the main handler through notifyConnectionStateChange, with the connected value
     * read when the notification was posted.
     */
    interface ConnectedStateListener {
        fun onConnectedStateChanged(connected: Boolean)
    }

    /** 连接状态监听器列表 */
    private val connectionListeners = ArrayList<ConnectedStateListener>()


    /**
     * Only one StateListener is held at a time. It receives only callbacks from the currently
     * bound device, plus an SDK-not-initialized failure from connectByMac.
     */
    interface StateListener {
        fun onReady()
        fun onConnecting()
        fun onDisconnected()
        fun onConnectFailed(error: SdkError)
        fun onConnectTimeout(error: SdkError)
        fun onAutoReconnectAttemptFailed(attempt: Int, maxAttempts: Int, error: SdkError)
        fun onAutoReconnectGivingUp(attempt: Int)
    }

    /**
     * onScanFinished can come from two places: the SDK scan listener passed to startScan, or the
     * 1500 ms timeout runnable, which uses the stored scanCallback.
     */
    interface ScanCallback {
        fun onScanning(result: ScanDeviceResult)
        fun onScanFinished()
        fun onScanStarted()
        fun onScanFailure(error: Throwable)
    }

    /** 表头时间变化监听，由时间管理器驱动 */
    interface TimeListener {
        /**
         * Called straight from the TimerManager tick inside notifyTimeListeners, not posted to the
         * main handler.
         */
        fun onTimeChanged(timeText: String)
    }

    /**
     * Set in bindDevice and cleared in clearConnectedDevice. The connection listener compares
     * against it to ignore callbacks from any device that has since been replaced or released.
     */
    @Volatile
    private var device: EcgDevice? = null

    /**
     * Cleared by clearConnectedDevice, but onDisconnected keeps it filled so the last name is
     * still available after a drop.
     */
    @Volatile
    private var deviceName: String? = null

    /** 当前绑定的 SDK 设备，未连接过时为 null。 */
    fun getDevice(): EcgDevice? = device

    /** 当前（或最近一次）连接的设备广播名。 */
    fun getDeviceName(): String? = deviceName

    // 状态监听器引用
    @Volatile
    private var stateListener: StateListener? = null

    // 标志位
    private var scanning = false

    /** 最近一次 [disconnect] 是否由应用侧请求 */
    @Volatile
    private var disconnectRequested: Boolean = false

    /**
     * Read by restartScan and onScanTimeout. startScan uses its own argument and does not store it
     * here.
     */
    @Volatile
    private var scanCallback: ScanCallback? = null

    private val uartUuid: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")

    /**
     * 本轮 [disconnect] 的标注来源，在 onDisconnected 回调中消费并置回 user。
     */
    @Volatile
    private var disconnectSource: String = "user"

    // 扫描超时后通知扫描结束
    private val scanTimeoutRunnable = Runnable { onScanTimeout() }

    /** 断开与离线同步互斥：若正在同步则弹窗确认，取消则不执行，确定则执行断开 */
    private fun runDisconnectWithSync(
        ctx: Context,
        syncScenario: SyncScenario,
        onCancel: (() -> Unit)?,
        runDisconnect: () -> Unit
    ) {
        // Confirming in the dialog runs runDisconnect. Cancelling runs onCancel, which may be
        // null.
        SyncInterruptDialogs.showInterruptConfirm(ctx, syncScenario, { runDisconnect() }, onCancel)
    }

    /**
     * The flags are set before device.disconnect() so that onDisconnected sees an app-requested
     * disconnect. The flags are set even when no device is bound, and stay set until a connect
     * call resets them.
     */
    private fun markDisconnecting(source: String) {
        synchronized(this@WhSdkBridge) {
            disconnectRequested = true
            disconnectSource = source
            device?.disconnect()
        }
    }

    // 这里只管理时间监听器与通知
    private val timeListeners = ArrayList<TimeListener>()


    /**
     * A listener already in the list is not added again. The returned lambda unregisters it.
     */
    fun addConnectionListener(listener: ConnectedStateListener): () -> Unit {
        synchronized(connectionListeners) {
            if (!connectionListeners.contains(listener)) connectionListeners.add(listener)
        }
        return { synchronized(connectionListeners) { connectionListeners.remove(listener) } }
    }

    /** 连接状态变化时在主线程通知监听器 */
    fun notifyConnectionStateChange() {
        // The state is sampled now, so listeners get the value at post time even if it changes
        // before delivery.
        val connected = isConnected()
        ThreadDispatchers.mainHandler.post { notifyConnectionListeners(connected) }
    }

    private fun notifyConnectionListeners(connected: Boolean) {
        synchronized(connectionListeners) {
            // Iterates over a copy, so a listener may unregister itself from inside the callback
            // without breaking the loop.
            connectionListeners.toList().forEach { it.onConnectedStateChanged(connected) }
        }
    }

    /* ===================== 基础能力 ===================== */
    /**
     * 当前底层设备是否已经连接（以 BLE 真实状态为准）。
     */
    fun isConnected(): Boolean = device?.state == ConnectionState.CONNECTED

    /**
     * 获取当前连接设备的 MAC，无设备时返回空串。
     */
    fun getMacAddress(): String = device?.macAddress ?: ""

    /**
     * Reads the bound device's live state. Returns false when no device is bound.
     */
    fun isConnecting(): Boolean = device?.state == ConnectionState.CONNECTING

    /** 手机蓝牙关闭或不可用（SDK 未初始化时按可用处理）。 */
    fun isBleUnavailable(): Boolean = WHSdk.getBluetoothState() == SdkBluetoothState.OFF



    /**
     * Asks the SDK scanner directly. Returns false when the scanner is unavailable.
     */
    fun isScanning(): Boolean = WHSdk.scanner()?.isScanning == true

    /** 读取呼吸暂停预处理快照；无设备时返回默认快照。 */
    fun getRespSnapshot(): RespApneaPrepSnapshot = device?.getRespApneaPrepSnapshot() ?: RespApneaPrepSnapshot()

    /** 是否缺少所需权限 */
    fun lacksRequiredPermissions(): Boolean {
        // Checks against the application context, so it works without an activity.
        val applicationContext = BaseApplication.instance.applicationContext
        return !PermissionManager.hasRequiredPermissions(applicationContext)
    }

    /** 注册表头时间监听器 */
    fun addTimeListener(callback: TimeListener) {
        // Ignores duplicates, the same way as addConnectionListener.
        synchronized(timeListeners) {
            if (!timeListeners.contains(callback)) timeListeners.add(callback)
        }
    }

    fun removeTimeListener(callback: TimeListener) {
        synchronized(timeListeners) {
            timeListeners.remove(callback)
        }
    }

    /**
     * Replaces any previous listener, because only one is kept.
     */
    fun setStateListener(listener: StateListener?) {
        stateListener = listener
    }

    /**
     * Also read by restartScan and the scan timeout.
     */
    fun setScanCallback(callback: ScanCallback?) {
        scanCallback = callback
    }

    /**
     * 是否启用自动重连。
     */
    fun isAutoReconnectEnabled(): Boolean = WHSdk.config()?.autoReconnectEnabled ?: true

    /** 断开连接、释放设备并清空监听器。 */
    fun release() {
        // Marks and requests the disconnect first, then releases the device and drops both
        // listeners.
        disconnect()
        clearConnectedDevice()
        stateListener = null
        setScanCallback(null)
    }

    /** 释放当前设备并清空设备引用。 */
    fun clearConnectedDevice() {
        // The name is cleared outside the lock. Only the device reference and its release are
        // synchronized.
        deviceName = null
        synchronized(this@WhSdkBridge) {
            // Release errors are swallowed, so the reference below is still cleared.
            try {
                device?.setProtocolFrameListener(null)
                device?.release()
            } catch (_: Throwable) {
            }
            // Once this is null, later callbacks from the old device fail the device !=
            // boundDevice check and are ignored.
            device = null
        }
    }

    /**
     * Returns false when updateConfig yields null, that is, when the SDK is still not initialized.
     */
    fun updateAutoReconnect(enabled: Boolean): Boolean {
        ensureInitialized()
        return updateConfig { it.copy(autoReconnectEnabled = enabled)  } != null
    }

    /** 查询设备电量 */
    fun readBattery(callback: (Int) -> Unit, errorCallback: (SdkError) -> Unit) {
        // The field is copied to a local so the null check and the send use the same instance.
        val dev = device
        if (dev == null) {
            errorCallback(SdkError(SdkErrorCode.CONNECT_FAILED, "No EcgDevice"))
            return
        }
        dev.sendCommand(EcgCommand.QueryBattery, object : CommandCallback<Int> {
            override fun onSuccess(result: Int) {
                callback.invoke(result)
            }

            override fun onFailure(error: SdkError) {
                errorCallback.invoke(error)
            }
        })
    }

    /** 读取设备信号强度 RSSI */
    fun readRssi(callback: (Int) -> Unit, errorCallback: (Throwable) -> Unit) {
        val dev = device
        if (dev == null) {
            errorCallback(IllegalStateException("No EcgDevice"))
            return
        }
        // The SdkError is turned into a plain Exception. Its message falls back to the error code
        // name when the message is null.
        dev.readRssi(callback) { err -> errorCallback(Exception(err.message ?: err.code.name)) }
    }

    /** 若正在扫描则先停止，再以当前扫描回调重新开始扫描。 */
    fun restartScan() {
        // Restarts with the stored scanCallback, not with whatever callback the previous startScan
        // received.
        if (isScanning()) stopScan()
        startScan(scanCallback)
    }

    fun startScan(callback: ScanCallback?) {
        // A null scanner is reported through onScanFailure rather than thrown.
        ensureInitialized()
        val scanner = WHSdk.scanner()
        if (scanner == null) {
            callback?.onScanFailure(Exception("WHSdk scanner unavailable"))
            return
        }

        // Any running scan is stopped, so only the listener below stays active.
        if (scanner.isScanning) scanner.stopScan()
        scanning = true
        callback?.onScanStarted()
        scanner.startScan(object : ScanListener {
            override fun onDeviceFound(result: ScanDeviceResult) {
                // 交由 UI 层过滤与展示
                callback?.onScanning(result)
            }

            // Only the SdkError message is kept in the wrapping Exception.
            override fun onScanFailed(error: SdkError) {
                scanning = false
                callback?.onScanFailure(Exception(error.message))
            }

            override fun onScanFinished() {
                scanning = false
                callback?.onScanFinished()
            }
        })
    }

    /**
     * Stop errors are swallowed, and the local flag is reset regardless.
     */
    fun stopScan() {
        try {
            WHSdk.scanner()?.stopScan()
        } catch (_: Throwable) {
        }
        scanning = false
    }

    /** 停止扫描并移除扫描超时回调。 */
    fun cancelScanTimeout() {
        // Behaves the same as stopScanAndTimeout. connectByMac calls it before connecting.
        stopScan()
        ThreadDispatchers.mainHandler.removeCallbacks(scanTimeoutRunnable)
    }

    /** 清除待触发的扫描结束通知，不停止扫描。 */
    fun clearPostStopScan() {
        ThreadDispatchers.mainHandler.removeCallbacks(scanTimeoutRunnable)
    }

    /**
     * 停止当前扫描，并重置 1500ms 后通知扫描结束的定时器。
     */
    fun scheduleScanTimeout() {
        // Removing before posting means repeated calls leave one pending runnable. For example,
        // two calls 1000 ms apart finish 1500 ms after the second call, not after the first.
        stopScan()
        ThreadDispatchers.mainHandler.removeCallbacks(scanTimeoutRunnable)
        ThreadDispatchers.mainHandler.postDelayed(scanTimeoutRunnable, 1500L)
    }

    /**
     * 用户手动点击停止扫描：停止扫描并取消超时定时器。
     */
    fun stopScanAndTimeout() {
        stopScan()
        ThreadDispatchers.mainHandler.removeCallbacks(scanTimeoutRunnable)
    }

    /** 同步实时心电滤波档位（与 [EcgDevice.syncRealtimeFilterMode] 一致）。 */
    fun syncFilterMode(lineMode: EcgWaveType) {
        // Does nothing when no device is bound. Each wave type maps to the SDK mode of the same
        // name.
        val dev = device ?: return
        when(lineMode){
            EcgWaveType.ECG -> {
                dev.syncRealtimeFilterMode(EcgMode.ECG)
            }
            EcgWaveType.RESP -> {
                dev.syncRealtimeFilterMode(EcgMode.RESP)
            }
        }

    }

    /**
     * Returns null without initializing the SDK. Callers that need a result must initialize first,
     * as updateAutoReconnect does.
     */
    fun updateConfig(transform: (WHSdkConfig) -> WHSdkConfig): WHSdkConfig? {
        val hasSdk = WHSdk.isInitialized()
        if (!hasSdk) {
            return null
        }
        return WHSdk.updateConfig(transform)
    }

    /* ===================== 初始化 ===================== */

    fun initSdk(context: Context) {
        // Initialization happens only once, with the default config wrapped by the diagnostics
        // helper. The refresh below runs on every call.
        if (!WHSdk.isInitialized()) {
            WHSdk.init(context.applicationContext, DiagnosticsConfigHelper.withDiagnostics(SdkConfigProvider.createDefaultSdkConfig(context.applicationContext)))
            WHSdk.diagnosticsDirectory()?.let { dir ->
                Log.i("BleSdkTransport", "SDK诊断目录: ${dir}, trace=${DiagnosticsConfigHelper.isTraceEnabled()}")
            }
        }
        DiagnosticsConfigHelper.refreshSdkConfig()
    }

    fun cancelAutoReconnect() {
        device?.cancelScheduledAutoReconnect()
    }

    /**
     * Clears the disconnect flags so the next onDisconnected counts as passive unless another
     * disconnect is requested. A null result from WHSdk.connect is reported as SDK not
     * initialized.
     */
    fun connectByMac(macAddress: String, serialNumber: String?, saveHistory: Boolean) {
        ensureInitialized()
        cancelScanTimeout()
        synchronized(this@WhSdkBridge) {
            disconnectRequested = false
            disconnectSource = "user"
            val dev = WHSdk.connect(macAddress, serialNumber)
            if (dev != null) {
                bindDevice(dev)
                // connect() is issued only when saveHistory is true. Otherwise the device is only
                // bound here.
                if (saveHistory) dev.connect()
            } else {
                notifySdkNotInitialized()
            }
        }
    }

    /** 按 MAC 直接创建设备并连接。 */
    fun connectEcg(macAddress: String, deviceName: String?, autoConnect: Boolean) {
        Log.i("BleSdkTransport", "connectEcg mac=$macAddress autoConnect=$autoConnect")
        // autoConnect is only logged. saveHistory is always true, so connect() is always issued.
        connectByMac(macAddress, deviceName, true)
    }

    /** 新连接开始前断开并释放当前设备，旧设备的回调不再转发。 */
    fun disconnectForReconnect() {
        // The flags are set, but the device is released rather than told to disconnect. Its
        // onDisconnected is then ignored as stale, so the flags stay until a connect call resets
        // them.
        synchronized(this@WhSdkBridge) {
            disconnectRequested = true
            disconnectSource = "user"
        }
        clearConnectedDevice()
    }

    /** 断开并释放当前设备。 */
    fun reset() {
        release()
    }

    /**
     * Unlike connectByMac, a running scan is not stopped here. Only the pending timeout is
     * removed. bindDevice runs when the SDK hands back the target device.
     */
    fun connectEcgByMac(macAddress: String, serialNumber: String?, targetListener: EcgTargetConnectListener) {
        ensureInitialized()
        ThreadDispatchers.mainHandler.removeCallbacks(scanTimeoutRunnable)
        synchronized(this@WhSdkBridge) {
            disconnectRequested = false
            disconnectSource = "user"
        }
        WHSdk.connectEcgByMac(macAddress, serialNumber,  { bindDevice(it) }, targetListener)
    }

    /**
     * Same flow as connectEcgByMac, but the SDK finds the target by advertised name.
     */
    fun connectEcgByName(deviceName: String, saveHistory: Boolean, targetListener: EcgTargetConnectListener) {
        ensureInitialized()
        ThreadDispatchers.mainHandler.removeCallbacks(scanTimeoutRunnable)
        synchronized(this@WhSdkBridge) {
            disconnectRequested = false
            disconnectSource = "user"
        }
        WHSdk.connectEcgByName(deviceName, saveHistory,  { bindDevice(it) }, targetListener)
    }

    /**
     * 由业务主动取消当前连接动作。
     */
    fun cancelTargetConnect() {
        // Handled entirely by the SDK. This bridge's flags and device stay unchanged.
        WHSdk.cancelTargetConnect()
    }

    /** 简化版：判断“当前是否已连接到某个指定 MAC 的设备”（大小写无关）。 */
    fun isConnectedTo(macAddress: String): Boolean {
        // Example: when connected to "AA:BB:CC:DD:EE:FF", a query with "aa:bb:cc:dd:ee:ff" returns
        // true. When not connected, it returns false before the MAC is compared.
        if (!isConnected()) return false
        return getMacAddress().equals(macAddress, ignoreCase = true)
    }

    /**
     * 断开当前设备连接。
     *
     * @param source 标注本次断开来源。
     * @param syncScenario 若在同步中则弹窗列出场景，默认 DISCONNECT。
     * @param ignoreSyncState true 表示强制断开，跳过同步弹窗；false 表示正常断开流程，同步中会弹窗。
     * @param afterDisconnectRequested 发出断开请求后回调。
     * @param onCancel 用户点取消时回调。
     */
    fun disconnect(
        source: String = "user",
        syncScenario: SyncScenario = SyncScenario.DISCONNECT,
        ignoreSyncState: Boolean = false,
        afterDisconnectRequested: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // Removes all ECG data listeners, marks the disconnect, then runs the caller's hook. The
        // trailing Unit gives the lambda the () -> Unit type that runDisconnectWithSync expects.
        val doDisconnect = {
            EcgManager.removeEcgDataAllListener()
            markDisconnecting(source)
            afterDisconnectRequested?.invoke()
            Unit
        }
        // A forced disconnect skips the sync check entirely.
        if (ignoreSyncState) {
            doDisconnect()
            return
        }
        if (!SyncInterruptDialogs.isSyncing()) {
            doDisconnect()
            return
        }
        // Falls back to the application instance when no activity is active.
        val ctx = BaseActivity.getActiveActivity()?.let { it as Context } ?: BaseApplication.instance
        // The dialog is shown on the main handler, so disconnect returns before the user chooses.
        ThreadDispatchers.mainHandler.post {
            runDisconnectWithSync(ctx, syncScenario, onCancel, doDisconnect)
        }
    }

    /* ===================== 内部实现 ===================== */

    private fun ensureInitialized() {
        // Uses the application context, so it can be called from any entry point without a caller
        // context.
        initSdk(BaseApplication.instance.applicationContext)
    }

    /**
     * Uses the stored scanCallback, which may differ from the callback passed to startScan.
     */
    private fun onScanTimeout() {
        scanCallback?.onScanFinished()
    }

    private fun notifySdkNotInitialized() {
        stateListener?.onConnectFailed(
            SdkError(
                SdkErrorCode.SDK_NOT_INITIALIZED,
                "WHSdk not initialized. Call WHSdk.init(context) first."
                )
            )
    }

    /** 绑定委托与连接监听，供扫描直连与发现目标设备时复用。 */
    private fun bindDevice(device: EcgDevice) {
        // The new device replaces the reference without releasing the previous one.
        // disconnectForReconnect is the path that releases first.
        deviceName = device.deviceName
        this.device = device
        EcgManager.bindDevice(device)
        device.setConnectionListener(createConnectionListener(device))

    }

    /**
     * Each device gets its own listener, captured as boundDevice, so stale callbacks can be
     * detected.
     */
    private fun createConnectionListener(boundDevice: EcgDevice): EcgConnectionListener {
        return object : EcgConnectionListener {
            override fun onReady() {
                if (device != boundDevice) return
                disconnectRequested = false
                // Each timer tick goes synchronously to the time listeners, then is posted to the
                // main handler for SmallDeviceDialog.
                TimerManager.start {
                    notifyTimeListeners(it)
                    ThreadDispatchers.mainHandler.post {
                        SmallDeviceDialog.onTimeTick(it)
                    }
                }
                stateListener?.onReady()
                notifyConnectionStateChange()
            }

            override fun onConnectionStateChanged(state: ConnectionState) {
                if (device != boundDevice) return
                // Only the CONNECTING state is forwarded. Connected and disconnected are reported
                // through onReady and onDisconnected.
                if (state == ConnectionState.CONNECTING) {
                    stateListener?.onConnecting()
                }
            }

            override fun onConnectFailed(error: SdkError) {
                if (device != boundDevice) return
                // A timeout code goes to onConnectTimeout, and every other code goes to
                // onConnectFailed.
                if (error.code == SdkErrorCode.CONNECT_TIMEOUT) {
                    stateListener?.onConnectTimeout(error)
                } else {
                    stateListener?.onConnectFailed(error)
                }
            }

            override fun onDisconnected(error: SdkError?) {
                if (device != boundDevice) return
                // The flags are read and reset together, so one disconnect request classifies only
                // one disconnect callback.
                TimerManager.stop()
                val appRequested = disconnectRequested
                disconnectRequested = false
                val code = disconnectSource
                disconnectSource = "user"

                // Example: appRequested false gives disconnect_passive whatever the source. True
                // with source "server" gives disconnect_server. True with "user" or any other
                // source gives disconnect_user.
                val disconnectDetailKey = when {
                    !appRequested -> "disconnect_passive"
                    code == "server" -> "disconnect_server"
                    else -> "disconnect_user"
                }
                val operateContent = if (appRequested) "user_click" else "sdk_callback"
                TrackManager.track(
                    op = disconnectDetailKey,
                    etc = EventPayloads.buildPayload(
                        chain = "disconnect",
                        trigger = operateContent,
                        phase = "fail",
                        legacy = buildMap {
                            // The error code and message fields are included only when the SDK
                            // supplied an error.
                            if (error != null) {
                                put("s0", error.code.name)
                                put("s1", error.message ?: "")
                            }
                            put("disconnect_app_requested", appRequested)
                        }
                    )
                )
                stateListener?.onDisconnected()
                notifyConnectionStateChange()
                // Keeps the current name if the device reports none, so the name survives the
                // disconnect.
                deviceName = boundDevice.deviceName ?: deviceName
            }

            /**
             * Forwarded unchanged, but only for the bound device.
             */
            override fun onAutoReconnectAttemptFailed(attempt: Int, maxAttempts: Int, error: SdkError) {
                if (device != boundDevice) return
                stateListener?.onAutoReconnectAttemptFailed(attempt, maxAttempts, error)
            }

            override fun onAutoReconnectGivingUp(attempt: Int) {
                if (device != boundDevice) return
                stateListener?.onAutoReconnectGivingUp(attempt)
            }
        }
    }

    /**
     * 通知所有表头时间监听器。
     */
    fun notifyTimeListeners(time: String) {
        // The live list is iterated under its lock without a copy. A listener must not add or
        // remove time listeners from inside onTimeChanged.
        synchronized(timeListeners) {
            timeListeners.forEach { it.onTimeChanged(time) }
        }
    }

}
