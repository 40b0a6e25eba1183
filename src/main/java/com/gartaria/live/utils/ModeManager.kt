/*
 * Keeps the app's choice between ECG and respiration waveforms, stores the user's operation mode
 * with Hawk, and pushes the chosen mode to the connected device as a filter-mode command. Three
 * states work together: operationMode (the user's setting), displayMode (the mode wanted now) and
 * confirmedMode, which changes only after the device accepts a command. It then fans out through
 * applyConfirmedMode to the bridge, wave buffers, dialogs, LiveData and EventBus. In AUTO mode a
 * minute timer picks the mode from the hour. Connection events and firmware-version arrival
 * trigger a resync, and RESP sends wait, retrying every 500 ms, until a firmware version is known.
 */
package com.gartaria.live.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ecg.modesync.ModeSyncDiagnostics
import com.gartaria.live.breathe.RespApneaGlobalCoordinator
import com.gartaria.live.dialog.SmallDeviceDialog
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.wh.sdk.command.EcgCommand
import com.gartaria.wh.sdk.device.ConnectionState
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.userFacingMessage
import com.gartaria.wh.sdk.listener.CommandCallback
import com.orhanobut.hawk.Hawk
import ecg.broadcast.EcgDispatcher
import ecg.broadcast.ElapsedClock
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * 模式管理器 - 管理心电和呼吸模式的切换
 * 
 * 分层职责：
 * - 操作模式（operationMode）：用户选择的工作模式（心电/呼吸/自动）
 * - 显示模式（displayMode）：当前实际显示的模式
 * - 已确认模式（confirmedMode）：设备端 0x0D 滤波已同步后的模式
 * 
 * 功能：
 * - 管理操作模式和显示模式
 * - 定时检查并切换显示模式（自动模式）
 * - 支持临时模式切换（不持久化）
 * - 发送模式切换命令（0x0D）
 */
object ModeManager {
    /** 是否处于临时切换状态（不持久化） */
    private var temporaryMode: Boolean = false
    /**
     * Non-null only while the AUTO-mode minute timer is running; startAutoSwitch and
     * stopAutoSwitch replace or clear it.
     */
    private var autoSwitchExecutor: ScheduledExecutorService? = null
    /**
     * The retry currently posted on mainHandler, kept so cancelPendingRetry can remove it before
     * it runs.
     */
    private var pendingRetry: Runnable? = null
    /**
     * Counts retry runs since the last scheduleRetry or cancelPendingRetry; both reset it to 0.
     */
    private var retryCount = 0
    /** 自动模式下心电时间结束的小时 */
    private var ecgEndHour = 20

    /**
     * 操作模式枚举
     */
    enum class OperationMode {
        ECG_MODE,   // 纯心电模式
        RESP_MODE,  // 纯呼吸模式
        AUTO_MODE   // 自动模式（根据时间自动切换）
    }

    /** 当前操作模式 */
    private var operationMode: OperationMode = loadPersistedOperationMode()

    /** 当前显示模式 */
    private var displayMode: EcgWaveType = when (operationMode) {
        OperationMode.AUTO_MODE -> getAutoModeDisplayMode()
        OperationMode.ECG_MODE -> EcgWaveType.ECG
        OperationMode.RESP_MODE -> EcgWaveType.RESP
    }

    /** 已确认的滤波模式（设备 0x0D 模式已同步） */
    @Volatile
    private var confirmedMode: EcgWaveType = displayMode

    /** 显示模式的 LiveData */
    private val displayModeLiveData = MutableLiveData<EcgWaveType>()
    /**
     * Read-only view handed out by getDisplayModeData, so callers can observe but not post values.
     */
    private val displayModeObservable: LiveData<EcgWaveType> = displayModeLiveData

    /** 固件版本号 */
    private var firmwareVersion = ""
        private set

    /** 最低支持的固件版本 */
    private var minFirmwareVersion = "260"

