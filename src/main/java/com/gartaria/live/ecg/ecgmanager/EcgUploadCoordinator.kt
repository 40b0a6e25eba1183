/*
 * Persists ECG save requests as gzip cache files and uploads each pending file in two steps: first
 * the file to OSS, then a save request carrying the object key to the server, deleting the file
 * only after both succeed. saveEcgData writes the cache file and then calls
 * uploadAllPendingEcgFiles, which runs at most one coroutine job at a time. Triggers that arrive
 * while that job runs only set pendingBatch, and shouldRunAnotherPass decides under the same lock
 * whether the job loops again or clears uploadJob. Files are uploaded one by one or in concurrent
 * chunks, and a watchdog cancels the job when the network drops.
 */
package com.gartaria.live.ecg.ecgmanager

import android.os.StatFs
import android.system.ErrnoException
import android.system.OsConstants
import android.util.Log
import app.diet.EventPayloads
import app.diet.MessageEvent
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.gartaria.live.bean.entity.SaveV4Entity
import com.gartaria.live.bean.entity.device.DeviceIIIEcgSaveRequest
import com.gartaria.live.bean.entity.device.ServerDeviceIIIEcgSaveRequest
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.dialog.SmallDeviceDialog
import com.gartaria.live.manager.EcgCacheManager
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.OssUploadUtils
import com.gartaria.live.utils.UserSession
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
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
 * onReportCallback runs on the main dispatcher after a pass with at least one uploaded file.
 * onUploadFailCallback runs on the main dispatcher after a pass with a failure, or on the IO
 * dispatcher when saving the cache file throws.
 */
