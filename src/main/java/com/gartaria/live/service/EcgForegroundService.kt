/*
 * Keeps a foreground notification up while the service runs. onStartCommand posts it, onDestroy
 * removes it, and the companion's stop ends the service from outside.
 */
package com.gartaria.live.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.whoyx.health.app.device.R

/**
 * 设备连接期间的前台服务：常驻通知“心电监测”，让系统在后台保留进程与蓝牙连接。
 * 主页在 "connect" 时启动，在断开或蓝牙关闭时 [stop]。
 */
class EcgForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start command posts the notification under the same id, so repeated starts replace
        // it rather than add another.
        startForeground(NotificationID.NOTIFICATION_ID, buildNotification())
        // START_STICKY lets the system recreate the service after killing it; the intent, which
        // may then be null, is never read.
        return START_STICKY
    }

    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    private fun buildNotification(): Notification {
        val manager = getSystemService(NotificationManager::class.java)
        // Notification channels exist from Android 8.0; creating one that already exists with this
        // id adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(NotificationID.CHANNEL_ID, getString(R.string.ecg_monitoring), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // A tap brings the app back to the front through its launcher activity.
        val launch = packageManager.getLaunchIntentForPackage(packageName)
        // With no launcher intent the content intent is null, and a tap on the notification does
        // nothing.
        val contentIntent = launch?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        return NotificationCompat.Builder(this, NotificationID.CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.ecg_monitoring))
            .setContentText(getString(R.string.ecg_monitoring_desc))
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .build()
    }

    companion object {
        fun stop(context: Context) {
            context.stopService(Intent(context, EcgForegroundService::class.java))
        }
    }
}
