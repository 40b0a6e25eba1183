/*
 * Loads the warning screens' server data, namely disease counts, warning lists, ECG state and
 * analysis, the device plan level and each month's daily analysis, and publishes each result in
 * its own LiveData. Each loader builds a request, enqueues it through API.createService and writes
 * its LiveData from the callback, mostly with value, which must be set on the main thread. The
 * only shared state is selectedDate and requestedDate. loadDailyAnalysis uses them so that a month
 * is not requested twice and a late response for a month the user has left is dropped.
 */
package com.gartaria.live.viewmodel

import analysis.report.ReportHeaderFormatter
import analysis.report.UserEcgFetcher
import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.bloodpressure.ForewarningCountResponse
import com.gartaria.live.bean.entity.bloodpressure.ForewarningResponse
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.bean.entity.forewarning.ForewarningListEntity
import com.gartaria.live.bean.entity.forewarning.ForewarningListRequest
import com.gartaria.live.bean.entity.forewarning.WarningsTypeEntity
import com.gartaria.live.bean.entity.health.AnalysisDailyEntity
import com.gartaria.live.bean.entity.health.WarningProEntity
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.repository.api.ForewarningApiService
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.DeviceSnParser
import com.gartaria.live.utils.HealthTypes
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.utils.HealthTypes.HealthTypesMapper.getMessageTypeKey
import com.gartaria.live.utils.HealthTypes.HealthTypesMapper.getWarningColorName
import com.gartaria.live.utils.deviceLevel as levelOfPlan

class ForewarningViewModel : BaseViewModel() {
    /**
     * Normalized month key whose data dailyAnalysis currently shows. It is readable outside the
     * class but only loadDailyAnalysis changes it.
     */
    var selectedDate: String? = null
        private set
    /**
     * Month key with a request in flight. It is set when the request starts and cleared when that
     * request's response arrives, so a repeat call for the same month is ignored meanwhile.
     */
    private var requestedDate: String? = null

    val warningsType = MutableLiveData<List<WarningsTypeEntity>>() // 疾病梳理
    val forewarningList = MutableLiveData<List<ForewarningListEntity>>()
    val loading = MutableLiveData<Boolean>()

    val forewarningCount = MutableLiveData<ForewarningCountResponse>()
    val warningPros = MutableLiveData<List<WarningProEntity>>() // 专业版警示
    val ecgAnalysisResult = MutableLiveData<DeviceEcgAnalysisResultEntity>() // 心电分析结果
    val ecgState = MutableLiveData<ReportHeaderFormatter.FormattedLatestHeader?>() // 设备心电最新状态
    private var devices = MutableLiveData<List<DeviceEntity>>() // 设备列表
    val dailyAnalysis = MutableLiveData<List<AnalysisDailyEntity>>() // 每日分析结果集合
    private val healthInfoApi = API.createService(HealthInfoApiService::class.java)
    /**
     * Holds the plan level that locateDevice picks, not a list position. It stays -1 until a
     * device list is loaded, and is -1 again when no level can be found.
     */
    val deviceIndex = MutableLiveData(-1)
    /**
     * Set true after either outcome of loadDeviceList, so an observer can tell that the lookup has
     * finished even when deviceIndex is still -1.
     */
    val deviceLoaded = MutableLiveData(false)
    /** 多设备时匹配SDK当前连接的设备，无法识别则回退第一个 */
    private fun locateDevice(devices: List<DeviceEntity>, sn: String): Int {
        // An empty list yields -1 without touching the SN.
        if (devices.isEmpty()) return -1
        // 按SN匹配，拿到它的型号编号
        if (sn.isNotBlank()) {
            // A matching device whose level is null does not end the search. Later devices with
            // the same SN are still tried before falling back.
            devices.forEach { d ->
                if (DeviceSnParser.isSameSn(d.snNo, sn)) {
                    d.levelOfPlan?.toInt()?.let { return it }
                }
            }
        }
        // Fallback example: for devices with levels [3, 5] and an SN that matches neither, the
        // result is 3. If the first device has no level, the result is -1 even when the second one
        // has a level.
        return devices.first().levelOfPlan?.toInt() ?: -1
    }

    /** 统计业务埋点 */
    fun trackBurialPoint(mBurialPointEnum: HealthTypes.MessageType) {
        val param = HashMap<String, String>()
        // The label sent to the server is the message type's key from HealthTypesMapper.
        param["clickLabel"] = mBurialPointEnum.getMessageTypeKey()
        API.createService(ForewarningApiService::class.java)
            .burialPoint(param.toRequestBody())
            .enqueue(BurialPointCallback())
    }

    fun loadDiseaseCount(color: String, date: String, unionId: String) {
        val map = HashMap<String, String>()
        // ALL is sent as an empty color and every other level name is sent unchanged, so this
        // method never sends the literal "ALL".
        map["color"] = if (color == HealthTypes.WarningLevel.ALL.name) {
            ""
        } else {
            color
        }
        map["startTime"] = date
        map["unionId"] = unionId
        API.createService(ForewarningApiService::class.java).diseaseCount(map.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<List<WarningsTypeEntity>>() {
                override fun onSuccess(data: List<WarningsTypeEntity>) {
                    warningsType.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    // A failure empties the list instead of keeping the previous counts, so
                    // observers redraw with nothing.
                    warningsType.value = emptyList()
                    ToastUtils.showMessage(message)
                }
            })
    }

