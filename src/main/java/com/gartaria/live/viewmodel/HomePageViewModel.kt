/*
 * Backs the home screen: each load method fires one asynchronous request through API.instance, and
 * that request's callback writes the result into a private MutableLiveData, which the screen
 * observes through a getter or alias property. The request methods do not depend on each other, so
 * updateData and refreshAll fire several at once and the results may arrive in any order. Step
 * counts come from two sources, the server's daily record and PhoneStepCounter, and are merged so
 * the larger count wins. Health tools are read from the local database at construction and seeded
 * with defaults when it is empty, while the editable tool bar lives on the server and is reloaded
 * after each edit.
 */
package com.gartaria.live.viewmodel

import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import analysis.report.ReportHeaderFormatter
import analysis.report.UserEcgFetcher
import calendar.CalendarDate
import com.gartaria.live.bean.entity.IPage
import com.gartaria.live.bean.entity.UserInfoEntity
import com.gartaria.live.bean.entity.VideoDoctorResponse
import com.gartaria.live.bean.entity.base.QueryDailyEntity
import com.gartaria.live.bean.entity.bloodpressure.ForewarningCountResponse
import com.gartaria.live.bean.entity.device.SosRecallRequest
import com.gartaria.live.bean.entity.homepage.CourseEntity
import com.gartaria.live.bean.entity.homepage.CourseRecordEntity
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.bean.entity.homepage.GuideEntity
import com.gartaria.live.bean.entity.homepage.HomePageCourseEntity
import com.gartaria.live.bean.entity.homepage.HomePageHealthResponse
import com.gartaria.live.bean.entity.homepage.HomePageTaskEntity
import com.gartaria.live.bean.entity.homepage.HomePageToolEntity
import com.gartaria.live.bean.entity.homepage.HomePageToolsResponse
import com.gartaria.live.bean.entity.homepage.HomePageUpdateRequest
import com.gartaria.live.bean.entity.homepage.UserRiskEntity
import com.gartaria.live.bean.entity.homepage.VideoDataEntity
import com.gartaria.live.bean.entity.step.StepEntity
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.bean.model.HomePageHealthModel
import com.gartaria.live.bean.model.UserInfo
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.API.BaseResponseCallback
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.repository.api.HomePageApiService
import com.gartaria.live.repository.api.ReportApiService
import com.gartaria.live.repository.api.StepApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.view.entryInterpretation.VideoItem
import com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseActivity
import com.gartaria.live.ui.view.home.bloodpressure.BloodPressureActivity
import com.gartaria.live.ui.view.home.heartrate.HeartRateActivity
import com.gartaria.live.ui.view.home.medication.MedicationManagerActivity
import com.gartaria.live.ui.view.home.saO2.SaO2Activity
import com.gartaria.live.ui.view.home.sleep.SleepActivity
import com.gartaria.live.ui.view.home.step.PhoneStepCounter
import com.gartaria.live.ui.view.home.weight.WeightActivity
import com.gartaria.live.ui.view.pdf.entity.ReportFileDataEntity
import com.gartaria.live.ui.view.report.entity.ReportDataList
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.Manufacturer
import com.gartaria.live.utils.ToastUtils
import com.whoyx.health.app.device.R
import dao.impl.DatabaseHolder
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds one MutableLiveData per home-screen section. Each is filled only by the matching fetch
 * method, so an observer sees nothing until that method has been called and has succeeded. Most
 * callbacks use setValue, so they rely on being delivered on the main thread.
 */
