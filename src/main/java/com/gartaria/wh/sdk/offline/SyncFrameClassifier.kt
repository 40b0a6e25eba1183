/*
 * Classifies a sync notification by its third byte. The first byte decides whether a frame counts
 * as the 202 type.
 */
package com.gartaria.wh.sdk.offline

internal object SyncFrameClassifier {
    const val SYNC_NOTIFY_FRAME_SIZE = 202
    const val TYPE_UNKNOWN = -1

    /** 返回已知 sync 数据帧类型，未识别返回 [TYPE_UNKNOWN] */
    fun resolveSyncDataType(data: ByteArray): Int {
        // Frames shorter than four bytes are never classified.
        if (data.size < 4) return TYPE_UNKNOWN

        val code = data[2].toInt() and 0xFF
        return when (code) {
            0x10 -> {
                val originCode = data[0].toInt() and 0xFF
                // Only data[0] == 202 yields 202 here; for example, data[0] = 0x06 or 0x01 gives
                // 0x10.
                if (originCode == 0x06 || originCode != SYNC_NOTIFY_FRAME_SIZE) {
                    0x10
                } else {
                    SYNC_NOTIFY_FRAME_SIZE
                }
            }
            0x11 -> 0x11
            else -> {
                val originCode = data[0].toInt() and 0xFF
                if (originCode == SYNC_NOTIFY_FRAME_SIZE) {
                    SYNC_NOTIFY_FRAME_SIZE
                } else {
                    TYPE_UNKNOWN
                }
            }
        }
    }
}
