/*
 * Holds one scan hit; equality and hashing go by identity, so two results with equal fields are
 * never equal.
 */
package com.gartaria.wh.sdk.scan

data class ScanDeviceResult(
    val deviceName: String?,
    val macAddress: String,
    val rssi: Int,
    val scanRecord: ByteArray? = null
) {
    override fun hashCode(): Int = System.identityHashCode(this)

    override fun equals(other: Any?): Boolean = this === other
}
