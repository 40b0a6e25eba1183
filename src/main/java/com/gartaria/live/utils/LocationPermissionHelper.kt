/*
 * Drives a location switch row. The isX queries all reduce to PermissionUtils2.isLocationGranted,
 * and checkLocationPermission turns a tap into a SosLocationRowActionResult, either directly or
 * after a permission request made through PermissionManager.
 */
package com.gartaria.live.utils

import android.app.Activity
import android.content.Context
import com.gartaria.live.permission.PermissionManager
import com.gartaria.live.permission.PermissionScene
import com.gartaria.live.permission.PermissionType

object LocationPermissionHelper {
    fun isAppLocationPermissionGranted(context: Context): Boolean =
        PermissionUtils2.isLocationGranted(context)

    private fun notifyLocationSwitchResult(
        activity: Activity,
        onFinished: (SosLocationRowActionResult) -> Unit,
        isGranted: Boolean,
        shouldShowRequestPermissionRationale: Boolean,
    ) {
        // The state is re-read rather than taken from the callback. Denied is set only when the
        // permission is still not granted and no rationale is due: not granted with rationale
        // false gives denied=true, while rationale true gives denied=false.
        val on = PermissionUtils2.isLocationGranted(activity)
        val showDenied = !on && !shouldShowRequestPermissionRationale
        onFinished(SosLocationRowActionResult(switchOn = on, denied = showDenied))
    }

    /** 定位权限是否已授予 */
    fun isLocationServiceOn(context: Context): Boolean = isAppLocationPermissionGranted(context)

    /** 定位开关点击：已开则跳应用详情设置；未开则请求定位授权 */
    fun checkLocationPermission(context: Context, onFinished: (SosLocationRowActionResult) -> Unit) {
        val granted = PermissionUtils2.isLocationGranted(context)
        // Branch order matters: a granted permission opens app details settings and reports on
        // without any request, and only an Activity context can request; any other context reports
        // off and denied without asking.
        when {
            granted -> {
                PermissionManager.openAppDetailsSettings(context)
                onFinished(SosLocationRowActionResult(switchOn = true))
            }
            context is Activity -> {
                PermissionManager.requestPermissionType(
                    context,
                    PermissionType.LOCATION,
                    PermissionScene.SOS_LOCATION,
                ) { isGranted, shouldShowRequestPermissionRationale ->
                    notifyLocationSwitchResult(
                        activity = context,
                        onFinished = onFinished,
                        isGranted = isGranted,
                        shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale,
                    )
                }
            }
            else -> onFinished(SosLocationRowActionResult(switchOn = false, denied = true))
        }
    }
    /** 是否定位开启 */
    fun isLocationEnabled(context: Context): Boolean {
        return isAppLocationPermissionGranted(context)
    }

}
