/*
 * Holds the state behind an ECG page: scanned and saved devices, ECG analysis results and history
 * records, today's heart-rate data and forewarnings, and which report sections are visible. Each
 * fetch method enqueues an asynchronous Retrofit call and writes the result into a matching
 * MutableLiveData from its callback, where the page observes it. setEcgEntity records whether the
 * current ECG came from history, and while that flag is set the latest-ECG, day-data and
 * monitor-event methods return without doing anything. The report layout is published through
 * layout, and resetLayout restores the default section state.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.IPage
import com.gartaria.live.bean.entity.bloodpressure.ForewarningResponse
import com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordResponseEntity
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.bean.entity.device.DeviceEntity
import com.gartaria.live.bean.entity.device.UserEcgLatestEntity
import com.gartaria.live.bean.entity.forewarning.ForewarningListEntity
import com.gartaria.live.bean.entity.forewarning.ForewarningListRequest
import com.gartaria.live.bean.entity.health.ChannelEntity
import com.gartaria.live.bean.entity.health.HistoricalFilteringEntity
import com.gartaria.live.bean.entity.health.WarningProEntity
import com.gartaria.live.bean.entity.heartrate.HeartRateEntity
import com.gartaria.live.bean.entity.heartrate.HeartRateResponse
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.repository.api.ForewarningApiService
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.repository.api.HeartRateApiService
import com.gartaria.live.utils.BatteryHelper
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.ToastUtils
import com.gartaria.wh.sdk.scan.ScanDeviceResult
import analysis.report.AnalysisLayoutState
import analysis.report.HistoryFilter
import analysis.report.SectionKind
import analysis.report.SectionVisibilityBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 心电页面相关 ViewModel。
 *
 * 统一处理心电页面的设备扫描、历史记录查询、心电分析请求以及健康信息联动接口。
 */
class EcgViewModel : BaseViewModel() {

    /**
     * Starts as an empty list rather than null so addScanResult can append to it; entries are
     * unique by MAC address.
     */
    val scanResults = MutableLiveData<ArrayList<ScanDeviceResult>>(arrayListOf())
    val historicalFiltering = MutableLiveData<HistoricalFilteringEntity>()
    val deviceList = MutableLiveData<ArrayList<DeviceEntity>>(arrayListOf())
    val ecgAnalysisResult = MutableLiveData<DeviceEcgAnalysisResultEntity>()
    val latestUserEcg = MutableLiveData<UserEcgLatestEntity>()
    val requestFinished = MutableLiveData<Boolean>()
    /** 当前报告区整体可见状态。 */
    val layout = MutableLiveData(AnalysisLayoutState.create())

    /**
     * Each of these twelve private flags receives one field of the layout in applyLayout; none is
     * exposed outside the class.
     */
    private val heartRateVisible = MutableLiveData(false)
    private val bloodOxygenVisible = MutableLiveData(false)
    private val bloodPressureVisible = MutableLiveData(false)
    private val temperatureVisible = MutableLiveData(false)
    private val ecgVisible = MutableLiveData(false)
    private val respirationVisible = MutableLiveData(false)
    private val stressVisible = MutableLiveData(false)
    private val sleepVisible = MutableLiveData(false)
    private val stepVisible = MutableLiveData(false)
    private val weightVisible = MutableLiveData(false)
    private val glucoseVisible = MutableLiveData(false)
    private val ecgMonitorVisible = MutableLiveData(false)

    /**
     * Stays -1 until setEcgEntity stores the entity's resolved data type.
     */
    private var dataType = -1
    val ecgRecordResult = MutableLiveData<DeviceECGAnalysisRecordResponseEntity>()
    var ecgDataId: String? = null
        private set
    /**
     * ecgDataId and startTime have private setters, so only setEcgEntity changes them.
     */
    var startTime: String? = null
        private set
    /**
     * When true, fetchLatestUserEcg, fetchHeartRateAndForewarning and updateMonitorEvents return
     * at once, and a successful analysis does not chain a latest-ECG fetch.
     */
    private var ecgFromHistory = false

