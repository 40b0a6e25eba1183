/*
 * Handles the SDK connection-state callbacks for one connect attempt, keeping the requested MAC,
 * name, caller callback and auto-connect flag. When the link is ready it resolves the real MAC and
 * name, reports the link and starts the session. It then logs sync diagnostics, retries pending
 * uploads, calls onSuccess and saves the linked device on the main thread. On disconnect it runs
 * EcgManager.handleDisconnect at once, or during an active session defers it behind a confirm
 * dialog. Failures, timeouts and reconnect results are logged or tracked and reach the callback as
 * error text.
 */
package com.gartaria.live.ecg.ecgmanager

import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.ecg.ecgmanager.EcgManager.ConnectCallback
import com.gartaria.live.ecg.offline.AnchorDiagnostics
import com.gartaria.live.ecg.offline.OfflineSyncDiagnostics
import com.gartaria.live.ecg.offline.SyncInterruptDialogs
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.ModeManager
import com.gartaria.live.utils.DeviceSnParser
import com.gartaria.wh.sdk.error.SdkError
import app.diet.EventPayloads
import org.greenrobot.eventbus.EventBus

/**
 * Bridges SDK connection-state callbacks to EcgManager and the caller's ConnectCallback. The
 * autoConnect flag is only passed through to reportConnected.
 */
