/*
 * Lifecycle states of an offline sync session.
 */
package com.gartaria.wh.sdk.offline

enum class OfflineSyncState {
    IDLE,
    PROBING,
    NEGOTIATING,
    STREAMING,
    FINALIZING,
    COMPLETED,
    ABORTED,
}
