/*
 * Records a tracking event for a failed automatic reconnect, with the failure message under "s0".
 */
package com.gartaria.live.manager

object ReconnectFailAction : (String) -> Unit {
    override fun invoke(msg: String) {
        TrackManager.track(
            op = "EVENT_DEVICE_RECONNECT_FAIL",
            etc = mapOf("s0" to msg)
        )
    }
}
