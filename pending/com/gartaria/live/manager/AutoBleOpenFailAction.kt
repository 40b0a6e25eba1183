/*
 * Records an automatic-connect failure as a tracked event, with the failure reason under key s0.
 */
package com.gartaria.live.manager

object AutoBleOpenFailAction:(reason:String) ->Unit {
    override fun invoke(reason: String) {
        TrackManager.track(
            op = "EVENT_DEVICE_AUTO_CONNECT_FAIL",
            etc = mapOf("s0" to reason)
        )
    }

}