class HomePageViewModel : BaseViewModel() {
    private val healthData: MutableLiveData<HomePageHealthResponse> = MutableLiveData()
    private val taskData: MutableLiveData<HomePageTaskEntity> = MutableLiveData()
    private val toolsData: MutableLiveData<HomePageToolsResponse> = MutableLiveData()
    private val courseList: MutableLiveData<List<CourseEntity>> = MutableLiveData()
    private val videoData: MutableLiveData<VideoDataEntity> = MutableLiveData()
    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    private val guideList: MutableLiveData<List<GuideEntity>> = MutableLiveData()
    private val userInfo: MutableLiveData<UserInfo> = MutableLiveData()
    private val stepData: MutableLiveData<StepEntity> = MutableLiveData()
    private val userInfoEntity: MutableLiveData<UserInfoEntity> = MutableLiveData()
    private val courseDetail: MutableLiveData<HomePageCourseEntity> = MutableLiveData()
    private val courseRecords: MutableLiveData<List<CourseRecordEntity>> = MutableLiveData()
    /**
     * Created once and reused by stepFetchToday, while the other methods create their service on
     * every call.
     */
    private val stepApi = API.instance.createService(StepApiService::class.java)
    private val forewarningCount: MutableLiveData<ForewarningCountResponse> = MutableLiveData()
    private val ecgLatest: MutableLiveData<ReportHeaderFormatter.FormattedLatestHeader> = MutableLiveData()
    private val userRisks: MutableLiveData<List<UserRiskEntity>> = MutableLiveData()
    private var deviceList: MutableLiveData<List<DeviceEntity>> = MutableLiveData()
    private var reportFiles: MutableLiveData<List<ReportFileDataEntity>> = MutableLiveData()

    // Names the home tab and its binding read these under.
    val stepResp: MutableLiveData<StepEntity> get() = stepData
    /**
     * Alias of taskData, so writes through either name reach the same observers.
     */
    val homePageTaskResp: MutableLiveData<HomePageTaskEntity> get() = taskData
    val healthServiceResp: MutableLiveData<HomePageHealthResponse> get() = healthData

    /**
     * "%,d" groups digits with the separator of the default locale, so 12345 becomes "12,345" in
     * an English locale. Negative values keep their minus sign.
     */
    fun formatNumber(value: Int): String = String.format("%,d", value)

    // 首页刷新：今日任务、步数、健康服务
    fun updateData() {
        // The three requests are enqueued back to back without waiting on each other. Task, step
        // and health results therefore land independently, and a failure in one leaves the other
        // two sections untouched.
        val api = API.instance.createService(HomePageApiService::class.java)
        api.fetchTaskForToday().enqueue(object : BaseResponseCallback<HomePageTaskEntity>() {
            override fun onSuccess(data: HomePageTaskEntity) {
                taskData.value = data
            }
        })
        stepFetchToday()
        API.instance.createService(HealthInfoApiService::class.java).fetchHomePageHealthService()
            .enqueue(object : BaseResponseCallback<HomePageHealthResponse>() {
                override fun onSuccess(data: HomePageHealthResponse) {
                    healthData.value = data
                }
            })
    }

    // 视频问诊地址
    fun fetchVideoDoctorUrlData(success: (data: VideoDoctorResponse) -> Unit) {
        // The loading state from BaseViewModel is raised before the request and lowered in
        // onRequestFinished, not in onSuccess. The success lambda runs only for a successful
        // response, so the caller gets no callback when the request fails.
        loading()
        API.instance.createService(HomePageApiService::class.java).fetchVideoDoctorUrl()
            .enqueue(object : BaseResponseCallback<VideoDoctorResponse>() {
                override fun onSuccess(data: VideoDoctorResponse) {
                    success(data)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    loadingComplete()
                }
            })
    }

    /**
     * Same instance as stepResp; both expose stepData.
     */
    fun getStepLiveData(): MutableLiveData<StepEntity> {
        return this.stepData
    }

    val deviceListLiveData: MutableLiveData<List<DeviceEntity>>
        get() = deviceList

    fun getVideoLiveData(): MutableLiveData<VideoDataEntity> {

        return videoData
    }

    /**
     * Plain holder for a tool card's resource id, title, target Activity and icon. Nothing in this
     * class creates one.
     */
    class ToolCard(val redId: Int, val title: String, val activity: Class<*>, val icon: Int)

    /**
     * Paired with healthToolNames by position in buildDefaultTools, so entry i is the background
     * for tool name i. Both arrays have seven entries, and adding a name without adding an icon
     * here would make buildDefaultTools throw an index error.
     */
    private val healthIconIds = arrayOf<Int>(
        R.mipmap.bg_homepage_weight,
        R.mipmap.bg_homepage_bloodpressure,
        R.mipmap.bg_homepage_bloodglucose,
        R.mipmap.bg_homepage_sleep,
        R.mipmap.bg_homepage_medicatiion,
        R.mipmap.bg_homepage_bloodfat,
        R.mipmap.bg_homepage_bloodfat,
    )