    /** 主线程handler，用于处理延迟重试 */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Polls every 500 ms for a known firmware version while the effective mode is RESP. With
     * scheduleRetry's first delay, the 24-run limit gives about 24 × 500 ms = 12 s before it
     * stops. Once the target is no longer RESP or a version has arrived, it hands off to
     * syncDeviceFilterMode. A disconnect stops the chain without rescheduling.
     */
    class ScheduledModeRetry(private val reason: String) : Runnable {
        override fun run() {
            pendingRetry = null
            if (!WhSdkBridge.isConnected()) return
            if (getEffectiveDisplayMode() == EcgWaveType.RESP && firmwareVersion.isEmpty()) {
                // Pre-increment: the first run makes the count 1, so runs 1–23 repost and run 24
                // logs and stops.
                if (++retryCount >= 24) {
                    Log.e("ModeManager", "RESP 0x0D \u91cd\u8bd5\u8017\u5c3d(24\u6b21)\uff0c\u56fa\u4ef6\u7248\u672c\u4ecd\u672a\u5c31\u7eea")
                    ModeSyncDiagnostics.logSessionState("sendModeCommand_retry_exhausted", "retries=$retryCount")
                    return
                }
                Log.d("ModeManager", "RESP 0x0D \u7b49\u5f85\u56fa\u4ef6\u7248\u672c\uff0c\u91cd\u8bd5 #$retryCount")
                // Stored again so a later cancelPendingRetry can still remove this reposted
                // instance.
                pendingRetry = this
                mainHandler.postDelayed(this, 500)
            } else {
                syncDeviceFilterMode("retry_${reason}")
            }
        }
    }

    /**
     * Kotlin runs property initializers and this block top to bottom, so the block must stay below
     * mainHandler and displayModeLiveData, which startAutoSwitch and applyPersistedMode use.
     */
    init {
        Log.d("ModeManager", "初始化 ModeManager")
        
        // 先加载持久化的操作模式
        operationMode = loadPersistedOperationMode()
        
        // 根据操作模式计算显示模式
        displayMode = when (operationMode) {
            OperationMode.AUTO_MODE -> getAutoModeDisplayMode()
            OperationMode.ECG_MODE -> EcgWaveType.ECG
            OperationMode.RESP_MODE -> EcgWaveType.RESP
        }

        confirmedMode = displayMode
        // Aligns the apnea coordinator with the starting mode before any device command has been
        // sent.
        RespApneaGlobalCoordinator.syncForConfirmedMode(confirmedMode)

        Log.d("ModeManager", "加载持久化模式 - 操作模式: $operationMode, 显示模式: $displayMode, 已确认滤波: $confirmedMode")

        // The timer starts whether or not a device is connected. If none is connected yet,
        // onDeviceConnectionChanged later pushes the mode.
        startAutoSwitch()
        if (WhSdkBridge.isConnected()) {
            applyPersistedMode()
        }
    }

    /**
     * 从持久化存储加载操作模式
     * @return 操作模式
     */
    private fun loadPersistedOperationMode(): OperationMode {
        return try {
            // A missing key yields AUTO_MODE. A stored name that is not an enum constant makes
            // valueOf throw, and the catch below also falls back to AUTO_MODE.
            val modeName = Hawk.get("operation_mode", OperationMode.AUTO_MODE.name)
            val mode = OperationMode.valueOf(modeName)
            Log.d("ModeManager", "从持久化存储加载操作模式: $mode")
            mode
        } catch (e: Exception) {
            Log.w("ModeManager", "加载持久化操作模式失败，使用默认AUTO模式", e)
            OperationMode.AUTO_MODE
        }
    }

    /**
     * 持久化保存显示模式
     * @param mode 要保存的显示模式
     */
    private fun persistDisplayMode(mode: EcgWaveType) {
        Log.d("ModeManager", "持久化存储显示模式: $mode")
        // Written under a key separate from the operation mode, so both survive a restart
        // independently.
        Hawk.put("ecg_resp_mode", mode.name)
    }
    
