/*
 * Drives the connection lifecycle of one ECG device. On connect it saves the device in
 * preferences, tells the caller and the EventBus, starts UI refresh, reads RSSI and battery, stops
 * any reconnect, registers the device by serial and starts both countdowns. On disconnect it
 * reverses this, and it may start a reconnect, based on the first stored device's autoConnect
 * flag. A timeout becomes a fixed message to the caller.
 */
package com.gartaria.live.manager

import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager
import android.util.Log

import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.utils.SharedPreferencesUtil

import org.greenrobot.eventbus.EventBus

class StartConnectDeviceCallBack(
    private val callback: EcgBleManager.BleConnectCallback,
    private val name: String?,
    private val address: String?,
    private val autoConnect: Boolean
) : RxAndroidBleManager.RxAndroidBleCallBack {

    override fun onConnectFail(throwable: Throwable) {
        Log.d("onConnectFail", "onConnectFail: ${throwable.message!!}")
        callback.onFail(throwable.message!!)
    }

    override fun onConnectSuccess() {
        // A null name or address is saved as an empty string, and autoConnect is stored as 1 or 0.
        SharedPreferencesUtil.addOrUpdateDevice(
            deviceName = name ?: "",
            deviceMac = address ?: "",
            autoConnect = if (autoConnect) 1 else 0
        )
        callback.onSuccess()
        EventBus.getDefault().post("connect")
        EcgBleManager.startRefreshUI()
        EcgBleManager.readRssi()
        EcgBleManager.readBattery()
        EcgBleManager.stopReconnect()
        // The serial is taken from the device name and both MAC fields are left empty.
        EcgBleManager.connectDevice(
            DeviceEntity(
                deviceSn = SharedPreferencesUtil.extractSnFromDeviceName(name!!),
                deviceFcBleMac = "",
                deviceFcWifiMac = ""
            )
        )
        EcgBleManager.countdown30Min.startWithCheck()
        EcgBleManager.countdown2Hour.startWithCheck()
    }

    override fun onStartConnect() {

    }

    override fun onDisConnected() {
        // Uses only the first stored device, not necessarily the one that just dropped; with none
        // stored, no reconnect starts.
        val entity = SharedPreferencesUtil.getDeviceInfo().firstOrNull()
        val autoConnect = entity?.autoConnect == 1
        if (autoConnect) {
            EcgBleManager.startReconnect()
        }
        // isReConnect is read after startReconnect may have run, so its value at this point
        // decides whether the user sees the disconnect message.
        if (!EcgBleManager.isReConnect) {
            EcgBleManager.onDisConnectMsg(
                autoConnect = entity?.autoConnect,
                mac = entity?.name ?: ""
            )
        }
        EcgBleManager.stopRefreshUI()
        EcgBleManager.resetEcg(byDisconnect = true)
        EcgBleManager.countdown30Min.stop()
        EcgBleManager.countdown2Hour.stop()
    }

    override fun onTimeout(throwable: Throwable) {
        // The throwable is ignored; the caller always gets the same message.
        callback.onTimeout("连接超时，请重试")
    }
}