    /**
     * Filled synchronously by loadHealthTools from the init block, so it already holds a value
     * when the first observer attaches.
     */
    private val healthTools = MutableLiveData<List<HomePageHealthModel>>()
    private val healthToolDao = DatabaseHolder.getDatabase().getHomePageHealthToolDao()

    /**
     * Exposes loadingState, which only qryVideoList sets (to true) once a video request has
     * finished.
     */
    fun getStatusLD(): MutableLiveData<Boolean> {

        return this.loadingState
    }

    fun getEcgLatestLiveData(): MutableLiveData<ReportHeaderFormatter.FormattedLatestHeader> {

        return ecgLatest
    }

    fun getCourseDetailLiveData(): MutableLiveData<HomePageCourseEntity> {

        return courseDetail
    }

    fun getCourseRecordsLiveData(): MutableLiveData<List<CourseRecordEntity>> {

        return courseRecords
    }

    fun getForewarningLiveData(): MutableLiveData<ForewarningCountResponse> {

        return forewarningCount
    }

    fun getHealthToolsLiveData(): MutableLiveData<List<HomePageHealthModel>> {

        return this.healthTools
    }

    /**
     * Runs the supplied lambda only from onSuccess. Failures fall through to the base callback, so
     * the caller is not notified of them.
     */
    class SosRecallCallback(private val callback: () -> Unit) : API.BaseResponseCallback<Any>() {
        override fun onSuccess(data: Any) {
            this.callback()
        }
    }

    fun getToolsLiveData(): MutableLiveData<HomePageToolsResponse> {

        return this.toolsData
    }

    /**
     * 危险人群列表
     */
    fun getUserRiskLiveData(): MutableLiveData<List<UserRiskEntity>> = userRisks

    /**
     * Each fetchAllReports call replaces this list with the page it returns. It does not append.
     */
    fun getReportFilesLiveData(): MutableLiveData<List<ReportFileDataEntity>> {

        return reportFiles
    }

    // 手机品牌
    fun getPhoneBrand(): Manufacturer {

        // Build.MANUFACTURER is compared case-insensitively against each enum's manufacturerName
        // in declaration order, and the first match is returned. For example, a device that
        // reports its maker in lower case still matches an enum whose name is in upper case. Any
        // maker with no entry falls back to OTHER.
        val manufacturer = Build.MANUFACTURER
        for (m in Manufacturer.values()) {
            if (m.manufacturerName.equals(manufacturer, ignoreCase = true)) {
                return m
            }
        }
        return Manufacturer.OTHER
    }

    /**
     * Runs after the property initializers above it, so healthTools and healthToolDao already
     * exist. Because the DAO is queried here, building the ViewModel does database work on the
     * constructing thread.
     */
    init {
        loadHealthTools()
    }


    // 首页智能预警事件数量
    fun forewarningToday() {

        // Failures show the server message as a toast, and the count LiveData keeps its previous
        // value.
        API.instance.createService(HealthInfoApiService::class.java)
            .homefetchAnalysisForDay()
            .enqueue(object : BaseResponseCallback<ForewarningCountResponse>() {
                override fun onSuccess(datatemp: ForewarningCountResponse) {
                    forewarningCount.setValue(datatemp)
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtils.showMessage(message)
                }
            })
    }

    // 生成初始健康工具列表
    private fun buildDefaultTools(): MutableList<HomePageHealthModel> {
        // Builds one model per entry of healthToolNames, in array order, with the background from
        // the same index of healthIconIds. With the current arrays this yields seven tools.
        val tools: MutableList<HomePageHealthModel> = ArrayList<HomePageHealthModel>()
        for (i in healthToolNames.indices) {
            val tool = HomePageHealthModel(healthToolNames[i])
            tool.bgResId = healthIconIds[i]
            tools.add(tool)
        }
        return tools
    }

    fun loadUserRisks(pageNo: Int, pageSize: Int = 10) {

        // Anonymous IPage so the shared toQueryMap extension can turn page and size into query
        // parameters. Calling loadUserRisks(1) sends page 1 with the default size of 10.
        val query = object : IPage {
            override val page: Int = pageNo
            override val size: Int = pageSize
        }
        API.instance.createService(HomePageApiService::class.java)
            .getUserRisk(query.toQueryMap())
            .enqueue(object : BaseResponseCallback<List<UserRiskEntity>>() {
                override fun onSuccess(data: List<UserRiskEntity>) {
                    // Each call replaces the whole list with the returned page. Earlier pages are
                    // not kept.
                    userRisks.setValue(data)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                }
            })
    }