    val isEcgFromHistory: Boolean get() = ecgFromHistory
    /**
     * Implements IPage so the page and size can be turned into query parameters with toQueryMap in
     * fetchECGRecord.
     */
    class PageParams(override val page: Int, override val size: Int) : IPage
    /**
     * Created once and reused by fetchECGRecord and fetchHistoricalFiltering; the other methods
     * create their service on each call.
     */
    private val deviceApi: DeviceApiService = API.instance.createService(DeviceApiService::class.java)
    val warningProList = MutableLiveData<List<WarningProEntity>>()
    val heartRateList = MutableLiveData<List<HeartRateEntity>>(emptyList())
    val forewarningList = MutableLiveData<List<ForewarningListEntity>>(emptyList())
    val deviceListResult = MutableLiveData<List<com.gartaria.live.bean.entity.homepage.DeviceEntity>>()
    val channelResult = MutableLiveData<ChannelEntity>()

    /**
     * triggerFailed is cleared only on a success response, and neither flag is ever reset to false
     * by failure paths.
     */
    val triggerSuccess = MutableLiveData(false)
    val triggerFailed = MutableLiveData(false)
    companion object {

    }
    /**
     * Should run before the fetch methods, because the fromHistory flag it stores decides whether
     * they run.
     */
    fun setEcgEntity(entity: DeviceEcgAnalysisResultEntity, fromHistory: Boolean) {
        ecgFromHistory = fromHistory
        ecgDataId = entity.ecgDataId
        startTime = entity.startTime
        dataType = entity.resolvedDataType()
    }

    fun addScanResult(result: ScanDeviceResult?) {
        // If scanResults holds null, the comparison null == false is false and nothing is added; a
        // result whose MAC address is already listed is also dropped.
        if (result != null && scanResults.value?.any { it?.macAddress == result.macAddress } == false) {
            scanResults.value?.add(result)
            // Adding to the list in place does not notify observers, so the same list is assigned
            // back to emit a change.
            scanResults.value = scanResults.value
        }
    }

    /**
     * Publishes the whole layout first, then copies its twelve flags into the private visibility
     * holders in a fixed pairing.
     */
    fun applyLayout(layout: AnalysisLayoutState) {
        this.layout.value = layout
        heartRateVisible.value = layout.isReportReady
        bloodOxygenVisible.value = layout.isWarning
        bloodPressureVisible.value = layout.isHeartTrend
        temperatureVisible.value = layout.isMonitorEvents
        ecgVisible.value = layout.isDiseaseTendency
        respirationVisible.value = layout.isBodyGrayed
        stressVisible.value = layout.isManualReview
        sleepVisible.value = layout.isMachineInterpret
        stepVisible.value = layout.isRealtime
        weightVisible.value = layout.isProRecord
        glucoseVisible.value = layout.isDoctorReport
        ecgMonitorVisible.value = layout.isHealthIndex
    }

    /** 恢复各区块默认可见状态。 */
    fun resetLayout() {
        applyLayout(SectionVisibilityBuilder.defaultSectionState())
    }

    /** 读取已保存的设备列表；未跳过扫描时，用当前已连接设备重置扫描结果列表。 */
    fun loadDevices(skipScan: Boolean = false) {
        // Null entries from the saved list are removed before battery levels are applied and the
        // list is published.
        val devices = ArrayList(DevicePrefs.getDevices().filterNotNull())
        BatteryHelper.applyBatteryLevel(devices)
        deviceList.value = devices
        if (!skipScan) {
            val device = WhSdkBridge
            // Replaces any earlier scan results: a connected bridge yields a one-item list built
            // from its name and MAC address with 0 as the third argument, otherwise the list is
            // emptied.
            scanResults.value = if (device.isConnected()) {
                arrayListOf(ScanDeviceResult(device.getDeviceName(), device.getMacAddress(), 0))
            } else {
                arrayListOf()
            }
        }
    }

