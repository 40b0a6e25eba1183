/*
 * Initializes the Getui push SDK, then JVerification, and then routes the push SDK's debug log
 * through LogUtils with a fixed prefix.
 */
package com.gartaria.live.utils

import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.igexin.sdk.PushManager

object PushSdkInitializer {
    private fun logPushMessage(msg: String) {
        LogUtils.logDebug("PUSH_LOG  个推: $msg")
    }

    fun initSdks(context: Context) {
        PushManager.getInstance().initialize(context)
        JVerificationInterface.init(context)
        PushManager.getInstance().setDebugLogger(context) { msg: String -> logPushMessage(msg) }
    }
}
