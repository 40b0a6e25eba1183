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
import com.gartaria.live.utils.AppSettings
import com.gartaria.live.utils.DeviceSnParser
import com.gartaria.wh.sdk.error.SdkError
import app.diet.EventPayloads
import org.greenrobot.eventbus.EventBus

/**
 * Bridges SDK connection-state callbacks to EcgManager and the caller's ConnectCallback. The
 * silent flag is only passed through to notifyConnected.
 */
class ConnectListener(
    private val mac: String?,
    private val name: String?,
    private val callback: ConnectCallback,
    private val silent: Boolean
) : WhSdkBridge.StateListener {

    override fun onConnecting() {
        Log.d("EcgBleConn", "state=CONNECTING mac=${mac ?: "-"}")
    }

    override fun onReady() {
        val device = WhSdkBridge
        val connectedName = name ?: device.deviceName ?: "-"
        Log.i("EcgBleConn", "connectSuccess mac=${mac ?: device.macAddress} name=$connectedName")
        // A blank mac or name from the request falls back to the SDK's values. The log line above
        // only falls back on null, so it can show a blank name.
        val resolvedMac = mac?.takeIf { it.isNotBlank() } ?: device.macAddress
        val resolvedName = name?.takeIf { it.isNotBlank() } ?: device.deviceName ?: ""
        val deviceNameSn = DeviceSnParser.resolveDeviceName(resolvedName)
        // Uses the raw name when no SN can be parsed from it.
        EcgManager.callbacks().notifyConnected(deviceNameSn.ifEmpty { resolvedName }, resolvedMac, silent)
        EventBus.getDefault().post("connect")
        AppSettings.onDeviceConnectionChanged(true)
        EcgManager.prepareSession()
        EcgManager.startSessionTimer()
        EcgManager.updateDeviceState()
        EcgManager.bindDevice(resolvedName)
        val linkSn = DeviceSnParser.canonicalSn(resolvedName)
        val sdkDevice = device.device
        OfflineSyncDiagnostics.logDecision(
            "CONNECT_SUCCESS",
            "name=$resolvedName linkSn=$linkSn session=${device.deviceName ?: ""} " +
                "connectedMac=${sdkDevice?.macAddress ?: ""} hasAnchor=${sdkDevice?.hasOfflineSyncBaseline() == true} " +
                "anchorSeq=${sdkDevice?.offlineSyncAnchor()?.lastSyncedSeq ?: "-"}"
        )
        // Anchor logging needs both a non-blank SN and an SDK device object, and is skipped
        // otherwise.
        if (linkSn.isNotBlank() && sdkDevice != null) {
            AnchorDiagnostics.logAnchors(
                BaseApplication.instance,
                sdkDevice.macAddress,
                linkSn
            )
        }
        EcgManager.onLinked(linkSn)
        EcgManager.pollingController().reset()
        EcgManager.uploadCoordinator().reset()
        EcgManager.syncCoordinator().runWhenIdle(ClearStateAction, StopAction)
        // onSuccess fires after polling and upload state are reset but before the linked device is
        // saved.
        callback.onSuccess()
        val linkDeviceName = deviceNameSn.ifEmpty { resolvedName }
        val linkEntity = DeviceEntity(linkSn, linkDeviceName, "", "")
        // Posted to the main looper, so the save runs after onReady returns, not before onSuccess.
        Handler(Looper.getMainLooper()).post { EcgManager.saveLinkedDevice(linkEntity) }
    }

    override fun onDisconnected() {
        Log.i("EcgBleConn", "callback onDisConnected mac=${WhSdkBridge.macAddress}")
        // Read before any branch. The passive path below does not use it.
        val wasUploading = EcgManager.isSessionActive
        // The passive-disconnect flag is one-shot: it is cleared here so the next disconnect is
        // judged on session state.
        if (EcgManager.isPassiveDisconnect) {
            EcgManager.isPassiveDisconnect = false
            EcgManager.handleDisconnect()
            return
        }
        // With an active session, handleDisconnect is not called directly. The interrupt dialog
        // gets PassiveDisconnectAction instead.
        if (wasUploading) {
            EcgManager.isSyncing = false
            // The dialog is built on the main thread whatever thread this callback ran on.
            ThreadDispatchers.mainHandler.post {
                // Prefer the foreground activity so the dialog can be shown; fall back to the application.
                val context: ContextWrapper = BaseActivity.currentActivity() ?: BaseApplication.instance
                SyncInterruptDialogs.show(
                    context,
                    SyncInterruptDialogs.Reason.PASSIVE_DISCONNECT,
                    PassiveDisconnectAction
                )
            }
        } else {
            EcgManager.handleDisconnect()
        }
    }

    override fun onConnectFailed(e: SdkError) {
        Log.w("EcgBleConn", "connectFail mac=${mac ?: "-"} name=${name ?: "-"} code=${e.code} msg=${e.message}")
        callback.onConnectFailed(EcgManager.toErrorMessage(e))
    }

    override fun onConnectTimeout(e: SdkError) {
        Log.w("EcgBleConn", "connectTimeout mac=${mac ?: "-"} name=${name ?: "-"} code=${e.code}")
        callback.onConnectTimeout(EcgManager.toErrorMessage(e))
    }

    override fun onAutoReconnectAttemptFailed(attempt: Int, max: Int, e: SdkError) {
        // Converted once and used for both the tracking payload and the callback.
        val errorMsg = EcgManager.toErrorMessage(e)
        TrackManager.track(
            event = "reconnect_attempt_failed",
            payload = EventPayloads.buildFailPayload(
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

    override fun onAutoReconnectGivingUp(attempts: Int) {
        TrackManager.track(
            event = "reconnect_give_up",
            payload = EventPayloads.buildFailPayload(
                "reconnect",
                "sdk_callback",
                "fail",
                mapOf("attempts_used" to attempts)
            )
        )
        callback.onAutoReconnectGivingUp(attempts)
    }
}