    /**
     * 持久化保存操作模式
     * @param mode 要保存的操作模式
     */
    private fun persistOperationMode(mode: OperationMode) {
        Log.d("ModeManager", "持久化存储操作模式: $mode")
        Hawk.put("operation_mode", mode.name)
    }

    /** 同步已确认的滤波模式 */
    private fun confirmMode(mode: EcgWaveType) {
        applyConfirmedMode(mode)
    }

    /**
     * Cancels any earlier retry first, so at most one ScheduledModeRetry is pending and its count
     * starts at 0.
     */
    private fun scheduleRetry(reason: String) {
        cancelPendingRetry()
        retryCount = 0
        val retry = ScheduledModeRetry(reason)
        pendingRetry = retry
        mainHandler.postDelayed(retry, 500)
    }

    /** 发送模式切换命令（2 = 呼吸，1 = 心电） */
    private fun sendModeCommand(
        command: Byte,
        mode: EcgWaveType,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Versions are compared as strings, character by character: "259" < "260" blocks RESP,
        // while "261" passes. Only RESP (command 2) is checked; ECG is never blocked here.
        if (command == 2.toByte() &&
            firmwareVersion.isNotEmpty() && firmwareVersion < minFirmwareVersion) {
            Log.w("ModeManager", "跳过 RESP 0x0D: 固件版本=$firmwareVersion < $minFirmwareVersion")
            ModeSyncDiagnostics.logSessionState("sendModeCommand_skip", "target=$mode firmware=$firmwareVersion")
            onFailure("设备固件不支持呼吸模式")
            return
        }

        if (command == 2.toByte()) {
            // With the version unknown, neither of the caller's callbacks runs. The later retry
            // sends through syncDeviceFilterMode with its own logging-only callbacks instead.
            if (firmwareVersion.isEmpty()) {
                Log.i("ModeManager", "固件版本未就绪，延迟同步 RESP 0x0D (target=$mode)")
                ModeSyncDiagnostics.logSessionState("sendModeCommand_deferred", "target=$mode reason=version_pending")
                scheduleRetry("version_pending")
                return
            }
        }

        // This send replaces any version-pending retry, so that retry is dropped.
        cancelPendingRetry()

        // Captured before sending so a failed command can point the bridge back to the last mode
        // the device accepted.
        val previousMode = confirmedMode
        // Buffers are cleared before the connection check, so they are cleared even when the send
        // is refused for a missing device.
        EcgManager.resetWaveBuffers()
        Log.d("ModeManager", "准备发送模式切换命令: $mode (已确认=$previousMode)")

        val device = WhSdkBridge.getDevice()
        if (device == null || device.state != ConnectionState.CONNECTED) {
            onFailure("设备未连接")
            return
        }

        // confirmedMode changes only inside this callback's onSuccess. Until then getFilterMode
        // still reports the earlier mode.
        device.sendCommand(
            EcgCommand.SetHostFilterMode0x0D(command),
            ModeCommandCallback(mode, onSuccess, previousMode, onFailure),
        )
    }

    /**
     * On success it confirms the mode and then runs the caller's success action. On failure it
     * re-syncs the bridge to previousMode and passes the user-facing text to the caller, leaving
     * confirmedMode unchanged.
     */
    private class ModeCommandCallback(
        private val mode: EcgWaveType,
        private val successCallback: () -> Unit,
        private val previousMode: EcgWaveType,
        private val failureCallback: (String) -> Unit,
    ) : CommandCallback<Unit> {
        override fun onSuccess(result: Unit) {
            Log.i("ModeManager", "模式切换命令发送成功: $mode")
            ModeSyncDiagnostics.logSyncResult("sendModeCommand", mode, true)
            applyConfirmedMode(mode)
            successCallback()
        }

        override fun onFailure(error: SdkError) {
            val message = userFacingMessage(error)
            Log.e("ModeManager", "模式切换命令发送失败: $message, 保持已确认模式: $previousMode")
            ModeSyncDiagnostics.logSyncResult("sendModeCommand", mode, false, message)
            WhSdkBridge.syncFilterMode(previousMode)
            failureCallback(message)
        }
    }