    // 视频列表
    fun qryVideoList(pageNo: Int, pageSize: Int) {

        // Same IPage-to-query-map pattern as loadUserRisks, but the caller must always pass a page
        // size.
        val req = object : IPage {
            override val page: Int = pageNo
            override val size: Int = pageSize
        }
        API.instance.createService(HomePageApiService::class.java)
            .getVideoList(req.toQueryMap())
            .enqueue(object : API.BaseResponseCallback<VideoDataEntity>() {
                override fun onSuccess(data: VideoDataEntity) {
                    videoData.setValue(data)
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    // Set in onRequestFinished rather than onSuccess, so observers of getStatusLD
                    // are told the video request has ended even when onFailed ran.
                    loadingState.value = true
                }
            })
    }

    // 加载视频引导
    fun loadVideoGuides() {
        // Builds the guide list in display order: an optional brand-specific entry first, then the
        // six fixed entries. The list therefore has seven items on the three recognised brands and
        // six on any other.
        val resList: MutableList<VideoItem> = ArrayList<VideoItem>()

        // Only the three manufacturers named below get an extra guide. OTHER and every remaining
        // enum value add nothing here.
        when (getPhoneBrand()) {
            Manufacturer.HUAWEI -> {
                resList.add(
                    VideoItem(
                        "华为手机后台保活视频指引",
                        R.mipmap.bg_video_7,
                        "",
                        "https://upload.videos.example/mp4/huawei.mp4",
                        false,
                        {},
                        true
                    )
                )
            }
            Manufacturer.VIVO -> {
                resList.add(
                    VideoItem(
                        "VIVO手机后台保活视频指引",
                        R.mipmap.bg_video_7,
                        "",
                        "https://upload.videos.example/mp4/vivo.mp4",
                        false,
                        {},
                        true
                    )
                )
            }
            Manufacturer.XIAOMI -> {
                resList.add(
                    VideoItem(
                        "小米手机后台保活视频指引",
                        R.mipmap.bg_video_7,
                        "",
                        "https://upload.videos.example/mp4/xiaomi.mp4",
                        false,
                        {},
                        true
                    )
                )
            }
            else -> {}
        }

        resList.add(
            VideoItem(
                "安泰护心衣操作介绍视频【全】",
                R.mipmap.bg_video_1,
                "",
                "https://upload.videos.example/mp4/%E5%AE%89%E6%B3%B0%E6%8A%A4%E5%BF%83%E8%A1%A3%E5%85%A8%E7%89%87_0812.mp4",
                true,
                {},
                false
            )
        )
        resList.add(
            VideoItem(
                "护心衣及穿戴视频",
                R.mipmap.bg_video_3,
                "",
                "https://upload.videos.example/mp4/%E5%AE%89%E6%B3%B0%E6%8A%A4%E5%BF%83%E8%A1%A3%E5%8F%8A%E9%85%8D%E4%BB%B6%2B%E6%AD%A3%E7%A1%AE%E7%A9%BF%E6%88%B4%E6%8A%A4%E5%BF%83%E8%A1%A3.mp4",
                false,
                {},
                false
            )
        )
        resList.add(
            VideoItem(
                "安泰健康APP下载&安装视频",
                R.mipmap.bg_video_5,
                "",
                "https://upload.videos.example/mp4/%E4%B8%8B%E8%BD%BD%26%E5%AE%89%E8%A3%85%E5%AE%89%E6%B3%B0%E5%81%A5%E5%BA%B7APP.mp4",
                false,
                {},
                true
            )
        )
        resList.add(
            VideoItem(
                "护心衣及设备连接教程",
                R.mipmap.bg_video_2,
                "",
                "https://upload.videos.example/mp4/%E5%AE%89%E6%B3%B0%E6%8A%A4%E5%BF%83%E8%A1%A3%E8%AE%BE%E5%A4%87%E8%BF%9E%E6%8E%A5.mp4",
                false,
                {},
                false
            )
        )
        resList.add(
            VideoItem(
                "心电监测及查看报告视频",
                R.mipmap.bg_video_4,
                "",
                "https://upload.videos.example/mp4/%E5%AE%89%E6%B3%B0%E6%8A%A4%E5%BF%83%E8%A1%A3%E5%BF%83%E7%94%B5%E7%9B%91%E6%B5%8B%26%E6%9F%A5%E7%9C%8B%E6%8A%A5%E5%91%8A.mp4",
                false,
                {},
                false
            )
        )
        resList.add(
            VideoItem(
                "护心衣养护及注意事项",
                R.mipmap.bg_video_6,
                "",
                "https://upload.videos.example/mp4/%E5%AE%89%E6%B3%B0%E6%8A%A4%E5%BF%83%E8%A1%A3%E5%85%BB%E6%8A%A4%E5%8F%8A%E6%B3%A8%E6%84%8F%E4%BA%8B%E9%A1%B9.mp4",
                false,
                {},
                false
            )
        )
        // Published with setValue, so this must be called on the main thread.
        videoGuides.setValue(resList)
    }


