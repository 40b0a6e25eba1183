/*
 * Runs one BLE scan session at a time through RxBleClient and reports matching devices to a
 * ScanListener. startScan checks that the SDK is configured and that no scan is active, posts
 * onScanStarted, then subscribes on the io scheduler. Each advertisement passes through
 * onScanResult, which filters by name prefix, sometimes logs a sample and posts onDeviceFound. The
 * stream ends through an error, the optional session timeout, or stopScan disposing it.
 * scanSubscription is the shared state: start sets it, while error, completion and stop clear it,
 * and isScanning reads it.
 */
package com.gartaria.wh.sdk.scan

import com.gartaria.wh.sdk.WHSdk
import com.gartaria.wh.sdk.diagnostics.SdkDiagnostics
import com.gartaria.wh.sdk.diagnostics.SdkTwinLog
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import com.gartaria.wh.sdk.internal.SdkDispatchers
import com.gartaria.wh.sdk.internal.SdkInitGate
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.exceptions.BleScanException
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BleScanner internal constructor(
    private val bleClient: RxBleClient,
    private val dispatchers: SdkDispatchers
) {
    /**
     * Disposable of the running scan, or null when idle; startScan refuses to begin while it is
     * live.
     */
    private var scanSubscription: Disposable? = null

    // An empty prefix list accepts every device; otherwise the name must start with one of the prefixes.
    private fun matchesNamePrefix(name: String?): Boolean {
        // With no SDK config this returns false, so every device is dropped.
        val config = WHSdk.config() ?: return false
        val prefixes = config.scanNamePrefixes
        if (prefixes.isEmpty()) return true
        if (name.isNullOrEmpty()) return false
        return prefixes.any { name.startsWith(it) }
    }

    private fun onScanResult(listener: ScanListener, result: ScanResult) {
        val name = result.bleDevice.name
        // Devices that fail the prefix filter are dropped silently, with no callback and no log.
        if (!matchesNamePrefix(name)) return

        val deviceResult = ScanDeviceResult(
            deviceName = name,
            macAddress = result.bleDevice.macAddress,
            rssi = result.rssi,
            scanRecord = result.scanRecord?.bytes
        )
        val config = WHSdk.configOrDefault()
        // Only sampled results are logged, so not every reported device leaves a log entry.
        if (SdkDiagnostics.shouldLogScanSample(config)) {
            SdkTwinLog.emit(
                config,
                "SCAN",
                "DEVICE",
                deviceResult.macAddress,
                null,
                mapOf(
                    "rssi" to deviceResult.rssi,
                    "hasName" to !deviceResult.deviceName.isNullOrEmpty()
                ),
                SdkTwinLog.Level.V
            )
        }
        // Listener calls go to dispatchers.toCallback rather than being made on the io thread that
        // delivers scan results.
        dispatchers.toCallback {
            listener.onDeviceFound(deviceResult)
        }
    }

    private fun onScanError(listener: ScanListener, error: Throwable) {
        val config = WHSdk.configOrDefault()
        SdkTwinLog.emit(
            config,
            "SCAN",
            "FAIL",
            null,
            null,
            mapOf("msg" to (error.message ?: error.javaClass.simpleName)),
            SdkTwinLog.Level.W,
            error
        )
        val code = if (error is BleScanException) {
            SdkErrorCode.SCAN_FAILED
        } else {
            SdkErrorCode.SCAN_FAILED
        }
        // Clearing the subscription makes isScanning report false, so a later startScan is
        // accepted after the stream has failed.
        scanSubscription = null
        dispatchers.toCallback {
            listener.onScanFailed(SdkError.of(code, error))
        }
    }

    private fun onScanComplete(listener: ScanListener) {
        // Reached when the session timeout ends the stream; state is cleared before onScanFinished
        // is posted.
        scanSubscription = null
        val config = WHSdk.configOrDefault()
        SdkTwinLog.emit(config, "SCAN", "FINISH", null, null, emptyMap(), SdkTwinLog.Level.I)
        dispatchers.toCallback {
            listener.onScanFinished()
        }
    }

    /**
     * True only while a subscription exists and has not been disposed.
     */
    val isScanning: Boolean get() = scanSubscription?.isDisposed == false

    fun startScan(listener: ScanListener) {
        val config = WHSdk.config()
        // A missing config is reported through the listener's onScanFailed rather than thrown.
        if (config == null) {
            SdkInitGate.logNotReady("BleScanner.startScan")
            dispatchers.toCallback {
                listener.onScanFailed(SdkInitGate.notInitializedError())
            }
            return
        }
        if (isScanning) {
            SdkTwinLog.emit(
                config,
                "SCAN",
                "START_REJECT",
                null,
                null,
                emptyMap(),
                SdkTwinLog.Level.W
            )
            dispatchers.toCallback {
                listener.onScanFailed(
                    SdkError(SdkErrorCode.SCAN_ALREADY_RUNNING, "Scan already running")
                )
            }
            return
        }
        // CALLBACK_TYPE_ALL_MATCHES reports every advertisement, so the same device can reach
        // onDeviceFound many times in one session.
        val scanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()

        SdkTwinLog.emit(
            config,
            "SCAN",
            "START",
            null,
            null,
            mapOf(
                "timeoutMs" to config.scanSessionTimeoutMs,
                "prefixes" to config.scanNamePrefixes.joinToString(",")
            ),
            SdkTwinLog.Level.I
        )

        // onScanStarted is posted before the scan subscription exists.
        dispatchers.toCallback {
            listener.onScanStarted()
        }

        val scanObservable = bleClient.scanBleDevices(scanSettings)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

        // With a positive timeout such as 10000 ms, takeUntil completes the stream after ten
        // seconds, which runs onScanComplete and onScanFinished; with zero or a negative value the
        // scan runs until stopScan or an error.
        val boundedObservable = if (config.scanSessionTimeoutMs > 0L) {
            scanObservable.takeUntil(
                Observable.timer(config.scanSessionTimeoutMs, TimeUnit.MILLISECONDS, Schedulers.io())
            )
        } else {
            scanObservable
        }

        val disposable: Disposable =
            boundedObservable.subscribe(
                { onScanResult(listener, it) },
                { onScanError(listener, it) },
                { onScanComplete(listener) }
            )

        scanSubscription = disposable
    }

    fun stopScan(listener: ScanListener? = null) {
        val config = WHSdk.configOrDefault()
        // Stopping while idle is not an error, and the optional listener still gets
        // onScanFinished.
        if (!isScanning) {
            SdkTwinLog.emit(
                config,
                "SCAN",
                "STOP_NOOP",
                null,
                null,
                emptyMap(),
                SdkTwinLog.Level.D
            )
            listener?.let { l ->
                dispatchers.toCallback {
                    l.onScanFinished()
                }
            }
            return
        }
        SdkTwinLog.emit(config, "SCAN", "STOP", null, null, emptyMap(), SdkTwinLog.Level.I)
        // Disposing does not complete the stream, so onScanComplete does not run and the start
        // listener gets no onScanFinished; only the listener passed here is notified.
        scanSubscription?.dispose()
        scanSubscription = null
        listener?.let { l ->
            dispatchers.toCallback {
                l.onScanFinished()
            }
        }
    }
}
