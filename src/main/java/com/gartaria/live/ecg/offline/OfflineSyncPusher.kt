/*
 * Tells the server that offline data has been uploaded, then logs the result. pushStats builds
 * DeviceApiService through API and enqueues notifyOfflineUploadedPush asynchronously. The stats
 * are not part of the request; they are only carried into the callback for the success log line.
 */
package com.gartaria.live.ecg.offline

import android.util.Log
import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.wh.sdk.offline.OfflineSyncStats
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 通知服务端离线数据已上传，并记录结果日志。
 */
object OfflineSyncPusher {

    class PushCallback(private val stats: OfflineSyncStats) : Callback<BaseResponse<Any>> {
        override fun onResponse(
            call: Call<BaseResponse<Any>>,
            response: Response<BaseResponse<Any>>,
        ) {
            val body = response.body()
            // Success needs a parsed body with code 200; a null body takes the failure branch,
            // which falls back to the HTTP status message.
            if (body?.code == 200) {
                Log.i(
                    "OfflineSyncPush",
                    "uploaded/push ok maxSeq=${stats.maxSyncedSeq} packets=${stats.receivedPackets}",
                )
            } else {
                Log.w(
                    "OfflineSyncPush",
                    "uploaded/push failed: ${body?.message ?: response.message()}",
                )
            }
        }

        override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
            // Transport or conversion errors are only logged, with no retry.
            Log.w("OfflineSyncPush", "uploaded/push error: ${t.message}")
        }
    }

    fun pushStats(stats: OfflineSyncStats) {
        API
            .createService(DeviceApiService::class.java)
            .notifyOfflineUploadedPush()
            .enqueue(PushCallback(stats))
    }
}
