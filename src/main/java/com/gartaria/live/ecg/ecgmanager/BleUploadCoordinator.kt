/*
 * Stores each ECG recording as a gzip file in a per-user cache folder and drains that folder in
 * the background, sending every file first to OSS and then to the server. A single coroutine job
 * runs the drain, and uploadJob plus uploadRequestedWhileRunning, both guarded by the instance
 * lock, make overlapping triggers merge into another pass instead of starting a second job. A file
 * is deleted only after both remote steps succeed, so failed files stay cached for the next
 * trigger. Results reach the caller on the main thread through the two constructor callbacks, a
 * dialog refresh and an EventBus post.
 */
package com.gartaria.live.ecg.ecgmanager

import com.gartaria.live.utils.UserSession
import android.util.Log
import com.gartaria.live.bean.entity.SaveV4Entity
import com.gartaria.live.bean.entity.device.DeviceIIIEcgSaveRequest
import com.gartaria.live.bean.entity.device.ServerDeviceIIIEcgSaveRequest
import com.gartaria.live.bean.entity.toRequestBody
import app.diet.MessageEvent
import com.gartaria.live.dialog.SystemDialog
import com.gartaria.live.manager.EcgFileManager
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.GlobalUtil
import com.gartaria.live.utils.OssUploadUtils
import com.gartaria.live.utils.SharedPreferencesUtil
import com.gartaria.live.utils.hawk.HawkUtils
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * ECG上传协调器。
 * 负责：录制结果入队、批量上传、成功后回调、失败通知。
 */
