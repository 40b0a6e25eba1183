/*
 * Watches the device Wi-Fi on/off state and posts it on the default EventBus as a string event
 * after a delay. register installs a receiver on the application context and at once schedules an
 * event for the current state. Both the receiver and that check go through scheduleEvent, which
 * keeps at most one pending event on a main-looper handler, so events are posted on the main
 * thread. unregister removes the receiver and cancels anything pending.
 */
package com.gartaria.live.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import org.greenrobot.eventbus.EventBus

/**
 * 设备 Wi-Fi 开关状态监听
 * 使用系统广播监听 Wi-Fi 状态变化，并通过 EventBus 延迟推送事件：
 * - "wifi_event_open"  Wi-Fi 打开
 * - "wifi_event_close" Wi-Fi 关闭
 */
object WifiStateMonitor {

    private var wifiReceiver: WifiStateReceiver? = null
    private var registered = false
    private val handler = Handler(Looper.getMainLooper())
    private var pendingRunnable: Runnable? = null

    /**
     * 注册系统广播
     */
    fun register(context: Context) {
        // The registered flag turns repeat calls into no-ops, so only one receiver exists until
        // unregister.
        if (registered) return

        wifiReceiver = WifiStateReceiver()
        val filter = IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        }
        context.applicationContext.registerReceiver(wifiReceiver, filter)
        registered = true

        // 注册时主动检查一次当前状态
        checkCurrentWifiState(context)
    }

    /**
     * 注销广播，避免泄漏
     */
    fun unregister(context: Context) {
        if (!registered) return
        wifiReceiver?.let {
            context.applicationContext.unregisterReceiver(it)
        }
        // Passing null clears every callback on the handler, so a pending event is dropped and
        // nothing posts after unregister.
        handler.removeCallbacksAndMessages(null)
        pendingRunnable = null
        wifiReceiver = null
        registered = false
    }

    private class WifiStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
                val state = intent.getIntExtra(
                    WifiManager.EXTRA_WIFI_STATE,
                    WifiManager.WIFI_STATE_UNKNOWN
                )
                // Only the fully enabled and fully disabled states schedule an event. Intermediate
                // states, or a missing extra that defaults to UNKNOWN, leave any pending event
                // running.
                when (state) {
                    WifiManager.WIFI_STATE_ENABLED -> scheduleEvent("wifi_event_open", 2000L)
                    WifiManager.WIFI_STATE_DISABLED -> scheduleEvent("wifi_event_close", 1000L)
                    else -> Unit // 中间状态忽略
                }
            }
        }
    }

    private fun checkCurrentWifiState(context: Context) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            ?: return
        when (wifiManager.wifiState) {
            WifiManager.WIFI_STATE_ENABLED -> scheduleEvent("wifi_event_open", 2000L)
            WifiManager.WIFI_STATE_DISABLED -> scheduleEvent("wifi_event_close", 1000L)
            else -> Unit
        }
    }

    private fun scheduleEvent(event: String, delayTime: Long) {
        // Each new event cancels the previous one, so only the latest state is posted. If Wi-Fi is
        // turned on and then off within 2000 ms, only "wifi_event_close" is posted, 1000 ms after
        // the off broadcast.
        pendingRunnable?.let { handler.removeCallbacks(it) }
        val runnable = Runnable { postEvent(event) }
        pendingRunnable = runnable
        handler.postDelayed(runnable, delayTime)
    }

    private fun postEvent(event: String) {
        EventBus.getDefault().post(event)
    }
}
