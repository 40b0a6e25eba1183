package com.gartaria.live.utils

import android.content.Context
import app.storage2.SharedPrefs
import com.gartaria.live.permission.PermissionScene
import com.lzf.easyfloat.EasyFloat

/**
 * 日志记录开关管理
 */
object LogcatManager {

    /**
     * This is volatile so that a stop on one thread is seen by readers on other threads.
     */
    @Volatile
    private var logcatHandle: EventDispatcher.Listener? = null

    fun prepareLogcat(context: Context) {
        LogcatUtils.showFloatingLogcat(context)
    }

    fun stopLogcat() {
        // The listener is detached and cleared before the dispatcher is unpaused. The reader then
        // stops and the window that requestLogcatConsent checks goes.
        logcatHandle?.let(EventDispatcher::removeListener)
        logcatHandle = null
        EventDispatcher.setPaused(false)

        LogcatUtils.dismissDialog()
    }

    fun requestLogcatConsent(
        context: Context,
        onOk: () -> Unit,
        onCancle: () -> Unit
    ) {
        // Consent is asked only when the stored "logcat" value is "on" and the floating window is
        // not shown. Otherwise neither callback runs.
        if(SharedPrefs.getString("logcat") == "on"){
            if (!EasyFloat.isShow(LogcatUtils.LOGCATUTILS)) {
                PermissionUtils2.requestOverlay(context, {
                    // onOk runs before prepareLogcat.
                    onOk.invoke()
                    prepareLogcat(context)
                }, onCancle, PermissionScene.LOG_OVERLAY)
            }
        }
    }
}
