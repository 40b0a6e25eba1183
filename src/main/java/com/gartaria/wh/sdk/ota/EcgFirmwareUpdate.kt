/*
 * Starts Nordic DFU from a local zip through DfuServiceInitiator and keeps the returned controller
 * in one field that pause and abort act on. A notification target must be set in EcgDfuBootstrap
 * before startZipUpdate is called, or it throws before the service starts. Progress listeners are
 * registered with DfuServiceListenerHelper separately from the controller, and dispose removes one
 * listener and then aborts. Every public call writes an SdkTwinLog event under the OTA tag.
 */
package com.gartaria.wh.sdk.ota

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.gartaria.wh.sdk.WHSdk
import com.gartaria.wh.sdk.diagnostics.SdkTwinLog
import java.io.File
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceController
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

/**
 * Nordic DFU 门面（SDK 内部 OTA）。
 *
 * - [startZipUpdate]：仅支持本地 .zip 文件。
 * - [registerProgressListener] / [unregisterProgressListener]：这两个是 Nordic DFU 的全局监听，
 *   不区分设备，调用方自行按 deviceAddress 过滤。
 */
object EcgFirmwareUpdate {
    /**
     * Not synchronized; a second startZipUpdate replaces it, and abort sets it back to null.
     */
    private var dfuController: DfuServiceController? = null

    fun startZipUpdate(
        context: Context,
        address: String,
        name: String?,
        zipPath: String,
    ) {
        // A path of only spaces trims to empty, is logged at warning level and raises
        // IllegalArgumentException before anything starts.
        val path = zipPath.trim()
        if (path.isEmpty()) {
            SdkTwinLog.emitWithZhSummary(
                WHSdk.configOrDefault(),
                "OTA",
                "ZIP_EMPTY",
                address,
                null,
                mapOf("zipPath" to path),
                SdkTwinLog.Level.W,
            )
            throw IllegalArgumentException("zipPath is empty")
        }
        // Notification channels exist only from Android 8.0 (API 26), so older versions skip this
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(context.applicationContext)
        }
        // Called only for its check: a missing target throws here, before ZIP_START is logged or
        // the service starts.
        EcgDfuBootstrap.requireNotificationTarget()

        // zipLabel is the file name, so "/data/fw/app.zip" gives "app.zip"; if that fails, the
        // full path is logged instead.
        SdkTwinLog.emitWithZhSummary(
            WHSdk.configOrDefault(),
            "OTA",
            "ZIP_START",
            address,
            null,
            mapOf(
                "deviceName" to name.orEmpty(),
                "zipLabel" to runCatching { File(path).name }.getOrElse { path },
                "zipPath" to path,
            ),
            SdkTwinLog.Level.I,
        )

        val starter = DfuServiceInitiator(address)
            .setDeviceName(name)
            .setKeepBond(false)
            .setForceDfu(false)
            .setPacketsReceiptNotificationsEnabled(false)
            .setPacketsReceiptNotificationsValue(12)
            .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)

        starter.setZip(path)
        // Starts the service with the application context and keeps the controller that pause and
        // abort use.
        dfuController = starter.start(context.applicationContext, EcgDfuService::class.java)
    }

    fun pause(context: Context) {
        // If the service is not running or no controller is stored, nothing is logged or paused.
        if (!isServiceRunning(context) || dfuController == null) return
        SdkTwinLog.emitWithZhSummary(
            WHSdk.configOrDefault(),
            "OTA",
            "PAUSE",
            null,
            null,
            emptyMap(),
            SdkTwinLog.Level.I,
        )
        dfuController?.pause()
    }

    fun abort(context: Context) {
        SdkTwinLog.emitWithZhSummary(
            WHSdk.configOrDefault(),
            "OTA",
            "ABORT",
            null,
            null,
            mapOf("stopServiceIfRunning" to true),
            SdkTwinLog.Level.W,
        )
        // The field is cleared even when it was already null, so a later pause does nothing;
        // stopService runs only while the service is listed, and any failure from it is swallowed.
        dfuController?.abort()
        dfuController = null
        val appContext = context.applicationContext
        if (isServiceRunning(appContext)) {
            runCatching {
                context.applicationContext.stopService(
                    Intent(context.applicationContext, EcgDfuService::class.java)
                )
            }
        }
    }

    fun registerProgressListener(context: Context, listener: DfuProgressListener) {
        SdkTwinLog.emitWithZhSummary(
            WHSdk.configOrDefault(),
            "OTA",
            "PROGRESS_REGISTER",
            null,
            null,
            emptyMap(),
            SdkTwinLog.Level.D,
        )
        DfuServiceListenerHelper.registerProgressListener(context.applicationContext, listener)
    }

    fun unregisterProgressListener(context: Context, listener: DfuProgressListener) {
        SdkTwinLog.emitWithZhSummary(
            WHSdk.configOrDefault(),
            "OTA",
            "PROGRESS_UNREGISTER",
            null,
            null,
            emptyMap(),
            SdkTwinLog.Level.D,
        )
        DfuServiceListenerHelper.unregisterProgressListener(context.applicationContext, listener)
    }

    fun dispose(context: Context, listener: DfuProgressListener) {
        SdkTwinLog.emitWithZhSummary(
            WHSdk.configOrDefault(),
            "OTA",
            "DISPOSE",
            null,
            null,
            emptyMap(),
            SdkTwinLog.Level.D,
        )
        unregisterProgressListener(context, listener)
        // Unregisters first, so this listener is removed before the abort is sent.
        abort(context)
    }

    /**
     * Compares class names from getRunningServices, which from API 26 still lists the caller's own
     * services, so EcgDfuService in this app is found.
     */
    private fun isServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (EcgDfuService::class.java.name == service.service.className) return true
        }
        return false
    }
}
