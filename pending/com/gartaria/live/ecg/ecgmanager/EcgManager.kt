package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import com.gartaria.live.dialog.SmallDeviceDialog
import com.gartaria.live.ecg.ecgparser.EcgLeadOffController
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.utils.ModeManager
import com.gartaria.wh.sdk.EcgMode
import com.gartaria.wh.sdk.data.EcgRawSample
import com.gartaria.wh.sdk.data.EcgSample
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.filter.RespBreathEventSnapshot
import com.gartaria.wh.sdk.listener.CommandCallback
import com.gartaria.wh.sdk.listener.EcgRealtimeListener
import com.gartaria.wh.sdk.listener.EcgTargetConnectListener
import app.diet.MessageEvent
import app.ecg.modesync.ModeSyncDiagnostics
import org.greenrobot.eventbus.EventBus
import recording.EcgSampleRecorder
import java.util.concurrent.Executors

/**
 * [WhSdkBridge] 上方的业务门面：分发实时波形、心率与呼吸率回调，并发起设备连接。
 */
object EcgManager {

    private var gravityCounter = 0
    /**
     * One worker thread keeps snapshot sends off the callback thread and runs them in submission
     * order.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * [WhSdkBridge.connectEcgByMac] / [WhSdkBridge.connectEcgByName] 共用的 [EcgTargetConnectListener] 桥接：
     *  - 扫描失败 → [ConnectCallback.onError]
     *  - 扫描超时 → onTimeout
     */
    private class EcgTargetConnectListenerAdapter(
        private val onTimeout: () -> Unit,
        private val callback: ConnectCallback
    ) : EcgTargetConnectListener {

        // Scan failures reach the caller only as a message string; timeouts go to onTimeout
        // instead of onError.
        override fun onScanFailed(error: SdkError) {
            callback.onError(errorMessage(error))
        }

        override fun onScanTimeout() {
            onTimeout()
        }
    }

    // ========== 连接动作 ==========

    /** 按地址直连。 */
    fun connectAction(address: String?, name: String?, autoConnect: Boolean): () -> Unit = {
        WhSdkBridge.connectEcg(address!!, name, autoConnect)
    }

    /** 按地址扫描并连接。 */
    fun scanAndConnectByAddressAction(
        address: String,
        name: String?,
        onScanTimeout: () -> Unit,
        callback: ConnectCallback
    ): () -> Unit = {
        WhSdkBridge.connectEcgByMac(address, name, EcgTargetConnectListenerAdapter(onScanTimeout, callback))
    }

    /** 按设备名扫描并连接。 */
    fun scanAndConnectByNameAction(
        deviceName: String,
        nameMatchContains: Boolean,
        onScanTimeout: () -> Unit,
        callback: ConnectCallback
    ): () -> Unit = {
        WhSdkBridge.connectEcgByName(deviceName, nameMatchContains, EcgTargetConnectListenerAdapter(onScanTimeout, callback))
    }

    // ========== 采集指令 ==========

    fun startEcgCollection(onStarted: () -> Unit, onFailed: (String) -> Unit) {
        // The SdkError is reduced to its message text before onFailed sees it.
        WhSdkBridge.startEcgCollection(object : CommandCallback<Unit> {
            override fun onSuccess(result: Unit) {
                onStarted()
            }

            override fun onFailure(error: SdkError) {
                onFailed(errorMessage(error))
            }
        })
    }

    fun stopEcgCollection(onStopped: () -> Unit, onFailed: (String) -> Unit) {
        WhSdkBridge.stopEcgCollection(object : CommandCallback<Unit> {
            override fun onSuccess(result: Unit) {
                onStopped()
            }

            override fun onFailure(error: SdkError) {
                onFailed(errorMessage(error))
            }
        })
    }

