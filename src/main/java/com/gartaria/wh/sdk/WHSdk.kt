/*
 * Holds one process-wide runtime (BLE client, dispatchers, offline anchor store, target connector)
 * that init builds and shutdown drops, so shutdown followed by init builds a fresh runtime. Every
 * runtime-dependent entry point first checks it and, when absent, returns null or UNKNOWN, posts a
 * failure to the listener, or throws. The config lives in an AtomicReference inside the runtime,
 * and updateConfig pushes each change to the dispatchers, diagnostics and DFU notification target.
 * ECG devices come from connect, which cancels any target-connect flow, prepares the session with
 * the scanner, creates the device and registers it; the connectEcg variants add configure and
 * optionally connect().
 */
package com.gartaria.wh.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.gartaria.wh.sdk.api.SdkBluetoothState
import com.gartaria.wh.sdk.api.SdkInfo
import com.gartaria.wh.sdk.connect.EcgTargetConnector
import com.gartaria.wh.sdk.device.DeviceCategory
import com.gartaria.wh.sdk.device.EcgDevice
import com.gartaria.wh.sdk.device.ManagedBleDevice
import com.gartaria.wh.sdk.device.bp.BpDevice
import com.gartaria.wh.sdk.diagnostics.SdkDiagnostics
import com.gartaria.wh.sdk.diagnostics.SdkTwinLog
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import com.gartaria.wh.sdk.error.userFacingMessage
import com.gartaria.wh.sdk.internal.SdkDispatchers
import com.gartaria.wh.sdk.internal.SdkInitGate
import com.gartaria.wh.sdk.listener.EcgTargetConnectListener
import com.gartaria.wh.sdk.log.DefaultSdkLogger
import com.gartaria.wh.sdk.log.SdkLogger
import com.gartaria.wh.sdk.offline.OfflineSyncAnchorStore
import com.gartaria.wh.sdk.offline.SharedPreferencesOfflineSyncAnchorStore
import com.gartaria.wh.sdk.ota.EcgDfuBootstrap
import com.gartaria.wh.sdk.scan.BleScanner
import com.gartaria.wh.sdk.scan.ScanDeviceResult
import com.gartaria.wh.sdk.session.DeviceSessionRegistry
import com.gartaria.wh.sdk.session.EcgSessionManager
import com.polidea.rxandroidble2.RxBleClient
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * `WHSdk` 的对外入口对象。
 *
 * 当前版本采用“应用级单例 runtime”模型：
 * - 业务先调用 `init()` 初始化 runtime
 * - 再通过 `scanner()`、`connect()` 等入口获取运行期对象
 */
object WHSdk {
    /**
     * Reported by getSdkInfo and logged as "version" in the RUNTIME_INIT and CONFIG_UPDATE-free
     * init event.
     */
    const val SDK_VERSION: String = "1.0.5"

    /**
     * 未 init 或配置中无 logger 时使用的后备 logger。
     */
    private val fallbackLogger = DefaultSdkLogger(enable = true)

    @Volatile
    private var runtime: RuntimeState? = null

    /**
     * Kept outside RuntimeState: init assigns it just after runtime, and shutdown clears it just
     * after runtime.
     */
    @Volatile
    private var activeScanner: BleScanner? = null
    /** 取消进行中的目标连接流程。 */
    fun cancelTargetConnect() {
        // Safe call makes this a no-op before init.
        runtime?.targetConnector?.cancel()
    }

    /** 当前全局配置快照。 */
    fun config(): WHSdkConfig? = runtime?.configRef?.get()

    /** 未 init 时返回默认配置。 */
    internal fun configOrDefault(): WHSdkConfig =
        config() ?: WHSdkConfig()

    /** 为底层设备对象创建绑定当前 runtime 依赖的心电实例。 */
    internal fun createEcgDevice(
        macAddress: String,
        deviceName: String?,
        dispatchers: SdkDispatchers,
        rxBleClient: RxBleClient
    ): EcgDevice {
        // Only the four arguments are passed; runtime config is not bound here.
        return EcgDevice(
            macAddress = macAddress,
            deviceName = deviceName,
            dispatchers = dispatchers,
            rxBleClient = rxBleClient
        )
    }

