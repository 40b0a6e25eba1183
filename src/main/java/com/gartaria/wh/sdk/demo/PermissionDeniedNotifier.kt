/*
 * Appends a log line saying Bluetooth or location permission is missing, so scanning cannot start.
 */
package com.gartaria.wh.sdk.demo

class PermissionDeniedNotifier(private val activity: EcgSdkDemoActivity) : () -> Unit {
    override fun invoke() {
        activity.appendLog("蓝牙/定位权限未授予，无法扫描")
    }
}
