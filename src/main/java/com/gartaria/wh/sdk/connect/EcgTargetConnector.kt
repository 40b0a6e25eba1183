/*
 * Runs one BLE scan that ends at the first advertisement matching a MAC address or a name. On a
 * match it builds an EcgDevice, registers it as the current ECG session, applies the caller's
 * configure block and starts connecting. The shared `scanning` flag decides which path ends the
 * scan: a match, a scanner failure, the scanner finishing, the timeout or cancel. Whichever path
 * clears the flag first stops the scanner and removes the pending timeout. Starting a new scan
 * first cancels the previous one.
 */
package com.gartaria.wh.sdk.connect

import com.gartaria.wh.sdk.WHSdk
import com.gartaria.wh.sdk.device.EcgDevice
import com.gartaria.wh.sdk.diagnostics.SdkTwinLog
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import com.gartaria.wh.sdk.internal.SdkDispatchers
import com.gartaria.wh.sdk.listener.EcgTargetConnectListener
import com.gartaria.wh.sdk.scan.BleScanner
import com.gartaria.wh.sdk.scan.ScanDeviceResult
import com.gartaria.wh.sdk.scan.ScanListener
import com.gartaria.wh.sdk.session.EcgSessionManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 按 MAC 或设备名在单次 BLE 扫描中命中后自动连接 ECG。
 *
 * **用法**：
 * - [connectByMac] / [connectByName] 启动一次 BLE 扫描；命中后调用 `createEcgDevice` 工厂生成 [EcgDevice]，
 *   交给 [EcgSessionManager.registerEcg] 注册为当前 ECG 会话，再回调 `onConnectStarted` 并发起连接。
 * - `configure` 会在 `onConnectStarted` 之前先执行。
 * - [cancel] 可中止正在进行的目标扫描。
 *
 * 结果回调经 [SdkDispatchers.toCallback] 派发。
 */
