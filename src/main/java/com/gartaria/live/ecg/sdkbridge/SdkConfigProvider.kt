package com.gartaria.live.ecg.sdkbridge

import android.app.Activity
import android.content.Context
import com.gartaria.wh.sdk.WHSdkConfig

/**
 * The app's WHSdk configuration: SDK defaults, with the DFU notification opening the app's launcher
 * activity (Nordic DFU needs a target activity for its progress notification).
 */
object SdkConfigProvider {

    fun createDefaultSdkConfig(context: Context): WHSdkConfig {
        return WHSdkConfig(dfuNotificationTargetActivity = launcherActivity(context))
    }

    private fun launcherActivity(context: Context): Class<out Activity>? {
        val className = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.component?.className ?: return null
        return try {
            Class.forName(className).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            null
        }
    }
}