    // 手机步数
    fun updateStepFromPhone(steps: Int) {

        // Negative counts are clamped to zero, and zero then exits early, so a missing or reset
        // phone counter never overwrites a server count. For example, if stepData holds 2800 and
        // the phone reports 3200, the entity is updated to 3200. A report of 2500 would leave 2800
        // in place.
        val phoneSteps = steps.coerceAtLeast(0)
        if (phoneSteps <= 0) return
        // With no server record yet, a fresh StepEntity is created so phone steps can be shown on
        // their own.
        val entity = stepData.value ?: StepEntity()
        val apiSteps = entity.steps ?: 0
        val mergedSteps = maxOf(phoneSteps, apiSteps)
        // The value is re-posted only when the count actually changes, or when it is first filled
        // in, which avoids waking observers for identical data.
        if (entity.steps == null || mergedSteps != entity.steps) {
            entity.steps = mergedSteps
            stepData.value = entity
        }
    }

    // 取接口步数与手机计步数中的较大值
    private fun applyStepGoal(entity: StepEntity) {

        // Runs on each server response before it is published, so a server count lower than the
        // phone's does not briefly replace it. For example, a server count of 5000 and a phone
        // count of 4200 keep 5000, while a server count of 3000 becomes 4200. A phone count of
        // zero or less leaves the entity unchanged.
        val value = PhoneStepCounter.stepsLiveData.value ?: 0
        if (value <= 0) return
        entity.steps = maxOf(entity.steps ?: 0, value)
    }


    // 告警事件召回
    fun recallSos(sosId: String, onSuccess: () -> Unit) {

        API.instance.createService(DeviceApiService::class.java)
            .recallSos(SosRecallRequest(sosId))
            .enqueue(SosRecallCallback(onSuccess))
    }

    // 加载最近心电单
    fun checkLatestEcg(unionId: String = "") {

        // Returns without fetching while the SDK bridge reports no connection, so ecgLatest keeps
        // its previous header.
        if (WhSdkBridge.instance.isConnected() == false) return
        // postValue, unlike the setValue used elsewhere, may be called from any thread, so this
        // stays correct whichever thread UserEcgFetcher calls back on.
        UserEcgFetcher.fetchLatestEcg(unionId, { entity ->
            ecgLatest.postValue(ReportHeaderFormatter.formatLatestHeader(BaseApplication.getInstance(), entity))
        })
    }

    // 健康工具列表
    fun loadHealthTools() {

        // On first run the table is empty, so the defaults are written once. Later runs read the
        // stored rows, including any changes made to them, and never fall back to the defaults
        // again.
        var tools = healthToolDao.queryHealthTools()
        if (tools.isEmpty()) {
            tools = buildDefaultTools()
            healthToolDao.insertHealthTools(tools)
        }
        // setValue requires the main thread. This holds when the method is reached through init on
        // a main-thread construction.
        healthTools.setValue(tools)
    }


    // 更新课程阅读状态
    fun updateCoure(recordId: Int, duration: Int) {

        // Only recordId and duration are filled in on the request body. CourseReadCallback ignores
        // the result, so the caller learns nothing about success or failure.
        val body = CourseEntity()
        body.recordId = recordId
        body.duration = duration
        API.instance.createService(HomePageApiService::class.java)
            .updateCourseReadStatus(body.toRequestBody())
            .enqueue(CourseReadCallback())
    }

