/*
 * Runs one app-wide elapsed-time counter on the main thread that keeps counting across stops and
 * restarts by saving the total and the last tick time to SharedPrefs every second. start loads the
 * saved total, discards it when the last save is over five minutes old, then posts a runnable that
 * adds the time since start and reports hh:mm:ss through the callback. stop saves a final total
 * and removes the runnable; reset also clears the saved keys.
 */
package com.gartaria.live.manager

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.storage2.SharedPrefs

object TimerManager {

    private var handler: Handler? = null
    private var tickTask: Runnable? = null
    private var running = false

    private var elapsedMillis = 0L          // 已运行的总时长（毫秒）
    private var resumeTimeMillis = 0L       // 上次启动的时间戳

    fun start(callback: (String) -> Unit) {
        // A second start while running is ignored, so the first callback stays the only one.
        if (running) return
        running = true
        handler = Handler(Looper.getMainLooper())

        // 读取上次退出或停止时记录的时长
        val savedElapsed = SharedPrefs.getLong("key_elapsed_time", 0L)
        val lastPauseTime = SharedPrefs.getLong("key_last_pause_time", 0L)
        val now = System.currentTimeMillis()

        // 超过5分钟重置
        if (lastPauseTime > 0 && now - lastPauseTime > 5 * 60 * 1000) {
            Log.d("com.gartaria.live.manager.TimerManager", "Reset timer due to inactivity")
            SharedPrefs.remove("key_elapsed_time")
            SharedPrefs.remove("key_last_pause_time")
        }

        // The condition is tested again because savedElapsed was read before the keys were
        // removed.
        elapsedMillis = if (lastPauseTime > 0 && now - lastPauseTime > 5 * 60 * 1000) 0L else savedElapsed
        // Each total is elapsedMillis plus the wall-clock time since this mark, so a change to the
        // system clock shifts the total.
        resumeTimeMillis = now
        Log.d("com.gartaria.live.manager.TimerManager", "Resume from: ${formatDuration(elapsedMillis)}")

        tickTask = object : Runnable {
            override fun run() {
                val currentNow = System.currentTimeMillis()
                val total = elapsedMillis + (currentNow - resumeTimeMillis)
                SharedPrefs.putLong("key_elapsed_time", total)
                SharedPrefs.putLong("key_last_pause_time", currentNow)
                callback(formatDuration(total))
                // The runnable reposts itself every second on the main looper until stop removes
                // it, so the callback always runs on the main thread.
                handler?.postDelayed(this, 1000)
            }
        }
        handler?.post(tickTask!!)
    }

    fun stop() {
        if (!running) return
        val now = System.currentTimeMillis()
        val total = elapsedMillis + (now - resumeTimeMillis)

        // 无论如何，停止时先保存
        SharedPrefs.putLong("key_elapsed_time", total)
        SharedPrefs.putLong("key_last_pause_time", now)
        Log.d("com.gartaria.live.manager.TimerManager", "Explicit stop at: ${formatDuration(total)}")

        running = false
        // tickTask is set whenever running is true, since start assigns both together.
        handler?.removeCallbacks(tickTask!!)
        tickTask = null
        handler = null
    }

    fun reset() {
        stop()
        SharedPrefs.remove("key_elapsed_time")
        SharedPrefs.remove("key_last_pause_time")
        elapsedMillis = 0L
        resumeTimeMillis = 0L
    }

    /**
     * 格式化毫秒数为 hh:mm:ss
     */
    private fun formatDuration(ms: Long): String {
        // Integer division drops sub-second parts, and hours are not capped at 24, e.g. 90,061,000
        // ms gives 25:01:01.
        val sec = ms / 1000
        val h = sec / 3600
        val m = (sec % 3600) / 60
        val s = sec % 60
        return String.format("%02d:%02d:%02d", h, m, s)
    }
}