    /**
     * Shared by the analysis request; ecgId and unionId are kept only so the failure path can tell
     * whether the request named any id.
     */
    private fun handleEcgAnalysis(
        ecgId: String,
        unionId: String,
        call: Call<BaseResponse<DeviceEcgAnalysisResultEntity>>
    ) {
        call.enqueue(object : API.BaseResponseCallback<DeviceEcgAnalysisResultEntity>() {
            override fun onSuccess(data: DeviceEcgAnalysisResultEntity) {
                ecgAnalysisResult.value = data
                // A live (non-history) ECG also refreshes the user's latest ECG once its analysis
                // arrives.
                if (!isEcgFromHistory) {
                    fetchLatestUserEcg(unionId)
                }
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                // 未指定任何 id 且尚无分析结果时恢复默认布局
                if (ecgId.isEmpty() && unionId.isEmpty() && ecgAnalysisResult.value == null) {
                    resetLayout()
                }
                ToastUtils.showMessage(message)
            }
        })
    }

    fun fetchECGRecord(page: Int, size: Int, dataType: Int, paramData: ArrayList<String>, phone: String) {
        // The parameter dataType shadows the field of the same name, so the filter used here comes
        // only from the caller.
        val pageParams = PageParams(page, size).toQueryMap().toMutableMap()
        // Type 1 filters by the first entry as heartRateType, type 2 sends every entry joined with
        // commas, for example ["a","b"] becomes "a,b"; any other type or an empty list adds no
        // filter.
        when (dataType) {
            1 -> {
                if (paramData.size > 0) {
                    pageParams["heartRateType"] = paramData[0]
                }
            }

            2 -> {
                if (paramData.size > 0) {
                    pageParams["diseases"] = paramData.joinToString(",")
                }
            }
        }
        // Set last, so phone is always sent and overrides any phone key from the page map.
        pageParams["phone"] = phone

        deviceApi
            .fetchECGRecord(pageParams)
            .enqueue(object : API.BaseResponseCallback<DeviceECGAnalysisRecordResponseEntity>() {
                override fun onSuccess(data: DeviceECGAnalysisRecordResponseEntity) {
                    ecgRecordResult.value = data
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    // Lets the page stop its loading state after either outcome; this is the only
                    // request here that sets requestFinished.
                    requestFinished.value = true
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtils.showMessage(message)
                }
            })
    }

    fun fetchECGAnalyseRequest(ecgId: String, unionId: String) {
        // Empty ids are passed as null instead of an empty string.
        handleEcgAnalysis(
            ecgId,
            unionId,
            API.instance.createService(DeviceApiService::class.java).getFetchEcgAnalysis(
                ecgId.ifEmpty { null },
                unionId.ifEmpty { null })
        )
    }

    fun checkDevice(sn: String) {
        API.instance.createService(HealthInfoApiService::class.java)
            .getCheckDevice(sn)
            .enqueue(object : API.BaseResponseCallback<ChannelEntity>() {
                override fun onSuccess(data: ChannelEntity) {
                    channelResult.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }
            })
    }

    /** 拉取设备列表并保存，随后刷新本地设备与扫描结果。 */
    fun fetchDeviceList(unionId: String = "") {
        // Both the success and failure paths end in loadDevices, so the local device list and scan
        // results are refreshed either way.
        API.instance.createService(HealthInfoApiService::class.java)
            .getDeviceList(unionId)
            .enqueue(object : API.BaseResponseCallback<List<com.gartaria.live.bean.entity.homepage.DeviceEntity>>() {
                override fun onSuccess(data: List<com.gartaria.live.bean.entity.homepage.DeviceEntity>) {
                    deviceListResult.value = data
                    // Remote devices are synced into preferences before loadDevices reads them, so
                    // the refreshed list includes the new data.
                    DevicePrefs.syncRemoteDevices(data)
                    loadDevices()
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    loadDevices()
                }
            })
    }

    fun fetchHistoricalFiltering() {
        val paramsMap = HashMap<String, List<String>>()
        val list = mutableListOf<String>()
        list.add("disease")
        list.add("heart_rate")
        // Asks for two dictionary codes in one call, disease and heart_rate, sent as a list under
        // dictCodes.
        paramsMap["dictCodes"] = list
        deviceApi.historicalFiltering(paramsMap)
            .enqueue(object : API.BaseResponseCallback<HistoricalFilteringEntity>() {
                override fun onSuccess(data: HistoricalFilteringEntity) {
                    historicalFiltering.value = data
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }
            })
    }