    /**
     * Shared by offlineSyncAnchorStore() and rxBleClient(); the message is the user-facing text
     * for SDK_NOT_INITIALIZED.
     */
    private fun notInitializedException(): IllegalStateException =
        IllegalStateException(
            userFacingMessage(
                SdkError(
                    SdkErrorCode.SDK_NOT_INITIALIZED,
                    "WHSdk not initialized. Call WHSdk.init(context) first."
                )
            )
        )

    private fun reportNotReady(listener: EcgTargetConnectListener, callSite: String) {
        SdkInitGate.logNotReady(callSite)
        val error = SdkInitGate.notInitializedError()
        // Posting to the main looper means the listener gets onScanFailed asynchronously on the
        // main thread, after connectEcgByMac/ByName has already returned.
        Handler(Looper.getMainLooper()).post { listener.onScanFailed(error) }
    }

    /**
     * 供 Trace 等路径在无法保证已 init 时取 logger；与 [connect]/[connectEcg*] 的入口语义无关。
     */
    internal fun activeLoggerForTrace(): SdkLogger =
        runtime?.configRef?.get()?.logger ?: fallbackLogger

    /**
     * 按 MAC 创建并登记心电设备（不发起连接）；未 init 或扫描器缺失时返回 `null`。
     */
    fun connect(macAddress: String, deviceName: String? = null): EcgDevice? {
        val rt = runtime ?: run {
            SdkInitGate.logNotReady("connect")
            return null
        }
        // Any in-flight connectEcgByMac/ByName flow is cancelled first, even when the scanner
        // check below then returns null.
        rt.targetConnector.cancel()
        val scanner = activeScanner ?: run {
            SdkInitGate.logNotReady("connect/scanner")
            return null
        }
        // Runs before the new device is created and registered.
        EcgSessionManager.prepareEcgSession(scanner)
        // A null deviceName is logged as an empty "name" entry.
        SdkTwinLog.emit(
            rt.configRef.get(),
            "DEVICE",
            "WHSDK_CONNECT_FACTORY",
            macAddress,
            null,
            mapOf("name" to (deviceName ?: "")),
            SdkTwinLog.Level.I
        )
        // Uses the runtime's dispatchers and client, the same ones the target connector's factory
        // captured in init.
        val device = createEcgDevice(macAddress, deviceName, rt.dispatchers, rt.rxBleClient)
        // currentEcgDevice() reads from the same EcgSessionManager.
        EcgSessionManager.registerEcg(device)
        return device
    }

    /** 创建血压设备实例；未 init 时返回 `null`。 */
    @ExperimentalWhSdk
    fun connectBloodPressure(macAddress: String, deviceName: String? = null): BpDevice? {
        // Unlike connect, this neither cancels target connects, needs the scanner, nor registers
        // the device.
        val rt = runtime ?: run {
            SdkInitGate.logNotReady("connectBloodPressure")
            return null
        }
        return BpDevice(macAddress, deviceName, rt.dispatchers, rt.rxBleClient)
    }

    /** 按扫描结果创建心电设备并执行 [configure]。 */
    fun connectEcg(
        scanResult: ScanDeviceResult,
        configure: (EcgDevice) -> Unit = {}
    ): EcgDevice? = connectEcg(scanResult.macAddress, scanResult.deviceName, configure)

    /** 按扫描结果创建心电设备、执行 [configure] 并立即发起连接。 */
    fun connectEcgAndStart(
        scanResult: ScanDeviceResult,
        configure: (EcgDevice) -> Unit = {}
    ): EcgDevice? = connectEcg(scanResult, configure)?.also { it.connect() }

    /** 按 MAC 创建心电设备并执行 [configure]；未 init 时返回 `null`。 */
    fun connectEcg(
        macAddress: String,
        deviceName: String? = null,
        configure: (EcgDevice) -> Unit = {}
    ): EcgDevice? {
        // configure runs only when a device was created; connectEcgAndStart calls connect() after
        // this returns, so anything set in configure is in place before connecting.
        val device = connect(macAddress, deviceName) ?: return null
        configure(device)
        return device
    }

