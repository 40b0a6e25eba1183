/*
 * Checks device readiness and opens the problem page. isNetworkReady combines four checks with &&:
 * Bluetooth enabled, an active network, exemption from battery optimization and allowed
 * notifications. It stops at the first check that fails, so later system services are not queried.
 * openProblemPage is a separate entry point that launches ProblemActivity with its extras.
 */
package com.gartaria.live.utils

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import com.gartaria.live.ui.view.problem.ProblemActivity
import navigation.ActivityNavigator

object NetworkUtils {
    fun isNetworkReady(context: Context): Boolean {
        return isBluetoothEnabled() && isNetworkConnected(context) &&
            isIgnoringBatteryOptimizations(context) && areNotificationsEnabled(context)
    }

    // 空实现
    fun noOpFirst() = Unit

    // 空实现
    fun noOpSecond() = Unit

    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * getDefaultAdapter returns null on devices without Bluetooth, and == true turns that into
     * false.
     */
    fun isBluetoothEnabled() =
        BluetoothAdapter.getDefaultAdapter()?.isEnabled == true

    fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Below API 23 there is no battery optimization setting, so the app counts as exempt.
        return when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            true -> powerManager.isIgnoringBatteryOptimizations(context.packageName)
            false -> true
        }
    }

    /**
     * 检查网络是否连接
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network. A connection still being set
        // up counts as connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }


    /**
     * 处理一键打开
     */
    fun openProblemPage(context: Activity, type: Int) {
        val intent = Intent(context, ProblemActivity::class.java).apply {
            // The extras carry the caller's type and the fixed value "onekey" under "class".
            putExtra("type", type)
            putExtra("class", "onekey")
        }

        ActivityNavigator.navigateTo(context, intent)
    }

}
