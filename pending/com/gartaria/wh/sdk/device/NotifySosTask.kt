/*
 * When run, tells the device's realtime listener, if set, about an SOS.
 */
package com.gartaria.wh.sdk.device

internal class NotifySosTask(private val device: EcgDevice) : Function0<Unit> {
    override fun invoke() {
        device.realtimeListener?.onSosTriggered()
    }
}