    /**
     * Fires four independent requests in sequence without waiting on any of them. The warning
     * count, device list, steps and first page of user risks each update their own LiveData as
     * they return.
     */
    fun refreshAll() {
        forewarningToday()
        qryDeviceListByUid()
        stepFetchToday()
        loadUserRisks(1)
    }

    private class CourseReadCallback : API.BaseResponseCallback<Any>() {
        override fun onSuccess(data: Any) {
        }
    }


    // 更新健康工具栏状态
    fun updateHealthToolsByItem(item: HomePageToolEntity) {

        Log.e("xyz", "updateHealthToolsByItem: " + item)
        // Flips 0 to 1 and any other value to 0. This changes the passed item in place, before the
        // request is sent.
        item.status = if (item.status == 0) 1 else 0
        // The server lists are edited in place after a safe cast. If toolsData has no value yet,
        // both casts give null and nothing is moved, but the request is still sent.
        val show = toolsData.value?.showList as? MutableList<HomePageToolEntity>
        val unShow = toolsData.value?.unShowList as? MutableList<HomePageToolEntity>
        val toolType = item.type
        // The tool is matched by type, not by identity. It leaves whichever list holds it and is
        // appended to the other. For example, with showList types [1,3] and unShowList types [2],
        // toggling type 3 gives showList [1] and unShowList [2,3], and the request carries exactly
        // those type lists.
        val showTool = show?.firstOrNull { it.type == toolType }
        val unShowTool = unShow?.firstOrNull { it.type == toolType }
        if (showTool != null) {
            show?.remove(showTool)
            unShow?.add(showTool)
        } else if (unShowTool != null) {
            unShow?.remove(unShowTool)
            show?.add(unShowTool)
        }
        // Built after the move, from the same list objects that were just edited, so the request
        // reflects the new arrangement.
        val req = HomePageUpdateRequest(
            showList = toolsData.value?.showList?.map { it.type },
            unShowList = toolsData.value?.unShowList?.map { it.type }
        )
        setStatusLoading()
        API.instance.createService(HomePageApiService::class.java)
            .editTools(req.toRequestBody())
            .enqueue(object : BaseResponseCallback<Any>() {
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtils.showMessage(message)
                    setStatusIdle()
                }

                // On success the loading state is left on. loadToolsData reloads the server's view
                // and clears it in its own onRequestFinished.
                override fun onSuccess(data: Any) {
                    loadToolsData()
                }
            })
    }

    fun loadToolsData() {
        // Replaces toolsData with the server's arrangement, which is the step that overwrites the
        // in-place edits made by updateHealthToolsByItem. The loading state is cleared in
        // onRequestFinished, not in onSuccess alone.
        API.instance.createService(HomePageApiService::class.java)
            .fetchToolsData()
            .enqueue(object : BaseResponseCallback<HomePageToolsResponse>() {
                override fun onSuccess(data: HomePageToolsResponse) {
                    toolsData.setValue(data)
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtils.showMessage(message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }
            })
    }

    fun fetchCourseDetail(courseId: String?) {

        // A null or empty id returns before setStatusLoading, so no loading state is raised and
        // courseDetail is left unchanged.
        if (courseId == null || courseId == "") return
        setStatusLoading()
        API.instance.createService(HomePageApiService::class.java)
            .fetchCourseDetail(courseId)
            .enqueue(object : BaseResponseCallback<HomePageCourseEntity>() {
                override fun onSuccess(data: HomePageCourseEntity) {
                    courseDetail.setValue(data)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }
            })
    }

    fun fetchCourseRecord() {
        // No failure handling here beyond the base callback. courseRecords only changes when a
        // response succeeds.
        API.instance.createService(HomePageApiService::class.java)
            .fetchCourseRecordData()
            .enqueue(object : BaseResponseCallback<List<CourseRecordEntity>>() {
                override fun onSuccess(data: List<CourseRecordEntity>) {
                    courseRecords.setValue(data)
                }
            })
    }


    // 今日走步记录
    fun stepFetchToday() {

        val today: String = CalendarDate.today().toString()
        today.split("-")
        // The query covers the current calendar day, formatted by DailyRecordQuery with an empty
        // unionId.
        val request: QueryDailyEntity = DailyRecordQuery(Date(CalendarDate.today().toMillis()))
        stepApi.fetchDateByDay(request.toQueryMap())
            .enqueue(object : BaseResponseCallback<StepEntity>() {
                override fun onSuccess(data: StepEntity) {
                    // The merge must come before setValue so observers never see a server count
                    // below the phone count.
                    applyStepGoal(data)
                    stepData.setValue(data)
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    ToastUtils.showMessage(message)
                }

                override fun onRequestFinished() {
                    super.onRequestFinished()
                    setStatusIdle()
                }
            })
    }

    // 报告文件列表
    fun fetchAllReports(page: Int, size: Int, reportType: String) {
        // The loading state is cleared in both onSuccess and onFailed here, instead of in
        // onRequestFinished as the other loaders do.
        setStatusLoading()
        API.instance.createService(ReportApiService::class.java).getReportFileList(
            page,
            size,
            reportType
        ).enqueue(object : BaseResponseCallback<ReportDataList>() {
            override fun onSuccess(datatemp: ReportDataList) {
                // Only the data list inside ReportDataList is kept, and any other fields of the
                // response are dropped.
                reportFiles.value = datatemp.data
                setStatusIdle()
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                ToastUtils.showMessage(message)
                setStatusIdle()
            }
        })
    }

    // 查询设备列表
    fun qryDeviceListByUid() {

        // The device list is requested with an empty string argument.
        API.instance.createService(HealthInfoApiService::class.java).getDeviceList("")
            .enqueue(object : BaseResponseCallback<List<DeviceEntity>>() {
                override fun onSuccess(data: List<DeviceEntity>) {
                    // The LiveData is updated before DevicePrefs.syncRemoteDevices receives the
                    // same list, so observers are notified before the stored device records are
                    // synced.
                    deviceList.value = data
                    DevicePrefs.syncRemoteDevices(data)
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                }
            })
    }

    // 视频引导列表
    fun getVideoGuidesLiveData(): MutableLiveData<List<VideoItem>> = videoGuides

    /**
     * Declared below init, which is harmless because init does not touch it. It is only filled by
     * loadVideoGuides.
     */
    private val videoGuides: MutableLiveData<List<VideoItem>> = MutableLiveData<List<VideoItem>>()


    companion object {

        // Resolved once, when the companion object is first initialised, from the application's
        // resources at that moment. Its order defines the default tool order and must stay aligned
        // with healthIconIds.
        private val healthToolNames: Array<String> = arrayOf<String>(
            BaseApplication.getInstance().getString(R.string.weight),//体重
            BaseApplication.getInstance().getString(R.string.blood_pressure),//血压
            BaseApplication.getInstance().getString(R.string.blood_glucose),//血糖
            BaseApplication.getInstance().getString(R.string.sleep),//睡眠
            BaseApplication.getInstance().getString(R.string.medication_records),//用药记录
            BaseApplication.getInstance().getString(R.string.heart_rate),//心率
            BaseApplication.getInstance().getString(R.string.blood_oxygen)//血氧
        )

        // 健康工具跳转
        private val activityByToolType: HashMap<Int?, Class<*>?> = hashMapOf<Int?, Class<*>?>(
            Pair<Int?, Class<WeightActivity>?>(1, WeightActivity::class.java),
            Pair<Int?, Class<BloodPressureActivity>?>(2, BloodPressureActivity::class.java),
            Pair<Int?, Class<BloodGlucoseActivity>?>(3, BloodGlucoseActivity::class.java),
            Pair<Int?, Class<SleepActivity>?>(4, SleepActivity::class.java),
            Pair<Int?, Class<MedicationManagerActivity>?>(5, MedicationManagerActivity::class.java),
            Pair<Int?, Class<HeartRateActivity>?>(6, HeartRateActivity::class.java),
            Pair<Int?, Class<SaO2Activity>?>(7, SaO2Activity::class.java)
        )
    }

    /**
     * Supplies the fields that QueryDailyEntity.toQueryMap needs. The date is formatted once, at
     * construction, as a zero-padded year-month-day string using the default locale and time zone.
     */
    private class DailyRecordQuery(date: Date) : QueryDailyEntity {
        override var recordDate: String =
            SimpleDateFormat("yyyy-MM-dd").format(date)
        override var unionId: String = ""
    }
}
