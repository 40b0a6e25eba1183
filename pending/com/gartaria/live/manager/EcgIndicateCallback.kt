/*
 * Handles indication packets from the ECG device. Each packet is first forwarded raw to
 * EcgBleManager, then dispatched on its command byte: one command yields firmware and Bluetooth
 * version strings that are logged and tracked, another yields the serial number that is stored on
 * EcgBleManager.deviceBean and broadcast, and a third goes to EcgBleManager.parseConfigData.
 * Packets too short for their command are dropped after the raw forward.
 */
package com.gartaria.live.manager

import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager
import android.util.Log

import app.diet.MessageEvent

import org.greenrobot.eventbus.EventBus

class EcgIndicateCallback : RxAndroidBleManager.RxIndicateCallBack {
    /**
     * Reports the failure to EcgBleManager and records a tracking event; a null message is tracked
     * as the text "null".
     */
    override fun onIndicateFailure(throwable: Throwable) {
        EcgBleManager.notifyIndicateFail(throwable)
        TrackManager.track(
            op = "EVENT_DEVICE_VERSION_ERROR",
            etc = mapOf("s0" to throwable.message.toString())
        )
    }

    override fun onIndicateSuccess() {}
    /**
     * The raw forward happens before any length check, so listeners see even packets that are too
     * short to parse.
     */
    override fun onIndicateSuccess(data: ByteArray) {
        EcgBleManager.notifyIndicateDate(data = data)
        if (data.size < 3) return
        // Byte 2 holds the command type of the indication
        val cmd = data[2].toInt() and 0xFF
        when (cmd) {
            0x02 -> {
                // Needs 14 bytes, although only indexes 3 to 12 are read: bytes 3..6 give a
                // 4-character version and bytes 7..12 a 6-character Bluetooth version.
                if (data.size < 14) return
                val version = String(data.copyOfRange(3, 7), Charsets.US_ASCII)
                val btVersion = String(data.copyOfRange(7, 13), Charsets.US_ASCII)
                Log.d("onIndicateSuccess", "解析到版本: $version, 蓝牙版本: $btVersion")
                TrackManager.track(
                    op = "EVENT_DEVICE_VERSION",
                    etc = mapOf("s0" to "当前版本:v${version}")
                )
            }

            0x0A -> {
                if (data.size < 14) return
                // copyOfRange(3, 14) takes 11 bytes, indexes 3 through 13, which is why the length
                // must be at least 14.
                val sn = String(data.copyOfRange(3, 14), Charsets.UTF_8)
                Log.d("onIndicateSuccess", "解析到SN: $sn")
                EcgBleManager.deviceBean.sn = sn
                // Other components get the serial number as a "sn_code" MessageEvent on the
                // default EventBus.
                EventBus.getDefault().post(MessageEvent("sn_code", sn))
                TrackManager.track(
                    op = "EVENT_DEVICE_SN",
                    etc = mapOf("s0" to "sn号:${sn}")
                )
            }

            0x0E -> {
                EcgBleManager.parseConfigData(data)
            }

            else -> {
                Log.e("onIndicateSuccess", "未知命令类型: 0x${cmd.toString(16)}")
            }
        }
    }
}
