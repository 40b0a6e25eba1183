/*
 * Runs onOk first, then tracks an auto-connect success event.
 */
package com.gartaria.live.manager

class AutoConnectSuccessAction(private val onOk: () -> Unit) : ()->Unit {
    override fun invoke() {
        onOk()
        TrackManager.track(op = "EVENT_DEVICE_AUTO_CONNECT_SUCCESS")
    }

}
