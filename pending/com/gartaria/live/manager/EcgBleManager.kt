package com.gartaria.live.manager

import com.gartaria.live.utils.UserSession
import android.content.Context
import android.util.Log
import com.gartaria.live.repository.api.API
import com.gartaria.live.utils.GlobalUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object EcgBleManager {
    /**
     * 上传符合条件的ECG文件
     */
    private suspend fun CoroutineScope.uploadPendingFiles(parallelCount: Int, context: Context) {
        var monitorJob: Job? = null
        try {
            val pendingFiles = getPendingEcgFilesForUser(UserSession.userAccount)
            if (pendingFiles.isEmpty()) {
                Log.d("EcgBleManager", "没有待上传的ECG文件")
                // Completion is still reported when nothing is pending, and no monitor is started.
                withContext(Dispatchers.Main) { notifyUploadComplete() }
                return
            }

            Log.d("EcgBleManager", "发现${pendingFiles.size}个待上传的ECG文件")

            // 启动网络监控，每5秒检查一次，断网时取消所有上传
            monitorJob = launch {
                // The network is checked before the first delay, so a disconnect at start is
                // caught at once.
                while (isActive) {
                    if (!API.isNetworkAvailable(context)) {
                        Log.w("EcgBleManager", "上传过程中网络断开！")
                        cancelAllUploads()
                        break
                    }
                    delay(5000)
                }
            }
            val allUploadedFiles = mutableListOf<String>()

            if (parallelCount == 1) {
                pendingFiles.forEach {
                    // Checked before each file, so remaining files are skipped after cancellation.
                    if (isActive) {
                        val ok = uploadSingleEcgFile(it)
                        if (ok) {
                            allUploadedFiles.add(it.name)
                        }
                    }
                }
            } else {
                // Each chunk is awaited before the next starts, so at most parallelCount uploads
                // run at once. For example, 7 files with parallelCount 3 give batches of 3, 3 and
                // 1.
                pendingFiles.chunked(parallelCount).forEach { chunk ->
                    if (isActive) {
                        // 并行处理并收集结果
                        val deferredResults = chunk.map { file ->
                            async {
                                val success = uploadSingleEcgFile(file)
                                if (success) file.name else null
                            }
                        }
                        // 等待该批次完成并收集成功的文件名
                        val chunkResults = deferredResults.awaitAll().filterNotNull()
                        allUploadedFiles.addAll(chunkResults)
                    }
                }
            }

            // 批量上传完毕通知UI
            withContext(Dispatchers.Main) {
                // Success is reported only if at least one file uploaded. Completion is always
                // reported.
                if (allUploadedFiles.isNotEmpty()) {
                    Log.e("EcgBleManager", "uploadAllPendingEcgFiles: 批量上传完成，统一更新UI")
                    notifyFileUploadSuccess()
                }
                notifyUploadComplete()
            }

        } catch (e: CancellationException) {
            if (e.message == "网络连接已断开") {
                Log.w("EcgBleManager", "因网络断开主动取消上传")
            } else {
                Log.w("EcgBleManager", "ECG文件上传任务被取消")
            }
        } catch (e: Exception) {
            Log.e("EcgBleManager", "上传ECG文件时发生异常", e)
        } finally {
            // The monitor is a child of this scope and loops until cancelled, so it must be
            // cancelled here or the enclosing scope would never complete.
            monitorJob?.cancel()
        }
    }

    class BatteryUploadCallback : API.BaseResponseCallback<Any>() {

        override fun onSuccess(data: Any) {

        }

        override fun onRequestFinished() {
            super.onRequestFinished()

        }
    }

}
