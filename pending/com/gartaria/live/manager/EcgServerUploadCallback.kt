/*
 * Handles the server's reply to an ECG upload. When the reply sets offFlag, it disconnects the BLE
 * device and records it, but at most once per 40-minute window. It then reports the outcome to the
 * caller through onResult.
 */
package com.gartaria.live.manager

import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager
import com.gartaria.live.bean.entity.SaveV4Entity
import com.gartaria.live.repository.api.API
import com.gartaria.live.utils.SharedPreferencesUtil
import com.gartaria.live.utils.hawk.HawkUtils

class  EcgServerUploadCallback(private val onResult: (Boolean) -> Unit) : API.BaseResponseCallback<SaveV4Entity>() {

    override fun onSuccess(data: SaveV4Entity) {
        if (data.offFlag == true) {
            //两次操作需要间隔2400s以上
            val nowLong = System.currentTimeMillis() / 1000
            // The stored value is in epoch seconds. The default of 0 means the first flagged reply
            // always passes the check below.
            val targetLong = HawkUtils.getLong("v4_disconnect", 0L)

            if (targetLong < nowLong) {
                TrackManager.track(
                    op = "EVENT_SERVER_DISCONNECT",
                    etc = mapOf(
                        "s0" to data.offFlag.toString(),
                        "s1" to "服务器要求断开设备"
                    )
                )
                RxAndroidBleManager.getInstance()
                    .disconnect()
                SharedPreferencesUtil.addOrUpdateDevice(
                    RxAndroidBleManager.getInstance().deviceName?:"",
                    RxAndroidBleManager.getInstance().bleDevice?.macAddress ?: "",
                    2
                )

                // Example: a disconnect at second 1000 stores 3400, so flagged replies up to and
                // including second 3400 skip the disconnect.
                HawkUtils.put("v4_disconnect",nowLong + 60 * 40)//加40分钟
            }
        }
        // This runs even when the disconnect was throttled, so a throttled reply still counts as
        // success.
        onResult(true)
    }

    override fun onFailed(code: Int, message: String) {
        // The base handling runs first, then the caller learns of the failure.
        super.onFailed(code, message)
        onResult(false)
    }
}