class BleUploadCoordinator(
    private val onReportCallback: () -> Unit,
    private val onUploadFailCallback: () -> Unit
) {
    companion object {
        private const val TAG = "EcgBleUploadCoordinator"
    }

    /**
     * The running drain job; it is set and cleared only under the instance lock, except in
     * cancelAllUploads.
     */
    private var uploadJob: Job? = null
    /**
     * Set when a trigger arrives while a job is active, so the job runs one more pass rather than
     * dropping the request.
     */
    @Volatile private var uploadRequestedWhileRunning = false
    /**
     * Chunk size for the next pass; the last trigger's value wins, since each pass reads it at its
     * start.
     */
    @Volatile private var pendingParallelCount: Int = 1

    /**
     * The recording is written to the cache before any network work, so it survives even when the
     * upload is skipped for lack of network; a failed write reports failure and stops.
     */
    fun uploadEntity(entity: DeviceIIIEcgSaveRequest) {
        TrackManager.track(op = "EVENT_API_ECG_UPLOAD")
        try {
            val file = EcgFileManager.saveEcgToCache(entity)
            Log.d(TAG, "ECG数据已保存到缓存: ${file.absolutePath}")
        } catch (e: Exception) {
            Log.e(TAG, "保存ECG数据到缓存失败", e)
            onUploadFailCallback.invoke()
            return
        }
        uploadAllPendingEcgFiles()
    }

    /**
     * Without network it returns at once and leaves cached files for a later call; values below 1
     * for parallelCount are raised to 1.
     */
    fun uploadAllPendingEcgFiles(parallelCount: Int = 1) {
        Log.e(TAG, "uploadAllPendingEcgFiles:" + API.isNetworkAvailable(BaseApplication.instance))
        if (!API.isNetworkAvailable(BaseApplication.instance)) {
            Log.w(TAG, "无网络连接，取消上传任务")
            return
        }

        pendingParallelCount = parallelCount.coerceAtLeast(1)

        // The check for an active job and the creation of a new one must happen under one lock, or
        // two triggers could each start a job.
        synchronized(this) {
        if (uploadJob?.isActive == true) {
            uploadRequestedWhileRunning = true
            Log.d(TAG, "上传任务进行中，合并本次触发并在当前批次结束后继续处理")
            return
        }

        uploadJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                do {
                    // Both fields are read or reset before listing files, so a trigger arriving
                    // during this pass is seen by continueOrFinish and causes another pass.
                    val currentParallel = pendingParallelCount
                    uploadRequestedWhileRunning = false

                    val pendingFiles = getPendingEcgFilesForUser(UserSession.userAccount)
                    if (pendingFiles.isEmpty()) {
                        Log.d(TAG, "没有待上传的ECG文件")
                        withContext(Dispatchers.Main) { notifyUploadComplete(false) }
                        // An empty cache ends the job unless a rerun was requested meanwhile; no
                        // callback fires.
                        continue
                    }

                    Log.d(TAG, "发现${pendingFiles.size}个待上传的ECG文件")

                    // Child watchdog that checks the network every 5 seconds; on loss,
                    // cancelAllUploads cancels this whole job, the watchdog included.
                    val networkMonitor = launch {
                        while (isActive) {
                            if (!API.isNetworkAvailable(BaseApplication.instance)) {
                                Log.w(TAG, "上传过程中网络断开！")
                                cancelAllUploads()
                                break
                            }
                            delay(5000)
                        }
                    }

                    val allSuccessFiles = mutableListOf<String>()
                    var hasFailure = false

                    try {
                        // Sequential mode uploads one file at a time; a failure marks the batch
                        // failed but does not stop the loop.
                        if (currentParallel == 1) {
                            for (cacheFile in pendingFiles) {
                                // After cancellation the rest of the list is skipped without
                                // uploading.
                                if (!isActive) continue
                                if (uploadSingleEcgFile(cacheFile)) {
                                    allSuccessFiles.add(cacheFile.name)
                                } else {
                                    hasFailure = true
                                }
                            }
                        } else {
                            // Files are uploaded in groups that each finish before the next
                            // starts; with 5 files and a count of 2 the groups are 2, 2 and 1.
                            val chunks = pendingFiles.chunked(currentParallel)

                            for (chunk in chunks) {
                                if (!isActive) continue
                                val results = chunk.map { cacheFile ->
                                    async {
                                        if (uploadSingleEcgFile(cacheFile)) cacheFile.name else null
                                    }
                                }.awaitAll()
                                allSuccessFiles.addAll(results.filterNotNull())
                                if (results.any { it == null }) hasFailure = true
                            }
                        }

                        // Callbacks run on the main thread once per pass: the success path fires
                        // if at least one file went through, and the failure callback fires if any
                        // file failed, so both can fire together.
                        withContext(Dispatchers.Main) {
                            if (allSuccessFiles.isNotEmpty()) {
                                Log.e(TAG, "uploadAllPendingEcgFiles: 批量上传完成，统一更新UI")
                                notifyFileUploadSuccess()
                            }
                            notifyUploadComplete(hasFailure)
                        }
                    } finally {
                        // The watchdog is stopped on every exit from the pass, so it never
                        // outlives the batch it guards.
                        networkMonitor.cancel()
                    }
                } while (isActive && continueOrFinish(coroutineContext[Job]))
            } catch (e: CancellationException) {
                if (e.message == "网络连接已断开") {
                    Log.w(TAG, "因网络断开主动取消上传")
                } else {
                    Log.w(TAG, "ECG文件上传任务被取消")
                }
            } catch (e: Exception) {
                Log.e(TAG, "上传ECG文件时发生异常", e)
            }
        }
        }
    }

    /**
     * Called under the lock at the end of a pass: it asks for another pass if a trigger came in,
     * else it clears uploadJob, but only if it still holds this job, so a newer job started after
     * cancelAllUploads is not wiped.
     */
    private fun continueOrFinish(job: Job?): Boolean = synchronized(this) {
        if (uploadRequestedWhileRunning) {
            true
        } else {
            if (uploadJob === job) uploadJob = null
            false
        }
    }

    /**
     * Lists only regular files ending in .gz inside the folder named after the account; a missing
     * folder or a failed listing yields an empty list.
     */
    fun getPendingEcgFilesForUser(userAccount: String): List<File> {
        val userDir = File(EcgFileManager.getCacheDir(), userAccount)
        if (!userDir.exists() || !userDir.isDirectory) return emptyList()
        return userDir.listFiles { file ->
            file.isFile && file.name.endsWith(".gz") && !isFileUploaded(file)
        }?.toList() ?: emptyList()
    }

    /**
     * Also clears the rerun flag, so a pending trigger does not restart the drain after
     * cancellation.
     */
    fun cancelAllUploads() {
        uploadJob?.cancel()
        uploadJob = null
        uploadRequestedWhileRunning = false
        Log.d(TAG, "已取消所有ECG文件上传任务")
    }

    /**
     * Returns true only when the file was parsed, stored on OSS and accepted by the server; any
     * exception counts as a failure and keeps the file.
     */
    private suspend fun uploadSingleEcgFile(cacheFile: File, onSuccess: ((String) -> Unit)? = null): Boolean {
        return try {
            val request = withContext(Dispatchers.IO) {
                EcgFileManager.readEcgFromGzipFile(cacheFile)
            }

            // A file that cannot be parsed is deleted, since retrying it cannot succeed, but it
            // still counts as a failure for this pass.
            if (request == null) {
                Log.e(TAG, "无法解析缓存文件: ${cacheFile.name}")
                EcgFileManager.deleteCacheFile(cacheFile)
                return false
            }

            Log.d(TAG, "开始上传ECG文件: ${cacheFile.name}")

            // On OSS failure the file stays cached and the whole file is tried again on the next
            // pass.
            val ossSuccess = uploadToOss(cacheFile, request)
            if (!ossSuccess) {
                Log.w(TAG, "OSS上传失败，保留文件: ${cacheFile.name}")
                return false
            }

            // The object key sent to the server is derived from the cache file name, with its date
            // dashes changed by EcgFileManager.
            val fileDateUrl = EcgFileManager.replaceDateDashes(cacheFile.name)
            val serverSuccess = uploadToServer(cacheFile, request, fileDateUrl)
            if (!serverSuccess) {
                Log.w(TAG, "服务器上传失败，但OSS已成功: $fileDateUrl")
                return false
            }

            // Deletion comes last, so a crash or failure at any earlier step leaves the file to be
            // retried.
            EcgFileManager.deleteCacheFile(cacheFile)
            Log.d(TAG, "ECG文件上传成功并已删除: ${cacheFile.name}")
            onSuccess?.invoke(cacheFile.name)
            true
        } catch (e: Exception) {
            Log.e(TAG, "处理ECG文件时发生异常: ${cacheFile.name}", e)
            false
        }
    }

    private suspend fun uploadToOss(cacheFile: File, request: DeviceIIIEcgSaveRequest): Boolean {
        return try {
            // Bridges the OSS callback API into a suspend call that resumes with true on success
            // and false on failure.
            suspendCancellableCoroutine { continuation ->
                OssUploadUtils.uploadFile(
                    cacheFile.name,
                    cacheFile.absolutePath,
                    object : OssUploadUtils.UploadCallback {
                        override fun onProgress(currentSize: Long, totalSize: Long) {
                            Log.v(TAG, "ECG文件上传进度: ${cacheFile.name} $currentSize/$totalSize")
                        }

                        override fun onSuccess(objectKey: String, eTag: String?, requestId: String?) {
                            Log.d(TAG, "OSS上传成功: $objectKey")
                            continuation.resume(true)
                            TrackManager.track(op = "EVENT_API_ECG_UPLOAD_SUCCESS")
                        }

                        override fun onFailure(
                            objectKey: String,
                            clientExcepion: ClientException?,
                            serviceException: ServiceException?
                        ) {
                            Log.w(TAG, "OSS上传失败: $objectKey")
                            val sb = StringBuilder()
                            clientExcepion?.let { sb.append("客户端异常: ${it.message}") }
                            serviceException?.let {
                                sb.append("服务异常: ${it.errorCode} - ${it.message}")
                            }
                            TrackManager.track(
                                op = "EVENT_API_ECG_FAIL",
                                etc = mapOf(
                                    "s0" to (serviceException?.errorCode
                                        ?: clientExcepion?.message ?: "unknown"),
                                    "s1" to (serviceException?.message
                                        ?: clientExcepion?.message ?: "unknown")
                                )
                            )
                            continuation.resume(false)
                        }
                    }
                )

                continuation.invokeOnCancellation {
                    Log.w(TAG, "OSS上传被取消: ${cacheFile.name}")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "OSS上传异常: ${cacheFile.name}", e)
            false
        }
    }

    private suspend fun uploadToServer(
        file: File,
        request: DeviceIIIEcgSaveRequest,
        objectKey: String
    ): Boolean {
        return try {
            uploadEcgServer(file, request, objectKey)
        } catch (e: Exception) {
            Log.e(TAG, "上传到服务器失败: $objectKey", e)
            false
        }
    }

    /**
     * Builds the server request from the parsed recording, the object key and the formatted file
     * size, and suspends until the Retrofit-style call completes.
     */
    private suspend fun uploadEcgServer(
        file: File,
        request: DeviceIIIEcgSaveRequest,
        objectKey: String
    ): Boolean {
        val saveRequest = ServerDeviceIIIEcgSaveRequest(request, objectKey).apply {
            ecgFileSize = EcgFileManager.getFormattedFileSize(file)
        }
        Log.e(TAG, "uploadEcgServer: $objectKey")
        // Cancelling the coroutine cancels the pending HTTP call through invokeOnCancellation
        // below.
        return suspendCancellableCoroutine { continuation ->
            val call = API.createService(DeviceApiService::class.java)
                .uploadEcgServer(saveRequest.toRequestBody())
            call.enqueue(object : API.BaseResponseCallback<SaveV4Entity>() {
                override fun onSuccess(data: SaveV4Entity) {
                    // offFlag asks the app to disconnect the BLE device, but this is throttled by
                    // a deadline in seconds stored in Hawk under v4_disconnect.
                    if (data.offFlag == true) {
                        val currentTimeSeconds = System.currentTimeMillis() / 1000
                        val disconnectUntil = HawkUtils.getLong("v4_disconnect", 0L)
                        // Disconnects only once the stored deadline has passed; with a disconnect
                        // at 1000 s the deadline becomes 3400 s, so another offFlag at 2000 s is
                        // ignored.
                        if (disconnectUntil < currentTimeSeconds) {
                            TrackManager.track(
                                op = "EVENT_SERVER_DISCONNECT",
                                etc = mapOf("s0" to "${data.offFlag}", "s1" to "服务器要求断开设备")
                            )
                            RxAndroidBleManager.getInstance().disconnect()
                            SharedPreferencesUtil.addOrUpdateDevice(
                                RxAndroidBleManager.getInstance().getDeviceName() ?: "",
                                RxAndroidBleManager.getInstance().getBleDevice()?.macAddress ?: "",
                                2
                            )
                            // Sets the next allowed disconnect 2400 seconds, or 40 minutes, from
                            // now.
                            HawkUtils.put("v4_disconnect", currentTimeSeconds + 2400)
                        }
                    }
                    // The isActive check keeps a callback that arrives after cancellation from
                    // resuming the continuation.
                    if (continuation.isActive) continuation.resume(true)
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    Log.w(TAG, "ECG服务器上传失败: code=$code, message=$message")
                    if (continuation.isActive) continuation.resume(false)
                }
            })
            continuation.invokeOnCancellation { call.cancel() }
        }
    }

    /**
     * Runs once per pass with any successes, not once per file.
     */
    private fun notifyFileUploadSuccess() {
        onReportCallback.invoke()
        SystemDialog.setReportView()
        EventBus.getDefault().post(MessageEvent("ss_extra_bluetooth_data"))
    }

    /**
     * Only failure is reported; a pass without failures does nothing here.
     */
    private fun notifyUploadComplete(hasFailure: Boolean) {
        if (hasFailure) {
            onUploadFailCallback.invoke()
        }
    }

    private fun isFileUploaded(file: File): Boolean {
        // 占位实现，始终视为未上传
        return false
    }
}
