/*
 * Persists OfflineSyncAnchor per device. read takes a key, while write and clear take an SN.
 */
package com.gartaria.wh.sdk.offline

/**
 * 离线补偿锚点存储，以设备 SN 为键。
 */
interface OfflineSyncAnchorStore {
    fun read(deviceKey: String): OfflineSyncAnchor
    fun write(deviceSn: String, anchor: OfflineSyncAnchor)
    fun clearDeviceSn(deviceSn: String)
}
