package com.gartaria.live.manager

object ReconnectFailAction : (String) -> Unit {
    override fun invoke(msg: String) {
        // Only records the failure; the reconnect flag stays as it was.
        TrackManager.trackEvent(
            eventId = "EVENT_DEVICE_RECONNECT_FAIL",
            labels = mapOf("s0" to msg)
        )
    }
}