class EcgUploadCoordinator(
    private val onReportCallback: () -> Unit,
    private val onUploadFailCallback: () -> Unit
) {

    /**
     * Holds the single running upload loop. It is read and replaced under synchronized(this), and
     * shouldRunAnotherPass clears it only if it still refers to the finishing job.
     */
    private var uploadJob: Job? = null

    // pendingBatch/uploadLimit 由调用方线程和上传协程共同读写，需 @Volatile 保证可见性。
    @Volatile private var pendingBatch = false
    @Volatile private var uploadLimit = 1

    /**
     * Returns true only when the file parsed, reached OSS, was accepted by the server and was
     * deleted. Any exception, including one from the IO read, becomes false.
     */
    private suspend fun uploadCacheFile(cacheFile: File, onSuccess: ((String) -> Unit)? = null): Boolean {
        return try {
            val gzipRequest = withContext(ThreadDispatchers.ioDispatcher) {
                EcgCacheManager.readGzipRequest(cacheFile)
            }
            // An unreadable file can never succeed, so it is deleted instead of being retried on
            // every pass.
            if (gzipRequest == null) {
                Log.e("EcgBleUploadCoordinator", "无法解析缓存文件: ${cacheFile.name}")
                EcgCacheManager.deleteCacheFile(cacheFile)
                return false
            }

            Log.d("EcgBleUploadCoordinator", "开始上传ECG文件: ${cacheFile.name}")

            // On an OSS or server failure the file stays in the cache, so the next pass lists it
            // again and retries both steps.
            if (!uploadToOss(cacheFile, gzipRequest)) {
                Log.w("EcgBleUploadCoordinator", "OSS上传失败，保留文件: ${cacheFile.name}")
                return false
            }

            val ossObjectKey = EcgCacheManager.toObjectKey(cacheFile.name)
            if (!uploadToServer(cacheFile, gzipRequest, ossObjectKey)) {
                Log.w("EcgBleUploadCoordinator", "服务器上传失败，但OSS已成功: $ossObjectKey")
                return false
            }

            // Deleting only here keeps the file until the server has accepted the record.
            EcgCacheManager.deleteCacheFile(cacheFile)
            Log.d("EcgBleUploadCoordinator", "ECG文件上传成功并已删除: ${cacheFile.name}")

            onSuccess?.invoke(cacheFile.name)
            true
        } catch (e: Exception) {
            Log.e("EcgBleUploadCoordinator", "处理ECG文件时发生异常: ${cacheFile.name}", e)
            false
        }
    }

    private suspend fun uploadToOss(cacheFile: File, request: DeviceIIIEcgSaveRequest): Boolean {
        return try {
            // Suspends until the SDK callback resumes with true or false; the cancellation handler
            // only logs.
            suspendCancellableCoroutine { continuation ->
                OssUploadUtils.uploadFile(cacheFile.name, cacheFile.absolutePath, object : OssUploadUtils.UploadCallback {
                    override fun onSuccess(objectKey: String, eTag: String?, versionId: String?) {
                        Log.d("EcgBleUploadCoordinator", "OSS上传成功: $objectKey")
                        continuation.resume(true)
                        TrackManager.track(
                            op = "ecg_upload_success",
                            etc = EventPayloads.buildPayload("ecg_upload", "sdk_callback", "success")
                        )
                    }

                    override fun onProgress(currentSize: Long, totalSize: Long) {
                        Log.v(
                            "EcgBleUploadCoordinator",
                            "ECG文件上传进度: ${cacheFile.name} ${currentSize}/${totalSize}"
                        )
                    }

                    override fun onFailure(objectKey: String, ex: ClientException?, se: ServiceException?) {
                        // Either exception, both or neither may be present. With both, their
                        // messages are appended back to back.
                        val errMsg = buildString {
                            if (ex != null) append("客户端异常: ${ex.message}")
                            if (se != null) append("服务异常: ${se.errorCode} - ${se.message}")
                        }
                        Log.w("EcgBleUploadCoordinator", "OSS上传失败: $objectKey — $errMsg")
                        TrackManager.track(
                            op = "ecg_upload_fail",
                            etc = EventPayloads.buildPayload(
                                "ecg_upload",
                                "sdk_callback",
                                "fail",
                                mapOf(
                                    "s0" to (se?.errorCode ?: ex?.message ?: "unknown"),
                                    "s1" to (se?.message ?: ex?.message ?: "unknown")
                                )
                            )
                        )
                        continuation.resume(false)
                    }
                })
                continuation.invokeOnCancellation {
                    Log.w("EcgBleUploadCoordinator", "OSS上传被取消: ${cacheFile.name}")
                }
            }
        } catch (e: Exception) {
            Log.e("EcgBleUploadCoordinator", "OSS上传异常: ${cacheFile.name}", e)
            false
        }
    }


    /**
     * Turns any exception thrown by uploadEcgToServer, such as one from building the request or
     * fetching the location, into false.
     */
    private suspend fun uploadToServer(cacheFile: File, request: DeviceIIIEcgSaveRequest, ossObjectKey: String): Boolean {
        return try {
            uploadEcgToServer(cacheFile, request, ossObjectKey)
        } catch (e: Exception) {
            Log.e("EcgBleUploadCoordinator", "上传到服务器失败: $ossObjectKey", e)
            false
        }
    }

    /**
     * 待上传文件：普通文件、以 .gz 结尾且尚未上传。
     */
    private fun isPendingEcgFile(file: File): Boolean {
        return file.isFile && file.name.endsWith(".gz") && !isAlreadyUploaded(file)
    }

    private fun isDiskFullError(throwable: Throwable): Boolean {
        // 沿 cause 链遍历，找到第一个具有磁盘满语义的异常即返回。
        var current: Throwable? = throwable
        while (current != null) {
            if (current is ErrnoException && current.errno == OsConstants.ENOSPC) return true
            // Matching ignores case because the text is lowercased, and a null message becomes
            // empty and matches nothing. For example, an IOException without these phrases whose
            // cause is an ErrnoException with ENOSPC still matches on the next step of the loop.
            if (current is IOException) {
                val msg = current.message?.lowercase().orEmpty()
                if (msg.contains("no space") || msg.contains("enospc") ||
                    msg.contains("disk full") || msg.contains("not enough space")
                ) return true
            }
            current = current.cause
        }
        return false
    }

    /**
     * Notifies the owner, refreshes the dialog's report view and posts an EventBus event. The
     * upload loop calls it on the main dispatcher.
     */
    private fun fireReportCallback() {
        onReportCallback.invoke()
        SmallDeviceDialog.refreshReportView()
        EventBus.getDefault().post(MessageEvent("ss_extra_bluetooth_data"))
    }

    private fun fireUploadFailCallback(hasFailure: Boolean) {
        if (hasFailure) onUploadFailCallback.invoke()
    }

    /**
     * Returns -1 when StatFs on the cache directory throws, so the tracking payload still gets a
     * value.
     */
    private fun cacheAvailableBytes(): Long = try {
        StatFs(EcgCacheManager.cacheDir().path).availableBytes
    } catch (e: Exception) {
        -1L
    }

    /**
     * Sends a tracking event with the failed request's time range, isLineReport (or -1 when null),
     * the free cache bytes and the current user's pending file count.
     */
    private fun reportDiskFullError(request: DeviceIIIEcgSaveRequest, throwable: Exception) {
        TrackManager.track(
            op = "ecg_cache_disk_full",
            etc = EventPayloads.buildPayload(
                "ecg_upload",
                "sdk_callback",
                "fail",
                mapOf(
                    "s0" to (throwable.message ?: throwable.javaClass.simpleName),
                    "s1" to "${request.startTime}~${request.endTime}",
                    "is_line_report" to (request.isLineReport ?: -1),
                    "cache_avail_bytes" to cacheAvailableBytes(),
                    "pending_cache_count" to listPendingFiles(UserSession.userAccount).size
                )
            )
        )
    }

    /**
     * Builds the server request around the OSS object key, adds the file size text and the
     * location from SosLocationReporter, then suspends until the enqueued call reports back.
     */
    private suspend fun uploadEcgToServer(file: File, entity: DeviceIIIEcgSaveRequest, ossObjectKey: String): Boolean {
        val request = ServerDeviceIIIEcgSaveRequest(entity, ossObjectKey)
        request.ecgFileSize = EcgCacheManager.fileSizeText(file)
        val sosLocation = SosLocationReporter.fetchLocation()
        request.latitude = sosLocation.latitude
        request.longitude = sosLocation.longitude
        request.address = sosLocation.address
        Log.e("EcgBleUploadCoordinator","uploadEcgServer: $ossObjectKey")
        return suspendCancellableCoroutine { continuation ->
            val call = API.createService(DeviceApiService::class.java)
                .uploadEcgServer(request.toRequestBody())

            call.enqueue(object : API.BaseResponseCallback<SaveV4Entity>() {

                override fun onSuccess(data: SaveV4Entity) {
                    // The isActive check keeps a late callback from resuming a continuation that
                    // cancellation has already completed.
                    if (continuation.isActive) {
                        continuation.resume(true)
                    }
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    Log.w("EcgBleUploadCoordinator", "ECG服务器上传失败: code=$code, message=$message")
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }
            })

            // Cancelling the coroutine also cancels the HTTP call.
            continuation.invokeOnCancellation {
                call.cancel()
            }
        }
    }

    /**
     * Also called by the network watchdog. Cancelling uploadJob cancels its child watchdog and any
     * in-flight uploads, and clearing pendingBatch drops any merged trigger.
     */
    fun cancelUploads() {
        uploadJob?.cancel()
        uploadJob = null
        pendingBatch = false
        Log.d("EcgBleUploadCoordinator", "已取消所有ECG文件上传任务")
    }
    /**
     * Scans the current user's subdirectory of the cache. A missing directory or a null listFiles
     * result yields an empty list.
     */
    fun listPendingFiles(userAccount: String): List<File> {
        val userDir = File(EcgCacheManager.cacheDir(), userAccount)
        if (!userDir.exists() || !userDir.isDirectory) return emptyList()
        return userDir.listFiles { file -> isPendingEcgFile(file) }?.toList().orEmpty()
    }

    /**
     * A limit below 1 is raised to 1. With no network the method returns without touching
     * uploadJob or pendingBatch.
     */
    fun uploadAllPendingEcgFiles(limit: Int = 1) {
        Log.e("EcgBleUploadCoordinator","uploadAllPendingEcgFiles:${API.isNetworkAvailable(BaseApplication.instance)}")
        if (!API.isNetworkAvailable(BaseApplication.instance)) {
            Log.w("EcgBleUploadCoordinator", "无网络连接，取消上传任务")
            return
        }
        uploadLimit = limit.coerceAtLeast(1)
        // 已有上传任务运行时只标记 pendingBatch，由当前任务在本批次结束后继续处理。
        synchronized(this) {
        val currentJob = uploadJob
        // The merge check and the launch share one synchronized block with shouldRunAnotherPass. A
        // trigger therefore either sets pendingBatch before the loop decides to stop, or finds
        // uploadJob cleared and starts a new job.
        if (currentJob?.isActive == true) {
            pendingBatch = true
            Log.d("EcgBleUploadCoordinator", "上传任务进行中，合并本次触发并在当前批次结束后继续处理")
            return
        }

        uploadJob = BaseApplication.coroutineScope.launch(ThreadDispatchers.ioDispatcher) {
            try {
                // 每次循环迭代开始时重新读取 uploadLimit。
                do {
                    // Cleared before listing, so a trigger arriving during this pass sets it again
                    // and forces another pass.
                    pendingBatch = false
                    val currentLimit = uploadLimit
                    val files = listPendingFiles(UserSession.userAccount)
                    if (files.isEmpty()) {
                        Log.d("EcgBleUploadCoordinator", "没有待上传的ECG文件")
                        withContext(ThreadDispatchers.mainDispatcher) {
                            fireUploadFailCallback(false)
                        }
                        // In a do-while, continue jumps to the loop condition, so an empty list
                        // still goes through shouldRunAnotherPass.
                        continue
                    }
                    Log.d("EcgBleUploadCoordinator", "发现${files.size}个待上传的ECG文件")
                    // Child of the upload job that polls every 5 seconds. When the network is lost
                    // it calls cancelUploads, which cancels this whole job.
                    val networkWatchdog = launch {
                        while (isActive) {
                            if (!API.isNetworkAvailable(BaseApplication.instance)) {
                                Log.w("EcgBleUploadCoordinator", "上传过程中网络断开！")
                                cancelUploads()
                                break
                            }
                            delay(5000L)
                        }
                    }
                    val successFiles = mutableListOf<String>()
                    var hasFailure = false
                    try {
                        if (currentLimit == 1) {
                            // limit==1：顺序上传
                            for (file in files) {
                                if (!isActive) break
                                if (uploadCacheFile(file)) {
                                    successFiles.add(file.name)
                                } else {
                                    hasFailure = true
                                }
                            }
                        } else {
                            // limit>1：逐批 awaitAll，批内并发、批间顺序。
                            for (chunk in files.chunked(currentLimit)) {
                                if (!isActive) break
                                // Example: 7 files with a limit of 3 give chunks of 3, 3 and 1.
                                // The next chunk starts only after every file in the current chunk
                                // has finished.
                                val results = chunk.map { file ->
                                    async { if (uploadCacheFile(file)) file.name else null }
                                }.awaitAll()
                                successFiles.addAll(results.filterNotNull())
                                // A null result marks a file that failed and stays in the cache.
                                if (results.any { it == null }) hasFailure = true
                            }
                        }

                        // The callbacks go to the main dispatcher once per pass, not once per
                        // file.
                        withContext(ThreadDispatchers.mainDispatcher) {
                            if (successFiles.isNotEmpty()) {
                                Log.e("EcgBleUploadCoordinator", "uploadAllPendingEcgFiles: 批量上传完成，统一更新UI")
                                fireReportCallback()
                            }
                            fireUploadFailCallback(hasFailure)
                        }
                    } finally {
                        // A new watchdog is launched on every pass, so it is cancelled here to
                        // keep it from outliving its pass.
                        networkWatchdog?.cancel()
                    }
                } while (isActive && shouldRunAnotherPass(coroutineContext[Job]))
            } catch (e: CancellationException) {
                if (e.message == "网络连接已断开") {
                    Log.w("EcgBleUploadCoordinator", "因网络断开主动取消上传")
                } else {
                    Log.w("EcgBleUploadCoordinator", "ECG文件上传任务被取消")
                }
            } catch (e: Exception) {
                Log.e("EcgBleUploadCoordinator", "上传ECG文件时发生异常", e)
            }
        }
        }
    }

    /**
     * Returns true to loop again when a trigger arrived. Otherwise it clears uploadJob only if it
     * still refers to this job, so a newer job is never cleared.
     */
    private fun shouldRunAnotherPass(job: Job?): Boolean {
        synchronized(this) {
            if (pendingBatch) return true
            if (uploadJob === job) uploadJob = null
            return false
        }
    }

    /**
     * Tracks the start, writes the request to the cache on the IO dispatcher, and then starts an
     * upload or merges into the running one with the default limit of 1.
     */
    fun saveEcgData(entity: DeviceIIIEcgSaveRequest) {
        TrackManager.track(
            op = "ecg_upload_start",
            etc = EventPayloads.buildPayload("ecg_upload", "sdk_callback", "start")
        )
        BaseApplication.coroutineScope.launch(ThreadDispatchers.ioDispatcher) {
            val cacheFile = try {
                EcgCacheManager.saveEcgToCache(entity)
            } catch (e: Exception) {
                Log.e("EcgBleUploadCoordinator", "保存ECG数据到缓存失败", e)
                // Disk-full details are tracked only when the cause chain shows a full disk. The
                // fail callback runs on every save failure, here on the IO dispatcher.
                if (isDiskFullError(e)) reportDiskFullError(entity, e)
                onUploadFailCallback.invoke()
                return@launch
            }
            Log.d("EcgBleUploadCoordinator", "ECG数据已保存到缓存: ${cacheFile.absolutePath}")
            uploadAllPendingEcgFiles()
        }
    }

    private fun isAlreadyUploaded(file: File): Boolean {
        return false
    }
}
