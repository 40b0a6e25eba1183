/*
 * Parses a downloaded gzip ECG file on the IO dispatcher and shows its lead II data. It then tries
 * to delete the file whether parsing succeeds, fails or the coroutine is cancelled.
 */
package com.gartaria.live.ui.view.forewarning.fragment

import android.util.Log
import com.gartaria.live.manager.EcgFileManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * 处理下载成功的心电文件
 */
 suspend fun ForewarningFragment.handleDownloadedEcgFile(file: File) {
    try {
        // 解析心电数据（IO操作在后台线程）
        val request = withContext(Dispatchers.IO) {
            EcgFileManager.readEcgFromGzipFile(file)
        }

        // A null result means the file could not be parsed. Returning here still runs the finally
        // block, so the file is still cleaned up.
        if (request == null) {
            Log.e("downloadFileToTempFile", "无法解析缓存文件: ${file.name}")
            return
        }

        Log.d("downloadFileToTempFile", "文件解析成功: $request")

        showEcgData(null, request.ecgDataII, null)

    } catch (e: Exception) {
        Log.e("downloadFileToTempFile", "文件处理异常: ${e.message}")
    } finally {
        // 确保在IO线程删除文件
        withContext(NonCancellable + Dispatchers.IO) {
            // NonCancellable lets the delete run even after cancellation. Errors from the delete
            // are only logged, so they cannot replace the outcome of the earlier steps.
            try {
                if (file.exists()) {
                    file.delete()
                    Log.d("downloadFileToTempFile", "已清理临时文件: ${file.name}")
                } else {
                    Log.d("downloadFileToTempFile", "文件不存在: ${file.name}")
                }
            } catch (e: Exception) {
                Log.e("downloadFileToTempFile", "删除临时文件失败: ${e.message}")
            }
        }
    }
}