    /**
     * 加载设备心电最新状态
     */
    fun loadEcgLatest(unionId: String) {
        // 设备未连接时不请求
        if (!WhSdkBridge.isConnected()) return
        // postValue is used here, which accepts calls from any thread and delivers on the main
        // thread.
        UserEcgFetcher.fetchLatestEcg(unionId, { entity ->
            ecgState.postValue(ReportHeaderFormatter.formatLatestHeader(BaseApplication.getAppContext(), entity))
        })
    }

    fun loadForewarningList(
        page: Int,
        size: Int,
        disease: String,
        unionId: String?,
        startTime: String?,
        colorParm: HealthTypes.WarningLevel
    ) {
        // The level goes through getWarningColorName before it is sent. Unlike loadDiseaseCount,
        // ALL is not replaced with an empty string here.
        val color = colorParm.getWarningColorName()
        val param = ForewarningListRequest()
        param.page = page
        param.size = size
        param.color = color
        param.disease = disease
        param.startTime = startTime
        param.unionId = unionId
        API.createService(ForewarningApiService::class.java)
            .getForewarningList(param.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<ForewarningResponse>() {
                override fun onSuccess(data: ForewarningResponse) {
                    // Only the inner data list is published, and a failure leaves the previous
                    // list in place.
                    forewarningList.value = data.data
                }

                override fun onFailed(code: Int, message: String) {
                    ToastUtils.showMessage(message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    // loading is set to true after both success and failure, so an observer
                    // watching it gets one signal per finished request.
                    loading.value = true
                }

            })
    }

    fun loadDeviceList(unionId: String?) {

        API.createService(HealthInfoApiService::class.java)
            .getDeviceList(unionId ?: "")
            .enqueue(object : API.BaseResponseCallback<List<DeviceEntity>>() {
                override fun onSuccess(data: List<DeviceEntity>) {
                    // The SDK device name is read when the response arrives, not when the request
                    // starts. It is canonicalized so that locateDevice can compare it with each
                    // stored snNo.
                    val sn = DeviceSnParser.canonicalSn(WhSdkBridge.getDeviceName())
                    deviceIndex.value = locateDevice(data, sn)
                    deviceLoaded.value = true
                }

                override fun onFailed(code: Int, message: String) {
                    deviceIndex.value = -1
                    deviceLoaded.value = true
                }

            })
    }

    fun loadDailyAnalysis(date: String) {
        // Converts the "yyyy-MM" input into the "yyyy-MM-dd" key used by the guards below, so
        // inputs for the same month compare equal.
        val normalizedDate = DateUtils.convertDateFormat(date, "yyyy-MM", "yyyy-MM-dd")
        // Trace for month A: the first call clears the list and requests. A second call while that
        // request is in flight returns at the requestedDate check. Once non-empty data has
        // arrived, later calls return here. An empty result does not satisfy this check, so the
        // month is requested again.
        if (normalizedDate == selectedDate && !dailyAnalysis.value.isNullOrEmpty()) return
        if (normalizedDate == requestedDate) return
        // Switching to a new month empties the list right away, so data from the previous month is
        // never shown under the new selection.
        if (normalizedDate != selectedDate) dailyAnalysis.value = emptyList()
        selectedDate = normalizedDate
        requestedDate = normalizedDate
        // The request range is taken from the raw date argument and covers the whole month, from
        // its first day to its last.
        val startDate = DateUtils.firstDayOfMonthOf(date, "yyyy-MM-dd")
        val endDate = DateUtils.lastDayOfMonthOf(date, "yyyy-MM-dd")
        healthInfoApi.userDataAnalysisDailyListByDate(startDate, endDate)
            .enqueue(object : API.BaseResponseCallback<List<AnalysisDailyEntity>>() {
                override fun onSuccess(data: List<AnalysisDailyEntity>) {
                    // requestedDate is only cleared if it still belongs to this request. A newer
                    // month's pending marker must survive an older response.
                    if (requestedDate == normalizedDate) requestedDate = null
                    // If the user moved to month B while A was loading, A's response is dropped
                    // here.
                    if (selectedDate == normalizedDate) dailyAnalysis.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    if (requestedDate == normalizedDate) requestedDate = null
                    if (selectedDate == normalizedDate) dailyAnalysis.value = emptyList()
                }
            })
    }

    /**
     * 心电分析
     */
    fun loadEcgAnalysis(ecgId: String, unionId: String, analysisType: Int) {
        API.createService(DeviceApiService::class.java)
            .getFetchEcgAnalysis(ecgId, unionId,analysisType)
            .enqueue(object : API.BaseResponseCallback<DeviceEcgAnalysisResultEntity>() {
                override fun onSuccess(data: DeviceEcgAnalysisResultEntity) {
                    ecgAnalysisResult.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    // After the base handling runs, the message is also shown, and the previous
                    // analysis result stays published.
                    super.onFailed(code, message)
                    ToastUtils.showMessage(message)
                }
            })
    }

    fun loadHomeAnalysis(
        date: String,
        unionId: String
    ) {
        API.createService(HealthInfoApiService::class.java)
            .homefetchAnalysisForDay(date, unionId)
            .enqueue(object : API.BaseResponseCallback<ForewarningCountResponse>() {
                override fun onSuccess(datatemp: ForewarningCountResponse) {
                    // The response is published as is. On failure forewarningCount keeps its old
                    // value.
                    forewarningCount.value = datatemp
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtils.showMessage(message)
                }

            })
    }


    /**
     * 统计业务埋点回调
     */

    class BurialPointCallback : API.BaseResponseCallback<String>() {
        /**
         * Both outcomes are ignored, so a tracking call never changes state or shows anything to
         * the user.
         */
        override fun onSuccess(data: String) {
        }

        override fun onFailed(code: Int, message: String) {
        }
    }

}
