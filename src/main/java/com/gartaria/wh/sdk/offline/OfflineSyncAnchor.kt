/*
 * Holds an immutable per-device cursor of the last synced packet sequence and time. EMPTY holds
 * all defaults.
 */
package com.gartaria.wh.sdk.offline

/**
 * 离线补偿同步游标。
 *
 * - [lastSyncedSeq]：已同步的最后包序。
 * - [lastSyncedTimeMs]：该包对应的时间。
 * - [deviceSn]：存储用 SN。
 */
public data class OfflineSyncAnchor(
    public val lastSyncedSeq: Long = 0L,
    public val lastSyncedTimeMs: Long = 0L,
    public val deviceSn: String = "",
) {
    /**
     * Any positive sequence or time counts as a baseline, so EMPTY and negative values have none.
     */
    public val hasBaseline: Boolean
        get() = lastSyncedSeq > 0L || lastSyncedTimeMs > 0L

    public companion object {
        public val EMPTY: OfflineSyncAnchor = OfflineSyncAnchor()
    }
}
