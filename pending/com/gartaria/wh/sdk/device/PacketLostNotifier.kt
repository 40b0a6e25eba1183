/*
 * Passes expectedSeq, actualSeq and gap unchanged to realtimeListener; gap is taken as given, not
 * worked out from the two sequence numbers.
 */
package com.gartaria.wh.sdk.device

internal class PacketLostNotifier(
    private val d: EcgDevice,
    private val expectedSeq: Int,
    private val actualSeq: Int,
    private val gap: Int,
) : () -> Unit {
    override fun invoke() {
        d.realtimeListener?.onPacketLost(expectedSeq, actualSeq, gap)
    }
}
