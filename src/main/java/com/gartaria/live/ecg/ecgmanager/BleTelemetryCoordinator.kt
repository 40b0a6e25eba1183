/*
 * Reads signal strength and battery level from the connected device through the
 * RxAndroidBleManager singleton, maps the raw battery reading onto a 1 to 100 display scale, and
 * passes both values to the constructor callbacks. Tracking events for each value are throttled to
 * at most one per five minutes, each with its own timestamp, and resetOnDisconnect clears both
 * timestamps. Battery levels that land on a few low thresholds are also posted to the device power
 * endpoint, once for each distinct level in a row.
 */
package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import com.gartaria.live.bean.entity.TimeSegment
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.utils.SharedPreferencesUtil
import com.swallowsonny.convertextlibrary.toHexString
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class BleTelemetryCoordinator(
    private val onRssiRead: (Int) -> Unit,
    private val onBatteryRead: (Int) -> Unit,
    private val batteryLogList: List<TimeSegment>
) {

    private var batteryLevel: Int = 0
    private var lastRecordTime: Long = 0L
    private var lastRecordTimeRssi: Long = 0L
    /**
     * One window shared by the RSSI and battery tracking events; because both timestamps start at
     * zero, the first reading of each always passes the check.
     */
    private val batteryReadInterval: Long = TimeUnit.MINUTES.toMillis(5)
    private var lastUploadedBatteryLevel: Int = -1

    val currentBatteryLevel: Int
        get() = batteryLevel

    fun readRssi() {
        RxAndroidBleManager.getInstance().readRssi(object : RxAndroidBleManager.RxReadRssiCallBack {
            override fun onRssi(rssi: Int) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastRecordTimeRssi >= batteryReadInterval) {
                    lastRecordTimeRssi = currentTime
                    TrackManager.track(
                        op = "EVENT_DEVICE_RSSI",
                        etc = mapOf("s0" to rssi)
                    )
                }
                // The callback fires on every successful read, whether or not the tracking event
                // was throttled.
                onRssiRead.invoke(rssi)
            }

            override fun onFailure(message: String) {
            }
        })
    }

    // 读取电池电量
    fun readBattery() {
        val batteryChar = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")

        RxAndroidBleManager.getInstance().onReadBattery(batteryChar, object : RxAndroidBleManager.RxReadCallBack {
            override fun onWriteSuccess() {}
            override fun onWriteFailure(throwable: Throwable) {}

            override fun onReadSuccess(data: ByteArray) {
                // 解析 BLE 特征值十六进制数据，得到电量
                val hex: String? = data?.toHexString(false)
                // The whole payload is parsed as one hexadecimal number; a non-hex result stops
                // here without changing batteryLevel, tracking, uploading or calling back.
                val batteryDec: Int? = hex?.toIntOrNull(16)
                if (batteryDec == null) {
                    Log.w(TAG, "电量数据解析失败: data=${data?.toHexString(false)}")
                    return
                }

                batteryLevel = displayBattery(batteryDec)

                val currentTime = System.currentTimeMillis()
                if (currentTime - lastRecordTime >= batteryReadInterval) {
                    lastRecordTime = currentTime
                    TrackManager.track(
                        op = "EVENT_DEVICE_BATTERY",
                        etc = mapOf("s0" to batteryLevel)
                    )
                }

                checkAndUploadBatteryLevel(batteryLevel)

                onBatteryRead.invoke(batteryLevel)
            }

            override fun onReadFailure(throwable: Throwable) {
            }
        })
    }

    fun resetOnDisconnect() {
        lastRecordTime = 0L
        lastRecordTimeRssi = 0L
    }

    /**
     * Readings up to 30 show as 1 and readings from 100 up show as 100; between them, 30..100 is
     * stretched linearly onto 1..100, e.g. 65 gives 35 * 99 / 70 + 1 = 50.5, which rounds to 51.
     */
    private fun displayBattery(realBattery: Int): Int {
        return when {
            realBattery <= 30 -> 1
            realBattery >= 100 -> 100
            else -> ((realBattery - 30) * 99.0 / 70 + 1).roundToInt()
        }
    }

    private fun checkAndUploadBatteryLevel(currentBattery: Int) {
        // Repeated readings of the same level stop here, so a device sitting at 5 posts only once;
        // the initial -1 matches no displayed level.
        if (currentBattery == lastUploadedBatteryLevel) {
            return
        }

        // Only displayed levels 10 (or 9, since the mapping skips 10), 5 and 2 trigger an upload.
        val shouldUpload = when {
            currentBattery in 9..10 -> true
            currentBattery == 5 -> true
            currentBattery == 2 -> true
            else -> false
        }

        if (shouldUpload) {
            // The level is recorded before the request goes out, so it is not sent again even if
            // that request fails.
            lastUploadedBatteryLevel = currentBattery
            val devicePower = DeviceEntity(
                sn = SharedPreferencesUtil.extractSnFromDeviceName(RxAndroidBleManager.getInstance().getDeviceName().orEmpty()),
                devicetype = "",
                batterylevel = currentBattery.toString()
            )
            uploadBatteryToServer(devicePower)
        }
    }

    private fun uploadBatteryToServer(deviceEntity: DeviceEntity) {
        // The request runs asynchronously and its callbacks do not use the response.
        API.createService(DeviceApiService::class.java)
            .devicePower(deviceEntity.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                }
            })
    }

    companion object {
        private const val TAG = "BleTelemetryCoordinator"
    }
}