    /** 启动自动模式切换任务 */
    @SuppressLint("DiscouragedApi")
    private fun startAutoSwitch() {
        // 只有在自动模式下才设置定时任务
        if (operationMode != OperationMode.AUTO_MODE) {
            Log.d("ModeManager", "当前不是自动模式，不设置自动切换任务")
            return
        }

        // Stops any previous executor first, so repeated calls never leave two timers running.
        stopAutoSwitch()
        autoSwitchExecutor = Executors.newSingleThreadScheduledExecutor()
        // The initial delay is 0, so the first check runs at once and then every minute; each
        // tick hands the check to the main thread. LiveData is updated with postValue.
        autoSwitchExecutor?.scheduleAtFixedRate({
            mainHandler.post {
                // Checked again on the main thread because ticks posted before stopAutoSwitch can
                // still run after the mode changed.
                if (operationMode == OperationMode.AUTO_MODE) checkAndAutoSwitch()
            }
        }, 0, 1, TimeUnit.MINUTES)
    }

    /** 检查并执行自动模式切换 */
    private fun checkAndAutoSwitch() {
        // 临时切换状态下不执行自动切换
        if (temporaryMode) {
            Log.d("ModeManager", "当前处于临时切换状态，跳过自动切换")
            return
        }
        
        // Example: at 21:15 with ecgEndHour 20 this returns RESP; at 11:00 it returns ECG.
        val newAutoMode = getAutoModeDisplayMode()
        Log.e("ModeManager", "setupAutoSwitchTask: ${newAutoMode.name}")
        // Compared with displayMode, not confirmedMode. While a send is pending or has failed,
        // displayMode keeps its old value, so the next minute tick tries again.
        if (newAutoMode != displayMode) {
            Log.i("ModeManager", "自动切换显示模式: $displayMode -> $newAutoMode")
            if (WhSdkBridge.isConnected()) {
                val command: Byte = if (newAutoMode == EcgWaveType.RESP) {
                    2
                } else {
                    1
                }
                
                // displayMode moves only after the device accepts. confirmedMode, LiveData and
                // EventBus are already updated by ModeCommandCallback before this lambda runs.
                sendModeCommand(command, newAutoMode, 
                    onSuccess = {
                        Log.i("ModeManager", "自动模式切换命令发送成功")
                        displayMode = newAutoMode
                        persistDisplayMode(displayMode)
                    },
                    onFailure = { error ->
                        Log.e("ModeManager", "自动模式切换命令发送失败: $error")
                    })
            } else {
                // Offline, the mode is set locally without applyConfirmedMode. The bridge, clock
                // and coordinator are not touched here, and the next connect resyncs through
                // syncDeviceFilterMode.
                Log.i("ModeManager", "设备未连接，先更新本地自动切换模式: $newAutoMode")
                displayMode = newAutoMode
                confirmedMode = newAutoMode
                persistDisplayMode(displayMode)
                displayModeLiveData.postValue(newAutoMode)
                EventBus.getDefault().post("mode_change")
            }
        }
    }

    private fun stopAutoSwitch() {
        if (autoSwitchExecutor != null) {
            Log.i("ModeManager", "正在停止自动切换任务")
            // shutdownNow cancels future ticks but not runnables already queued on mainHandler,
            // hence the mode check inside each tick.
            autoSwitchExecutor?.shutdownNow()
            autoSwitchExecutor = null
        }
    }

    /**
     * Sends the effective mode even when it equals confirmedMode, so a reconnect or firmware
     * update re-sends it. Its callbacks only log.
     */
    private fun syncDeviceFilterMode(reason: String) {
        val mode = getEffectiveDisplayMode()
        Log.i("ModeManager", "同步设备滤波模式($reason): $mode (已确认=$confirmedMode)")
        val command: Byte = if (mode == EcgWaveType.RESP) {
            2
        } else {
            1
        }
        sendModeCommand(command, mode,
            onSuccess = {
                Log.i("ModeManager", "设备滤波模式同步成功($reason): $mode")
            },
            onFailure = { error ->
                Log.e("ModeManager", "设备滤波模式同步失败($reason): $error")
            })
    }

