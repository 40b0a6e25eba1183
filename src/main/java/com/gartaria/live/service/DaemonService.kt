/*
 * Runs a started service whose background thread polls every five seconds and opens MainActivity
 * in a new task whenever the liveness check reports failure. onCreate starts the thread,
 * onStartCommand asks the system to recreate the service after it is killed, and onDestroy
 * interrupts the thread so its loop exits.
 */
package com.gartaria.live.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.gartaria.live.ui.view.MainActivity

class DaemonService : Service() {

    /**
     * Kept so onDestroy can interrupt the loop; null before onCreate and after onDestroy.
     */
    private var watchdogThread: Thread? = null

    /**
     * Binding is refused; the service runs only when started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        Log.d("DaemonService", "守护进程启动")
        startWatchdog()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 返回 START_STICKY 让系统在杀死后重启服务
        return START_STICKY
    }

    override fun onDestroy() {
        watchdogThread?.interrupt()
        watchdogThread = null
        super.onDestroy()
    }

    private fun startWatchdog() {
        // An interrupt during sleep ends the loop; one arriving during the check sets the flag, so
        // the next sleep throws at once.
        watchdogThread = Thread {
            while (true) {
                if (!isMainProcessAlive()) {
                    restartMainActivity()
                }
                try {
                    Thread.sleep(5000) // 每5秒检查一次
                } catch (e: InterruptedException) {
                    break
                }
            }
        }.apply { start() }
    }

    // 目前总是视为主进程存活
    private fun isMainProcessAlive(): Boolean {
        return true
    }

    private fun restartMainActivity() {
        val restartIntent = Intent(this, MainActivity::class.java).apply {
            // NEW_TASK is required when starting an activity from a service, which has no task of
            // its own.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(restartIntent)
        Log.d("DaemonService", "主进程被重启")
    }
}
