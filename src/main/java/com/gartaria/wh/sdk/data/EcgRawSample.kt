package com.gartaria.wh.sdk.data

/**
 * Represents a single raw ECG data packet.
 *
 * @param deviceMac The MAC address of the source device.
 * @param timestampMs The ECG sample timestamp in milliseconds.
 * @param sequence The frame sequence number.
 * @param leadStatusByte The raw lead-off status byte.
 * @param voltageBattery The voltage or battery level byte.
 * @param rawPacket The raw byte data of the packet.
 * @param packetLost Whether this packet indicates a packet loss event.
 * @param gapWhenLost The number of lost samples if packetLost is true.
 */
data class EcgRawSample(
    // Source Info
    val deviceMac: String,
    val timestampMs: Long,
    val sequence: Int,
    // Lead Info
    val leadStatusByte: Int,
    val voltageBattery: Int,
    val rawPacket: ByteArray,
    // Packet Loss Info
    val packetLost: Boolean,
    val gapWhenLost: Int
) {
    /**
     * Equality is by identity, so two samples with the same fields are still unequal, and arrays
     * are never compared by content.
     */
    override fun equals(other: Any?): Boolean = this === other
    /**
     * Must stay paired with the identity equals above so equal objects always share a hash code.
     */
    override fun hashCode(): Int = System.identityHashCode(this)
}
