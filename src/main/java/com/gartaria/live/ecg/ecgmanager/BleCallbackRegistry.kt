/*
 * Holds four listener lists, each guarded by its own lock, and fans BLE events out to them. ECG
 * data, heart value, report and upload failure go to BleCallback listeners, indicate results go to
 * BleIndicateCallBack, config goes to BleConfig, and both RSSI and battery readings go to
 * BleRssiCall listeners. Registration ignores a listener that is already present, and every notify
 * method calls listeners directly on the caller's thread.
 */
package com.gartaria.live.ecg.ecgmanager

import com.gartaria.live.bean.model.ConfigDataEvent
import com.gartaria.live.ecg.bean.EcgPacketBean
import com.gartaria.live.ecg.ecgmanager.EcgBleManager.BleCallback
import com.gartaria.live.ecg.ecgmanager.EcgBleManager.BleConfig
import com.gartaria.live.ecg.ecgmanager.EcgBleManager.BleIndicateCallBack
import com.gartaria.live.ecg.ecgmanager.EcgBleManager.BleRssiCall

class BleCallbackRegistry {
    private val bleCallbacks = mutableListOf<BleCallback>()
    private val bleIndicateCallbacks = mutableListOf<BleIndicateCallBack>()
    /**
     * Receives both RSSI and battery notifications.
     */
    private val bleDeviceCallbacks = mutableListOf<BleRssiCall>()
    private val bleConfigCallbacks = mutableListOf<BleConfig>()

    /**
     * The contains check uses the listener's equals, so registering the same listener twice leaves
     * one entry and one call per event.
     */
    fun addBleCallback(callback: BleCallback) = synchronized(bleCallbacks) {
        if (!bleCallbacks.contains(callback)) bleCallbacks.add(callback)
    }

    /**
     * Removing a listener that was never added has no effect. One removed during a notification
     * still gets that event, since the snapshot was taken first.
     */
    fun removeBleCallback(callback: BleCallback) {
        synchronized(bleCallbacks) {
            bleCallbacks.remove(callback)
        }
    }

    fun addIndicateCallback(callback: BleIndicateCallBack) = synchronized(bleIndicateCallbacks) {
        if (!bleIndicateCallbacks.contains(callback)) bleIndicateCallbacks.add(callback)
    }

    fun removeIndicateCallback(callback: BleIndicateCallBack) {
        synchronized(bleIndicateCallbacks) {
            bleIndicateCallbacks.remove(callback)
        }
    }

    fun addBleConfigCallback(callback: BleConfig) = synchronized(bleConfigCallbacks) {
        if (!bleConfigCallbacks.contains(callback)) bleConfigCallbacks.add(callback)
    }

    fun removeBleConfigCallback(callback: BleConfig) {
        synchronized(bleConfigCallbacks) {
            bleConfigCallbacks.remove(callback)
        }
    }

    fun addBleRssiCallback(callback: BleRssiCall) = synchronized(bleDeviceCallbacks) {
        if (!bleDeviceCallbacks.contains(callback)) bleDeviceCallbacks.add(callback)
    }

    fun removeBleRssiCallback(callback: BleRssiCall) {
        synchronized(bleDeviceCallbacks) {
            bleDeviceCallbacks.remove(callback)
        }
    }

    // Listeners are called on a snapshot, outside the lock
    fun notifyECGData(packetBean: EcgPacketBean) {
        // Copying under the lock lets a listener add or remove listeners from inside its callback
        // without a ConcurrentModificationException, and without holding the lock while it runs.
        val callbacks = synchronized(bleCallbacks) { bleCallbacks.toList() }
        // A listener that throws stops the loop, so later listeners miss the event and the
        // exception reaches the caller.
        callbacks.forEach { it.onECGDataCallback(packetBean) }
    }

    fun notifyECGHeart(bmp: String) {
        val callbacks = synchronized(bleCallbacks) { bleCallbacks.toList() }
        callbacks.forEach { it.onECGHeartCallback(bmp) }
    }

    fun notifyIndicateData(data: ByteArray) {
        val callbacks = synchronized(bleIndicateCallbacks) { bleIndicateCallbacks.toList() }
        callbacks.forEach { it.onIndicateSuccess(data) }
    }

    fun notifyIndicateFail(throwable: Throwable) {
        val callbacks = synchronized(bleIndicateCallbacks) { bleIndicateCallbacks.toList() }
        callbacks.forEach { it.onIndicateFail(throwable) }
    }

    fun notifyReportCallback() {
        val callbacks = synchronized(bleCallbacks) { bleCallbacks.toList() }
        callbacks.forEach { it.onReport() }
    }

    fun notifyECGUploadFailCallback() {
        val callbacks = synchronized(bleCallbacks) { bleCallbacks.toList() }
        callbacks.forEach { it.onECGUploadFailCallBack() }
    }


    /**
     * Config, RSSI and battery events each read only their own list, so their locks never contend
     * with the ECG data path.
     */
    fun notifyConfig(con: ConfigDataEvent) {
        val callbacks = synchronized(bleConfigCallbacks) { bleConfigCallbacks.toList() }
        callbacks.forEach { it.onConfig(con) }
    }

    fun notifyReadRssi(rssi: Int) {
        val callbacks = synchronized(bleDeviceCallbacks) { bleDeviceCallbacks.toList() }
        callbacks.forEach { it.onRssi(rssi) }
    }

    fun notifyReadBattery(battery: Int) {
        val callbacks = synchronized(bleDeviceCallbacks) { bleDeviceCallbacks.toList() }
        callbacks.forEach { it.onReadBattery(battery) }
    }
}