    /**
     * ElapsedClock starts only on a move into RESP: ECG→RESP starts it, RESP→RESP leaves it
     * running, and any non-RESP mode resets it. The steps after that clear and refresh wave
     * processing for the new filter and notify observers last.
     */
    private fun applyConfirmedMode(mode: EcgWaveType) {
        val previousConfirmed = confirmedMode
        confirmedMode = mode
        if (previousConfirmed != EcgWaveType.RESP && mode == EcgWaveType.RESP) {
            ElapsedClock.start()
        } else if (mode != EcgWaveType.RESP) {
            ElapsedClock.reset()
        }
        WhSdkBridge.syncFilterMode(mode)
        EcgManager.resetWaveBuffers()
        EcgDispatcher.notifyStop()
        EcgManager.refreshFilterMode()
        SmallDeviceDialog.refreshEcgMode()
        RespApneaGlobalCoordinator.syncForConfirmedMode(mode)
        ModeSyncDiagnostics.resetSampleSession("applyConfirmed=$mode")
        ModeSyncDiagnostics.resetWaveSession("applyConfirmed=$mode")
        ModeSyncDiagnostics.logConfirmed("applyConfirmedFilterMode", mode)
        // postValue is used so this also works when the command callback arrives off the main
        // thread.
        displayModeLiveData.postValue(mode)
        EventBus.getDefault().post("mode_change")
        Log.i("ModeManager", "滤波模式已确认: $mode")
    }

    /**
     * Used at startup when already connected. It sends the effective mode, which in AUTO comes
     * from the clock rather than a stored value.
     */
    private fun applyPersistedMode() {
        val effective = getEffectiveDisplayMode()
        Log.i("ModeManager", "正在应用持久化模式到设备: $effective")

        val command: Byte = if (effective == EcgWaveType.RESP) {
            2
        } else {
            1
        }

        sendModeCommand(command, effective,
            onSuccess = {
                Log.i("ModeManager", "持久化模式应用成功")
            },
            onFailure = { error ->
                Log.e("ModeManager", "持久化模式应用失败: $error")
            }
        )
    }

    /** 获取自动模式下的默认显示模式 */
    private fun getAutoModeDisplayMode(): EcgWaveType {
        // 10 点到 ecgEndHour 之间显示心电，其余时间显示呼吸
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Uses the device's local hour and an exclusive upper bound: 10:00–19:59 give ECG, and
        // 09:59 or 20:00 give RESP.
        return if (hour in 10 until ecgEndHour) EcgWaveType.ECG else EcgWaveType.RESP
    }

    private fun parseFirmwareVersion(versionStr: String) {
        // Removes every "v" or "V" and trims spaces, e.g. "V261 " becomes "261", before the string
        // comparisons.
        firmwareVersion = versionStr.replace("v", "", ignoreCase = true).trim()
        Log.d("ModeManager", "firmware version: $firmwareVersion")

        // An old firmware forces ECG_MODE as a persisted operation mode. If that is already the
        // mode, switchOperationMode returns false and sends nothing.
        if (firmwareVersion.isNotEmpty() && firmwareVersion < minFirmwareVersion) {
            cancelPendingRetry()
            switchOperationMode(OperationMode.ECG_MODE)
        } else {
            cancelPendingRetry()
            if (WhSdkBridge.isConnected()) {
                // A version that is still empty after stripping also lands here, and a RESP target
                // then defers again through scheduleRetry.
                syncDeviceFilterMode("firmware_version_ready")
            }
        }
    }

    private fun cancelPendingRetry() {
        pendingRetry?.let { mainHandler.removeCallbacks(it) }
        pendingRetry = null
        retryCount = 0
    }

