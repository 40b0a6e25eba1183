/*
 * Turns the OSS upload callbacks into the result of a suspended coroutine: success resumes the
 * continuation with true and failure resumes it with false. Each outcome is also sent to
 * TrackManager. Both resumes use the form that takes an onCancellation handler, which logs the
 * cache file name if the coroutine was already cancelled.
 */
package com.gartaria.live.manager

import android.util.Log

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.gartaria.live.bean.entity.device.DeviceIIIEcgSaveRequest
import com.gartaria.live.utils.OssUploadUtils

import java.io.File

import kotlinx.coroutines.CancellableContinuation

class EcgOssUploadCallback(
    private val cacheFile: File,
    private val continuation: CancellableContinuation<Boolean>,
    private val entity: DeviceIIIEcgSaveRequest
) : OssUploadUtils.UploadCallback {

    override fun onProgress(currentSize: Long, totalSize: Long) {
        Log.v("EcgBleManager", "ECG文件上传进度: ${cacheFile.name} $currentSize/$totalSize")
    }

    override fun onSuccess(objectKey: String, eTag: String?, requestId: String?) {
        Log.d("EcgBleManager", "OSS上传成功: $objectKey")
        // The continuation is resumed before the success event is tracked.
        continuation.resume(true, {
            Log.w("EcgBleManager", "OSS上传被取消: ${cacheFile.name}")
        })

        TrackManager.track(op = "EVENT_API_ECG_UPLOAD_SUCCESS")
    }

    override fun onFailure(
        objectKey: String,
        clientExcepion: ClientException?,
        serviceException: ServiceException?
    ) {
        Log.w("EcgBleManager", "OSS上传失败: $objectKey")

        val errorMsg = StringBuilder()
        if (clientExcepion != null) {
            errorMsg.append("客户端异常: ${clientExcepion.message}")
        }
        if (serviceException != null) {
            errorMsg.append("服务异常: ${serviceException.errorCode} - ${serviceException.message}")
        }
        // s0 takes the service error code, falling back to the client message, then "unknown". s1
        // takes the service message with the same fallbacks.
        TrackManager.track(
            op = "EVENT_API_ECG_FAIL",
            etc = mapOf(
                "s0" to (serviceException?.errorCode ?: clientExcepion?.message ?: "unknown"),
                "s1" to (serviceException?.message ?: clientExcepion?.message ?: "unknown"),
            )
        )
        // A continuation can be resumed only once, so a second resume from this callback would
        // throw IllegalStateException.
        continuation.resume(false, {
            Log.w("EcgBleManager", "OSS上传被取消: ${cacheFile.name}")
        })
    }
}