    /**
     * 按 MAC 连接心电（扫描 + 匹配 + EcgDevice 回调），无需调用方直接使用 [EcgSessionManager]。
     * 须 [init] 之后调用；未 init 时 [listener.onScanFailed]。
     */
    fun connectEcgByMac(
        macAddress: String,
        deviceName: String? = null,
        configure: (EcgDevice) -> Unit = {},
        listener: EcgTargetConnectListener = object : EcgTargetConnectListener {}
    ) {
        val rt = runtime ?: run {
            reportNotReady(listener, "connectEcgByMac")
            return
        }
        // The connector was built in init with a factory that calls createEcgDevice.
        rt.targetConnector.connectByMac(macAddress, deviceName, configure, listener)
    }

    /**
     * 按广播名连接（默认精确匹配）。见 [connectEcgByMac]；未 init 时 [listener.onScanFailed]。
     */
    fun connectEcgByName(
        deviceName: String,
        matchPrefix: Boolean = false,
        configure: (EcgDevice) -> Unit = {},
        listener: EcgTargetConnectListener = object : EcgTargetConnectListener {}
    ) {
        val rt = runtime ?: run {
            reportNotReady(listener, "connectEcgByName")
            return
        }
        rt.targetConnector.connectByName(deviceName, matchPrefix, configure, listener)
    }

    /** 当前进程内已注册的心电应用会话（若有）。 */
    fun currentEcgDevice(): EcgDevice? = EcgSessionManager.currentEcg()

    fun diagnosticsDirectory(): File? = SdkDiagnostics.rootDirectoryOrNull()

    fun flushDiagnostics() {
        SdkDiagnostics.flush()
    }

    /** 丢弃已登记的管理设备。 */
    fun forgetManagedDevice(device: ManagedBleDevice) {
        // Like rememberManagedDevice, this does not check the runtime and works before init.
        DeviceSessionRegistry.forget(device)
    }

    /**
     * 读取系统蓝牙状态并映射为 SDK 内部语义。
     * 只有 runtime 初始化后才有可用的底层蓝牙状态。
     */
    fun getBluetoothState(): SdkBluetoothState {
        // The local name shadows the field, so the when below reads one stable snapshot.
        val runtime = runtime ?: run {
            SdkInitGate.logNotReady("getBluetoothState")
            return SdkBluetoothState.UNKNOWN
        }
        // For example, LOCATION_SERVICES_NOT_ENABLED maps to UNAUTHORIZED and
        // BLUETOOTH_NOT_AVAILABLE to OFF; any other state, including unlisted ones, gives UNKNOWN.
        return when (runtime.rxBleClient.state) {
            RxBleClient.State.READY -> SdkBluetoothState.READY
            RxBleClient.State.BLUETOOTH_NOT_ENABLED,
            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE,
            -> SdkBluetoothState.OFF
            RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED,
            RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED,
            -> SdkBluetoothState.UNAUTHORIZED
            else -> SdkBluetoothState.UNKNOWN
        }
    }

    /**
     * 返回 SDK 版本、协议版本与平台信息。
     */
    fun getSdkInfo(): SdkInfo =
        SdkInfo(
            SDK_VERSION,
            "1.0",
            "android"
        )

