/*
 * Builds a readable string with the total and available space on primary external storage in MB.
 * If that storage isn't mounted, it returns a fixed message instead.
 */
package com.gartaria.live.utils

import android.os.Environment
import android.os.StatFs

object SdCardInfo {
    fun getSdCardStorageInfo(): String {
        // 检查 SD 卡是否已挂载
        val state = Environment.getExternalStorageState()
        // A read-only mount still reports sizes.
        if (state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY) {
            val sdCardPath = Environment.getExternalStorageDirectory().path
            val statFs = StatFs(sdCardPath)
            val blockSize = statFs.blockSizeLong
            val totalBlocks = statFs.blockCountLong
            val availableBlocks = statFs.availableBlocksLong

            val totalSize = totalBlocks * blockSize
            val availableSize = availableBlocks * blockSize

            // 转换为 MB
            val totalSizeMB = totalSize / (1024 * 1024)
            // The Long division truncates, so 1,572,864 bytes is shown as 1MB.
            val availableSizeMB = availableSize / (1024 * 1024)

            return "SD卡总空间: ${totalSizeMB}MB, 可用空间: ${availableSizeMB}MB"
        } else {
            return "SD卡不可用"
        }
    }
}