    // ========== 1. 实时滤波波形回调 ==========
    private val realtimeListener = object : EcgRealtimeListener {
        override fun onProcessedSample(sample: EcgSample) {
            EcgLeadOffController.setVoltage2(sample.voltageBattery)
            EcgLeadOffController.updateLeadOff(sample.leadStatus.rawByte)

            val parserMode = when (sample.mode) {
                EcgMode.ECG -> EcgWaveType.ECG
                EcgMode.RESP -> EcgWaveType.RESP
            }
            val confirmedMode = ModeManager.getFilterMode()
            // Samples whose mode differs from the confirmed filter mode are dropped before
            // diagnostics, recording and snapshot sending. Battery voltage and lead-off state
            // above are still updated for dropped samples.
            if (parserMode != confirmedMode) {
                ModeSyncDiagnostics.logDroppedSample(parserMode, confirmedMode, sample.sequence)
                Log.w(
                    "EcgBleConn",
                    "drop sample: parser=$parserMode confirmed=$confirmedMode seq=${sample.sequence}"
                )
                return
            }

            // An empty lead yields NaN, so the diagnostics log still receives three values.
            val primaryV1 = sample.leadI.firstOrNull()?.toFloat() ?: Float.NaN
            val primaryV2 = sample.leadII.firstOrNull()?.toFloat() ?: Float.NaN
            val primaryV3 = sample.leadIII.firstOrNull()?.toFloat() ?: Float.NaN
            ModeSyncDiagnostics.logSample(parserMode, confirmedMode, sample.sequence, primaryV1, primaryV2, primaryV3)

            val gravities = gravityEntities(sample)
            if (gravities.isNotEmpty()) {
                // Only frames carrying gravity data are counted, so the log fires on the 8th,
                // 16th, and so on of those frames, not on every 8th sample.
                gravityCounter++
                // 每 8 帧打印一次重力数据
                if (gravityCounter % 8 == 0) {
                    val entity = gravities.first()
                    val raw = sample.gravityFrame?.samples?.firstOrNull()
                    Log.i(
                        "GravityXYZ",
                        "seq=${sample.sequence} g x=${"%.4f".format(entity.x)} y=${"%.4f".format(entity.y)} z=${"%.4f".format(entity.z)}" +
                            if (raw != null) " raw=(${raw.x},${raw.y},${raw.z})" else ""
                    )
                }
            }

            if (EcgSampleRecorder.isRecording()) {
                saveEcgSample(sample)
            }

            // These are copied to lists on the callback thread, so the executor task works on the
            // values taken when the sample arrived. The single-thread executor sends snapshots in
            // arrival order.
            val leadIList = sample.leadI.toList()
            val leadIIList = sample.leadII.toList()
            val leadIIIList = sample.leadIII.toList()
            executor.execute {
                sendSnapshots(leadIList, leadIIList, leadIIIList, parserMode, gravities)
            }
        }

        override fun onRawSample(sample: EcgRawSample) {
            // 包内第 5 字节为运动/体态字节
            val rawPacket = sample.rawPacket
            // Index 5 must exist, so shorter packets keep the previous lastMotionByte. and(0xFF)
            // turns the signed byte into 0..255; for example, byte -1 becomes 255.
            if (rawPacket.size > 5) {
                lastMotionByte = rawPacket[5].toInt().and(0xFF)
            }
        }
        override fun onRespBreathEvent(event: RespBreathEventSnapshot) {
            Log.i(
                "RespRate",
                "RESP_BREATH_EVENT kind=${event.kind} durationSec=${event.durationSec} minRatio=${event.minAmplitudeRatio}"
            )
            onRespBreath(event)
        }
        override fun onRespiratoryRate(rateBpm: Int) {
            // Zero or a negative rate means there is no valid value, and the display is cleared
            // with an empty string.
            if (rateBpm <= 0) {
                Log.i("RespRate", "ui=-- reason=invalid_or_cleared")
                showRespiratoryRate("")
            } else {
                Log.i("RespRate", "ui=$rateBpm bpm")
                showRespiratoryRate(rateBpm.toString())
            }
        }
        override fun onHeartRate(heartRate: Int) {
            // A non-positive rate shows as "--" in the text but reaches the lead-off controller as
            // "0".
            val heartRateText = if (heartRate > 0) heartRate.toString() else "--"
            EcgLeadOffController.setDisplayValue("${if (heartRate > 0) heartRate.toString() else "0"}")
            EventBus.getDefault().post(MessageEvent("ss_extra_bluetooth_data_heart", heartRateText))
            showHeartRate(heartRateText)
            // Only the dialog update is posted to the main thread; the calls above run on the
            // thread delivering the callback.
            ThreadDispatchers.mainHandler.post {
                SmallDeviceDialog.updateHeartRate(heartRateText)
            }
        }

        override fun onMotionState(motionValue: Int) {
            EventBus.getDefault().post(MessageEvent("ble_event_gravity", motionValue))
        }

        override fun onFallDetected() {
            Log.i("BleFall", "SDK onFallDetected -> BleFallReporter.reportFall()")
            BleFallReporter.onFallDetected()
        }

        override fun onSosTriggered() {
            Log.i("BleSos", "hardware SOS bit -> BleSosReporter.reportSos()")
            BleSosReporter.reportSos()
        }
    }
}
