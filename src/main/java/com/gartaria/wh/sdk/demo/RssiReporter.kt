/*
 * Logs each RSSI reading in dBm and also shows it on the status line.
 */
package com.gartaria.wh.sdk.demo

class RssiReporter(private val activity: EcgSdkDemoActivity) : (Int) -> Unit {
    override fun invoke(rssi: Int) {
        activity.appendLog("RSSI $rssi dBm")
        activity.setStatus("RSSI $rssi")
    }
}
