/*
 * Sends a RespBreathEventSnapshot to realtimeListener's breath-event callback, and nothing is
 * delivered when realtimeListener is null at invoke time.
 */
package com.gartaria.wh.sdk.device

import com.gartaria.wh.sdk.filter.RespBreathEventSnapshot

internal class RespBreathEventNotifier(
    private val d: EcgDevice,
    private val event: RespBreathEventSnapshot,
) : () -> Unit {
    override fun invoke() {
        d.realtimeListener?.onRespBreathEvent(event)
    }
}
