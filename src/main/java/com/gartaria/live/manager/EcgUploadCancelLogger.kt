/*
 * Logs the cache file name when an upload is cancelled, in the shape of a cancellation handler.
 */
package com.gartaria.live.manager

import android.util.Log

import java.io.File

internal class EcgUploadCancelLogger(private val cacheFile: File) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        Log.w("EcgBleManager", "OSS上传被取消: ${cacheFile.name}")
    }
}
