/*
 * Receives offline sync events: a start with the packet total, then progress, per-sample and batch
 * data, and finally completion or abort.
 */
package com.gartaria.wh.sdk.listener

import com.gartaria.wh.sdk.data.EcgRawSample
import com.gartaria.wh.sdk.data.EcgSample
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.offline.OfflineEcgBatch
import com.gartaria.wh.sdk.offline.OfflineSyncProgress
import com.gartaria.wh.sdk.offline.OfflineSyncStats

/**
 * 离线补传：进度、结束与中止。
 */
interface EcgOfflineListener {

    /**
     * 离线流水线即将开始前回调，[totalPackets] 为本次待同步包总数。
     */
    fun onStart(totalPackets: Int) {}

    fun onProgress(progress: OfflineSyncProgress) {}

    fun onOfflineRawSample(sample: EcgRawSample) {}

    fun onOfflineProcessedSample(sample: EcgSample) {}

    fun onOfflineUploadBatch(batch: OfflineEcgBatch) {}

    /**
     * Only the two terminal callbacks lack default bodies, so every implementer must handle both.
     */
    fun onCompleted(stats: OfflineSyncStats)

    fun onAborted(error: SdkError)
}
