/*
 * Runs one Bluetooth discovery round through WhSdkBridge and reports supported devices,
 * de-duplicated by MAC address. startScan registers a callback, restarts the scan and posts an
 * 8-second timeout. Each round captures the shared scanGeneration counter, so any callback or
 * timeout from an older round is ignored. A per-round finished flag lets finish or failure report
 * only once.
 */
package com.gartaria.live.agent.executor

import android.os.Handler
import android.os.Looper
import app.diet.DeviceConstants
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.wh.sdk.scan.ScanDeviceResult
import java.util.Locale

/**
 * 设备扫描器：发起一轮"发现附近设备"扫描，把结果汇总成 [AgentScannedDevice] 列表。
 *
 * 按 [DeviceConstants.getDeviceModels] 过滤出本 APP 支持的设备，
 * 汇总时以 macAddress 为 key 去重。
 */
object AgentDeviceScanner {

    /**
     * 扫描窗口：到期后通知 SDK 收尾本轮扫描。
     */
    private const val SCAN_DURATION_MS = 8_000L

    /**
     * 扫描世代号：每次 [startScan] 开始扫描及每次 [stopScan] 时自增，
     * 用来作废旧轮晚到的 SDK 回调和超时。
     */
    @Volatile
    private var scanGeneration: Int = 0

    /**
     * 判断一台扫描到的设备是否是本 APP 支持的设备：取其广播名（可能为 null），与
     * [DeviceConstants.getDeviceModels] 的 `devicePreName` 做前缀匹配（大小写不敏感）。
     */
    fun isSupported(result: ScanDeviceResult): Boolean {
        // A null broadcast name is never supported; both sides are uppercased with Locale.ROOT, so
        // a device named "abc123" matches a prefix "ABC" whatever the phone's locale.
        val name = result.deviceName?.uppercase(Locale.ROOT) ?: return false
        val prefixes = DeviceConstants.deviceModels
        return prefixes.any { name.startsWith(it.devicePreName.uppercase(Locale.ROOT)) }
    }

    /**
     * 启动一轮扫描：
     *
     * - 蓝牙不可用时直接回调 [onFailed]。
     * - [progress] 上报"正在搜索"阶段。
     * - 扫描结束后扫到设备则回调 [onReady]，一台都没有或扫描失败则回调 [onFailed]；
     *   两者每轮至多触发一次。
     */
    fun startScan(
        progress: (AgentStepStatus, String) -> Unit,
        onReady: (List<AgentScannedDevice>) -> Unit,
        onFailed: (String) -> Unit,
    ) {
        val sdk = WhSdkBridge
        if (sdk.isBleUnavailable()) {
            onFailed("请先打开手机蓝牙，我再帮你搜索设备。")
            return
        }

        // 每轮开始扫描 generation+1，作废上一轮晚到的事件。
        scanGeneration++
        val generation = scanGeneration
        // Keyed by MAC address, so a device reported many times keeps one entry, holding its
        // latest result, while the linked map keeps first-seen order.
        val collected = linkedMapOf<String, ScanDeviceResult>()
        val handler = Handler(Looper.getMainLooper())
        var finished = false

        // 本轮是否已被 stopScan / 下一轮 startScan 作废。
        fun isStale(): Boolean = generation != scanGeneration

        // 仅在未完成且仍属当前轮时执行 action，并清掉尚未触发的超时。
        fun finishOnce(action: () -> Unit) {
            if (finished || isStale()) return
            finished = true
            // Dropping the pending timeout stops it from asking the SDK to end a scan after this
            // round has already reported.
            handler.removeCallbacksAndMessages(null)
            action()
        }

        val callback = object : WhSdkBridge.ScanCallback {
            override fun onScanStarted() {
                if (isStale()) return
                progress(AgentStepStatus.RUNNING, "正在搜索附近的设备…")
            }

            override fun onScanning(scanResult: ScanDeviceResult) {
                if (isStale()) return
                if (isSupported(scanResult)) {
                    collected[scanResult.macAddress] = scanResult
                }
            }

            override fun onScanFinished() {
                finishOnce {
                    // Devices are converted only here, so the list reflects everything collected
                    // up to the finish event.
                    val devices = collected.values.map { AgentScannedDevice.from(it) }
                    if (devices.isEmpty()) {
                        onFailed("没有找到设备，请确认设备已开机并靠近手机。")
                    } else {
                        onReady(devices)
                    }
                }
            }

            override fun onScanFailure(throwable: Throwable) {
                finishOnce { onFailed("搜索失败，请稍后重试。") }
            }
        }

        // 开扫前先清掉上一轮尚未触发的扫描结束通知（与添加设备页开扫前相同）。
        sdk.clearPostStopScan()
        // The callback is set before restartScan so that onScanStarted for this round reaches it.
        sdk.setScanCallback(callback)
        sdk.restartScan()
        // 窗口到期后让 SDK 收尾本轮扫描；本轮已作废则不处理。
        handler.postDelayed({
            // The timeout does not report by itself; it asks the SDK to wrap up, and the outcome
            // arrives through onScanFinished.
            if (!isStale()) sdk.scheduleScanTimeout()
        }, SCAN_DURATION_MS)
    }

    /**
     * 取消当前轮。generation+1 作废旧轮尚未触发的超时和晚到的 SDK 回调；停止扫描时的异常一律忽略。
     */
    fun stopScan() {
        // After this bump, isStale is true for the running round, so its late finish or failure is
        // dropped and neither onReady nor onFailed is called for it.
        scanGeneration++
        runCatching { WhSdkBridge.stopScan() }
    }
}
