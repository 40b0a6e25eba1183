/*
 * Handles one SDK offline sync run for the given serial. Start wires the dialog's sync actions and
 * opens the progress panel, and progress updates feed the dialog. Each batch is turned into a save
 * request. Completion and abort both clear EcgManager.isSyncing, then push stats or report the
 * error.
 */
package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import com.gartaria.live.ecg.offline.OfflineSyncPanel
import com.gartaria.live.ecg.offline.OfflineSyncPusher
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.view.DialogUtil
import com.gartaria.wh.sdk.EcgMode
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.listener.EcgOfflineListener
import com.gartaria.wh.sdk.offline.OfflineEcgBatch
import com.gartaria.wh.sdk.offline.OfflineSyncProgress
import com.gartaria.wh.sdk.offline.OfflineSyncStats
import com.whoyx.health.app.device.R

class OfflineSyncListener(private val sn: String?) : EcgOfflineListener {

    override fun onStart(totalPackets: Int) {
        val dialogUtil = DialogUtil
        // The dialog gets one action that calls restartSync and one that calls startSyncForSn with
        // this listener's serial, which may be null.
        dialogUtil.setSyncCallbacks(RestartSyncAction, StartSyncForSnAction(sn))
        OfflineSyncPanel.start(totalPackets)
        dialogUtil.resumeOfflineSync()
    }

    override fun onProgress(progress: OfflineSyncProgress) {
        DialogUtil.updateCacheProgress(
            progress.progress,
            progress.totalPackets,
            progress.receivedPackets,
            progress.estimatedRemainingAcquisitionMs
        )
    }

    override fun onOfflineUploadBatch(batch: OfflineEcgBatch) {
        // This when is an expression and must cover both EcgMode values, so adding a mode requires
        // a new branch here.
        val type = when (batch.mode) {
            EcgMode.ECG -> EcgWaveType.ECG
            EcgMode.RESP -> EcgWaveType.RESP
        }
        val request = EcgManager.buildSaveRequest(
            type = type,
            start = EcgManager.toDeviceTime(batch.startTimeMs),
            end = EcgManager.toDeviceTime(batch.endTimeMs),
            leadI = batch.leadI,
            leadII = batch.leadII,
            leadIII = batch.leadIII,
            extras = EcgManager.buildExtras(batch)
        )
        request.isLineReport = 1
        EcgManager.saveEcgRequest(request)
    }

    override fun onCompleted(stats: OfflineSyncStats) {
        EcgManager.isSyncing = false
        Log.i(
            "HistoryDataSync",
            "离线同步：业务层完成 maxSeq=${stats.maxSyncedSeq} timeAnchor=${stats.lastSyncedTimeMs}"
        )
        OfflineSyncPusher.pushStats(stats)
        val dialogUtil = DialogUtil
        // A new sync starts only when the dialog reports that no sync is in progress.
        if (!dialogUtil.isSyncing()) {
            EcgManager.restartSync()
        }
    }

    override fun onAborted(error: SdkError) {
        EcgManager.isSyncing = false
        // A null or blank SDK message falls back to the localized interrupted string shown to the
        // user.
        val msg = error.message?.takeIf { it.isNotBlank() }
            ?: BaseApplication.instance.getString(R.string.ecg_sync_status_interrupted)
        DialogUtil.sendOfflineMessage(msg)
        Log.w("HistoryDataSync", "离线同步：业务层中止 ${error.message}")
        // finishSync runs with false after the message has been sent.
        EcgManager.finishSync(false)
    }
}
