package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import com.gartaria.live.bean.model.ConfigDataEvent
import com.gartaria.live.ecg.offline.OfflineSyncDiagnostics
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.SyncManager
import com.gartaria.live.view.DialogUtil
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.listener.CommandCallback
import com.whoyx.health.app.device.R
import app.diet.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * ECG 设备管理：处理设备数据回调、指令回调与离线同步弹窗。
 */
object EcgManager {
    // 同步状态
    private var dataSyncState = 0

    // 设备出库状态，为 2 时表示设备未出库
    private var deviceStockState = 0

    // 新建录制上下文，集中管理录制、同步和恢复状态。
    private val recordingCoordinator = RecordingCoordinator()

    // ECG 录制会话
    var ecgDataDownloading = false

    // ST 变化检测
    var isLastStChange = false

    // 新建 ECG 数据流编排层。
    private val state = EcgStateFactory()

    // Command Queue
    val commandQueue by lazy { CommandQueueCoordinator { pendingCount() } }

    // 包计数
    var firstPack = false
    var packCount = 0

    // Coroutine scope
    private val asyncScope = CoroutineScope(ThreadDispatchers.defaultDispatcher)

    // Callbacks
    val callbacks by lazy {
        EcgCallbacksFactory(
            EcgStateFactory(),
            { onRawData(it) },
            { onConfigData(it) },
            { onError(it) },
            { sn -> onSerialNumber(sn) },
        )
    }

    // 倒计时结束时通知页面
    val onCountDownFinish: () -> Unit = {
        EventBus.getDefault().post(MessageEvent("count_down_FINISH"))
    }

    /**
     * The queue gets this as a lambda, so it reads the current count on each call instead of a
     * snapshot.
     */
    fun pendingCount(): Int = recordingCoordinator.pendingCount

    fun syncGeneration(identity: Int) {
        recordingCoordinator.confirmSyncGeneration(identity)
    }

    // 在后台协程中执行指定批次的同步
    fun launchSync(generation: Int) {
        // Returns at once; the sync runs on the default scope and is never awaited here.
        asyncScope.launch {
            runSync(generation)
        }
    }

    /**
     * Moves the generation confirm onto the IO dispatcher.
     */
    private suspend fun runSync(generation: Int) = withContext(ThreadDispatchers.ioDispatcher) {
        syncGeneration(generation)
    }

    fun onRawData(next: ByteArray) {
        state.onRawData(next)
    }

    fun onConfigData(next: ConfigDataEvent) {
        EventBus.getDefault().post(next)
    }

    fun onError(error: Throwable) {
        SyncManager.saveLog("设备报错", error.message.orEmpty())
    }

    private fun onSerialNumber(sn: String) {
        SyncManager.saveSerialNumber(sn)
    }

    fun toMessage(error: SdkError): String = error.toString()

    // 将 SDK 指令结果转为成功/失败回调，失败时附带错误描述
    fun commandCallback(onDone: () -> Unit, onFail: (String) -> Unit): CommandCallback<Unit> =
        object : CommandCallback<Unit> {
            override fun onSuccess(result: Unit) {
                onDone()
            }

            override fun onFailure(error: SdkError) {
                onFail(toMessage(error))
            }
        }

    // 查询待同步包数，探测失败或无数据时返回 0
    fun queryPendingCount(onResult: (Int) -> Unit) {
        // A failed probe reports a negative total, which the clamp turns into 0. Callers therefore
        // cannot tell a failure apart from having no data.
        recordingCoordinator.probePending { hasPending, total ->
            onResult(if (hasPending) total.toInt().coerceAtLeast(0) else 0)
        }
    }

    // 探测设备离线数据，按结果决定弹窗或静默同步
    fun probeOfflineData(apiSn: String) {
        recordingCoordinator.probePending(offlineProbeHandler(apiSn))
    }

