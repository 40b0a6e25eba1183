/*
 * Registers listeners for the EcgManager interfaces and fans events out to them. Each dispatch
 * method copies its list while holding that list's lock, then calls the listeners after the lock
 * is released. This lets a listener add or remove itself during a callback without a
 * ConcurrentModificationException, and a slow listener does not block registration. Nothing is
 * queued or kept, so a listener added after an event never receives that event.
 */
package com.gartaria.live.ecg.ecgmanager

import com.gartaria.live.bean.model.ConfigDataEvent
import com.gartaria.wh.sdk.filter.RespBreathEventSnapshot

/**
 * Five independent listener lists, each locked on itself; a listener may be in several lists but
 * at most once in each.
 */
class EcgCallbackManager() {
    // 回调列表
    private val generalCallbacks = mutableListOf<EcgManager.EcgStateListener>()
    private val rawDataCallbacks = mutableListOf<EcgManager.DataListener>()
    /**
     * Both dispatchFirstInt and dispatchSecondInt fan out to this list, calling onRssiChanged and
     * onBatteryChanged respectively; the battery level also has its own list, batteryCallbacks.
     */
    private val intCallbacks = mutableListOf<EcgManager.EcgListener>()
    private val configCallbacks = mutableListOf<EcgManager.ConfigListener>()
    private val batteryCallbacks = mutableListOf<EcgManager.IntListener>()

    // 添加回调方法
    fun addCallback(callback: EcgManager.EcgStateListener) {
        synchronized(generalCallbacks) {
            // contains compares with equals, so adding the same listener again is ignored, and the
            // order of first registration sets the dispatch order.
            if (!generalCallbacks.contains(callback)) generalCallbacks.add(callback)
        }
    }

    fun addConfigCallback(callback: EcgManager.ConfigListener) {
        synchronized(configCallbacks) {
            if (!configCallbacks.contains(callback)) configCallbacks.add(callback)
        }
    }

    fun addIntCallback(callback: EcgManager.EcgListener) {
        synchronized(intCallbacks) {
            if (!intCallbacks.contains(callback)) intCallbacks.add(callback)
        }
    }

    fun addRawCallback(callback: EcgManager.DataListener) {
        synchronized(rawDataCallbacks) {
            if (!rawDataCallbacks.contains(callback)) rawDataCallbacks.add(callback)
        }
    }

    fun addBatteryCallback(callback: EcgManager.IntListener) {
        synchronized(batteryCallbacks) {
            if (!batteryCallbacks.contains(callback)) batteryCallbacks.add(callback)
        }
    }

    fun dispatchBattery(level: Int) {
        // If a listener throws, the exception leaves this method and the listeners after it in the
        // copy are not called; every dispatch method here behaves the same way.
        synchronized(batteryCallbacks) { batteryCallbacks.toList() }.forEach { it.onBatteryLevel(level) }
    }

    fun dispatchConfig(con: ConfigDataEvent) {
        synchronized(configCallbacks) { configCallbacks.toList() }.forEach { it.onConfigReceived(con) }
    }

    fun dispatchBmp(bmp: String) {
        // The string goes to onRespRate; the heart-rate path is dispatchBpm.
        synchronized(generalCallbacks) { generalCallbacks.toList() }.forEach { it.onRespRate(bmp) }
    }

    fun dispatchBreathEvent(event: RespBreathEventSnapshot) {
        synchronized(generalCallbacks) { generalCallbacks.toList() }.forEach { it.onBreathEvent(event) }
    }

    fun dispatchBpm(bpm: String) {
        synchronized(generalCallbacks) { generalCallbacks.toList() }.forEach { it.onHeartRate(bpm) }
    }

    fun notifyStart() {
        synchronized(generalCallbacks) { generalCallbacks.toList() }.forEach { it.onUploadBegin() }
    }

    fun dispatchData(data: ByteArray) {
        // 一次性复制，减少锁竞争
        val copy = synchronized(rawDataCallbacks) { rawDataCallbacks.toList() }
        // Every listener receives the same ByteArray instance, so one that writes into it changes
        // what later listeners see.
        copy.forEach { it.onData(data) }
    }

    fun dispatchError(throwable: Throwable) {
        val copy = synchronized(rawDataCallbacks) { rawDataCallbacks.toList() }
        copy.forEach { it.onError(throwable) }
    }

    fun dispatchFirstInt(i: Int) {
        val copy = synchronized(intCallbacks) { intCallbacks.toList() }
        copy.forEach {
            it.onRssiChanged(i)
        }
    }

    fun dispatchSecondInt(i: Int) {
        val copy = synchronized(intCallbacks) { intCallbacks.toList() }
        copy.forEach { it.onBatteryChanged(i) }
    }

    fun dispatchEnd() {
        // No state links notifyStart and dispatchEnd, so the order in which they are called is
        // entirely up to the caller.
        synchronized(generalCallbacks) { generalCallbacks.toList() }.forEach { it.onReportUpdated() }
    }

    // 删除回调方法
    fun removeCallback(callback: EcgManager.EcgStateListener) {
        // Removing a listener that is not registered does nothing; one remove is enough because
        // add never stores duplicates.
        synchronized(generalCallbacks) { generalCallbacks.remove(callback) }
    }

    fun removeConfigCallback(callback: EcgManager.ConfigListener) {
        synchronized(configCallbacks) { configCallbacks.remove(callback) }
    }

    fun removeIntCallback(callback: EcgManager.EcgListener) {
        synchronized(intCallbacks) { intCallbacks.remove(callback) }
    }

    fun removeBatteryCallback(callback: EcgManager.IntListener) {
        synchronized(batteryCallbacks) { batteryCallbacks.remove(callback) }
    }

    fun removeRawCallback(callback: EcgManager.DataListener) {
        synchronized(rawDataCallbacks) { rawDataCallbacks.remove(callback) }
    }
}
