/*
 * Holds, in one volatile field, the Activity class opened from the DFU notification; EcgDfuService
 * and startZipUpdate read it through requireNotificationTarget, which throws while it is null.
 */
package com.gartaria.wh.sdk.ota

import android.app.Activity

/**
 * 保存 Nordic DFU 通知点击后跳转的 Activity，供 [EcgDfuService] 读取。
 */
internal object EcgDfuBootstrap {

    @Volatile
    private var notificationTarget: Class<out Activity>? = null

    fun getNotificationTarget(): Class<out Activity>? = notificationTarget

    fun setNotificationTarget(activityClass: Class<out Activity>?) {
        notificationTarget = activityClass
    }

    fun requireNotificationTarget(): Class<out Activity> =
        notificationTarget
            ?: throw IllegalStateException(
                "EcgConfig.dfuNotificationTargetActivity 未设置，无法进行 Nordic DFU 升级"
            )
}