class ConnectListener(
    private val mac: String?,
    private val name: String?,
    private val callback: ConnectCallback,
    private val autoConnect: Boolean
) : WhSdkBridge.StateListener {

    override fun onConnecting() {
        Log.d("EcgBleConn", "state=CONNECTING mac=${mac ?: "-"}")
    }

    /**
     * The requested MAC and name take priority, and the SDK's values only fill in what is missing.
     */
    override fun onReady() {
        val device = WhSdkBridge
        // Used only for the log line, where '-' marks a name that neither the caller nor the SDK
        // knows.
        val connectedName = name ?: device.getDeviceName() ?: "-"
        Log.i("EcgBleConn", "connectSuccess mac=${mac ?: device.getMacAddress()} name=$connectedName")
        // Blank values count as missing here, unlike in the log above. A requested name of "" logs
        // as "" but resolves to the SDK name, or to "" if the SDK has none.
        val resolvedMac = mac?.takeIf { it.isNotBlank() } ?: device.getMacAddress()
        val resolvedName = name?.takeIf { it.isNotBlank() } ?: device.getDeviceName() ?: ""
        val deviceNameSn = DeviceSnParser.resolveDeviceName(resolvedName)
        // The parsed device name is reported when it is non-empty, otherwise the resolved name is
        // used as is. The same choice is saved at the end.
        EcgManager.callbacks().reportConnected(deviceNameSn.ifEmpty { resolvedName }, resolvedMac, autoConnect)
        EventBus.getDefault().post("connect")
        ModeManager.onDeviceConnectionChanged(true)
        EcgManager.prepareSession()
        EcgManager.startSessionTimer()
        EcgManager.updateDeviceState()
        EcgManager.bindDevice(resolvedName)
        // linkSn keys the diagnostics, onLinked and the saved DeviceEntity. It can be blank, which
        // the check below guards against.
        val linkSn = DeviceSnParser.canonicalSn(resolvedName)
        val sdkDevice = device.getDevice()
        // When the SDK device is null, this logs an empty connectedMac, hasAnchor=false and
        // anchorSeq '-'.
        OfflineSyncDiagnostics.logDecision(
            "CONNECT_SUCCESS",
            "name=$resolvedName linkSn=$linkSn session=${device.getDeviceName() ?: ""} " +
                "connectedMac=${sdkDevice?.macAddress ?: ""} hasAnchor=${sdkDevice?.hasOfflineSyncBaseline() == true} " +
                "anchorSeq=${sdkDevice?.offlineSyncAnchor()?.lastSyncedSeq ?: "-"}"
        )
        // Per-anchor logging needs both a non-blank serial and the SDK device's MAC, and is
        // skipped otherwise.
        if (linkSn.isNotBlank() && sdkDevice != null) {
            AnchorDiagnostics.logAnchors(
                BaseApplication.instance,
                sdkDevice.macAddress,
                linkSn
            )
        }
        EcgManager.onLinked(linkSn)
        // Files left by earlier failed uploads are retried now that the link is back, and the sync
        // dialog state is cleared unless a sync is still running.
        EcgManager.pollingController().reset()
        EcgManager.uploadAllPendingEcgFiles()
        EcgManager.showSyncDialogIfIdle()
        // onSuccess fires after pending uploads are retried but before the linked device is
        // saved.
        callback.onSuccess()
        val linkDeviceName = deviceNameSn.ifEmpty { resolvedName }
        val linkEntity = DeviceEntity(snNo = linkSn, deviceName = linkDeviceName)
        // The save is posted to the main looper, so it runs only after onSuccess has returned.
        Handler(Looper.getMainLooper()).post { EcgManager.saveLinkedDevice(linkEntity) }
    }

    override fun onDisconnected() {
        Log.i("EcgBleConn", "callback onDisConnected mac=${WhSdkBridge.getMacAddress()}")
        // Read before the passive branch, which does not use it.
        val wasUploading = EcgManager.isSessionActive
        // The passive flag is reset here so it covers only this one disconnect. Cleanup then runs
        // at once with no dialog, even during a session.
        if (EcgManager.isPassiveDisconnect) {
            EcgManager.isPassiveDisconnect = false
            EcgManager.handleDisconnect()
            return
        }
        // With an active session, handleDisconnect is not called directly. The interrupt dialog
        // runs it instead.
        if (wasUploading) {
            // Cleared right away, before the user answers the dialog.
            EcgManager.isSyncing = false
            // Android UI must be created on the main thread, so the dialog is posted there.
            ThreadDispatchers.mainHandler.post {
                // Prefer the foreground activity so the dialog can be shown; fall back to the application.
                val context: ContextWrapper = BaseActivity.getActiveActivity() ?: BaseApplication.instance
                SyncInterruptDialogs.showInterruptConfirm(
                    context,
                    SyncInterruptDialogs.SyncScenario.PASSIVE_DISCONNECT,
                    { EcgManager.handleDisconnect() }
                )
            }
        } else {
            EcgManager.handleDisconnect()
        }
    }

    override fun onConnectFailed(e: SdkError) {
        // The raw SDK code is only logged, and the caller receives just the text from
        // toErrorMessage.
        Log.w("EcgBleConn", "connectFail mac=${mac ?: "-"} name=${name ?: "-"} code=${e.code} msg=${e.message}")
        callback.onConnectFailed(EcgManager.toErrorMessage(e))
    }

    /**
     * As with failures, only the converted message is forwarded and the code stays in the log.
     */
    override fun onConnectTimeout(e: SdkError) {
        Log.w("EcgBleConn", "connectTimeout mac=${mac ?: "-"} name=${name ?: "-"} code=${e.code}")
        callback.onConnectTimeout(EcgManager.toErrorMessage(e))
    }

    /**
     * Each failed attempt is tracked with its number, the maximum and the error text under key s0,
     * then forwarded. For example, attempt 2 of 5 sends 2 and 5.
     */
    override fun onAutoReconnectAttemptFailed(attempt: Int, max: Int, e: SdkError) {
        val errorMsg = EcgManager.toErrorMessage(e)
        TrackManager.track(
            op = "reconnect_attempt_failed",
            etc = EventPayloads.buildPayload(
                "reconnect",
                "sdk_callback",
                "fail",
                mapOf(
                    "reconnect_attempt" to attempt,
                    "reconnect_max" to max,
                    "s0" to errorMsg
                )
            )
        )
        callback.onAutoReconnectAttemptFailed(attempt, max, errorMsg)
    }

    /**
     * Tracks how many attempts were used, then passes the give-up to the caller.
     */
    override fun onAutoReconnectGivingUp(attempts: Int) {
        TrackManager.track(
            op = "reconnect_give_up",
            etc = EventPayloads.buildPayload(
                "reconnect",
                "sdk_callback",
                "fail",
                mapOf("attempts_used" to attempts)
            )
        )
        callback.onAutoReconnectGivingUp(attempts)
    }
}