    /**
     * Needs at least 14 bytes and byte 2, read unsigned, equal to 2. Bytes 3 to 6 (end index
     * exclusive) are then decoded with the platform default charset as the version text.
     */
    fun parseFirmwarePacket(data: ByteArray) {
        if (data.size < 14) return
        val length = data[2].toInt() and 0xFF
        if (length != 2) return
        val versionStr = String(data.copyOfRange(3, 7))
        parseFirmwareVersion(versionStr)
    }

    fun onFirmwareVersionReceived(versionStr: String) {
        parseFirmwareVersion(versionStr)
    }

    fun onDeviceConnectionChanged(connected: Boolean) {
        Log.d("ModeManager", "设备连接状态变化: ${if (connected) "已连接" else "已断开"}")
        ModeSyncDiagnostics.logSessionState("device_connection", "connected=$connected")
        if (connected) {
            // Resends the effective mode on each connect. A disconnect only drops a pending retry
            // and leaves confirmedMode as it was.
            syncDeviceFilterMode("connect")
        } else {
            cancelPendingRetry()
        }
    }

    /**
     * Blocks only when a device is connected and its known version is below the minimum; otherwise
     * onSuccess runs immediately.
     */
    fun ensureFirmwareSupported(message: String, onSuccess: () -> Unit) {
        if (!isFirmwareSupported()) {
            ToastUtils.showMessage(message)
            return
        }
        onSuccess()
    }

    /**
     * Unlike ensureFirmwareSupported, a disconnected device calls onFailure and shows a toast. A
     * connected device with old firmware shows the message but runs neither callback.
     */
    fun runIfFirmwareSupported(message: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        if (WhSdkBridge.isConnected()) {
            if (firmwareVersion.isNotEmpty() && firmwareVersion < minFirmwareVersion) {
                ToastUtils.showMessage(message)
            } else {
                onSuccess()
            }
        } else {
            onFailure()
            ToastUtils.showMessage("请先连接设备")
        }
    }

    /**
     * Ends any temporary switch and returns to the mode implied by operationMode. Example: in AUTO
     * at 15:00 after a temporary switch to RESP, the target is ECG, so command 1 is sent. If the
     * device already has the target, no command is sent; a temporary state is only cleared locally
     * and reconfirmed to notify observers.
     */
    fun restorePersistedMode() {
        val wasTemporary = temporaryMode
        temporaryMode = false
        val target = when (operationMode) {
            OperationMode.AUTO_MODE -> getAutoModeDisplayMode()
            OperationMode.ECG_MODE -> EcgWaveType.ECG
            OperationMode.RESP_MODE -> EcgWaveType.RESP
        }
        ModeSyncDiagnostics.logSessionState("restorePersistedMode", "wasTemporary=$wasTemporary target=$target")

        if (confirmedMode != target) {
            val command: Byte = if (target == EcgWaveType.RESP) {
                2
            } else {
                1
            }
            sendModeCommand(command, target,
                onSuccess = {
                    displayMode = target
                    Log.i("ModeManager", "恢复持久化模式成功")
                    confirmMode(target)
                },
                onFailure = { error ->
                    Log.e("ModeManager", "恢复持久化模式失败: $error")
                }
            )
        } else if (wasTemporary) {
            displayMode = target
            confirmMode(target)
        }
    }