    /**
     * Branch order matters: stock state 2 skips everything, even a failed probe. A negative total
     * means the probe failed. Only hasPending with total above 0 opens a dialog; every other case,
     * including hasPending with total 0, is just logged.
     */
    private fun offlineProbeHandler(apiSn: String): (Boolean, Long) -> Unit = { hasPending, total ->
        if (deviceStockState == 2) {
            Log.i(
                "HistoryDataSync",
                "\u79bb\u7ebf\u540c\u6b65\uff1a\u8bbe\u5907\u672a\u51fa\u5e93\uff0c\u8df3\u8fc7\u5f39\u7a97/\u540c\u6b65"
            )
            OfflineSyncDiagnostics.record("PROBE_SKIP", "\u672a\u51fa\u5e93")
        } else if (total < 0L) {
            Log.w(
                "HistoryDataSync",
                "\u79bb\u7ebf\u540c\u6b65\uff1a0x11 \u63a2\u6d4b\u5931\u8d25\uff08\u8d85\u65f6\u6216\u5199\u5931\u8d25\uff09"
            )
            OfflineSyncDiagnostics.record("PROBE_FAIL", "0x11 \u8d85\u65f6\u6216\u5199\u5931\u8d25")
            // Retry reruns the whole probe 800 ms later, so each further failure shows this dialog
            // again.
            DialogUtil.showProbeFailedDialog(BaseApplication.context()) { retryProbe(apiSn, 800L) }
        } else if (hasPending && total > 0L) {
            Log.i(
                "HistoryDataSync",
                "\u79bb\u7ebf\u540c\u6b65\uff1a\u6709\u5f85\u540c\u6b65\u6570\u636e\uff0c\u9884\u8ba1\u5305\u6570=${total}\uff0c\u51c6\u5907\u5f39\u7a97\u6216\u9759\u9ed8\u540c\u6b65"
            )
            OfflineSyncDiagnostics.record("PROBE_OK", "\u6709\u5f85\u540c\u6b65 total=${total}\uff0c\u51c6\u5907\u5f39\u7a97")
            // total is a Long, and toInt wraps when it is outside the Int range. For example,
            // 3_000_000_000 becomes negative, and the clamp then turns it into 0.
            val pendingTotal = total.toInt().coerceAtLeast(0)
            // The flag is read on every probe. When it is true, the same end and retry actions are
            // also registered through setSyncCallbacks, and the dialog is opened with silent set
            // to true.
            if (SyncManager.getBoolean("ecg_ble_silent_auto_sync_next", false)) {
                OfflineSyncDiagnostics.record("DIALOG_SILENT", "pendingTotal=$pendingTotal autoSyncNext=1")
                DialogUtil.setSyncCallbacks({ finishSync() }, { startOfflineSync(apiSn) })
                DialogUtil.showSyncDialog(
                    BaseApplication.context(),
                    R.layout.dialog_ecg_sync,
                    pendingTotal,
                    true,
                    { startOfflineSync(apiSn) },
                    onComplete = { finishSync() },
                    onRetry = { startOfflineSync(apiSn) },
                )
            } else {
                OfflineSyncDiagnostics.record("DIALOG_SHOW", "mode=confirm pendingTotal=$pendingTotal silent=0")
                DialogUtil.showSyncDialog(
                    BaseApplication.context(),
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
            OfflineSyncDiagnostics.record("PROBE_OK", "\u65e0\u5f85\u540c\u6b65 total=${total}")
        }
    }

    // 开始同步离线数据
    private fun startOfflineSync(apiSn: String) {
        notifyRecordStart(apiSn)
    }

    // 延迟后重新探测离线数据
    private fun retryProbe(apiSn: String, delayMs: Long) {
        // The repeat probe, and any dialog it opens, runs on the main looper.
        ThreadDispatchers.mainHandler.postDelayed({ probeOfflineData(apiSn) }, delayMs)
    }

    // 结束同步，需要时通知监听者
    private fun finishSync(notify: Boolean = false) {
        // The record always ends before listeners are told; listeners are told only when notify is
        // true.
        notifyRecordEnd()
        if (notify) {
            EcgListenerRegistry.notifyListeners()
        }
    }

    // 返回当前同步状态，供页面判断是否可以继续操作。
    fun getDataSyncState(): Int = dataSyncState

    // 统一返回本次录制的起始时间，兼容已有外部调用方。
    fun getFileStartTime(): String = recordingCoordinator.fileStartTime

    // 根据 SN 初始化录制目录和文件上下文。
    fun notifyRecordStart(apiSn: String) {
        recordingCoordinator.notifyRecordStart(apiSn)
    }

    // 录制结束后持久化波形点和批次状态。
    fun notifyRecordEnd() {
        recordingCoordinator.notifyRecordEnd()
    }

    // 根据唯一标识恢复未完成的录制会话。
    fun restoreECGRecordSyncing(apiSn: String, target: String) {
        recordingCoordinator.restoreUnfinishedRecord(apiSn, target)
    }
}
