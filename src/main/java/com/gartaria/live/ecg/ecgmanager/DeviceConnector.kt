/*
 * Turns connect requests from the auto-connect, device-list, name-scan and NFC flows into calls to
 * three injected actions, which do the actual scan and connect work. Each flow wraps its handlers
 * in an EcgManager.ConnectCallback (through createCallback, except in the NFC flow) so that
 * success, failure and timeout reach the caller on the main thread. Scan-stage timeouts arrive
 * through a separate lambda passed to the actions. Every flow records analytics through
 * TrackManager and EventPayloads under the connect_auto, connect_manual or connect_nfc chain, and
 * release cancels pending scan and connect work through WhSdkBridge.
 */
package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import app.diet.EventPayloads
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.permission.PermissionManager
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.DeviceSnParser
import com.gartaria.live.utils.MainThreadUtil
import com.gartaria.live.utils.ToastUtils
import com.whoyx.health.app.device.R
import org.greenrobot.eventbus.EventBus

/**
 * Device connect/scan business logic.
 * Used for auto-connect, NFC, manual scan, etc.
 *
 * SDK results arrive through EcgManager.ConnectCallback; the callbacks built here
 * forward them to the caller on the main thread.
 */
class DeviceConnector constructor(
    private val connectAction: (String?, String?, Boolean, EcgManager.ConnectCallback) -> Unit,
    private val scanAndConnectAction: (String, String?, EcgManager.ConnectCallback, () -> Unit) -> Unit,
    private val scanByNameAction: (String, Boolean, EcgManager.ConnectCallback, () -> Unit) -> Unit,
) {
    /**
     * Only connectAuto checks this flag and returns early when it is false; checkAutoConnect and
     * the manual flows ignore it.
     */
    private var enabled = true

    /** [callKind]: connect_auto, connect_manual or connect_nfc; selects the timeout event name. */
    private fun sendGattTimeout(callKind: String, sdkTip: String, extra: Map<String, Any>) {
        // Only the two listed kinds get their own event, and any other value falls back to the
        // auto name; for example "connect_nfc" becomes "connect_nfc_timeout" and "xyz" becomes
        // "connect_auto_timeout".
        val eventName = when (callKind) {
            "connect_manual" -> "connect_manual_timeout"
            "connect_nfc" -> "connect_nfc_timeout"
            else -> "connect_auto_timeout"
        }
        val kw = mutableMapOf<String, Any>()
        kw["timeout_stage"] = "gatt"
        kw["s0"] = sdkTip
        // The extra entries are added last, so an extra key of "timeout_stage" or "s0" would
        // replace the value set above.
        kw.putAll(extra)
        TrackManager.track(
            op = eventName,
            etc = EventPayloads.buildPayload(
                chain = callKind,
                trigger = "sdk_callback",
                phase = "timeout",
                legacy = kw.toMap(),
            ),
        )
    }

    /** Tracks a scan-stage timeout of the manual connect flow. */
    private fun sendScanTimeout(sdkTip: String, surface: String?) {
        val kw = mutableMapOf<String, Any>()
        kw["timeout_stage"] = "scan"
        kw["s0"] = sdkTip
        // The surface key is added only when a surface is given, so a null surface leaves it out
        // of the payload.
        if (surface != null) kw["surface"] = surface
        TrackManager.track(
            op = "connect_manual_timeout",
            etc = EventPayloads.buildPayload(
                chain = "connect_manual",
                trigger = "sdk_callback",
                phase = "timeout",
                legacy = kw.toMap(),
            ),
        )
    }

    /**
     * SDK callback (EcgManager.ConnectCallback); auto-switches to main thread.
     * [gattCallKind] is used only for [EcgManager.ConnectCallback.onConnectTimeout] GATT event name.
     */
    private fun createCallback(
        onOk: () -> Unit,
        onFailure: (String) -> Unit,
        gattCallKind: String,
        surfaceForGattTimeout: (String) -> Unit,
        surfaceKeyword: String?,
        deviceNameForTrack: String,
        deviceMacForTrack: String,
    ): EcgManager.ConnectCallback {
        // onSuccess and onConnectFailed only hop to the main thread, and they record no tracking
        // of their own; the caller's lambdas decide what gets tracked.
        return object : EcgManager.ConnectCallback {
            override fun onSuccess() {
                MainThreadUtil.runOnMainThread { onOk.invoke() }
            }

            override fun onConnectFailed(msg: String) {
                MainThreadUtil.runOnMainThread { onFailure.invoke(msg) }
            }

            /**
             * The GATT timeout event is tracked on the thread that delivers the callback, and only
             * the hand-off to the caller moves to the main thread.
             */
            override fun onConnectTimeout(msg: String) {
                val extra = mutableMapOf<String, Any>()
                extra["s1"] = deviceNameForTrack
                extra["s2"] = deviceMacForTrack
                if (surfaceKeyword != null) extra["surface"] = surfaceKeyword
                sendGattTimeout(gattCallKind, msg, extra.toMap())
                // A GATT timeout goes to surfaceForGattTimeout rather than onFailure, so any fail
                // tracking inside onFailure does not run for a timeout.
                MainThreadUtil.runOnMainThread { surfaceForGattTimeout.invoke(msg) }
            }
        }
    }

    /** Auto-connect (single). */
    fun connectAuto(
        onOk: () -> Unit,
        onFailure: (String) -> Unit,
    ) {
        if (!enabled) return
        if (WhSdkBridge.isBleUnavailable()) return
        // A missing permission is reported through onFailure, but an unavailable BLE stack returns
        // silently with no callback.
        if (!PermissionManager.hasRequiredPermissions(BaseApplication.instance)) {
            onFailure.invoke(PermissionManager.getBlePermissionDeniedMessage(BaseApplication.instance))
            return
        }
        // The start event is recorded before the stored device is checked, so it is sent even when
        // no device, no autoConnect flag or no address is found below.
        TrackManager.track(
            op = "connect_auto_start",
            etc = EventPayloads.buildPayload(
                chain = "connect_auto",
                trigger = "ble_scan_start",
                phase = "start",
            ),
        )
        // Only the first stored device is considered, and an empty list ends the call without
        // notifying the caller.
        val device = DevicePrefs.getDevices().firstOrNull() ?: return
        if (device.autoConnect != 1) return
        val mac = device.address ?: return
        // The timeout message is resolved now so that the scan-timeout lambda can report it later
        // without another resource lookup.
        val scanTimeoutMsg = BaseApplication.instance.getString(R.string.ble_connect_timeout_scan)
        scanAndConnectAction.invoke(
            mac,
            device.name,
            createCallback(
                onOk = {
                    onOk.invoke()
                    TrackManager.track(
                        op = "connect_auto_success",
                        etc = EventPayloads.buildPayload(
                            chain = "connect_auto",
                            trigger = "sdk_callback",
                            phase = "success",
                        ),
                    )
                },
                onFailure = {
                    TrackManager.track(
                        op = "connect_auto_fail",
                        etc = EventPayloads.buildPayload(
                            chain = "connect_auto",
                            trigger = "sdk_callback",
                            phase = "fail",
                            legacy = mapOf("s0" to it),
                        ),
                    )
                    onFailure.invoke(it)
                },
                gattCallKind = "connect_auto",
                surfaceForGattTimeout = onFailure,
                surfaceKeyword = null,
                deviceNameForTrack = "",
                deviceMacForTrack = "",
            ),
            { MainThreadUtil.runOnMainThread { onFailure.invoke(scanTimeoutMsg) } },
        )
    }

    /**
     * Check auto-connect and connect if enabled.
     * Tracks a connect_auto_start event.
     */
    fun checkAutoConnect(
        onOk: () -> Unit,
        onFailure: (String) -> Unit,
    ) {
        // Unlike connectAuto, this path does not check the enabled flag and tracks no scan-stage
        // timeout.
        if (WhSdkBridge.isBleUnavailable()) return
        if (!PermissionManager.hasRequiredPermissions(BaseApplication.instance)) {
            onFailure.invoke(PermissionManager.getBlePermissionDeniedMessage(BaseApplication.instance))
            return
        }
        val device = DevicePrefs.getDevices().firstOrNull() ?: return
        val isAutoConnect = device.autoConnect == 1
        // The start event carries the stored address, name and an autoConnect label; a null
        // address is recorded as the text "null" because of toString.
        TrackManager.track(
            op = "connect_auto_start",
            etc = EventPayloads.buildPayload(
                chain = "connect_auto",
                trigger = "sdk_callback",
                phase = "start",
                legacy = mapOf(
                    "s0" to device.address.toString(),
                    "s1" to device.name,
                    "s2" to if (isAutoConnect) "自动连接" else "不自动连接",
                ),
            ),
        )
        // Nothing is attempted when the SDK already reports a connection or when autoConnect is
        // not 1, and the caller gets no callback in either case.
        if (device.autoConnect == 1 && !WhSdkBridge.isConnected()) {
            val mac = device.address
            val name = device.name
            // connectByMac needs non-null strings, so a device missing either its MAC or its name
            // is skipped silently.
            if (mac.isNullOrEmpty() || name.isNullOrEmpty()) return
            // The timeout handler passed below calls onFailure directly, so a GATT timeout records
            // connect_auto_timeout but not connect_auto_fail.
            connectByMac(
                mac,
                name,
                {
                    onOk.invoke()
                    TrackManager.track(
                        op = "connect_auto_success",
                        etc = EventPayloads.buildPayload(
                            chain = "connect_auto",
                            trigger = "sdk_callback",
                            phase = "success",
                        ),
                    )
                },
                {
                    TrackManager.track(
                        op = "connect_auto_fail",
                        etc = EventPayloads.buildPayload(
                            chain = "connect_auto",
                            trigger = "sdk_callback",
                            phase = "fail",
                            legacy = mapOf("s0" to it),
                        ),
                    )
                    onFailure.invoke(it)
                },
                "connect_auto",
                { onFailure.invoke(it) },
                null,
            )
        }
    }

    /**
     * Connect from device list: scans by MAC when one is given,
     * otherwise falls back to scanning by name.
     */
    fun connectFromList(
        macAddress: String?,
        bleName: String,
        onOk: () -> Unit,
        onFailure: (String) -> Unit,
        onTimeout: (String) -> Unit,
        surface: String?,
    ) {
        // A null or blank MAC trims to an empty string, and that sends the request down the
        // name-scan branch below.
        val mac = macAddress?.trim() ?: ""
        // When the parser gives an empty result, the trimmed raw name is used; for example, " X "
        // with no parsed name becomes "X".
        var name = DeviceSnParser.resolveDeviceName(bleName)
        if (name.isEmpty()) name = bleName.trim()
        val scanTimeoutMsg = BaseApplication.instance.getString(R.string.ble_connect_timeout_scan)
        // This callback is used only on the MAC branch; the name-scan fallback builds its own
        // callback with empty track name and MAC.
        val callback = createCallback(
            onOk,
            onFailure,
            "connect_manual",
            onTimeout,
            surface,
            name,
            mac,
        )
        if (mac.isNotEmpty()) {
            Log.d("autoConnect", "connectDeviceFromList mac=$mac name=$name")
            scanAndConnectAction.invoke(
                mac,
                name,
                callback
            ) {
                // A scan-stage timeout is tracked on the calling thread, and then onTimeout
                // receives the localized scan-timeout message on the main thread.
                sendScanTimeout(scanTimeoutMsg, surface)
                MainThreadUtil.runOnMainThread { onTimeout.invoke(scanTimeoutMsg) }
            }
        } else {
            Log.d("autoConnect", "connectDeviceFromList fallback nameScan name=$name")
            connectByName(name, onOk, onFailure, onTimeout, surface)
        }
    }

    /** Connect by device name (scan). onOk/onFailure invoked on main thread. */
    fun connectByName(
        name: String,
        onOk: () -> Unit,
        onFailure: (String) -> Unit,
        onTimeout: (String) -> Unit,
        surface: String?,
    ) {
        Log.d("autoConnect", "connectScanAndConnect: $name")
        val scanTimeoutMsg = BaseApplication.instance.getString(R.string.ble_connect_timeout_scan)
        // The true argument here matches what the NFC flow passes as false to the same action.
        scanByNameAction.invoke(
            name,
            true,
            createCallback(
                onOk,
                onFailure,
                "connect_manual",
                onTimeout,
                surface,
                "",
                "",
            )
        ) {
            // As in connectFromList, a scan timeout is tracked as connect_manual and is reported
            // through onTimeout, not onFailure.
            sendScanTimeout(scanTimeoutMsg, surface)
            MainThreadUtil.runOnMainThread { onTimeout.invoke(scanTimeoutMsg) }
        }
    }

    /** Connect by MAC address. onOk/onFailure invoked on main thread. */
    fun connectByMac(
        macAddress: String,
        bleName: String,
        onOk: () -> Unit,
        onFailure: (String) -> Unit,
        timeoutTrackChain: String = "connect_auto",
        onGattTimeout: (String) -> Unit = onFailure,
        surface: String? = null,
    ) {
        // The callback records bleName and macAddress as s1 and s2 if a GATT timeout is tracked
        // under timeoutTrackChain.
        connectAction.invoke(
            macAddress,
            bleName,
            true,
            createCallback(
                onOk,
                onFailure,
                timeoutTrackChain,
                onGattTimeout,
                surface,
                bleName,
                macAddress,
            )
        )
    }

    /**
     * Scan by name then connect; for NFC flow.
     * On success shows the ble_toast_nfc_connect_success toast and posts nfc_connect.
     */
    fun scanAndConnect(
        name: String,
        onScanStarted: () -> Unit,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
        onScanFinish: () -> Unit,
        onConnectGattTimeout: (String) -> Unit,
    ) {
        // An unavailable BLE stack returns before onScanStarted runs, so the caller receives no
        // callback at all.
        if (WhSdkBridge.isBleUnavailable()) return
        onScanStarted.invoke()
        BaseApplication.instance.getString(R.string.ble_connect_timeout_scan)
        // This callback is built by hand instead of through createCallback, because success and
        // failure also show toasts and success posts the nfc_connect event.
        scanByNameAction.invoke(
            name,
            false,
            object : EcgManager.ConnectCallback {
                override fun onSuccess() {
                    MainThreadUtil.runOnMainThread {
                        ToastUtils.showMessage(BaseApplication.instance.getString(R.string.ble_toast_nfc_connect_success))
                        EventBus.getDefault().post("nfc_connect")
                        onSuccess.invoke()
                    }
                }

                override fun onConnectFailed(msg: String) {
                    MainThreadUtil.runOnMainThread {
                        ToastUtils.showMessage(msg)
                        onFail.invoke()
                    }
                }

                override fun onConnectTimeout(msg: String) {
                    // Here the timeout tracking runs inside the main-thread block, unlike
                    // createCallback, and it records only the scanned name as s1.
                    MainThreadUtil.runOnMainThread {
                        // NFC flow: timeouts are tracked under connect_nfc
                        sendGattTimeout(
                            "connect_nfc",
                            msg,
                            mapOf("s1" to name),
                        )
                        onConnectGattTimeout.invoke(msg)
                    }
                }
            }
        ) {
            // When the scan ends through this lambda, onScanFinish runs first and then onFail, so
            // the caller sees a failure.
            MainThreadUtil.runOnMainThread {
                onScanFinish.invoke()
                onFail.invoke()
            }
        }
    }

    /**
     * Cancels the pending scan timeout and then the target connect; it does not change the enabled
     * flag.
     */
    fun release() {
        WhSdkBridge.cancelScanTimeout()
        WhSdkBridge.cancelTargetConnect()
    }
}
