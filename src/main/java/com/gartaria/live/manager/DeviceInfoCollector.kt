/*
 * Builds a flat map of string descriptions of the Android device: OS name, release, model and
 * brand come straight from Build, while screen size, network type and memory each need a system
 * service queried by a private helper. collect calls all three helpers on every call, so each
 * result reflects the state at that moment.
 */
package com.gartaria.live.manager

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

object DeviceInfoCollector {

    fun collect(context: Context): Map<String, String> {
        return mapOf(
            "os" to "Android",
            "system_version" to Build.VERSION.RELEASE,
            "device_model" to Build.MODEL,
            "device_brand" to Build.BRAND,
            "screen_resolution" to describeScreen(context),
            "network_type" to describeNetwork(context),
            "memory_info" to describeMemory(context)
        )
    }

    private fun describeScreen(context: Context): String {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        // getMetrics fills the DisplayMetrics passed in, and the result reads as width by height
        // in pixels, e.g. 1080x2340.
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    private fun describeNetwork(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives "unknown", and any type other than Wi-Fi or mobile falls through
        // to "unknown" as well.
        val info = cm.activeNetworkInfo ?: return "unknown"
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> "wifi"
            ConnectivityManager.TYPE_MOBILE -> "mobile"
            else -> "unknown"
        }
    }

    private fun describeMemory(context: Context): String {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        // Integer division turns bytes into whole megabytes and drops the remainder, so
        // 3,221,225,472 bytes gives 3072.
        val total = mi.totalMem / 1024 / 1024
        val avail = mi.availMem / 1024 / 1024
        return "total=${total}MB,avail=${avail}MB"
    }
}
