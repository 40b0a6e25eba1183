/*
 * Logs an offline probe result. It sets the status to the pending total when has is true, and
 * otherwise to a no-pending message.
 */
package com.gartaria.wh.sdk.demo

class OfflineProbeReporter(private val activity: EcgSdkDemoActivity) :
    (Boolean, Long) -> Unit {
    override fun invoke(has: Boolean, total: Long) {
        activity.appendLog("探测离线 has=$has total=$total")
        activity.setStatus(if (has) "有待同步: $total" else "无待同步数据")
    }
}
