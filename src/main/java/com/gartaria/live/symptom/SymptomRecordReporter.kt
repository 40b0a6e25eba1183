/*
 * Sends the selected symptom codes, optional task id and remark to the server with a local
 * timestamp, and toasts the outcome. Each call builds the request on the calling thread, then
 * launches on a shared main-thread scope whose SupervisorJob keeps one failed launch from
 * cancelling the others, and enqueues the call asynchronously from the IO context.
 */
package com.gartaria.live.symptom

import android.util.Log
import androidx.annotation.StringRes
import com.gartaria.live.bean.entity.device.SymptomRecordRequest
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

object SymptomRecordReporter {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun submitRecord(
        selectedCodes: List<Int>,
        taskId: Long? = null,
        remark: String? = null,
        @StringRes successToastRes: Int = R.string.symptom_check_submit_success,
    ) {
        val body = SymptomRecordRequest().also {
            it.symptoms = selectedCodes
            it.taskId = taskId
            it.remark = remark
            // Captures the time of the call itself, before the request is enqueued.
            it.recordTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        }
        Log.i(
            "SymptomRecordReporter",
            "submit user/symptom/record codes=$selectedCodes taskId=$taskId time=${body.recordTime}",
        )
        scope.launch {
            withContext(Dispatchers.IO) {
                API.createService(DeviceApiService::class.java)
                    .recordSymptom(body)
                    .enqueue(object : API.BaseResponseCallback<Any>() {
                        override fun onFailed(code: Int, message: String) {
                            Log.w("SymptomRecordReporter", "submit failed: code=$code, message=$message")
                            // Base failure handling runs first, then the server message is
                            // toasted.
                            super.onFailed(code, message)
                            ToastUtils.showMessage(message)
                        }

                        override fun onSuccess(data: Any) {
                            Log.i("SymptomRecordReporter", "submit success")
                            // successToastRes lets callers change the success text; the response
                            // data is ignored.
                            ToastUtils.showMessage(BaseApplication.instance.getString(successToastRes))
                        }
                    })
            }
        }
    }
}
