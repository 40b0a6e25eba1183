/*
 * Handles a battery read by reading the returned bytes as one hexadecimal number and storing it as
 * the battery level. The level is then passed to checkAndUploadBatteryLevel and notifyReadBattery.
 */
package com.gartaria.live.manager

import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager
import com.swallowsonny.convertextlibrary.toHexString
import java.io.IOException

class ReadBatteryCallback : RxAndroidBleManager.RxReadCallBack {
    @Throws(IOException::class)
    override fun onReadSuccess(data: ByteArray) {
        // The bytes become lowercase hex text, which is parsed in base 16; for example, the single
        // byte 0x5a gives "5a", which is 90.
        EcgBleManager.batteryLevel = data?.toHexString(upperCase = false)?.toInt(16)!!
        val currentTime = System.currentTimeMillis()
        // The battery event is tracked at most once per BATTERY_READ_INTERVAL milliseconds,
        // measured from lastRecordTime.
        if (currentTime - EcgBleManager.lastRecordTime >= EcgBleManager.BATTERY_READ_INTERVAL) {
            EcgBleManager.lastRecordTime = currentTime
            TrackManager.track(
                op = "EVENT_DEVICE_BATTERY",
                etc = mapOf("s0" to EcgBleManager.batteryLevel)
            )
        }

        EcgBleManager.checkAndUploadBatteryLevel(EcgBleManager.batteryLevel)
        EcgBleManager.notifyReadBattery(EcgBleManager.batteryLevel)
    }

    override fun onReadFailure(throwable: Throwable) {
    }

    override fun onWriteSuccess() {
    }

    override fun onWriteFailure(throwable: Throwable) {
    }

}
