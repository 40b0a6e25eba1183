/*
 * Uploads files to an OSS bucket and downloads them from it, using one shared client built from
 * temporary STS credentials that the app's backend supplies. initOssConfig must run first to
 * record the application context, endpoint and region. Every public operation then passes through
 * ensureClientReady, which reuses the client while its credential has more than five minutes left
 * and otherwise fetches new parameters and rebuilds the client. Downloads read the object's
 * headers first: archived objects are restored and then polled on the main looper until ready, and
 * all others are fetched straight into a temp file in the cache dir. When a credential error hits
 * a client that was already in use, the client and credential are cleared and the operation is
 * retried with fresh ones.
 */
package com.gartaria.live.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.diet.AppUrls
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.HeadObjectRequest
import com.alibaba.sdk.android.oss.model.HeadObjectResult
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.RestoreObjectRequest
import com.alibaba.sdk.android.oss.model.RestoreObjectResult
import com.alibaba.sdk.android.oss.signer.SignVersion
import com.gartaria.live.bean.entity.health.OssEntity
import com.gartaria.live.manager.EcgCacheManager
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.HealthInfoApiService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 阿里云OSS文件上传/下载工具
 */
@SuppressLint("StaticFieldLeak")
object OssUploadUtils {

    /**
     * Every upload, head, restore and download call uses this one client. Only createOssClient
     * sets it, and it is cleared to null whenever a credential must be refetched, so a null here
     * makes the next ensureClientReady fetch again.
     */
    private var ossClient: OSSClient? = null

    /**
     * Chosen once, when the object is first initialised, from AppUrls.isTestEnvironment(). Every
     * request built in this object names this bucket.
     */
    private val bucketName = if (AppUrls.isTestEnvironment()) "jahr-test" else "jahr"

    /**
     * Holds the application context rather than the one the caller passed, so the singleton keeps
     * no reference to that component. It also supplies the cache dir for download temp files, and
     * it stays null until initOssConfig runs.
     */
    private var appContext: Context? = null

    /**
     * The last credential response. Its expiration drives isCredentialExpired, and a null here
     * counts as expired.
     */
    private var ossEntity: OssEntity? = null

    /**
     * Both stay null until initOssConfig runs, and fetchOssParam refuses to build a client while
     * either is null.
     */
    private var endpoint: String? = null
    private var region: String? = null


    /**
     * Only records settings and builds no client; the client is created lazily on first use.
     * Calling this again does not reset a client that already exists, so a changed endpoint takes
     * effect only when that client is next rebuilt.
     */
    fun initOssConfig(context: Context) {
        appContext = context.applicationContext
        // The system property "oss.endpoint" points uploads at another store (a stand-in on this
        // machine); without it the app's own endpoint stays.
        endpoint = System.getProperty("oss.endpoint") ?:
            "oss-cn-beijing.aliyuncs.com"
        // Fixed region, which createOssClient applies to the client for its V4 request signing.
        region = "cn-beijing"
    }

    /**
     * 确保OSS客户端可用后回调
     */
    private fun ensureClientReady(onReady: (Boolean) -> Unit) {
        // 如果客户端已存在且凭证有效，直接使用
        if (ossClient != null && !isCredentialExpired()) {
            // On this fast path onReady runs synchronously on the caller's thread. The slow path
            // below calls it later, from the API callback.
            onReady(true)
            return
        }

        // 否则，初始化或刷新OSS客户端
        ossClient = null
        // Both are cleared before the fetch, so a failed fetch leaves no stale client behind and
        // the next call fetches again.
        ossEntity = null
        fetchOssParam(object : InitCallback {
            // onReady(true) only means fetchOssParam reported no failure, which is why callers
            // still check ossClient for null.
            override fun onSuccess() {
                onReady(true)
            }

            override fun onFailure(e: Exception) {
                onReady(false)
            }
        })
    }

