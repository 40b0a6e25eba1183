/*
 * Parses a cached ECG file on Dispatchers.IO and passes its three lead lists, together with the
 * segment, to the activity's processEcgData. A null parse result is logged and ends the work
 * early, and any exception is logged rather than rethrown. The finally block deletes the temporary
 * file on every path out of the try, including the early return.
 */
package com.gartaria.live.ui.view.device

import android.util.Log
import com.gartaria.live.bean.entity.device.LatestSegmentReportVo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal class DownloadAndParseEcgCoroutine(
    private val file: File,
    private val activity: DeviceAnalysisActivity,
    private val segment: LatestSegmentReportVo
) {
    suspend fun invoke() {
        try {
            val request = withContext(Dispatchers.IO) {
                ParseCacheFileCoroutine(file).invoke()
            }
            // A null request means the cache file could not be read into a save request, so
            // nothing is handed on to the activity.
            if (request == null) {
                Log.e("downloadFileToTempFile", "无法解析缓存文件: ${file.name}")
                return
            }
            Log.d("downloadFileToTempFile", "文件解析成功: $request")
            // This runs back on the caller's dispatcher, because withContext returns there once
            // parsing finishes.
            activity.processEcgData(
                request.ecgData,
                request.ecgDataII,
                request.ecgDataIII,
                segment
            )
        } catch (e: Exception) {
            Log.e("downloadFileToTempFile", "文件处理异常: ${e.message}")
        } finally {
            // The temporary file is removed whether parsing succeeded or not
            withContext(NonCancellable + Dispatchers.IO) {
                DeleteTempFileCoroutine(file).invoke()
            }
        }
    }
}
