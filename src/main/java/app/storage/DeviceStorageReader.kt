/*
 * Reads data-partition capacity from StatFs as block size times block count, using available
 * blocks for free space; any exception gives a snapshot marked unavailable with zero sizes.
 */
package app.storage

import android.os.Environment
import android.os.StatFs

/** 读取 data 分区容量 */
object DeviceStorageReader {

    fun readSnapshot(): DeviceStorageSnapshot = runCatching {
        val stat = StatFs(Environment.getDataDirectory().absolutePath)
        val total = stat.blockSizeLong * stat.blockCountLong
        val free = stat.blockSizeLong * stat.availableBlocksLong
        DeviceStorageSnapshot(
            available = true,
            totalBytes = total,
            freeBytes = free,
        )
    }.getOrElse {
        DeviceStorageSnapshot(available = false)
    }
}