    /**
     * 获取OSS临时凭证并创建客户端
     */
    private fun fetchOssParam(callback: InitCallback?) {
        // The mutable properties are copied into locals so the null checks below smart-cast, and
        // the callback uses the values as they were at call time.
        val context = appContext
        val endpoint = this@OssUploadUtils.endpoint
        val region = this@OssUploadUtils.region
        if (context != null && endpoint != null && region != null) {

            // Asks the backend for a fresh STS credential. The result arrives asynchronously in
            // onSuccess or onFailed.
            API.createService(HealthInfoApiService::class.java)
                .getOssParam()
                .enqueue(object : API.BaseResponseCallback<OssEntity>() {
                    override fun onSuccess(entity: OssEntity) {
                        try {
                            // Stored before the client is built, so isCredentialExpired reads this
                            // response's expiration. If building the client throws, the catch
                            // below reports it as onFailure.
                            ossEntity = entity
                            createOssClient(
                                context,
                                endpoint,
                                region,
                                entity
                            )
                            // Reached only after createOssClient has returned without throwing.
                            callback?.onSuccess()
                        } catch (e: Exception) {
                            callback?.onFailure(e)
                            Log.e("OSSUploadUtils", "OSS初始化失败", e)
                        }
                    }

                    override fun onFailed(code: Int, message: String) {
                        super.onFailed(code, message)
                        // Backend errors become a RuntimeException carrying the server message,
                        // which ensureClientReady turns into onReady(false).
                        callback?.onFailure(RuntimeException(message))
                    }
                })
        } else {
            // Reached when initOssConfig has not run. The failure is reported through the callback
            // rather than thrown.
            Log.e("OSSUploadUtils", "OSS配置未初始化，请先调用initOSSConfig方法")
            callback?.onFailure(
                IllegalStateException("OSS配置未初始化，请先调用initOSSConfig方法")
            )
        }
    }

    /**
     * OSS客户端初始化回调
     */
    interface InitCallback {
        /**
         * Completion hooks for fetchOssParam. onFailure receives one of three exceptions: the one
         * thrown while building the client, a RuntimeException with the backend message, or an
         * IllegalStateException when configuration is missing.
         */
        fun onSuccess()
        fun onFailure(e: Exception)
    }

    /**
     * 客户端配置
     */
    private fun createOssClient(
        context: Context,
        editedEndpoint: String,
        editedRegion: String,
        tokenResponse: OssEntity
    ) {
        // 初始化OSS客户端    使用STS临时凭证
        val stsProvider = OSSStsTokenCredentialProvider(
            tokenResponse.accessKeyId,
            tokenResponse.accessKeySecret,
            tokenResponse.token
        )

        // Timeouts are in milliseconds, so 15 * 1000 gives 15000 ms both for connecting and for
        // socket reads. With two retries, a failing request is tried up to three times.
        val conf = ClientConfiguration().apply {
            connectionTimeout = 15 * 1000        // 连接15s超时
            socketTimeout = 15 * 1000            // socket15s超时
            maxConcurrentRequest = 5             // 最大并发请求数5个
            maxErrorRetry = 2                    // 失败后重试2次
            signVersion = SignVersion.V4
        }
        // Replaces any earlier client. The provider holds this one token, so once the token
        // expires the whole client is rebuilt rather than updated.
        ossClient = OSSClient(context, editedEndpoint, stsProvider, conf)
        ossClient?.setRegion(editedRegion)
    }

    /**
     * 检查凭证是否过期
     */
    private fun isCredentialExpired(): Boolean {
        // A missing response counts as expired, which forces a fetch.
        val entity = ossEntity ?: return true
        // expiration is compared with currentTimeMillis, so it is treated as epoch milliseconds.
        // With the 300000 ms margin, a token expiring at now + 240000 counts as expired, while one
        // at now + 360000 does not.
        val currentTime = System.currentTimeMillis()
        // 预留缓冲，防止OSS 长时间传输超出Access Token
        return entity.expiration <= currentTime + (5 * 60 * 1000) // 提前5分钟视为过期
    }

