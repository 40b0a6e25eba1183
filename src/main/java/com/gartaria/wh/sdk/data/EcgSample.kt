package com.gartaria.wh.sdk.data

import com.gartaria.wh.sdk.EcgMode

/**
 * Represents an atomic ECG data packet (one ECG frame).
 *
 * @param deviceMac The MAC address of the source device.
 * @param timestampMs The start time of this ECG frame in milliseconds.
 * @param sequence The frame sequence number.
 * @param mode ECG mode.
 * @param leadI Lead I waveform array.
 * @param leadII Lead II waveform array.
 * @param leadIII Lead III waveform array.
 * @param leadStatus Lead-off status.
 * @param voltageBattery Voltage or battery level byte.
 * @param heartRateBpm Heart rate value, if available.
 * @param respiratoryRateBpm Respiratory rate value.
 * @param gravityFrame Optional gravity acceleration data.
 */
data class EcgSample(
    // Source Info
    val deviceMac: String,
    val timestampMs: Long,
    val sequence: Int,
    // ECG Waveform
    val mode: EcgMode,
    val leadI: DoubleArray,
    val leadII: DoubleArray,
    val leadIII: DoubleArray,
    // Lead Quality
    val leadStatus: LeadStatus,
    val voltageBattery: Int,
    // Physiological Params
    val heartRateBpm: Int? = null,
    val respiratoryRateBpm: Int? = null,
    // Motion
    val gravityFrame: GravityFrame? = null
) {
    // Identity equality; array contents are not compared.
    override fun equals(other: Any?): Boolean = this === other
    /**
     * Paired with the identity equals. Two frames with identical values land in separate entries
     * of a HashSet or HashMap, and hashing never reads the waveform arrays.
     */
    override fun hashCode(): Int = System.identityHashCode(this)
}
