/*
 * Holds data-partition capacity; usagePercent is used over total, e.g. 1000 total and 250 free
 * gives 75, and 0 when unavailable.
 */
package app.storage

/** 设备存储容量快照（data 分区） */
data class DeviceStorageSnapshot(
    val available: Boolean,
    val totalBytes: Long = 0L,
    val freeBytes: Long = 0L,
) {
    val usagePercent: Int
        get() = if (!available || totalBytes <= 0L) {
            0
        } else {
            (((totalBytes - freeBytes).coerceAtLeast(0L) * 100L / totalBytes).toInt()).coerceIn(0, 100)
        }
}
