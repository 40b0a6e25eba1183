package com.gartaria.live.utils

import android.content.Context
import app.storage2.SharedPrefs
import flags.FeatureFlags

/**
 * 日志记录开关管理
 */
object LogcatManager {

    /**
     * This is volatile so that a stop on one thread is seen by readers on other threads.
     */
    @Volatile
    private var logcatHandle: EventDispatcher.Listener? = null

    // 空实现
    @Suppress("UNUSED_PARAMETER")
    fun prepareLogcat(context: Context) {
    }

    fun stopLogcat() {
        // The listener is detached and cleared before the dispatcher is unpaused. The flag is then
        // set under the same name that requestLogcatConsent checks.
        logcatHandle?.let(EventDispatcher::removeListener)
        logcatHandle = null
        EventDispatcher.setPaused(false)

        FeatureFlags.setFlag("LogcatUtils")
    }

    fun requestLogcatConsent(
        context: Context,
        onOk: () -> Unit,
        onCancle: () -> Unit
    ) {
        // Consent is asked only when the stored "logcat" value is "on" and the flag is not
        // enabled. Otherwise neither callback runs.
        if(SharedPrefs.getString("logcat") == "on"){
            if (!FeatureFlags.isEnabled("LogcatUtils")) {
                PermissionUtils2.requestOverlay(context, {
                    // onOk runs before prepareLogcat.
                    onOk.invoke()
                    prepareLogcat(context)
                }, onCancle)
            }
        }
    }
}
