/*
 * Forwards every RSSI reading to EcgBleManager, but tracks at most one per BATTERY_READ_INTERVAL;
 * read failures are ignored.
 */
package com.gartaria.live.manager

class ReadRssiCallback : RxAndroidBleManager.RxReadRssiCallBack {
    override fun onRssi(rssi: Int) {
        val time = System.currentTimeMillis()
        // For example, with an interval of 60000, readings at 0 and 30000 ms track only the first.
        if (time - EcgBleManager.lastRecordTimeRssi >= EcgBleManager.BATTERY_READ_INTERVAL) {
            EcgBleManager.lastRecordTimeRssi = time
            TrackManager.track(
                op = "EVENT_DEVICE_RSSI",
                etc = mapOf("s0" to rssi)
            )
        }
        EcgBleManager.notifyReadRssi(rssi)
    }

    override fun onFailure(message: String) {}
}