    fun fetchWarningProgress() {
        val deviceService = API.instance.createService(HealthInfoApiService::class.java)
        deviceService.warningProgress().enqueue(object : API.BaseResponseCallback<List<WarningProEntity>>() {
            override fun onSuccess(datatemp: List<WarningProEntity>) {
                warningProList.value = datatemp
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                ToastUtils.showMessage(message)
            }
        })
    }

    fun fetchLatestUserEcg(unionId: String) {
        // History ECGs skip this request, so latestUserEcg keeps its previous value.
        if (ecgFromHistory) return
        API.instance.createService(DeviceApiService::class.java)
            .getLatestUserEcg(unionId.ifEmpty { null })
            .enqueue(object : API.BaseResponseCallback<UserEcgLatestEntity>() {
                override fun onSuccess(data: UserEcgLatestEntity) {
                    latestUserEcg.value = data
                }
            })
    }

    /** 拉取当日心率数据与最近预警。 */
    fun fetchHeartRateAndForewarning(unionId: String) {
        if (ecgFromHistory) return
        fetchLatestUserEcg(unionId)
        // The same date string is the recordDate for heart-rate data and the startTime for
        // forewarnings, so both requests cover the same day.
        val today = DateUtils.todayString()
        val api = API.instance
        api.createService(HeartRateApiService::class.java)
            .fetchDataForDay(mapOf("recordDate" to today, "unionId" to unionId))
            .enqueue(object : API.BaseResponseCallback<HeartRateResponse>() {
                override fun onSuccess(data: HeartRateResponse) {
                    // A null data list is published as an empty list, so observers never receive
                    // null.
                    heartRateList.value = data.dataList ?: emptyList()
                }
            })
        // Requests page 1 with size 5; the take(5) below also caps the list at five if the server
        // returns more.
        val req = ForewarningListRequest().apply {
            page = 1
            size = 5
            startTime = today
            this.unionId = unionId
        }
        api.createService(ForewarningApiService::class.java)
            .getForewarningList(req.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<ForewarningResponse>() {
                override fun onSuccess(data: ForewarningResponse) {
                    forewarningList.value = (data.data ?: emptyList()).take(5)
                }
            })
    }

    /**
     * 「实时监测事件」区块显隐：依赖预警列表结果。
     */
    fun updateMonitorEvents(layout: AnalysisLayoutState) {
        if (ecgFromHistory) return
        // Reads whatever forewarningList holds at call time, so the section stays hidden until
        // fetchHeartRateAndForewarning has delivered at least one item that passes the filter.
        val hasAny = HistoryFilter.filterForewarnings(forewarningList.value.orEmpty()).isNotEmpty()
        // Changes the passed layout object only; the caller must publish it, for example through
        // applyLayout, for observers to see the change.
        layout.getOrCreateItem(SectionKind.REALTIME_MONITOR_EVENTS).setVisible(hasAny)
    }

    fun triggerEcgAnalysis(ecgDataId: String, unionId: String) {
        val api = API.instance
        val deviceService = api.createService(DeviceApiService::class.java)
        // Uses a plain Retrofit Callback instead of the shared response callback, so success is
        // decided here from the body code.
        deviceService.triggerEcgAnalysis(
            ecgDataId = ecgDataId.ifEmpty { null },
            unionId = unionId.ifEmpty { null }
        ).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
                triggerFailed.value = true
                // A network failure with no exception message falls back to a fixed text.
                ToastUtils.showMessage(t.message ?: "网络错误")
            }

            override fun onResponse(
                call: Call<BaseResponse<Any>>,
                response: Response<BaseResponse<Any>>
            ) {
                val body = response.body()
                // Only a body with code 200 counts as success; a null body, such as from an HTTP
                // error, goes to the failure branch with a fallback message.
                if (body?.code == 200) {
                    triggerFailed.value = false
                    triggerSuccess.value = true
                } else {
                    triggerFailed.value = true
                    ToastUtils.showMessage(body?.message ?: "请求失败")
                }
            }
        })
    }
}