    /**
     * 文件上传
     */
    fun uploadFile(
        objectKey: String,
        filePath: String,
        callback: UploadCallback?
    ) {
        // The key is mapped through EcgCacheManager.toObjectKey. The mapped key is what gets
        // uploaded and what every callback receives. A retry passes the original objectKey, so the
        // mapping is applied again.
        val objectKe = EcgCacheManager.toObjectKey(objectKey)
        Log.e("OSSUploadUtils", "uploadFile: $objectKe")
        // Only a credential that was already in use is refetched on a credential error.
        val reusedClient = ossClient != null && !isCredentialExpired()
        // 确保OSS客户端已准备好
        ensureClientReady { isReady ->
            if (!isReady) {

                Log.e("OSSUploadUtils", "OSSClient初始化失败")
                // Local failures are reported as a ClientException with no service exception, the
                // same shape this object uses for every local error.
                callback?.onFailure(objectKe, ClientException("OSSClient初始化失败"), null)
                return@ensureClientReady
            }

            // 确保OSS客户端已初始化
            if (ossClient == null) {

                // Guards the case where readiness was reported but no client was stored.
                Log.e("OSSUploadUtils", "OSSClient未初始化")
                callback?.onFailure(objectKe, ClientException("OSSClient未初始化"), null)
                return@ensureClientReady
            }

            // 构建上传请求
            val put = PutObjectRequest(bucketName, objectKe, filePath)

            // 设置进度回调
            put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
                callback?.onProgress(currentSize, totalSize)
                Log.d("OSSUploadUtils", "上传进度: $currentSize/$totalSize")
            }

            // 设置 Content-Type
            val metadata = ObjectMetadata().apply {
                // Every upload gets this Content-Type, whatever the file actually holds.
                contentType = "application/gzip"
            }
            put.metadata = metadata

            // 执行异步上传
            ossClient?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    Log.d("OSSUploadUtils", "上传成功 - ETag: ${result.eTag} - RequestId: ${result.requestId}")
                    // The callback gets the mapped key, not the key the caller passed in.
                    callback?.onSuccess(objectKe, result.eTag, result.requestId)
                }

                // Only these two service error codes count as a credential problem. Client-side
                // errors and all other codes go straight to the failure path.
                override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                    // 检查是否是凭证过期导致的错误
                    if (reusedClient && (serviceException?.errorCode == "InvalidAccessKeyId" ||
                        serviceException?.errorCode == "SecurityTokenExpired")) {
                        // After the reset, the retried uploadFile computes reusedClient as false
                        // because ossClient is null. A second credential error on the fresh client
                        // is therefore reported, not retried again.
                        Log.d("OSSUploadUtils", "检测到凭证过期，重新获取凭证并重试上传")
                        // 重置客户端和凭证
                        ossClient = null
                        ossEntity = null
                        // 重试上传
                        uploadFile(objectKey, filePath, callback)
                        return
                    }

                    // The message joins whichever exceptions are present, but it is only logged;
                    // the callback receives the raw exceptions.
                    val errorMessage = StringBuilder()
                    errorMessage.append("上传失败: ")
                    clientException?.let {
                        errorMessage.append("客户端异常: ${it.message}")
                    }
                    serviceException?.let {
                        errorMessage.append("服务异常: ")
                        errorMessage.append("ErrorCode: ${it.errorCode}, ")
                        errorMessage.append("RequestId: ${it.requestId}, ")
                        errorMessage.append("HostId: ${it.hostId}, ")
                        errorMessage.append("RawMessage: ${it.rawMessage}")
                    }

