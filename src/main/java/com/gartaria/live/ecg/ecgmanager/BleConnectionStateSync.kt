/*
 * Stores BLE connection state locally. markConnected clears LAST_SN, sets ble_connect_status to
 * true and saves the device with autoConnect as 1 or 0. markDisconnected only resets the flag.
 */
package com.gartaria.live.ecg.ecgmanager

import com.gartaria.live.utils.SharedPreferencesUtil
import com.gartaria.live.utils.hawk.HawkUtils

/**
 * BLE 连接成功后的本地状态同步。
 */
class BleConnectionStateSync {

    /**
     * 读取上次同步状态。
     */
    fun readLastSyncState(): Pair<Long, Long> {
        val lastTime = HawkUtils.getLong("LAST_TIME")
        val lastSeq = HawkUtils.getLong("LAST_SEQ")
        // First holds LAST_TIME and second holds LAST_SEQ.
        return Pair(lastTime, lastSeq)
    }

    /**
     * 更新连接状态。
     */
    fun markConnected(name: String, address: String, autoConnect: Boolean) {
        HawkUtils.put("LAST_SN", "")
        HawkUtils.put("ble_connect_status", true)
        SharedPreferencesUtil.addOrUpdateDevice(
            name,
            address,
            if (autoConnect) 1 else 0
        )
    }

    fun markDisconnected() {
        HawkUtils.put("ble_connect_status", false)
    }
}
