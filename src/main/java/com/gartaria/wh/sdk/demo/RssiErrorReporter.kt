/*
 * Logs a failed RSSI read with the error's message, and leaves the status line untouched.
 */
package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.error.SdkError

class RssiErrorReporter(private val activity: EcgSdkDemoActivity) : (SdkError) -> Unit {
    override fun invoke(err: SdkError) {
        activity.appendLog("读 RSSI 失败 ${err.message}")
    }
}