                    val error = errorMessage.toString()
                    Log.e("OSSUploadUtils", error)
                    callback?.onFailure(objectKe, clientException, serviceException)
                }
            })
        }
    }

    /**
     *
     * 文件下载（支持OSS 归档存储/深度归档存储）
     */

    fun downloadArchivedFile(
        objectKey: String,
        days: Int = 1,
        pollingInterval: Long = 10000L, // 查询间隔10秒
        callback: DownloadCallback? = null
    ) {
        // objectKey is used exactly as given here, unlike uploadFile, which maps its key first.
        Log.d("OSSUploadUtils", "downloadArchivedFile: $objectKey")
        // Only a credential that was already in use is refetched on a credential error.
        val reusedClient = ossClient != null && !isCredentialExpired()

        // Once the client is ready, the storage class is checked before any download happens.
        ensureClientReady { isReady ->
            if (!isReady) {
                Log.e("OSSUploadUtils", "OSSClient初始化失败")
                callback?.onFailure(objectKey, ClientException("OSSClient初始化失败"), null)
                return@ensureClientReady
            }

            if (ossClient == null) {
                Log.e("OSSUploadUtils", "OSSClient未初始化")
                callback?.onFailure(objectKey, ClientException("OSSClient未初始化"), null)
                return@ensureClientReady
            }

            // Passes the reusedClient captured before ensureClientReady, so a credential error on
            // a client fetched just for this call is reported rather than retried.
            headObject(objectKey, days, pollingInterval, callback, reusedClient)
        }
    }

    /**
     * reusedClient defaults to true, so the headObject calls made from the restore and polling
     * callbacks always treat a credential error as retryable.
     */
    private fun headObject(
        objectKeye: String,
        days: Int,
        pollingInterval: Long,
        callback: DownloadCallback?,
        reusedClient: Boolean = true
    ) {
        val objectKey = objectKeye
        try {
            // Only the object's headers are requested here; the storage class and restore state
            // decide the next step.
            val request = HeadObjectRequest(bucketName, objectKey)
            ossClient?.asyncHeadObject(request, object :
                OSSCompletedCallback<HeadObjectRequest, HeadObjectResult> {
                override fun onSuccess(request: HeadObjectRequest, result: HeadObjectResult) {
                    // Header values are cast from rawMetadata, so a missing or non-string value
                    // becomes null. A null storage class falls into the else branch and downloads
                    // directly.
                    val storageType =
                        result.metadata?.rawMetadata?.get("x-oss-storage-class") as? String
                    val restore = result.metadata?.rawMetadata?.get("x-oss-restore") as? String

                    Log.d("OSSUploadUtils", "文件存储类型: $storageType, 解冻状态: $restore")

                    // 低频访问类型直接下载
                    when (storageType) {
                        "IA", "StandardIA" -> {
                            // These classes need no restore, so the file is fetched at once.
                            Log.d("OSSUploadUtils", "低频访问类型，直接下载")
                            // 低频访问类型直接下载，无需解冻
                            downloadFileToTempFile(objectKey, callback)
                        }

                        "Archive", "ColdArchive" -> {
                            // 检查是否需要发起解冻
                            checkRestoreStatus(
                                objectKey,
                                restore,
                                days,
                                pollingInterval,
                                callback
                            )
                        }

                        else -> {
                            // 标准存储类型，直接下载
                            Log.d("OSSUploadUtils", "标准存储类型，直接下载")
                            // Covers Standard storage and any other or missing class, including
                            // null.
                            downloadFileToTempFile(objectKey, callback)
                        }
                    }
                }

                override fun onFailure(
                    request: HeadObjectRequest,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // 检查是否是凭证过期导致的错误
                    if (reusedClient && (serviceException?.errorCode == "InvalidAccessKeyId" ||
                        serviceException?.errorCode == "SecurityTokenExpired")
                    ) {
                        // The retry re-enters downloadArchivedFile, which recomputes reusedClient
                        // as false because ossClient was just cleared, and starts again from the
                        // header check.
                        Log.d("OSSUploadUtils", "检测到凭证过期，重新获取凭证并重试")
                        // 重置客户端和凭证
                        ossClient = null
                        ossEntity = null
                        // 重试下载
                        downloadArchivedFile(objectKey, days, pollingInterval, callback)
                        return
                    }

                    // Uses the client message and falls back to the service error code; both may
                    // be null.
                    val errorMsg =
                        "获取文件状态失败: ${clientException?.message ?: serviceException?.errorCode}"
                    Log.e("OSSUploadUtils", errorMsg)
                    callback?.onFailure(objectKey, clientException, serviceException)
                }
            })
        } catch (e: Exception) {
            // Catches exceptions thrown while building or submitting the request. Errors after
            // submission arrive in onFailure instead.
            Log.e("OSSUploadUtils", "检查文件状态异常", e)
            callback?.onFailure(
                objectKey, ClientException("检查文件状态异常: ${e.message}"), null
            )
        }
    }

    /**
     * 检查解冻状态并处理
     */
    private fun checkRestoreStatus(
        objectKey: String,
        restore: String?,
        days: Int,
        pollingInterval: Long,
        callback: DownloadCallback?
    ) {
        // Branch order matters. A value containing ongoing-request="true" also contains "true", so
        // the ongoing test must come before the third branch, or the file would be downloaded
        // before the restore finishes.
        when {
            // On an archived object, a missing x-oss-restore header means no restore has been
            // requested yet.
            restore == null -> {
                // 未解冻，发起解冻请求
                Log.d("OSSUploadUtils", "文件未解冻，发起解冻请求")
                restoreObject(objectKey, days, pollingInterval, callback)
            }

            // Only a value with ongoing-request set to true keeps polling; a completed restore
            // has it set to false.
            restore.contains("ongoing-request=\"true\"") -> {
                // 解冻进行中，等待轮询
                Log.d("OSSUploadUtils", "文件正在解冻中，等待...")
                // onStatus fires on every poll while the restore runs, so callers see the same
                // message again at each interval.
                callback?.onStatus(objectKey, "正在解冻中，请稍候...")
                // Polling has no limit: each header check that still reports ongoing schedules
                // another one after pollingInterval, which is 10000 ms by default.
                scheduleHeadObject(objectKey, days, pollingInterval, callback)
            }

            restore.contains("ongoing-request=\"false\"") || restore.contains("true") -> {
                // 解冻完成
                val expiryDate = restore.substringAfter("expiry-date=", "未知")
                Log.d("OSSUploadUtils", "文件已解冻，有效期至: $expiryDate")
                // 开始下载
                downloadFileToTempFile(objectKey, callback)
            }

            else -> {
                // 未知状态
                Log.w("OSSUploadUtils", "未知的解冻状态: $restore，尝试发起解冻")
                // Any other value triggers a fresh restore request, and polling then resumes from
                // restoreObject.
                restoreObject(objectKey, days, pollingInterval, callback)
            }
        }
    }

    /**
     * Public entry for a direct download. headObject also calls it for objects that need no
     * restore; it then checks the client again and captures its own reusedClient.
     */
    fun downloadFileToTempFile(
        objectKey: String,
        callback: DownloadCallback?
    ) {
        // Only a credential that was already in use is refetched on a credential error.
        val reusedClient = ossClient != null && !isCredentialExpired()
        // 确保OSS客户端已准备好
        ensureClientReady { isReady ->
            Log.e("OSSUploadUtils", "downloadFileToTempFile: $objectKey")

            // Readiness is checked again here, because this method can be reached without going
            // through downloadArchivedFile.
            if (!isReady) {
                Log.e("OSSUploadUtils", "OSSClient初始化失败")
                callback?.onFailure(objectKey, ClientException("OSSClient初始化失败"), null)
                return@ensureClientReady
            }

            // 确保OSS客户端已初始化
            if (ossClient == null) {
                Log.e("OSSUploadUtils", "OSSClient未初始化")
                callback?.onFailure(objectKey, ClientException("OSSClient未初始化"), null)
                return@ensureClientReady
            }

            // 创建临时文件
            val tempFile: File = try {
                // createTempFile throws IllegalArgumentException for a prefix shorter than three
                // characters. That case is caught here. An empty suffix means no ".tmp" is
                // appended. It lies in the app's cache dir (Android's java.io.tmpdir), which the
                // file provider shares.
                File.createTempFile(EcgCacheManager.encodeFileName(objectKey), "", appContext?.cacheDir)
            } catch (e: Exception) {
                // Nothing was created on this path, so there is no file to delete before
                // reporting.
                Log.e("OSSUploadUtils", "创建临时文件失败", e)
                callback?.onFailure(
                    objectKey,
                    ClientException("创建临时文件失败: ${e.message}"),
                    null
                )
                return@ensureClientReady
            }

            // 构建下载请求
            val get = GetObjectRequest(bucketName, objectKey)

            // 执行异步下载
            ossClient?.asyncGetObject(get, object : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
                    // The whole body is read into one array before anything is written, so memory
                    // use equals the object's length. The outer finally closes the stream on every
                    // path, including the early return for an empty object.
                    override fun onSuccess(request: GetObjectRequest, result: GetObjectResult) {
                        try {
                            try {
                                val fileLength = result.contentLength

                                // 空文件检查
                                if (fileLength <= 0) {
                                    // For a zero or negative length, no body is read and the empty
                                    // temp file is handed over as the result.
                                    Log.w("OSSUploadUtils", "文件大小为0")
                                    callback?.onDownloaded(objectKey, tempFile)
                                    return
                                }

                                // 读取完整字节数组再写入
                                val buffer = ByteArray(fileLength.toInt()) // 分配足够空间
                                var offset = 0

                                val inputStream = result.objectContent // 获取流

                                // read may return fewer bytes than asked, so the loop keeps
                                // requesting the remainder. For a 1000-byte object, reads of 600
                                // and then 400 end with offset at 1000.
                                while (offset < fileLength) {
                                    val read: Int = try {
                                        // 注意：InputStream 是 Java 的，read(byte[], offset, length) 返回读到的字节数
                                        inputStream.read(buffer, offset, (fileLength - offset).toInt())
                                    } catch (e: Exception) {
                                        Log.e("OSSUploadUtils", "读取数据失败", e)
                                        throw IOException("读取数据失败: ${e.message}")
                                    }

                                    // Hitting end of stream before fileLength bytes throws. The
                                    // catch below then deletes the temp file and reports
                                    // onFailure.
                                    if (read == -1) throw IOException("数据读取不完整: $offset/$fileLength") // 流结束

                                    offset += read
                                }

                                // 使用 use 安全写入文件
                                FileOutputStream(tempFile).use { fos ->
                                    fos.write(buffer)
                                }

                                // 获取文件大小
                                val fileSize = fileLength

                                // 完成下载
                                Log.d("OSSUploadUtils", "下载成功 - 文件大小: $fileSize bytes, 临时文件路径: ${tempFile.absolutePath}")
                                // After success, nothing in this object deletes the temp file; it
                                // is left to the callback.
                                callback?.onDownloaded(objectKey, tempFile)

                            } catch (e: Exception) {
                                // Partial output is removed so no truncated file remains, and the
                                // exception message is wrapped in a ClientException.
                                tempFile.delete()
                                Log.e("OSSUploadUtils", "文件保存失败", e)
                                callback?.onFailure(
                                    objectKey,
                                    ClientException("文件保存失败: ${e.message}"),
                                    null
                                )
                            }

                        } finally {
                            // 确保流被关闭
                            try {
                                // The stream is closed after success as well. A close error is
                                // only logged and does not change the result already reported.
                                result.objectContent?.close()
                            } catch (e: IOException) {
                                // 关闭流的异常只记录
                                Log.w("OSSUploadUtils", "关闭流失败", e)
                            }
                        }
                    }

                    override fun onFailure(
                        request: GetObjectRequest,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        // 删除临时文件
                        tempFile.delete()

                        // 检查是否是凭证过期导致的错误
                        if (reusedClient && (serviceException?.errorCode == "InvalidAccessKeyId" ||
                            serviceException?.errorCode == "SecurityTokenExpired")) {
                            // The temp file was already deleted above, and the retry creates a new
                            // one. With ossClient cleared, that retry captures reusedClient as
                            // false and will not retry again for this reason.
                            Log.d("OSSUploadUtils", "检测到凭证过期，重新获取凭证并重试下载")
                            // 重置客户端和凭证
                            ossClient = null
                            ossEntity = null
                            // 重试下载
                            downloadFileToTempFile(objectKey, callback)
                            return
                        }

                        // This text is only logged; the callback receives the raw exceptions.
                        val errorMessage = StringBuilder()
                        errorMessage.append("下载失败: ")
                        clientException?.let {
                            errorMessage.append("客户端异常: ${it.message}")
                        }
                        serviceException?.let {
                            errorMessage.append("服务异常: ")
                            errorMessage.append("ErrorCode: ${it.errorCode}, ")
                            errorMessage.append("RequestId: ${it.requestId}, ")
                            errorMessage.append("HostId: ${it.hostId}, ")
                            errorMessage.append("RawMessage: ${it.rawMessage}")
                        }

                        val error = errorMessage.toString()
                        Log.e("OSSUploadUtils", error)
                        callback?.onFailure(objectKey, clientException, serviceException)
                    }
                })
        }
    }

    /**
     * 发起解冻
     */
    private fun restoreObject(
        objectKeye: String,
        days: Int,
        pollingInterval: Long,
        callback: DownloadCallback?
    ) {
        val objectKey = objectKeye
        try {
            // Only the bucket and the key are set on the request.
            val request = RestoreObjectRequest().apply {
                bucketName = this@OssUploadUtils.bucketName
                this.objectKey = objectKey
            }

            // If ossClient is null, ?. skips the request entirely, so neither callback nor polling
            // happens.
            ossClient?.asyncRestoreObject(request, object : OSSCompletedCallback<RestoreObjectRequest, RestoreObjectResult> {
                    // The first status check is delayed by pollingInterval on the main looper, and
                    // that headObject runs with its default reusedClient of true.
                    override fun onSuccess(request: RestoreObjectRequest, result: RestoreObjectResult) {
                        Log.d("OSSUploadUtils", "解冻请求发起成功，开始轮询等待")
                        callback?.onStatus(objectKey, "已提交解冻请求，等待解冻完成...")

                        // 延迟后重新查询状态
                        Handler(Looper.getMainLooper()).postDelayed({
                            headObject(objectKey, days, pollingInterval, callback)
                        }, pollingInterval)
                    }

                    // Restore failures are not checked for credential errors; they go straight to
                    // the callback.
                    override fun onFailure(
                        request: RestoreObjectRequest,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        val errorMsg =
                            "发起解冻请求失败: ${clientException?.message ?: serviceException?.errorCode}"
                        Log.e("OSSUploadUtils", errorMsg)
                        callback?.onFailure(objectKey, clientException, serviceException)
                    }
                })

        } catch (e: Exception) {
            // Catches exceptions thrown while building or submitting the request. Errors after
            // submission arrive in onFailure.
            Log.e("OSSUploadUtils", "发起解冻请求异常", e)
            callback?.onFailure(
                objectKey, ClientException("发起解冻请求异常: ${e.message}"), null
            )
        }
    }

    /**
     * 安排下一次状态检查
     */
    private fun scheduleHeadObject(
        objectKeye: String,
        days: Int,
        pollingInterval: Long,
        callback: DownloadCallback?
    ) {
        val objectKey = objectKeye
        // A new main-looper Handler is created for each poll and no reference to it is kept, so a
        // scheduled check cannot be cancelled from here.
        Handler(Looper.getMainLooper()).postDelayed({
            // 重新检查文件状态
            headObject(objectKey, days, pollingInterval, callback)
        }, pollingInterval)
    }


    /**
     * 上传结果回调
     */
    interface UploadCallback {
        /**
         * objectKeye is the key actually uploaded, after EcgCacheManager.toObjectKey. eTag and
         * requestId come from the put result and are nullable.
         */
        fun onSuccess(objectKeye: String, eTag: String?, requestId: String?)

        /**
         * Local failures carry only a ClientException, while server responses carry a
         * ServiceException.
         */
        fun onFailure(
            objectKeye: String,
            clientException: ClientException?,
            serviceException: ServiceException?
        )

        /**
         * Receives the byte counts passed to the SDK progress callback for this upload.
         */
        fun onProgress(currentSize: Long, totalSize: Long)
    }

    /**
     * onStatus is the only method with a default body, so every implementation must provide
     * onDownloaded and onFailure.
     */
    interface DownloadCallback {
        /**
         * 下载完成回调
         * @param objectKeye OSS中的文件路径
         * @param tempFile 下载后的临时文件对象
         */
        fun onDownloaded(objectKeye: String, tempFile: File)

        /**
         * 下载失败回调
         */
        fun onFailure(
            objectKeye: String,
            clientException: ClientException?,
            serviceException: ServiceException?
        )

        /**
         * 下载状态回调
         * @param message 状态信息，如"正在解冻中，请稍候..."
         */
        fun onStatus(objectKey: String, message: String) {
            // 默认空实现，使用时可覆盖
        }
    }
}