internal class EcgTargetConnector(
    private val scanner: BleScanner,
    private val dispatchers: SdkDispatchers,
    private val createEcgDevice: (String, String?) -> EcgDevice,
) {

    /**
     * True only from scan start until the first ending event. Its compareAndSet lets exactly one
     * ending path stop the scanner and report.
     */
    private val scanning = AtomicBoolean(false)
    /**
     * Lets the timeout runnable know whom to notify. It is replaced on each scan and never reset
     * afterwards.
     */
    private var pendingListener: EcgTargetConnectListener = object : EcgTargetConnectListener {}
    /**
     * Kept as one instance so that removeCallbacks in cancelTimeout matches the runnable that was
     * posted.
     */
    private val timeoutRunnable = Runnable { handleScanTimeout() }

    /**
     * When reached from resolve, cancel clears `scanning`, so later device hits and onScanFinished
     * of that scan are ignored.
     */
    internal fun notifyFailure(error: SdkError, listener: EcgTargetConnectListener) {
        cancel()
        dispatchers.toCallback {
            listener.onScanFailed(error)
        }
    }

    private fun beginTargetScan(
        configure: EcgDevice.() -> Unit,
        listener: EcgTargetConnectListener,
        matches: (ScanDeviceResult) -> Boolean,
        resolve: (ScanDeviceResult) -> ScanDeviceResult?,
    ) {
        // Clears the previous scan and its timeout before `pendingListener` and the shared flag
        // are reused.
        cancel()
        EcgSessionManager.prepareEcgSession(scanner)
        pendingListener = listener
        scanning.set(true)
        val cfg = WHSdk.configOrDefault()
        SdkTwinLog.emit(
            cfg,
            "CONNECT",
            "TARGET_SCAN_START",
            null,
            null,
            mapOf("timeoutMs" to cfg.targetConnectScanTimeoutMs),
            SdkTwinLog.Level.I,
        )
        val scanListener = object : ScanListener {
            // Guards this scan's listener. The outer `scanning` flag also guards against the
            // timeout and cancel paths.
            private val finished = AtomicBoolean(false)

            // 只处理第一次结束事件：停止扫描与超时后再派发结果
            private fun finishOnce(action: () -> Unit) {
                if (!finished.compareAndSet(false, true)) return
                // If the timeout or cancel already ended the scan, the event is dropped. A late
                // hit after a timeout therefore never connects.
                if (!scanning.compareAndSet(true, false)) return
                cancelTimeout()
                scanner.stopScan()
                dispatchers.toCallback(action)
            }

            override fun onScanStarted() {
                listener.onScanStarted()
            }

            override fun onDeviceFound(result: ScanDeviceResult) {
                if (!scanning.get()) return
                if (!matches(result)) return
                val resolved = resolve(result) ?: return
                // Order inside the callback: onTargetFound, create, registerEcg, configure,
                // onConnectStarted, connect. The configure block runs before the listener sees the
                // device and before connect is called.
                finishOnce {
                    listener.onTargetFound(resolved)
                    val ecg = createEcgDevice(resolved.macAddress, resolved.deviceName)
                    EcgSessionManager.registerEcg(ecg)
                    configure(ecg)
                    listener.onConnectStarted(ecg)
                    ecg.connect()
                }
            }

            override fun onScanFailed(error: SdkError) {
                finishOnce { listener.onScanFailed(error) }
            }

            // A scanner that ends on its own without a match is reported as onScanTimeout, the
            // same as the timer path.
            override fun onScanFinished() {
                if (!scanning.get()) return
                finishOnce { listener.onScanTimeout() }
            }
        }
        scanner.startScan(scanListener)
        val timeoutMs = cfg.targetConnectScanTimeoutMs
        // A timeout of 0 or less posts nothing. The scan then ends only on a match, a failure, the
        // scanner finishing or cancel.
        if (timeoutMs > 0L) {
            dispatchers.bleWorker.postDelayed(timeoutRunnable, timeoutMs)
        }
    }

    private fun handleScanTimeout() {
        // Does nothing if another path already ended the scan, so onScanTimeout is never sent
        // twice.
        if (!scanning.compareAndSet(true, false)) return
        cancelTimeout()
        scanner.stopScan()
        val l = pendingListener
        SdkTwinLog.emit(
            WHSdk.configOrDefault(),
            "CONNECT",
            "TARGET_SCAN_TIMEOUT",
            null,
            null,
            emptyMap(),
            SdkTwinLog.Level.W,
        )
        dispatchers.toCallback { l.onScanTimeout() }
    }

    private fun cancelTimeout() {
        dispatchers.bleWorker.removeCallbacks(timeoutRunnable)
    }

    /**
     * 取消正在进行的目标扫描（不断开已建立的 ECG）。
     */
    fun cancel() {
        // Even with no active scan, any pending timeout is still removed.
        if (!scanning.getAndSet(false)) {
            cancelTimeout()
            return
        }
        cancelTimeout()
        scanner.stopScan()
    }

    /**
     * 扫描 MAC 地址等于 [macAddress] 的设备，命中后创建 [EcgDevice] 并发起连接。
     *
     * @param fallbackDeviceName 当蓝牙广播无名称时使用
     */
    fun connectByMac(
        macAddress: String,
        fallbackDeviceName: String? = null,
        configure: EcgDevice.() -> Unit = {},
        listener: EcgTargetConnectListener = object : EcgTargetConnectListener {},
    ) {
        // Example: " AA:BB:CC:DD:EE:FF " is trimmed before matching. The comparison itself is done
        // by EcgSessionManager.macEquals.
        val normalized = macAddress.trim()
        if (normalized.isEmpty()) {
            dispatchers.toCallback {
                listener.onScanFailed(SdkError(SdkErrorCode.CONNECT_FAILED, "MAC address is empty"))
            }
            return
        }
        // The fallback is used only when the advertised name is null. An advertised empty name
        // such as "" stays, fails the blank check and reports DEVICE_NOT_FOUND.
        beginTargetScan(
            configure = configure,
            listener = listener,
            matches = { EcgSessionManager.macEquals(it.macAddress, normalized) },
            resolve = { found ->
                val name = found.deviceName ?: fallbackDeviceName
                if (name.isNullOrBlank()) {
                    notifyFailure(
                        SdkError(SdkErrorCode.DEVICE_NOT_FOUND, "Matched device has no name"),
                        listener,
                    )
                    null
                } else {
                    found.copy(deviceName = name)
                }
            },
        )
    }

    /**
     * 扫描并连接名称（前缀或（可选）子串）匹配 [deviceName] 的设备。
     */
    fun connectByName(
        deviceName: String,
        nameMatchContains: Boolean = false,
        configure: EcgDevice.() -> Unit = {},
        listener: EcgTargetConnectListener = object : EcgTargetConnectListener {},
    ) {
        val target = deviceName.trim()
        if (target.isEmpty()) {
            dispatchers.toCallback {
                listener.onScanFailed(SdkError(SdkErrorCode.CONNECT_FAILED, "Device name is empty"))
            }
            return
        }
        // Devices advertising no name never match. Example: with target "ecg", "ECG-01" matches by
        // prefix ignoring case. "My ECG" matches only when nameMatchContains is true.
        beginTargetScan(
            configure = configure,
            listener = listener,
            matches = { found ->
                val name = found.deviceName ?: return@beginTargetScan false
                if (nameMatchContains) {
                    name.contains(target, ignoreCase = true)
                } else {
                    name.startsWith(target, ignoreCase = true)
                }
            },
            resolve = { found ->
                if (found.deviceName.isNullOrBlank()) {
                    notifyFailure(
                        SdkError(SdkErrorCode.DEVICE_NOT_FOUND, "Matched device has no name"),
                        listener,
                    )
                    null
                } else {
                    found
                }
            },
        )
    }
}