    /**
     * Returns false with no side effects when the mode is unchanged. Otherwise it persists both
     * modes, starts or stops the timer, and sends only when the display mode changed while
     * connected. It returns true even if that send later fails or is deferred.
     */
    fun switchOperationMode(newMode: OperationMode): Boolean {
        if (operationMode == newMode) {
            Log.d("ModeManager", "已经是 $newMode 模式，无需切换")
            return false
        }

        Log.d("ModeManager", "切换模式请求 - 目标模式: $newMode")
        operationMode = newMode
        temporaryMode = false

        persistOperationMode(newMode)

        val newDisplayMode = when (newMode) {
            OperationMode.AUTO_MODE -> getAutoModeDisplayMode()
            OperationMode.ECG_MODE -> EcgWaveType.ECG
            OperationMode.RESP_MODE -> EcgWaveType.RESP
        }

        val modeChanged = displayMode != newDisplayMode
        displayMode = newDisplayMode
        persistDisplayMode(displayMode)

        if (newMode == OperationMode.AUTO_MODE) {
            startAutoSwitch()
        } else {
            stopAutoSwitch()
        }

        // Offline, the new display mode is only persisted; the next connect's syncDeviceFilterMode
        // sends it.
        if (modeChanged && WhSdkBridge.isConnected()) {
            val command: Byte = if (displayMode == EcgWaveType.RESP) {
                2
            } else {
                1
            }
            val targetDisplayMode = displayMode

            sendModeCommand(command, targetDisplayMode,
                onSuccess = {
                    Log.i("ModeManager", "模式切换命令发送成功")
                    Log.d("ModeManager", "模式已切换 - 操作模式: $operationMode, 显示模式: $targetDisplayMode")
                },
                onFailure = { error ->
                    Log.e("ModeManager", "模式切换命令发送失败: $error")
                    displayMode = confirmedMode
                    persistDisplayMode(displayMode)
                }
            )
        }

        return true
    }

    /**
     * Compares against the effective mode, so in AUTO the clock-derived mode counts as current.
     * temporaryMode makes the minute ticks skip until restorePersistedMode or switchOperationMode
     * clears it. Nothing is persisted.
     */
    fun switchModeTemporarily(isRespMode: Boolean): Boolean {
        val targetDisplayMode = if (isRespMode) EcgWaveType.RESP else EcgWaveType.ECG

        if (getEffectiveDisplayMode() == targetDisplayMode) {
            Log.d("ModeManager", "当前已是 $targetDisplayMode 模式")
            ModeSyncDiagnostics.logSessionState("switchModeTemporarily_skip", "already=$targetDisplayMode")
            return false
        }
        ModeSyncDiagnostics.logSessionState("switchModeTemporarily", "to=$targetDisplayMode")

        Log.d("ModeManager", "临时切换模式请求 - 目标模式: ${if (isRespMode) "RESP" else "ECG"}")
        temporaryMode = true

        displayMode = targetDisplayMode
        Log.d("ModeManager", "临时显示模式已更新: $targetDisplayMode (不持久化)")

        val command: Byte = if (isRespMode) {
            2
        } else {
            1
        }

        sendModeCommand(command, targetDisplayMode,
            onSuccess = {
                Log.i("ModeManager", "临时模式切换成功: ${if (isRespMode) "RESP" else "ECG"}")
                displayModeLiveData.postValue(targetDisplayMode)
            },
            onFailure = { error ->
                displayMode = if (isRespMode) EcgWaveType.ECG else EcgWaveType.RESP
                temporaryMode = false
                Log.e("ModeManager", "临时模式切换失败: $error, 已回滚到: $displayMode")
                displayModeLiveData.postValue(displayMode)
            }
        )

        return true
    }

    /**
     * Reports supported when disconnected or when no version is known yet; otherwise it uses the
     * same string comparison as sendModeCommand.
     */
    fun isFirmwareSupported(): Boolean {
        if (!WhSdkBridge.isConnected()) return true
        if (firmwareVersion.isEmpty()) return true
        return firmwareVersion >= minFirmwareVersion
    }

    /**
     * The mode the device last accepted, which can lag behind displayMode while a command is
     * pending or after it fails.
     */
    fun getFilterMode(): EcgWaveType = confirmedMode

    /**
     * In AUTO without a temporary switch, the mode is recomputed from the clock on each call, so
     * between minute ticks it can differ from displayMode.
     */
    fun getEffectiveDisplayMode(): EcgWaveType {
        return when {
            operationMode == OperationMode.AUTO_MODE && temporaryMode -> displayMode
            operationMode == OperationMode.AUTO_MODE -> getAutoModeDisplayMode()
            else -> displayMode
        }
    }

    fun getCurrentOperationMode(): OperationMode = operationMode

    /**
     * Values arrive through postValue, so observers see them on the main thread after the posting
     * call returns.
     */
    fun getDisplayModeData(): LiveData<EcgWaveType> = displayModeObservable

}
