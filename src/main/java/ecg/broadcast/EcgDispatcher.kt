/*
 * Broadcasts each ECG packet, and a stop signal, to every subscriber in a shared copy-on-write
 * set; a repeat subscribe is ignored, and changes made during a dispatch apply from the next one.
 */
package ecg.broadcast

import com.gartaria.live.ecg.bean.EcgPacketBean
import java.util.concurrent.CopyOnWriteArraySet

object EcgDispatcher {

    private val subscribers = CopyOnWriteArraySet<EcgSubscriber>()

    fun subscribe(subscriber: EcgSubscriber) {
        subscribers += subscriber
    }

    fun unsubscribe(subscriber: EcgSubscriber) {
        subscribers -= subscriber
    }

    fun hasSubscribers(): Boolean = subscribers.isNotEmpty()

    fun dispatchPacket(packet: EcgPacketBean) {
        subscribers.forEach { it.onPacket(packet) }
    }

    fun notifyStop() {
        subscribers.forEach { it.onStop() }
    }
}
