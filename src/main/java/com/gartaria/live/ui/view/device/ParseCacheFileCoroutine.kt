/*
 * Suspending wrapper that returns EcgCacheManager.readGzipRequest's result for the file. It does
 * not switch dispatchers, so callers move it to IO themselves, as DownloadAndParseEcgCoroutine
 * does.
 */
package com.gartaria.live.ui.view.device

import com.gartaria.live.bean.entity.device.DeviceIIIEcgSaveRequest
import com.gartaria.live.manager.EcgCacheManager
import java.io.File

internal class ParseCacheFileCoroutine(
    private val file: File
) {
    suspend fun invoke(): DeviceIIIEcgSaveRequest? {
        return EcgCacheManager.readGzipRequest(file)
    }
}