    /**
     * 初始化 SDK 运行期对象图。
     *
     * 这里只做依赖组装与资源挂载，不预先发起扫描、连接或协议访问。
     */
    @Synchronized
    fun init(context: Context, config: WHSdkConfig) {
        // A second init is ignored even with a different config (logged at debug level with the
        // passed config); use updateConfig to change settings.
        if (runtime != null) {
            SdkTwinLog.emit(config, "SDK", "INIT_IGNORED", null, null, emptyMap(), SdkTwinLog.Level.D)
            return
        }
        // Only the application context is kept, because RuntimeState is reachable from this
        // singleton for the process lifetime.
        val appContext = context.applicationContext
        val client = RxBleClient.create(appContext)
        // The executor can later be swapped by updateConfig via updateCallbackExecutor.
        val dispatchers = SdkDispatchers(config.callbackExecutor)
        // A store supplied in the config wins; otherwise a SharedPreferences-backed one is built.
        val offlineSyncAnchorStore = config.offlineSyncAnchorStore
            ?: SharedPreferencesOfflineSyncAnchorStore(appContext)
        val scanner = BleScanner(bleClient = client, dispatchers = dispatchers)
        // The lambda captures these local dispatchers and client, which are the same instances
        // stored in RuntimeState.
        val connector = EcgTargetConnector(scanner, dispatchers) { mac, name ->
            createEcgDevice(mac, name, dispatchers, client)
        }
        runtime = RuntimeState(
            appContext = appContext,
            configRef = AtomicReference(config),
            rxBleClient = client,
            dispatchers = dispatchers,
            offlineSyncAnchorStore = offlineSyncAnchorStore,
            targetConnector = connector
        )
        // Between the runtime assignment and this line, scanner() still returns null and connect
        // would return null.
        activeScanner = scanner
        SdkDiagnostics.start(appContext, config)
        // A null activity here is passed through, as shutdown does.
        EcgDfuBootstrap.setNotificationTarget(config.dfuNotificationTargetActivity)
        SdkTwinLog.emit(
            config,
            "SDK",
            "RUNTIME_INIT",
            null,
            null,
            mapOf("version" to SDK_VERSION),
            SdkTwinLog.Level.I
        )
    }

    /** 当前 SDK runtime 是否已准备完成。 */
    fun isInitialized(): Boolean = runtime != null

    /** 两个 MAC 字符串是否指向同一地址。 */
    fun macEquals(left: String, right: String): Boolean = EcgSessionManager.macEquals(left, right)

    /** 读取指定品类当前登记的管理设备。 */
    fun managedDevice(category: DeviceCategory): ManagedBleDevice? =
        DeviceSessionRegistry.current(category)

    fun normalizeMac(mac: String): String = EcgSessionManager.normalizeMac(mac)

    /** 供离线同步等内部流程读取增量锚点存储；未 init 时抛出。 */
    internal fun offlineSyncAnchorStore(): OfflineSyncAnchorStore =
        runtime?.offlineSyncAnchorStore ?: throw notInitializedException()

    /** 登记管理设备。 */
    fun rememberManagedDevice(device: ManagedBleDevice) {
        DeviceSessionRegistry.remember(device)
    }

    /**
     * 获取全局统一的 `RxBleClient`；未 init 时抛出。
     */
    @Throws(IllegalStateException::class)
    fun rxBleClient(): RxBleClient =
        runtime?.rxBleClient ?: throw notInitializedException()

    /**
     * 获取 runtime 级扫描器。
     * 若 SDK 尚未初始化，则返回 `null`。
     */
    fun scanner(): BleScanner? = activeScanner

    /** 运行时开关诊断落盘（关闭时同时关闭 Trace 详日志并 flush）。 */
    fun setDiagnosticsEnabled(enabled: Boolean) {
        // Before init this only reports not-ready and changes nothing.
        if (runtime == null) {
            SdkInitGate.logNotReady("setDiagnosticsEnabled")
            return
        }
        // Disabling also forces trace logging off; enabling keeps the stored trace value. Example:
        // {diagnostics=true, trace=true} -> false gives {false, false}; then true gives {true,
        // false}.
        updateConfig {
            it.copy(
                diagnosticsEnabled = enabled,
                diagnosticsTraceLoggingEnabled = if (enabled) it.diagnosticsTraceLoggingEnabled else false
            )
        }
        // Flush only on disable; updateConfig has already applied the new config to diagnostics.
        if (!enabled) {
            SdkDiagnostics.flush()
        }
    }

    /** Trace 详日志开关（与 diagnosticsEnabled 独立）。 */
    fun setDiagnosticsTraceLoggingEnabled(enabled: Boolean) {
        if (runtime == null) {
            SdkInitGate.logNotReady("setDiagnosticsTraceLoggingEnabled")
            return
        }
        // Independent of diagnosticsEnabled, so trace can be switched on while diagnostics are
        // off.
        updateConfig { it.copy(diagnosticsTraceLoggingEnabled = enabled) }
    }

