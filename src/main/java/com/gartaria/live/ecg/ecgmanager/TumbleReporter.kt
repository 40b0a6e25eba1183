/*
 * Sends one fall report per trigger. report records the detection time at once, then launches a
 * coroutine on the main dispatcher. That coroutine fetches a location from SosLocationReporter,
 * fills a TumbleRequest and enqueues it on the device API. The callback shows a toast on both
 * success and failure. A volatile flag makes calls return early while a previous report is still
 * building and submitting.
 */
package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import com.gartaria.live.bean.entity.device.TumbleRequest
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.ToastUtils
import com.whoyx.health.app.device.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Submits tumble (fall) reports, using [SosLocationReporter.fetchLocation] for the location and
 * [DeviceApiService.reportTumble] for the HTTP call.
 */
object TumbleReporter {

    /**
     * SupervisorJob keeps a failed launch from cancelling the shared scope for later reports.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Set before launch and cleared in finally, so an exception does not block later reports.
     */
    @Volatile private var isReporting = false

    /**
     * Triggers a tumble report.
     * Concurrent calls are ignored (guarded by [isReporting]).
     *
     * @param successToast Text shown when the submission succeeds; falls back to
     * R.string.fall_report_success when null.
     */
    fun report(successToast: String?) {
        if (isReporting) {
            Log.w("TumbleReporter", "report skipped: already reporting")
            return
        }
        isReporting = true
        // Captured before the location lookup, so tumbleTime is the moment report was called.
        val detectedAtMs = System.currentTimeMillis()
        Log.i("TumbleReporter", "report start detectedAt=$detectedAtMs")
        scope.launch {
            try {
                val body = buildTumble(detectedAtMs)
                submit(body, successToast)
            } finally {
                // Runs once buildTumble and submit have returned or thrown, not when the server
                // callback fires.
                isReporting = false
            }
        }
    }

    private suspend fun buildTumble(detectedAtMs: Long): TumbleRequest {
        val location = SosLocationReporter.fetchLocation()
        return TumbleRequest().apply {
            tumbleTime = DateUtils.formatTime(detectedAtMs, "yyyy-MM-dd HH:mm:ss")
            latitude = location.latitude
            longitude = location.longitude
            address = location.address
        }
    }

    private suspend fun submit(body: TumbleRequest, successToast: String?) {
        val app = BaseApplication.instance
        Log.i(
            "TumbleReporter",
            "submit user/tumble time=${body.tumbleTime}, lat=${body.latitude}, lng=${body.longitude}, address=${body.address}",
        )
        // The service is created and the call enqueued on the IO dispatcher; toasts come only from
        // the callback.
        withContext(Dispatchers.IO) {
            API.createService(DeviceApiService::class.java)
                .reportTumble(body)
                .enqueue(object : API.BaseResponseCallback<Any>() {
                    override fun onSuccess(data: Any) {
                        Log.i("TumbleReporter", "submit success")
                        // A null successToast falls back to the fall_report_success string.
                        ToastUtils.showMessage(
                            successToast ?: app.getString(R.string.fall_report_success),
                        )
                    }

                    override fun onFailed(code: Int, message: String) {
                        Log.w("TumbleReporter", "submit failed: code=$code, message=$message")
                        // Base failure handling runs first, then the server message is shown.
                        super.onFailed(code, message)
                        ToastUtils.showMessage(message)
                    }
                })
        }
    }
}
