/*
 * Delegates to EcgFileManager to decode one gzip cache file into a nullable ECG save request.
 */
package com.gartaria.live.manager

import com.gartaria.live.bean.entity.device.DeviceIIIEcgSaveRequest

import java.io.File

internal fun readSingleEcgEntity(cacheFile: File): DeviceIIIEcgSaveRequest? {
    return EcgFileManager.readEcgFromGzipFile(cacheFile)
}
