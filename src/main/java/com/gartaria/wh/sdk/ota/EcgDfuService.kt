/*
 * Runs Nordic DFU as an Android service, taking its notification target from EcgDfuBootstrap and
 * logging its creation and destruction through SdkTwinLog at info level.
 */
package com.gartaria.wh.sdk.ota

import android.app.Activity
import com.gartaria.wh.sdk.WHSdk
import com.gartaria.wh.sdk.diagnostics.SdkTwinLog
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * Nordic DFU 服务。通知点击跳转的 Activity 由 [EcgDfuBootstrap] 提供。
 */
internal class EcgDfuService : DfuBaseService() {

    /**
     * Throws IllegalStateException if the target was cleared after startZipUpdate checked it.
     */
    override fun getNotificationTarget(): Class<out Activity> =
        EcgDfuBootstrap.requireNotificationTarget()

    override fun isDebug(): Boolean = false

    override fun onCreate() {
        super.onCreate()
        // Logged after super.onCreate, while onDestroy logs before calling super.onDestroy.
        SdkTwinLog.emitWithZhSummary(
            WHSdk.configOrDefault(),
            "OTA",
            "SERVICE_CREATE",
            null,
            null,
            emptyMap(),
            SdkTwinLog.Level.I,
        )
    }

    override fun onDestroy() {
        SdkTwinLog.emitWithZhSummary(
            WHSdk.configOrDefault(),
            "OTA",
            "SERVICE_DESTROY",
            null,
            null,
            emptyMap(),
            SdkTwinLog.Level.I,
        )
        super.onDestroy()
    }
}
