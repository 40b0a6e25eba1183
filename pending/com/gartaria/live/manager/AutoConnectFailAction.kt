package com.gartaria.live.manager

/**
 * Stateless failure handler; the reason string is tracked as extra s0.
 */
object AutoConnectFailAction:(reason:String) ->Unit {
    override fun invoke(reason: String) {
        TrackManager.trackEvent(
            eventCode = "EVENT_DEVICE_AUTO_CONNECT_FAIL",
            extra = mapOf("s0" to reason)
        )
    }

}
