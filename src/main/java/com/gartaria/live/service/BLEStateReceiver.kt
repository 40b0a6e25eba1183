/*
 * A process-wide receiver for the phone's Bluetooth adapter state. register and unregister toggle
 * one flag, and onReceive turns each state change into an EcgManager call or an EventBus string
 * event.
 */
package com.gartaria.live.service

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.gartaria.live.ecg.ecgmanager.EcgManager
import org.greenrobot.eventbus.EventBus

/**
 * 手机蓝牙开关监听：
 * - 正在关闭：上报设备断开（offType 4）
 * - 已关闭："ble_event_close"
 * - 已打开："ble_event_open"（主页据此自动重连）
 */
object BLEStateReceiver : BroadcastReceiver() {

    private var registered = false

    fun register(context: Context) {
        // Repeated calls are ignored while registered, so the receiver is never registered twice.
        if (registered) return
        // The application context keeps the registration alive after the screen that called
        // register has gone.
        context.applicationContext.registerReceiver(this, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        registered = true
    }

    fun unregister(context: Context) {
        // Guarding on the flag keeps unregisterReceiver from throwing for a receiver that isn't
        // registered.
        if (!registered) return
        context.applicationContext.unregisterReceiver(this)
        registered = false
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
        // A missing extra reads as ERROR, which matches no branch; the turning-on state is ignored
        // as well.
        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            BluetoothAdapter.STATE_TURNING_OFF -> EcgManager.reportBluetoothOff()
            BluetoothAdapter.STATE_OFF -> EventBus.getDefault().post("ble_event_close")
            BluetoothAdapter.STATE_ON -> EventBus.getDefault().post("ble_event_open")
        }
    }
}
