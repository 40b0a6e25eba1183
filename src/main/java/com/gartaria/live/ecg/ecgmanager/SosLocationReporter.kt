/*
 * Posts the device's current position as an SOS report and shows a toast with the server's answer.
 * reportSos sets a volatile flag, launches a coroutine on the main thread that runs fetchLocation
 * and then postLocation, and clears the flag in a finally block. fetchLocation returns an empty
 * request when the permission or a location fix is missing, and that empty request is still
 * submitted. Because postLocation only enqueues the call, the flag clears as soon as enqueue
 * returns, before the success or failure callback runs.
 */
package com.gartaria.live.ecg.ecgmanager

import android.util.Log
import com.gartaria.live.bean.entity.device.SosLocationRequest
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.LocationHelper
import com.gartaria.live.utils.LocationPermissionHelper
import com.gartaria.live.utils.ToastUtils
import com.whoyx.health.app.device.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * SOS 定位上报：从定位 util 拿经纬度 + 逆地理编码得到的地址，
 * 提交到 user/sos/location。成功与失败均 Toast。
 *
 * 上报进行中再次触发会被直接丢弃。
 */
object SosLocationReporter {

    private const val TAG = "SosLocationReporter"

    /** 防重入：上报进行中时为 true */
    @Volatile
    private var reporting = false

    /**
     * SupervisorJob keeps one failed report from cancelling the scope, so later reportSos calls
     * can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * 执行一次 SOS 定位上报。
     * @param successToast 成功时的提示文案；为 null 时使用默认 sos_report_success。
     */
    fun reportSos(successToast: String? = null) {
        if (reporting) {
            Log.w(TAG, "report skipped: already reporting")
            return
        }
        reporting = true
        Log.i(TAG, "report start")
        scope.launch {
            try {
                val body = fetchLocation()
                postLocation(body, successToast)
            } finally {
                reporting = false
            }
        }
    }

    /** 复用项目定位 util（要求精确定位权限）；无权限或定位失败时返回空的 SosLocationRequest。 */
    suspend fun fetchLocation(): SosLocationRequest {
        val context = BaseApplication.instance
        if (!LocationPermissionHelper.isLocationEnabled(context)) {
            Log.w(TAG, "location skipped: precise location permission missing")
            return SosLocationRequest()
        }
        val location = LocationHelper.fetchLocation(context)
        if (location == null) {
            Log.w(TAG, "location empty (see LocationHelper logs for reason)")
            return SosLocationRequest()
        }
        // A null address from reverse geocoding is sent as an empty string, so the report still
        // goes out with coordinates only.
        val address = LocationHelper.reverseGeocode(context, location.latitude, location.longitude)
        return SosLocationRequest().apply {
            // Coordinates are sent as Double.toString text: for example, latitude 31.23 becomes
            // "31.23".
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
            this.address = address ?: ""
        }.also {
            Log.i(TAG, "location lat=${it.latitude}, lng=${it.longitude}, address=$address")
        }
    }

    /**
     * 提交到 user/sos/location，结果通过 Toast 提示。
     * @param successToast 自定义成功提示；传 null 则用默认 sos_report_success。
     */
    private suspend fun postLocation(body: SosLocationRequest, successToast: String?) {
        val context = BaseApplication.instance
        Log.i(TAG, "submit user/sos/location lat=${body.latitude}, lng=${body.longitude}, address=${body.address}")
        // Builds the service and queues the call off the main thread; the callbacks below report
        // the outcome.
        withContext(Dispatchers.IO) {
            API.createService(DeviceApiService::class.java).sosLocation(body)
                .enqueue(object : API.BaseResponseCallback<Any>() {
                    override fun onSuccess(data: Any) {
                        Log.i(TAG, "submit success")
                        // The caller's text is used when given; only a null successToast falls
                        // back to the default string resource.
                        ToastUtils.showMessage(successToast ?: context.getString(R.string.sos_report_success))
                    }

                    override fun onFailed(code: Int, message: String) {
                        Log.w(TAG, "submit failed: code=$code, message=$message")
                        super.onFailed(code, message)
                        ToastUtils.showMessage(message)
                    }
                })
        }
    }
}
