/*
 * Callback contract for EcgDispatcher: packets must be handled, while reacting to stop is
 * optional.
 */
package ecg.broadcast

import com.gartaria.live.ecg.bean.EcgPacketBean

interface EcgSubscriber {
    fun onPacket(packet: EcgPacketBean)
    fun onStop() {}
}
