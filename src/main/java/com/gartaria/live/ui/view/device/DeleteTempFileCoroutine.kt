/*
 * Deletes the given file if it exists and logs whether it was removed or was already absent. An
 * exception thrown while deleting is logged as an error and does not propagate.
 */
package com.gartaria.live.ui.view.device

import android.util.Log
import java.io.File

internal class DeleteTempFileCoroutine(
    private val file: File
) {
    suspend fun invoke(): Int {
        return try {
            // Checking exists first lets the log tell a file that was missing apart from one that
            // was deleted.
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