    /** 关闭 SDK，撤销运行期对象引用。 */
    @Synchronized
    fun shutdown() {
        // Uninitialized shutdown returns silently; cfg is captured so logging still works after
        // runtime is cleared.
        val rt = runtime ?: return
        val cfg = rt.configRef.get()
        SdkTwinLog.emit(cfg, "SDK", "SHUTDOWN_BEGIN", null, null, emptyMap(), SdkTwinLog.Level.I)
        // runCatching swallows failures so a failing flush cannot stop the teardown below.
        runCatching {
            SdkTwinLog.emit(cfg, "SDK", "SHUTDOWN", null, null, emptyMap(), SdkTwinLog.Level.I)
            SdkDiagnostics.flush()
        }
        // Also guarded: cancel or stopScan throwing does not prevent sessions and dispatchers from
        // being released.
        runCatching {
            rt.targetConnector.cancel()
            activeScanner?.stopScan()
        }
        EcgSessionManager.clear()
        // Dispatchers are shut down before the references are dropped, so nothing still held by
        // this runtime keeps running on them.
        rt.dispatchers.shutdown()
        runtime = null
        activeScanner = null
        // Emitted after runtime is null but before SdkDiagnostics.stop(), using the captured
        // config.
        SdkTwinLog.emit(cfg, "SDK", "SHUTDOWN_DONE", null, null, emptyMap(), SdkTwinLog.Level.I)
        SdkDiagnostics.stop()
        EcgDfuBootstrap.setNotificationTarget(null)
    }

    /**
     * 原子更新全局配置（CAS 重试）；成功后同步回调线程、诊断配置与 DFU 通知目标。
     */
    @Synchronized
    fun updateConfig(transform: (WHSdkConfig) -> WHSdkConfig): WHSdkConfig? {
        // Returns null before init; callers such as setDiagnosticsEnabled check the runtime
        // themselves first.
        val rt = runtime ?: run {
            SdkInitGate.logNotReady("updateConfig")
            return null
        }
        var next: WHSdkConfig
        while (true) {
            val current = rt.configRef.get()
            next = transform(current)
            // Structural equality: a transform that returns an equal config causes no side effects
            // and no log, and returns the current value.
            if (next == current) {
                return current
            }
            // If the reference changed between get and compareAndSet, the loop reruns transform on
            // the fresh value, so transform may run more than once.
            if (rt.configRef.compareAndSet(current, next)) {
                // Identity comparison: the dispatchers are updated only when a different executor
                // instance is configured.
                if (current.callbackExecutor !== next.callbackExecutor) {
                    rt.dispatchers.updateCallbackExecutor(next.callbackExecutor)
                }
                // Runs after every successful change, not only when diagnostics fields changed.
                SdkDiagnostics.applyConfig(rt.appContext, next)
                EcgDfuBootstrap.setNotificationTarget(next.dfuNotificationTargetActivity)
                SdkTwinLog.emit(
                    next,
                    "SDK",
                    "CONFIG_UPDATE",
                    null,
                    null,
                    mapOf(
                        "autoReconnectEnabled" to next.autoReconnectEnabled,
                        "scanSessionTimeoutMs" to next.scanSessionTimeoutMs,
                        "connectTimeoutMs" to next.connectTimeoutMs
                    ),
                    SdkTwinLog.Level.I
                )
                return next
            }
        }
    }

    /**
     * 将运行期异常收敛为稳定的 `SdkError`。
     */
    fun wrapError(code: SdkErrorCode, throwable: Throwable): SdkError =
        SdkError.of(code, throwable)

    /**
     * Holds the application context in a singleton-reachable object, hence the lint suppression.
     */
    @SuppressLint("StaticFieldLeak")
    private class RuntimeState(
        val appContext: Context,
        val configRef: AtomicReference<WHSdkConfig>,
        val rxBleClient: RxBleClient,
        val dispatchers: SdkDispatchers,
        val offlineSyncAnchorStore: OfflineSyncAnchorStore,
        val targetConnector: EcgTargetConnector,
    )
}
