/*
 * Polls a connected device over WhSdkBridge on the main looper, reading battery about every second
 * and RSSI every two seconds, and passes the readings to the constructor callbacks. A battery
 * reading is tracked through TrackManager at most once per five minutes, and it is posted to the
 * device-power API when it hits a watched level. Each loop checks that it is still the current
 * task before rescheduling, so replacing or stopping a task ends the old chain. startMonitoring
 * only starts RSSI polling, while stopMonitoring ends both loops.
 */
package com.gartaria.live.ecg.ecgmanager

import android.os.Handler
import android.os.Looper
import app.diet.EventPayloads
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.utils.DeviceSnParser
import com.gartaria.wh.sdk.error.SdkError
import java.util.concurrent.TimeUnit

/**
 * 轮询/监控：
 * - battery: 1s interval 读取、5min 上报、低电状态上报
 * - rssi: 2s interval 读取并回调
 */
internal class DevicePollingController(
    private val onRssiRead: (Int) -> Unit,
    private val onBatteryRead: (Int) -> Unit,
) {
    /**
     * Last battery reading, clamped to 0..100. Neither stopMonitoring nor reset clears it.
     */
    var batteryLevel: Int = 0
        private set
    private val reportIntervalMillis = TimeUnit.MINUTES.toMillis(5)
    /**
     * Zero makes the first reading after start or reset tracked at once, because the current time
     * is far more than five minutes past zero.
     */
    private var lastReportTime = 0L
    private var lastPollTime = 0L
    /**
     * -1 matches no clamped level, so after reset the first watched level is always posted.
     */
    private var lastStatus = -1

    private var batteryPollTask: Runnable? = null

    private var rssiPollTask: Runnable? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    fun startBatteryPolling() {
        // Removes any pending run of the old task. The old task also stops rescheduling, because
        // its callbacks compare themselves against batteryPollTask.
        batteryPollTask?.let { mainHandler.removeCallbacks(it) }
        batteryPollTask = BatteryPollTask()
        // The first read runs at once. Later reads are scheduled one second after each reply or
        // error, not on a fixed clock.
        mainHandler.post(batteryPollTask!!)
    }

    //停止监控方法
    fun stopMonitoring() {
        batteryPollTask?.let { mainHandler.removeCallbacks(it) }
        batteryPollTask = null
        stopRssiPolling()
        lastReportTime = 0L
        lastPollTime = 0L
    }

    fun startRssiPolling() {
        if (rssiPollTask != null) {
            return
        }
        rssiPollTask =
            object : Runnable {
                override fun run() {
                    // A runnable that was removed, or replaced by a newer start, ends its own loop
                    // here.
                    if (rssiPollTask !== this) {
                        return
                    }
                    // A disconnected device ends the RSSI loop, and startRssiPolling must be
                    // called again to resume it.
                    if (!WhSdkBridge.isConnected()) {
                        stopRssiPolling()
                        return
                    }
                    WhSdkBridge.readRssi(
                        callback = RssiForwarder(),
                        errorCallback = IgnoreErrorCallback,
                    )
                    // Reschedules without waiting for the reply, and errors are ignored, so the
                    // 2-second pace holds even when reads fail.
                    mainHandler.postDelayed(this, 2000L)
                }
            }
        mainHandler.postDelayed(rssiPollTask!!, 400L)
    }

    fun stopRssiPolling() {
        rssiPollTask?.let { mainHandler.removeCallbacks(it) }
        rssiPollTask = null
    }

    /** A new connection reports low battery again from the first reading. */
    fun reset() {
        lastStatus = -1
        lastReportTime = 0L
    }

    //启动监控方法
    fun startMonitoring() {
        startRssiPolling()
    }

    private inner class RssiForwarder : (Int) -> Unit {
        override fun invoke(rssi: Int) {
            onRssiRead(rssi)
        }
    }

    private object IgnoreErrorCallback : (Throwable) -> Unit {
        override fun invoke(error: Throwable) = Unit
    }

    private inner class BatteryPollTask : Runnable {
        override fun run() {
            // Returning without rescheduling ends the battery loop until startBatteryPolling is
            // called again.
            if (!WhSdkBridge.isConnected()) {
                return
            }
            WhSdkBridge.readBattery(
                callback = BatteryReadCallback(),
                errorCallback = BatteryErrorCallback(),
            )
        }

        private inner class BatteryReadCallback : (Int) -> Unit {
            override fun invoke(level: Int) {
                // Out-of-range readings are clamped; for example, 130 becomes 100 and -5 becomes
                // 0.
                batteryLevel = level.coerceIn(0, 100)
                val now = System.currentTimeMillis()
                // Readings at 0:00, 0:01 and 5:00 are tracked only at 0:00 and 5:00.
                if (now - lastReportTime >= reportIntervalMillis) {
                    lastReportTime = now
                     TrackManager.track(
                        op = "device_battery",
                        etc = EventPayloads.buildPayload(
                            chain = "device_telemetry",
                            trigger = "polling",
                            phase = "success",
                            legacy = mapOf("s0" to batteryLevel),
                        ),
                    )
                }
                reportDeviceStatus(batteryLevel)
                onBatteryRead.invoke(batteryLevel)
                // Only the current task reschedules, so a task replaced by startBatteryPolling or
                // cleared by stopMonitoring stops after its in-flight reply.
                if (batteryPollTask === this@BatteryPollTask) mainHandler.postDelayed(this@BatteryPollTask, 1000L)
            }
        }

        private inner class BatteryErrorCallback : (SdkError) -> Unit {
            override fun invoke(error: SdkError) {
                // An error keeps the loop going at the same one-second pace as a success.
                if (batteryPollTask === this@BatteryPollTask) mainHandler.postDelayed(this@BatteryPollTask, 1000L)
            }
        }
    }

    private fun reportDeviceStatus(batteryLevel: Int) {
        val status = batteryLevel
        // Posts only for 2, 5 or 10 (or 9, since the SDK's mapping skips 10), and only when it
        // differs from the last posted level. For example, 9, 9 posts once.
        if (status == lastStatus) return
        if (status == 2 || status == 5 || status in 9..10) {
            lastStatus = status
            postDevicePower(
                DeviceEntity(
                    sn = DeviceSnParser.canonicalSn(WhSdkBridge.getDeviceName()),
                    devicetype = DeviceSnParser.resolveDeviceName(WhSdkBridge.getDeviceName()),
                    batterylevel = status.toString(),
                ),
            )
        }
    }

    /**
     * The response body is ignored by DevicePowerCallback.
     */
    private fun postDevicePower(deviceBean: DeviceEntity) {
        API.createService(DeviceApiService::class.java)
            .devicePower(deviceBean.toRequestBody())
            .enqueue(DevicePowerCallback())
    }

    class DevicePowerCallback : API.BaseResponseCallback<Any>() {
        override fun onRequestFinished() {
            super.onRequestFinished()
        }

        override fun onSuccess(data: Any) {
        }
    }
}
