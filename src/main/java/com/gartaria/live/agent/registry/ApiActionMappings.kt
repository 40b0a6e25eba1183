/*
 * Builds a fixed catalogue of AgentActionMapping records. Each record ties a string id, a Chinese
 * title, an AgentDomain and an AgentRiskLevel to one API call, described by service class name,
 * method name, HTTP verb and relative path. Entries are grouped in private lists, one per service
 * class. Every entry is built through apiGet or apiPost, which fix the verb and fill in defaults
 * before passing everything to api, the one place here that constructs a mapping. The public all
 * property joins the 24 lists once, lazily, in a fixed order. Nothing in this object sends a
 * request; the records are plain data for whatever reads all.
 */
package com.gartaria.live.agent.registry

/**
 * As a Kotlin object, its property initialisers run once, top to bottom, when the object is first
 * accessed, and that order is why all has to stay lazy. Only all is public, so from outside the
 * per-service groups are visible only as slices of that one list.
 */
object ApiActionMappings {

    /**
     * This must stay "by lazy". all is declared above the private lists, and object properties
     * initialise in declaration order. An eager initialiser would therefore read dietActions and
     * the rest while they are still null on the JVM, and addAll would throw a
     * NullPointerException. With lazy, the block runs on the first read, after the object has
     * finished initialising. Kotlin's default synchronized mode means concurrent first reads build
     * it only once, and every later read returns the same list instance.
     */
    val all: List<AgentActionMapping> by lazy {
        // buildList returns a read-only List ordered exactly by the addAll calls, and within each
        // group by the order written in its listOf. Nothing removes duplicates. Several paths
        // repeat across entries: warning/count under HomePageApiService and ForewarningApiService,
        // user/base/info under UserInfoApiService and ForewarningApiService, and
        // indicator/user/getReportFileList under HealthInfoApiService and ReportApiService. A path
        // string therefore does not pick out one entry; those pairs differ by id and by service
        // class.
        buildList {
            // This is the first group appended. Each addAll adds that group's elements in the
            // group's own order, so all begins with the four diet entries.
            addAll(dietActions)
            addAll(deviceActions)
            addAll(stepActions)
            // FAMILY entries are split across groups. Three come from familyActions here and more
            // from healthInfoActions and userInfoActions further down, so they are not adjacent in
            // all.
            addAll(familyActions)
            // HOME entries likewise come from two groups, this one and healthInfoActions. Four
            // other groups sit between them in all.
            addAll(homePageActions)
            addAll(bloodGlucoseActions)
            addAll(sleepActions)
            addAll(motionActions)
            addAll(entryInterpretationActions)
            // This group is added by service, not by domain. Its entries carry seven different
            // AgentDomain values, so they land in all next to each other while belonging to
            // unrelated domains.
            addAll(healthInfoActions)
            addAll(messageActions)
            addAll(otaActions)
            addAll(huaweiAuthActions)
            addAll(vipActions)
            // HEALTH_BLOOD_PRESSURE entries come from this group and from the two health-info
            // entries appended earlier, so that domain is not contiguous in all either.
            addAll(bloodPressureActions)
            addAll(weightActions)
            // loginActions is the only group with entries whose requiresLogin is false; eleven of
            // its seventeen entries set it that way.
            addAll(loginActions)
            addAll(userInfoActions)
            addAll(medicationActions)
            // FOREWARNING entries come from this group and from warningProgress in
            // healthInfoActions.
            addAll(forewarningActions)
            addAll(heartRateActions)
            addAll(sao2Actions)
            // REPORT entries come from this group and from four entries in healthInfoActions.
            addAll(reportActions)
            // This is the last group appended. A new group must be declared as a private val and
            // also added here, because nothing collects the private lists automatically.
            addAll(appSettingActions)
        }
    }

    /**
     * Four HEALTH_DIET entries on DietApiService: three GETs and one POST. api_diet_add is a POST
     * but passes no risk, so apiPost's default leaves it at AgentRiskLevel.READ. Risk comes only
     * from the argument and is never inferred from the verb or the id. None of the four declares
     * requiredParams.
     */
    private val dietActions = listOf(
        apiGet(
            id = "api_diet_fetch_daily",
            titleZh = "按日获取膳食分析",
            domain = AgentDomain.HEALTH_DIET,
            serviceClass = "DietApiService",
            methodName = "fetchDietForDay",
            path = "indicator/user/diet/data/daily"
        ),
        apiGet(
            id = "api_diet_fetch_category",
            titleZh = "获取食物分类",
            domain = AgentDomain.HEALTH_DIET,
            serviceClass = "DietApiService",
            methodName = "fetchDietCategory",
            path = "indicator/user/diet/data/food/category"
        ),
        apiGet(
            id = "api_diet_fetch_monthly",
            titleZh = "按范围获取膳食记录",
            domain = AgentDomain.HEALTH_DIET,
            serviceClass = "DietApiService",
            methodName = "fetchDietRecordData",
            path = "indicator/user/diet/data/monthly"
        ),
        apiPost(
            id = "api_diet_add",
            titleZh = "记录饮食",
            domain = AgentDomain.HEALTH_DIET,
            serviceClass = "DietApiService",
            methodName = "addDiet",
            path = "indicator/user/diet/data/add"
        )
    )

    /**
     * Eighteen entries, all on DeviceApiService, spread over HEALTH_ECG_CLOUD, HEALTH_HEART_RATE,
     * OTHER and BLE, so one service class does not imply one domain. Only sos, tumble,
     * symptom_record, connect and disconnect pass WRITE. The seven other POSTs (the ECG save
     * v2/v3/v4, batch save, historicalFiltering, updateHeartRate and the offline push) omit risk
     * and so get READ. The fetchEcgAnalysis path contains a literal {ecgDataId} placeholder that
     * is stored as written; nothing in this object substitutes it.
     */
    private val deviceActions = listOf(
        apiGet(
            id = "api_device_fetch_ecg_page",
            titleZh = "分页获取心电历史",
            domain = AgentDomain.HEALTH_ECG_CLOUD,
            serviceClass = "DeviceApiService",
            methodName = "fetchECGRecord",
            path = "indicator/user/ecg/page"
        ),
        apiPost(
            id = "api_device_save_ecg_v2",
            titleZh = "保存心电 v2",
            domain = AgentDomain.HEALTH_ECG_CLOUD,
            serviceClass = "DeviceApiService",
            methodName = "saveEcgInfo",
            path = "indicator/user/ecg/save/v2"
        ),
        apiPost(
            id = "api_device_save_ecg_v3",
            titleZh = "保存压缩心电 v3",
            domain = AgentDomain.HEALTH_ECG_CLOUD,
            serviceClass = "DeviceApiService",
            methodName = "saveZipEcgInfo",
            path = "indicator/user/ecg/save/v3"
        ),
        apiPost(
            id = "api_device_upload_ecg_v4",
            titleZh = "上传心电 v4",
            domain = AgentDomain.HEALTH_ECG_CLOUD,
            serviceClass = "DeviceApiService",
            methodName = "uploadEcgServer",
            path = "indicator/user/ecg/save/v4"
        ),
        apiPost(
            id = "api_device_save_ecg_batch",
            titleZh = "批量保存心电",
            domain = AgentDomain.HEALTH_ECG_CLOUD,
            serviceClass = "DeviceApiService",
            methodName = "saveEcgInfoBatch",
            path = "indicator/user/ecg/batch/save"
        ),
        apiGet(
            id = "api_device_fetch_ecg_analysis",
            titleZh = "获取心电分析结果",
            domain = AgentDomain.HEALTH_ECG_CLOUD,
            serviceClass = "DeviceApiService",
            methodName = "fetchEcgAnalysis",
            path = "indicator/user/ecg/analysis/{ecgDataId}"
        ),
        apiPost(
            id = "api_device_historical_filter",
            titleZh = "历史数据字典筛选",
            domain = AgentDomain.HEALTH_ECG_CLOUD,
            serviceClass = "DeviceApiService",
            methodName = "historicalFiltering",
            path = "dict/listByCode"
        ),
        apiPost(
            id = "api_device_sync_heart_rate",
            titleZh = "实时上传心率",
            domain = AgentDomain.HEALTH_HEART_RATE,
            serviceClass = "DeviceApiService",
            methodName = "updateHeartRate",
            path = "indicator/user/heart-rate/data/sync"
        ),
        apiPost(
            id = "api_device_sos",
            titleZh = "SOS 紧急求助",
            domain = AgentDomain.OTHER,
            serviceClass = "DeviceApiService",
            methodName = "sosLocation",
            path = "user/sos/location",
            risk = AgentRiskLevel.WRITE
        ),
        apiPost(
            id = "api_device_tumble",
            titleZh = "算法跌倒上报",
            domain = AgentDomain.OTHER,
            serviceClass = "DeviceApiService",
            methodName = "reportTumble",
            path = "user/tumble",
            risk = AgentRiskLevel.WRITE
        ),
        apiPost(
            id = "api_device_symptom_record",
            titleZh = "症状自查确认",
            domain = AgentDomain.OTHER,
            serviceClass = "DeviceApiService",
            methodName = "recordSymptom",
            path = "user/symptom/record",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_device_fetch_ecg_analysis_get",
            titleZh = "获取心电分析报告",
            domain = AgentDomain.HEALTH_ECG_CLOUD,
            serviceClass = "DeviceApiService",
            methodName = "getFetchEcgAnalysis",
            path = "indicator/user/ecg/analysis/get"
        ),
        apiGet(
            id = "api_device_fetch_ecg_latest",
            titleZh = "用户最新心电摘要",
            domain = AgentDomain.HEALTH_ECG_CLOUD,
            serviceClass = "DeviceApiService",
            methodName = "getLatestUserEcg",
            path = "indicator/user/ecg/latest"
        ),
        apiGet(
            id = "api_device_trigger_ecg_analysis",
            titleZh = "触发心电机器解读",
            domain = AgentDomain.HEALTH_ECG_CLOUD,
            serviceClass = "DeviceApiService",
            methodName = "triggerEcgAnalysis",
            path = "indicator/user/ecg/analysis/trigger"
        ),
        apiPost(
            id = "api_device_offline_uploaded_push",
            titleZh = "离线同步完成 Push 通知",
            domain = AgentDomain.HEALTH_ECG_CLOUD,
            serviceClass = "DeviceApiService",
            methodName = "notifyOfflineUploadedPush",
            path = "indicator/user/ecg/offline/uploaded/push"
        ),
        apiPost(
            id = "api_device_connect",
            titleZh = "连接设备上报",
            domain = AgentDomain.BLE,
            serviceClass = "DeviceApiService",
            methodName = "connectDevice",
            path = "userDevice/link",
            risk = AgentRiskLevel.WRITE
        ),
        apiPost(
            id = "api_device_disconnect",
            titleZh = "断开设备上报",
            domain = AgentDomain.BLE,
            serviceClass = "DeviceApiService",
            methodName = "disconnectDevice",
            path = "userDevice/off",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_device_power",
            titleZh = "查询设备电量（云端）",
            domain = AgentDomain.BLE,
            serviceClass = "DeviceApiService",
            methodName = "devicePower",
            path = "userDevice/power"
        )
    )

    /**
     * Five HEALTH_STEP entries on StepApiService: three READ GETs by day, week and month, then two
     * WRITE POSTs, editTargetStep and syncStepData. The three GET paths differ only in their last
     * segment (daily, weekly, monthly). The same pattern recurs in the sleep, blood glucose, blood
     * pressure, weight, heart rate and blood oxygen groups below.
     */
    private val stepActions = listOf(
        apiGet(
            id = "api_step_fetch_daily",
            titleZh = "按日获取步数",
            domain = AgentDomain.HEALTH_STEP,
            serviceClass = "StepApiService",
            methodName = "fetchDateByDay",
            path = "indicator/user/steps/data/daily"
        ),
        apiGet(
            id = "api_step_fetch_weekly",
            titleZh = "按周获取步数",
            domain = AgentDomain.HEALTH_STEP,
            serviceClass = "StepApiService",
            methodName = "fetchDateByWeek",
            path = "indicator/user/steps/data/weekly"
        ),
        apiGet(
            id = "api_step_fetch_monthly",
            titleZh = "按月获取步数",
            domain = AgentDomain.HEALTH_STEP,
            serviceClass = "StepApiService",
            methodName = "fetchDateByMonth",
            path = "indicator/user/steps/data/monthly"
        ),
        apiPost(
            id = "api_step_edit_target",
            titleZh = "修改步数目标",
            domain = AgentDomain.HEALTH_STEP,
            serviceClass = "StepApiService",
            methodName = "editTargetStep",
            path = "indicator/user/steps/data/target/modify",
            risk = AgentRiskLevel.WRITE
        ),
        apiPost(
            id = "api_step_sync",
            titleZh = "同步步数数据",
            domain = AgentDomain.HEALTH_STEP,
            serviceClass = "StepApiService",
            methodName = "syncStepData",
            path = "indicator/user/steps/data/sync",
            risk = AgentRiskLevel.WRITE
        )
    )

    /**
     * Three FAMILY entries on FamilyApiService: bindUser and updateUser are WRITE POSTs, and
     * messageList is a READ GET. Further FAMILY entries live in healthInfoActions and
     * userInfoActions, so this list alone is not the whole FAMILY domain.
     */
    private val familyActions = listOf(
        apiPost(
            id = "api_family_bind_user",
            titleZh = "绑定用户",
            domain = AgentDomain.FAMILY,
            serviceClass = "FamilyApiService",
            methodName = "bindUser",
            path = "bind/user",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_family_message_list",
            titleZh = "绑定消息列表",
            domain = AgentDomain.FAMILY,
            serviceClass = "FamilyApiService",
            methodName = "messageList",
            path = "bind/mes"
        ),
        apiPost(
            id = "api_family_update_status",
            titleZh = "更新绑定状态",
            domain = AgentDomain.FAMILY,
            serviceClass = "FamilyApiService",
            methodName = "updateUser",
            path = "bind/status/update",
            risk = AgentRiskLevel.WRITE
        )
    )

    /**
     * Twelve HOME entries on HomePageApiService: ten READ GETs and two WRITE POSTs, editTools and
     * updateCourseReadStatus. The fetchCourseDetail path holds a {courseUid} placeholder, kept
     * verbatim. fetchWarningCount uses warning/count, the same path string as
     * ForewarningApiService.homeForewarningstatus; only id, domain and service class tell the two
     * apart.
     */
    private val homePageActions = listOf(
        apiGet(
            id = "api_home_fetch_task_today",
            titleZh = "今日健康任务",
            domain = AgentDomain.HOME,
            serviceClass = "HomePageApiService",
            methodName = "fetchTaskForToday",
            path = "user/health/data/task"
        ),
        apiGet(
            id = "api_home_fetch_tools",
            titleZh = "首页工具列表",
            domain = AgentDomain.HOME,
            serviceClass = "HomePageApiService",
            methodName = "fetchToolsData",
            path = "user/health/data/record/tools"
        ),
        apiPost(
            id = "api_home_edit_tools",
            titleZh = "修改工具显示",
            domain = AgentDomain.HOME,
            serviceClass = "HomePageApiService",
            methodName = "editTools",
            path = "user/health/data/record/tools/modify",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_home_fetch_recommend_course",
            titleZh = "推荐课程列表",
            domain = AgentDomain.HOME,
            serviceClass = "HomePageApiService",
            methodName = "fetchRecommendCourse",
            path = "indicator/user/course/recommend/list"
        ),
        apiGet(
            id = "api_home_fetch_video_list",
            titleZh = "首页视频列表",
            domain = AgentDomain.HOME,
            serviceClass = "HomePageApiService",
            methodName = "getVideoList",
            path = "indicator/user/getIndexVideoList"
        ),
        apiGet(
            id = "api_home_fetch_course_detail",
            titleZh = "课程详情",
            domain = AgentDomain.HOME,
            serviceClass = "HomePageApiService",
            methodName = "fetchCourseDetail",
            path = "indicator/user/course/data/{courseUid}"
        ),
        apiGet(
            id = "api_home_fetch_video_doctor_url",
            titleZh = "视频问诊 URL",
            domain = AgentDomain.HOME,
            serviceClass = "HomePageApiService",
            methodName = "fetchVideoDoctorUrl",
            path = "videoDoctor/getUrl"
        ),
        apiGet(
            id = "api_home_fetch_course_record",
            titleZh = "课程服务记录",
            domain = AgentDomain.HOME,
            serviceClass = "HomePageApiService",
            methodName = "fetchCourseRecordData",
            path = "user/health/data/service/course/list"
        ),
        apiPost(
            id = "api_home_update_course_read",
            titleZh = "更新课程已读",
            domain = AgentDomain.HOME,
            serviceClass = "HomePageApiService",
            methodName = "updateCourseReadStatus",
            path = "user/health/data/course/read",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_home_fetch_warning_count",
            titleZh = "风险状态数量",
            domain = AgentDomain.HOME,
            serviceClass = "HomePageApiService",
            methodName = "fetchWarningCount",
            path = "warning/count"
        ),
        apiGet(
            id = "api_home_fetch_guide",
            titleZh = "产品指南",
            domain = AgentDomain.HOME,
            serviceClass = "HomePageApiService",
            methodName = "getGuide",
            path = "app/getGuide"
        ),
        apiGet(
            id = "api_home_fetch_user_risk",
            titleZh = "首页最新风险消息",
            domain = AgentDomain.HOME,
            serviceClass = "HomePageApiService",
            methodName = "getUserRisk",
            path = "userRisk/list"
        )
    )

    /**
     * Nine HEALTH_BLOOD_GLUCOSE entries on BloodGlucoseApiService. api_bg_add is one of three
     * entries in all with requiredParams: a single ParamSpec named glucose of type FLOAT, passed
     * unchanged through apiPost and api into the mapping. The daily, weekly and monthly entries
     * name methods fetchBloodPressureByDaily, ByWeek and ByMonth as they stand. Their
     * blood-glucose path and service class are what separate them from the same-named entries in
     * bloodPressureActions.
     */
    private val bloodGlucoseActions = listOf(
        apiPost(
            id = "api_bg_add",
            titleZh = "添加血糖",
            domain = AgentDomain.HEALTH_BLOOD_GLUCOSE,
            serviceClass = "BloodGlucoseApiService",
            methodName = "addBloodGlucose",
            path = "indicator/user/blood-glucose/data/add",
            risk = AgentRiskLevel.WRITE,
            requiredParams = listOf(ParamSpec("glucose", AgentParamType.FLOAT, "血糖值(mmol/L)", true))
        ),
        apiGet(
            id = "api_bg_fetch_record_list",
            titleZh = "血糖记录列表",
            domain = AgentDomain.HEALTH_BLOOD_GLUCOSE,
            serviceClass = "BloodGlucoseApiService",
            methodName = "fetchBloodGlucoseData",
            path = "indicator/user/blood-glucose/data/record/list"
        ),
        apiGet(
            id = "api_bg_fetch_daily",
            titleZh = "按日查询血糖",
            domain = AgentDomain.HEALTH_BLOOD_GLUCOSE,
            serviceClass = "BloodGlucoseApiService",
            methodName = "fetchBloodPressureByDaily",
            path = "indicator/user/blood-glucose/data/daily"
        ),
        apiGet(
            id = "api_bg_fetch_weekly",
            titleZh = "按周查询血糖",
            domain = AgentDomain.HEALTH_BLOOD_GLUCOSE,
            serviceClass = "BloodGlucoseApiService",
            methodName = "fetchBloodPressureByWeek",
            path = "indicator/user/blood-glucose/data/weekly"
        ),
        apiGet(
            id = "api_bg_fetch_monthly",
            titleZh = "按月查询血糖",
            domain = AgentDomain.HEALTH_BLOOD_GLUCOSE,
            serviceClass = "BloodGlucoseApiService",
            methodName = "fetchBloodPressureByMonth",
            path = "indicator/user/blood-glucose/data/monthly"
        ),
        apiGet(
            id = "api_bg_fetch_plan",
            titleZh = "血糖监测计划",
            domain = AgentDomain.HEALTH_BLOOD_GLUCOSE,
            serviceClass = "BloodGlucoseApiService",
            methodName = "fetchBloodGlucosePlan",
            path = "indicator/user/blood-glucose/data/monitoring/plan"
        ),
        apiGet(
            id = "api_bg_fetch_detail",
            titleZh = "血糖记录详情",
            domain = AgentDomain.HEALTH_BLOOD_GLUCOSE,
            serviceClass = "BloodGlucoseApiService",
            methodName = "fetchAnalysisDetail",
            path = "indicator/user/blood-glucose/data/record/detail"
        ),
        apiGet(
            id = "api_bg_fetch_remind",
            titleZh = "血糖提醒设置",
            domain = AgentDomain.HEALTH_BLOOD_GLUCOSE,
            serviceClass = "BloodGlucoseApiService",
            methodName = "fetchNotifySetting",
            path = "indicator/user/blood-glucose/data/remind/info"
        ),
        apiPost(
            id = "api_bg_edit_remind",
            titleZh = "修改血糖提醒",
            domain = AgentDomain.HEALTH_BLOOD_GLUCOSE,
            serviceClass = "BloodGlucoseApiService",
            methodName = "editNotifySetting",
            path = "indicator/user/blood-glucose/data/remind/modify",
            risk = AgentRiskLevel.WRITE
        )
    )

    /**
     * Six HEALTH_SLEEP entries on SleepApiService; addSleepData is the only WRITE.
     * ecg24hParamSummary has domain HEALTH_SLEEP and a path under indicator/user/ecg. Domain and
     * path are set independently per entry, so neither can be derived from the other.
     */
    private val sleepActions = listOf(
        apiGet(
            id = "api_sleep_fetch_daily",
            titleZh = "按日获取睡眠",
            domain = AgentDomain.HEALTH_SLEEP,
            serviceClass = "SleepApiService",
            methodName = "fetchForDay",
            path = "indicator/user/sleeping/data/daily"
        ),
        apiGet(
            id = "api_sleep_fetch_weekly",
            titleZh = "按周获取睡眠",
            domain = AgentDomain.HEALTH_SLEEP,
            serviceClass = "SleepApiService",
            methodName = "fetchForWeek",
            path = "indicator/user/sleeping/data/weekly"
        ),
        apiGet(
            id = "api_sleep_fetch_monthly",
            titleZh = "按月获取睡眠",
            domain = AgentDomain.HEALTH_SLEEP,
            serviceClass = "SleepApiService",
            methodName = "fetchForMonth",
            path = "indicator/user/sleeping/data/monthly"
        ),
        apiPost(
            id = "api_sleep_add",
            titleZh = "添加睡眠数据",
            domain = AgentDomain.HEALTH_SLEEP,
            serviceClass = "SleepApiService",
            methodName = "addSleepData",
            path = "indicator/user/sleeping/data/add",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_sleep_fetch_music",
            titleZh = "助眠音乐列表",
            domain = AgentDomain.HEALTH_SLEEP,
            serviceClass = "SleepApiService",
            methodName = "fetchSleepMusic",
            path = "indicator/user/sleeping/aid/music"
        ),
        apiGet(
            id = "api_sleep_ecg_24h_summary",
            titleZh = "24h ECG 参数汇总",
            domain = AgentDomain.HEALTH_SLEEP,
            serviceClass = "SleepApiService",
            methodName = "ecg24hParamSummary",
            path = "indicator/user/ecg/24h-param/summary"
        )
    )

    /**
     * Four HEALTH_MOTION entries on MotionApiService: two READ GETs, one WRITE POST for adding,
     * and deleteMotionData. deleteMotionData is one of exactly four DESTRUCTIVE entries in all;
     * the others are deleteAccount, unBind and deleteMedicationNotify.
     */
    private val motionActions = listOf(
        apiGet(
            id = "api_motion_fetch_today",
            titleZh = "今日运动数据",
            domain = AgentDomain.HEALTH_MOTION,
            serviceClass = "MotionApiService",
            methodName = "fetchMotionForToday",
            path = "indicator/user/exercise/data/today"
        ),
        apiGet(
            id = "api_motion_fetch_record_list",
            titleZh = "运动记录列表",
            domain = AgentDomain.HEALTH_MOTION,
            serviceClass = "MotionApiService",
            methodName = "fetchMotionRecordData",
            path = "indicator/user/exercise/data/record/list"
        ),
        apiPost(
            id = "api_motion_delete",
            titleZh = "删除运动记录",
            domain = AgentDomain.HEALTH_MOTION,
            serviceClass = "MotionApiService",
            methodName = "deleteMotionData",
            path = "indicator/user/exercise/data/record/delete",
            risk = AgentRiskLevel.DESTRUCTIVE
        ),
        apiPost(
            id = "api_motion_add",
            titleZh = "保存运动数据",
            domain = AgentDomain.HEALTH_MOTION,
            serviceClass = "MotionApiService",
            methodName = "saveMotiionData",
            path = "indicator/user/exercise/data/add",
            risk = AgentRiskLevel.WRITE
        )
    )

    /**
     * Three ENTRY entries on EntryInterpretationApiService. getByName and getOtherVideo are POSTs
     * that omit risk, so they are READ. getVideoDetails is a GET whose path carries a {vid}
     * placeholder, left unresolved here.
     */
    private val entryInterpretationActions = listOf(
        apiPost(
            id = "api_entry_get_by_name",
            titleZh = "按名称查词条",
            domain = AgentDomain.ENTRY,
            serviceClass = "EntryInterpretationApiService",
            methodName = "getByName",
            path = "word/getByName"
        ),
        apiGet(
            id = "api_entry_video_detail",
            titleZh = "视频详情",
            domain = AgentDomain.ENTRY,
            serviceClass = "EntryInterpretationApiService",
            methodName = "getVideoDetails",
            path = "video/get/{vid}"
        ),
        apiPost(
            id = "api_entry_video_other",
            titleZh = "相关视频列表",
            domain = AgentDomain.ENTRY,
            serviceClass = "EntryInterpretationApiService",
            methodName = "getOtherVideo",
            path = "video/page/other"
        )
    )

    /**
     * Sixteen entries on HealthInfoApiService spanning seven domains. The health info read and
     * save use HEALTH_BLOOD_PRESSURE; the rest use HOME, REPORT, FOREWARNING, OTHER, BLE and
     * FAMILY. The two POSTs, saveHealthInfo and api_health_deepseek_ask, are WRITE, and all
     * fourteen GETs are READ. getReportFileList has the same path string as
     * ReportApiService.getReportFileList, so all holds two mappings, with different ids, for that
     * path.
     */
    private val healthInfoActions = listOf(
        apiGet(
            id = "api_health_fetch_info",
            titleZh = "获取健康档案",
            domain = AgentDomain.HEALTH_BLOOD_PRESSURE,
            serviceClass = "HealthInfoApiService",
            methodName = "fetchHealthInfo",
            path = "user/health/info"
        ),
        apiPost(
            id = "api_health_save_info",
            titleZh = "保存健康档案",
            domain = AgentDomain.HEALTH_BLOOD_PRESSURE,
            serviceClass = "HealthInfoApiService",
            methodName = "saveHealthInfo",
            path = "user/modify/health/info",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_health_fetch_service",
            titleZh = "首页健康服务",
            domain = AgentDomain.HOME,
            serviceClass = "HealthInfoApiService",
            methodName = "fetchHomePageHealthService",
            path = "user/health/service/info"
        ),
        apiGet(
            id = "api_health_fetch_analysis_daily",
            titleZh = "日分析报告",
            domain = AgentDomain.HOME,
            serviceClass = "HealthInfoApiService",
            methodName = "fetchAnalysisForDay",
            path = "user/health/data/analysis/daily"
        ),
        apiGet(
            id = "api_health_fetch_index_base",
            titleZh = "首页今日报告与风险",
            domain = AgentDomain.HOME,
            serviceClass = "HealthInfoApiService",
            methodName = "homefetchAnalysisForDay",
            path = "index/base/info"
        ),
        apiGet(
            id = "api_health_fetch_analysis_by_date",
            titleZh = "按日期范围日分析列表",
            domain = AgentDomain.HOME,
            serviceClass = "HealthInfoApiService",
            methodName = "userDataAnalysisDailyListByDate",
            path = "user/data/analysis/daily/list/by/date"
        ),
        apiGet(
            id = "api_health_fetch_week_summary",
            titleZh = "周报列表",
            domain = AgentDomain.REPORT,
            serviceClass = "HealthInfoApiService",
            methodName = "fetchWeekSummary",
            path = "user/health/data/weekly/report/list"
        ),
        apiGet(
            id = "api_health_fetch_service_report",
            titleZh = "健康服务报告列表",
            domain = AgentDomain.REPORT,
            serviceClass = "HealthInfoApiService",
            methodName = "fetchHealthReport",
            path = "user/health/data/service/report/list"
        ),
        apiGet(
            id = "api_health_warning_progress",
            titleZh = "风险进度计划",
            domain = AgentDomain.FOREWARNING,
            serviceClass = "HealthInfoApiService",
            methodName = "warningProgress",
            path = "warning/getWarningPlanListV2"
        ),
        apiGet(
            id = "api_health_get_pdf",
            titleZh = "获取 PDF 报告",
            domain = AgentDomain.REPORT,
            serviceClass = "HealthInfoApiService",
            methodName = "getPDF",
            path = "indicator/user/getReportFile"
        ),
        apiPost(
            id = "api_health_deepseek_ask",
            titleZh = "DeepSeek 问答",
            domain = AgentDomain.OTHER,
            serviceClass = "HealthInfoApiService",
            methodName = "deepSeekAsk",
            path = "deepSeek/ask",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_health_check_device_mode",
            titleZh = "检查单三导切换",
            domain = AgentDomain.BLE,
            serviceClass = "HealthInfoApiService",
            methodName = "getCheckDevice",
            path = "user/getDeviceInfo"
        ),
        apiGet(
            id = "api_health_get_oss_sts",
            titleZh = "获取 OSS STS",
            domain = AgentDomain.OTHER,
            serviceClass = "HealthInfoApiService",
            methodName = "getOssParam",
            path = "oss/getSts"
        ),
        apiGet(
            id = "api_health_get_report_file_list",
            titleZh = "24h 报告文件列表",
            domain = AgentDomain.REPORT,
            serviceClass = "HealthInfoApiService",
            methodName = "getReportFileList",
            path = "indicator/user/getReportFileList"
        ),
        apiGet(
            id = "api_health_get_device_list",
            titleZh = "用户设备列表",
            domain = AgentDomain.BLE,
            serviceClass = "HealthInfoApiService",
            methodName = "getDeviceList",
            path = "userDevice/list"
        ),
        apiGet(
            id = "api_health_get_bind_count",
            titleZh = "关注/绑定人数",
            domain = AgentDomain.FAMILY,
            serviceClass = "HealthInfoApiService",
            methodName = "getBindCount",
            path = "bind/getBindCount"
        )
    )

    /**
     * Seven MESSAGE entries on MessageApiService: the three read-marking POSTs are WRITE and the
     * four GETs are READ. api_message_read_category and api_message_read_all share the path
     * message/user/remind/read/all and differ only in id, title and methodName. A lookup keyed by
     * path cannot tell them apart.
     */
    private val messageActions = listOf(
        apiGet(
            id = "api_message_fetch_category",
            titleZh = "消息分类列表",
            domain = AgentDomain.MESSAGE,
            serviceClass = "MessageApiService",
            methodName = "fetchMessageCategoryList",
            path = "message/user/remind/category/list"
        ),
        apiGet(
            id = "api_message_fetch_remind_list",
            titleZh = "消息提醒列表",
            domain = AgentDomain.MESSAGE,
            serviceClass = "MessageApiService",
            methodName = "fetchMessageNotifyList",
            path = "message/user/remind/list"
        ),
        apiGet(
            id = "api_message_fetch_consult_list",
            titleZh = "消息咨询列表",
            domain = AgentDomain.MESSAGE,
            serviceClass = "MessageApiService",
            methodName = "fetchMessageConsultList",
            path = "message/user/consult/list"
        ),
        apiPost(
            id = "api_message_read_one",
            titleZh = "标记单条已读",
            domain = AgentDomain.MESSAGE,
            serviceClass = "MessageApiService",
            methodName = "updateMessageStatusByMessageId",
            path = "message/user/remind/read",
            risk = AgentRiskLevel.WRITE
        ),
        apiPost(
            id = "api_message_read_category",
            titleZh = "标记分类全部已读",
            domain = AgentDomain.MESSAGE,
            serviceClass = "MessageApiService",
            methodName = "updateMessageReadStatus",
            path = "message/user/remind/read/all",
            risk = AgentRiskLevel.WRITE
        ),
        apiPost(
            id = "api_message_read_all",
            titleZh = "标记全部已读",
            domain = AgentDomain.MESSAGE,
            serviceClass = "MessageApiService",
            methodName = "updateMessageAllReadStatus",
            path = "message/user/remind/read/all",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_message_unread_count",
            titleZh = "未读消息数",
            domain = AgentDomain.MESSAGE,
            serviceClass = "MessageApiService",
            methodName = "fetchMessageCount",
            path = "message/user/remind/unread/count"
        )
    )

    /**
     * A single READ GET on OTAApiService, and the only entry in all whose domain is OTA.
     */
    private val otaActions = listOf(
        apiGet(
            id = "api_ota_download",
            titleZh = "获取固件升级信息",
            domain = AgentDomain.OTA,
            serviceClass = "OTAApiService",
            methodName = "otaDownload",
            path = "app/firmwareUpdate"
        )
    )

    /**
     * Three HUAWEI_AUTH entries: two READ GETs, and the WRITE POST whose methodName is fetchUnAuth
     * as written. None overrides requiresLogin, so all three keep the default of true.
     */
    private val huaweiAuthActions = listOf(
        apiGet(
            id = "api_huawei_fetch_oauth_url",
            titleZh = "华为 OAuth URL",
            domain = AgentDomain.HUAWEI_AUTH,
            serviceClass = "HuaweiAuthApiService",
            methodName = "fetchAuth",
            path = "user/hw/oauth/url"
        ),
        apiGet(
            id = "api_huawei_fetch_scope",
            titleZh = "华为授权范围",
            domain = AgentDomain.HUAWEI_AUTH,
            serviceClass = "HuaweiAuthApiService",
            methodName = "fetchAuthRange",
            path = "user/hw/healthkit/auth/scope"
        ),
        apiPost(
            id = "api_huawei_cancel_auth",
            titleZh = "取消华为授权",
            domain = AgentDomain.HUAWEI_AUTH,
            serviceClass = "HuaweiAuthApiService",
            methodName = "fetchUnAuth",
            path = "user/hw/healthkit/cancel/auth",
            risk = AgentRiskLevel.WRITE
        )
    )

    /**
     * Five VIP entries on VIPApiService. getProductList and getProductsDetails share both the GET
     * verb and the path string payment/products; their records differ only in id, title and
     * methodName. createOrder is the only WRITE in this group; the order status and order list
     * lookups are READ.
     */
    private val vipActions = listOf(
        apiGet(
            id = "api_vip_product_list",
            titleZh = "权益商品列表",
            domain = AgentDomain.VIP,
            serviceClass = "VIPApiService",
            methodName = "getProductList",
            path = "payment/products"
        ),
        apiGet(
            id = "api_vip_product_detail",
            titleZh = "商品详情",
            domain = AgentDomain.VIP,
            serviceClass = "VIPApiService",
            methodName = "getProductsDetails",
            path = "payment/products"
        ),
        apiPost(
            id = "api_vip_create_order",
            titleZh = "创建订单",
            domain = AgentDomain.VIP,
            serviceClass = "VIPApiService",
            methodName = "createOrder",
            path = "payment/createOrder",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_vip_order_status",
            titleZh = "查询订单状态",
            domain = AgentDomain.VIP,
            serviceClass = "VIPApiService",
            methodName = "selectOrderStatus",
            path = "payment/order"
        ),
        apiGet(
            id = "api_vip_device_order_list",
            titleZh = "设备订单列表",
            domain = AgentDomain.VIP,
            serviceClass = "VIPApiService",
            methodName = "selectDeviceOrderList",
            path = "payment/orders"
        )
    )

    /**
     * Eight HEALTH_BLOOD_PRESSURE entries on BloodPressureApiService. api_bp_add declares two
     * required INT params, systolic then diastolic, kept in that list order. This group shares six
     * method names with bloodGlucoseActions: fetchAnalysisDetail, fetchBloodPressureByDaily,
     * ByWeek, ByMonth, fetchNotifySetting and editNotifySetting. methodName alone is therefore
     * ambiguous across all; serviceClass and path separate them.
     */
    private val bloodPressureActions = listOf(
        apiGet(
            id = "api_bp_fetch_detail",
            titleZh = "血压记录详情",
            domain = AgentDomain.HEALTH_BLOOD_PRESSURE,
            serviceClass = "BloodPressureApiService",
            methodName = "fetchAnalysisDetail",
            path = "indicator/user/blood-pressure/data/record/detail"
        ),
        apiPost(
            id = "api_bp_add",
            titleZh = "添加血压",
            domain = AgentDomain.HEALTH_BLOOD_PRESSURE,
            serviceClass = "BloodPressureApiService",
            methodName = "addBloodPressure",
            path = "indicator/user/blood-pressure/data/add",
            risk = AgentRiskLevel.WRITE,
            requiredParams = listOf(
                ParamSpec("systolic", AgentParamType.INT, "收缩压(高压)", true),
                ParamSpec("diastolic", AgentParamType.INT, "舒张压(低压)", true)
            )
        ),
        apiGet(
            id = "api_bp_fetch_daily",
            titleZh = "按日查询血压",
            domain = AgentDomain.HEALTH_BLOOD_PRESSURE,
            serviceClass = "BloodPressureApiService",
            methodName = "fetchBloodPressureByDaily",
            path = "indicator/user/blood-pressure/data/daily"
        ),
        apiGet(
            id = "api_bp_fetch_weekly",
            titleZh = "按周查询血压",
            domain = AgentDomain.HEALTH_BLOOD_PRESSURE,
            serviceClass = "BloodPressureApiService",
            methodName = "fetchBloodPressureByWeek",
            path = "indicator/user/blood-pressure/data/weekly"
        ),
        apiGet(
            id = "api_bp_fetch_monthly",
            titleZh = "按月查询血压",
            domain = AgentDomain.HEALTH_BLOOD_PRESSURE,
            serviceClass = "BloodPressureApiService",
            methodName = "fetchBloodPressureByMonth",
            path = "indicator/user/blood-pressure/data/monthly"
        ),
        apiGet(
            id = "api_bp_fetch_record_list",
            titleZh = "血压记录列表",
            domain = AgentDomain.HEALTH_BLOOD_PRESSURE,
            serviceClass = "BloodPressureApiService",
            methodName = "fetchRecordData",
            path = "indicator/user/blood-pressure/data/record/list"
        ),
        apiGet(
            id = "api_bp_fetch_remind",
            titleZh = "血压提醒设置",
            domain = AgentDomain.HEALTH_BLOOD_PRESSURE,
            serviceClass = "BloodPressureApiService",
            methodName = "fetchNotifySetting",
            path = "indicator/user/blood-pressure/data/remind/info"
        ),
        apiPost(
            id = "api_bp_edit_remind",
            titleZh = "修改血压提醒",
            domain = AgentDomain.HEALTH_BLOOD_PRESSURE,
            serviceClass = "BloodPressureApiService",
            methodName = "editNotifySetting",
            path = "indicator/user/blood-pressure/data/remind/modify",
            risk = AgentRiskLevel.WRITE
        )
    )

    /**
     * Six HEALTH_WEIGHT entries on WeightApiService. Sync and add are WRITE POSTs, and
     * api_weight_add requires one FLOAT param named weight. The GETs are listed daily, monthly,
     * weekly, and that order carries into all unchanged.
     */
    private val weightActions = listOf(
        apiPost(
            id = "api_weight_sync",
            titleZh = "同步体重",
            domain = AgentDomain.HEALTH_WEIGHT,
            serviceClass = "WeightApiService",
            methodName = "syncWeightData",
            path = "indicator/user/weight/data/sync",
            risk = AgentRiskLevel.WRITE
        ),
        apiPost(
            id = "api_weight_add",
            titleZh = "添加体重",
            domain = AgentDomain.HEALTH_WEIGHT,
            serviceClass = "WeightApiService",
            methodName = "saveWeightData",
            path = "indicator/user/weight/data/add",
            risk = AgentRiskLevel.WRITE,
            requiredParams = listOf(ParamSpec("weight", AgentParamType.FLOAT, "体重(kg)", true))
        ),
        apiGet(
            id = "api_weight_fetch_daily",
            titleZh = "按日体重",
            domain = AgentDomain.HEALTH_WEIGHT,
            serviceClass = "WeightApiService",
            methodName = "fetchDataByDay",
            path = "indicator/user/weight/data/daily"
        ),
        apiGet(
            id = "api_weight_fetch_monthly",
            titleZh = "按月体重",
            domain = AgentDomain.HEALTH_WEIGHT,
            serviceClass = "WeightApiService",
            methodName = "fetchDataByMonth",
            path = "indicator/user/weight/data/monthly"
        ),
        apiGet(
            id = "api_weight_fetch_weekly",
            titleZh = "按周体重",
            domain = AgentDomain.HEALTH_WEIGHT,
            serviceClass = "WeightApiService",
            methodName = "fetchDataByWeek",
            path = "indicator/user/weight/data/weekly"
        ),
        apiGet(
            id = "api_weight_fetch_record_list",
            titleZh = "体重记录列表",
            domain = AgentDomain.HEALTH_WEIGHT,
            serviceClass = "WeightApiService",
            methodName = "fetchRecordData",
            path = "indicator/user/weight/data/record/list"
        )
    )

    /**
     * Seventeen ACCOUNT entries on ILoginApiService, every one a WRITE POST. Eleven set
     * requiresLogin = false, the only such entries in all. The six that keep the default true are
     * loginUserWxUnBinding, userWxBinding, fetchModifySmsCode, modifyPassword, modifyPhoneNumber
     * and switchOri. The path prefix does not decide this: login/user/wx/unbinding and
     * login/user/wx/binding/code start with login/ yet still require login.
     */
    private val loginActions = listOf(
        apiPost(
            id = "api_login_one_key",
            titleZh = "一键登录",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "oneKeyLogin",
            path = "login/user/phone/auto",
            risk = AgentRiskLevel.WRITE,
            requiresLogin = false
        ),
        apiPost(
            id = "api_login_confirm",
            titleZh = "确认登录",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "confirmLogin",
            path = "login/user/confirm",
            risk = AgentRiskLevel.WRITE,
            requiresLogin = false
        ),
        apiPost(
            id = "api_login_account",
            titleZh = "账号密码登录",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "loginWithAccount",
            path = "login/user/account",
            risk = AgentRiskLevel.WRITE,
            requiresLogin = false
        ),
        apiPost(
            id = "api_login_wx_code",
            titleZh = "微信登录",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "loginUserWxCode",
            path = "login/user/wx/code",
            risk = AgentRiskLevel.WRITE,
            requiresLogin = false
        ),
        apiPost(
            id = "api_login_wx_bind_phone_code",
            titleZh = "微信绑手机发验证码",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "loginUserWxBindingPhoneCode",
            path = "login/user/wx/binding/phone-code",
            risk = AgentRiskLevel.WRITE,
            requiresLogin = false
        ),
        apiPost(
            id = "api_login_wx_bind",
            titleZh = "微信绑定手机号",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "loginUserWxBinding",
            path = "login/user/wx/binding",
            risk = AgentRiskLevel.WRITE,
            requiresLogin = false
        ),
        apiPost(
            id = "api_login_wx_unbind",
            titleZh = "微信解绑",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "loginUserWxUnBinding",
            path = "login/user/wx/unbinding",
            risk = AgentRiskLevel.WRITE
        ),
        apiPost(
            id = "api_login_wx_bind_code",
            titleZh = "登录态绑定微信",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "userWxBinding",
            path = "login/user/wx/binding/code",
            risk = AgentRiskLevel.WRITE
        ),
        apiPost(
            id = "api_login_wx_bind_validated",
            titleZh = "微信绑手机校验",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "loginUserWxBindingPhoneValidated",
            path = "login/user/wx/bind-phone/validated",
            risk = AgentRiskLevel.WRITE,
            requiresLogin = false
        ),
        apiPost(
            id = "api_login_send_sms",
            titleZh = "发送登录验证码",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "fetchSmsCode",
            path = "login/user/send/sms-code",
            risk = AgentRiskLevel.WRITE,
            requiresLogin = false
        ),
        apiPost(
            id = "api_login_modify_phone_sms",
            titleZh = "修改手机号验证码",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "fetchModifySmsCode",
            path = "user/send/modify/phone/sms-code",
            risk = AgentRiskLevel.WRITE
        ),
        apiPost(
            id = "api_login_forget_sms",
            titleZh = "忘记密码验证码",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "fetchForgetPasswordCode",
            path = "login/user/send/forget/sms-code",
            risk = AgentRiskLevel.WRITE,
            requiresLogin = false
        ),
        apiPost(
            id = "api_login_modify_password",
            titleZh = "修改密码",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "modifyPassword",
            path = "user/modify/password",
            risk = AgentRiskLevel.WRITE
        ),
        apiPost(
            id = "api_login_forget_confirm",
            titleZh = "忘记密码重置",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "modifyPasswordByForget",
            path = "login/user/forget/password/confirm",
            risk = AgentRiskLevel.WRITE,
            requiresLogin = false
        ),
        apiPost(
            id = "api_login_sms",
            titleZh = "验证码登录",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "loginWithSmsCode",
            path = "login/user/phone",
            risk = AgentRiskLevel.WRITE,
            requiresLogin = false
        ),
        apiPost(
            id = "api_login_modify_phone",
            titleZh = "确认修改手机号",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "modifyPhoneNumber",
            path = "user/modify/phone/confirm",
            risk = AgentRiskLevel.WRITE
        ),
        apiPost(
            id = "api_login_switch_org",
            titleZh = "切换机构登录",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "ILoginApiService",
            methodName = "switchOri",
            path = "user/replace/org/login",
            risk = AgentRiskLevel.WRITE
        )
    )

    /**
     * Eighteen entries on UserInfoApiService across ACCOUNT and FAMILY. Several GETs carry WRITE
     * (updateBindUserName, updateBindTime) or DESTRUCTIVE (unBind), so risk here is an explicit
     * per-entry choice, independent of the verb; deleteAccount is a DESTRUCTIVE POST. Some paths
     * start with a slash (/user/getMesList, /bind/createShareUrl and others) and some do not.
     * Nothing here normalises them, so the strings reach the mapping exactly as typed.
     */
    private val userInfoActions = listOf(
        apiGet(
            id = "api_user_fetch_basic",
            titleZh = "用户基础信息",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "UserInfoApiService",
            methodName = "fetchUserBasicInfo",
            path = "user/base/info"
        ),
        apiPost(
            id = "api_user_update_nickname",
            titleZh = "修改昵称",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "UserInfoApiService",
            methodName = "updateNickName",
            path = "user/modify/nick-name",
            risk = AgentRiskLevel.WRITE
        ),
        apiPost(
            id = "api_user_update_avatar",
            titleZh = "修改头像",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "UserInfoApiService",
            methodName = "modifyUserAvatar",
            path = "user/modify/avatar",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_user_fetch_target",
            titleZh = "健康目标",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "UserInfoApiService",
            methodName = "fetchMyTarget",
            path = "user/health/data/target"
        ),
        apiPost(
            id = "api_user_update_target",
            titleZh = "修改健康目标",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "UserInfoApiService",
            methodName = "updateMyTarget",
            path = "user/health/data/target/modify",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_user_fetch_org_list",
            titleZh = "机构列表",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "UserInfoApiService",
            methodName = "fetchUserOrg",
            path = "user/org/list"
        ),
        apiPost(
            id = "api_user_delete_account",
            titleZh = "申请注销账号",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "UserInfoApiService",
            methodName = "deleteAccount",
            path = "user/account/apply/nullify",
            risk = AgentRiskLevel.DESTRUCTIVE
        ),
        apiGet(
            id = "api_user_fetch_mes_list",
            titleZh = "亲情消息列表",
            domain = AgentDomain.FAMILY,
            serviceClass = "UserInfoApiService",
            methodName = "fetchMesList",
            path = "/user/getMesList"
        ),
        apiGet(
            id = "api_user_fetch_bind_info",
            titleZh = "绑定用户信息",
            domain = AgentDomain.FAMILY,
            serviceClass = "UserInfoApiService",
            methodName = "fetchBindUserInfo",
            path = "/user/getBindUserInfo"
        ),
        apiGet(
            id = "api_user_update_bind_nickname",
            titleZh = "更新绑定用户昵称",
            domain = AgentDomain.FAMILY,
            serviceClass = "UserInfoApiService",
            methodName = "updateBindUserName",
            path = "/user/updateBindUserNikeName",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_user_fetch_bind_list",
            titleZh = "绑定列表",
            domain = AgentDomain.FAMILY,
            serviceClass = "UserInfoApiService",
            methodName = "getBindList",
            path = "/user/getBindList"
        ),
        apiGet(
            id = "api_user_fetch_time_type_list",
            titleZh = "绑定时间类型",
            domain = AgentDomain.FAMILY,
            serviceClass = "UserInfoApiService",
            methodName = "getTimeList",
            path = "/user/getTimeTypeList"
        ),
        apiGet(
            id = "api_user_update_bind_time",
            titleZh = "更新绑定时间",
            domain = AgentDomain.FAMILY,
            serviceClass = "UserInfoApiService",
            methodName = "updateBindTime",
            path = "/user/updateTimeType",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_user_unbind",
            titleZh = "解除绑定",
            domain = AgentDomain.FAMILY,
            serviceClass = "UserInfoApiService",
            methodName = "unBind",
            path = "/user/unBind",
            risk = AgentRiskLevel.DESTRUCTIVE
        ),
        apiGet(
            id = "api_user_share_url",
            titleZh = "创建分享链接",
            domain = AgentDomain.FAMILY,
            serviceClass = "UserInfoApiService",
            methodName = "shareUrl",
            path = "/bind/createShareUrl"
        ),
        apiGet(
            id = "api_user_follow_status",
            titleZh = "关注状态",
            domain = AgentDomain.FAMILY,
            serviceClass = "UserInfoApiService",
            methodName = "userFollow",
            path = "user/base/userFollow"
        ),
        apiGet(
            id = "api_user_minie_url",
            titleZh = "小程序绑定 URL",
            domain = AgentDomain.FAMILY,
            serviceClass = "UserInfoApiService",
            methodName = "getMinieUrl",
            path = "bind/getMinieUrl"
        ),
        apiPost(
            id = "api_user_add_contacts",
            titleZh = "添加紧急联系人",
            domain = AgentDomain.ACCOUNT,
            serviceClass = "UserInfoApiService",
            methodName = "addContacts",
            path = "user/base/addUserAlternate",
            risk = AgentRiskLevel.WRITE
        )
    )

    /**
     * Nine HEALTH_MEDICATION entries on MedicationApiService: five READ GETs, three WRITE POSTs
     * (add, edit, mark used) and deleteMedicationNotify as DESTRUCTIVE. Paths split in two:
     * medication-used covers today, the daily and monthly records and marking use, while
     * medication-remind covers the reminder list, detail, add, edit and delete.
     */
    private val medicationActions = listOf(
        apiGet(
            id = "api_medication_fetch_today",
            titleZh = "今日待服药物",
            domain = AgentDomain.HEALTH_MEDICATION,
            serviceClass = "MedicationApiService",
            methodName = "fetchMedicationForToday",
            path = "indicator/user/medication-used/data/today"
        ),
        apiGet(
            id = "api_medication_fetch_record_daily",
            titleZh = "日服用记录",
            domain = AgentDomain.HEALTH_MEDICATION,
            serviceClass = "MedicationApiService",
            methodName = "fetchRecordForDay",
            path = "indicator/user/medication-used/data/record/daily"
        ),
        apiGet(
            id = "api_medication_fetch_record_monthly",
            titleZh = "月服用记录",
            domain = AgentDomain.HEALTH_MEDICATION,
            serviceClass = "MedicationApiService",
            methodName = "fetchRecordForMonth",
            path = "indicator/user/medication-used/data/record/monthly"
        ),
        apiGet(
            id = "api_medication_fetch_remind_list",
            titleZh = "服药提醒列表",
            domain = AgentDomain.HEALTH_MEDICATION,
            serviceClass = "MedicationApiService",
            methodName = "fetchNotifyData",
            path = "indicator/user/medication-remind/data/list"
        ),
        apiGet(
            id = "api_medication_fetch_remind_detail",
            titleZh = "服药提醒详情",
            domain = AgentDomain.HEALTH_MEDICATION,
            serviceClass = "MedicationApiService",
            methodName = "fetchNotifyDetail",
            path = "indicator/user/medication-remind/data/info"
        ),
        apiPost(
            id = "api_medication_add_remind",
            titleZh = "添加用药提醒",
            domain = AgentDomain.HEALTH_MEDICATION,
            serviceClass = "MedicationApiService",
            methodName = "addNotifyDetail",
            path = "indicator/user/medication-remind/data/add",
            risk = AgentRiskLevel.WRITE
        ),
        apiPost(
            id = "api_medication_edit_remind",
            titleZh = "编辑用药提醒",
            domain = AgentDomain.HEALTH_MEDICATION,
            serviceClass = "MedicationApiService",
            methodName = "updateNotifyDetail",
            path = "indicator/user/medication-remind/data/edit",
            risk = AgentRiskLevel.WRITE
        ),
        apiPost(
            id = "api_medication_mark_used",
            titleZh = "标记已服用",
            domain = AgentDomain.HEALTH_MEDICATION,
            serviceClass = "MedicationApiService",
            methodName = "editMedicationUsed",
            path = "indicator/user/medication-used/data/used",
            risk = AgentRiskLevel.WRITE
        ),
        apiPost(
            id = "api_medication_delete_remind",
            titleZh = "删除用药提醒",
            domain = AgentDomain.HEALTH_MEDICATION,
            serviceClass = "MedicationApiService",
            methodName = "deleteMedicationNotify",
            path = "indicator/user/medication-remind/data/delete",
            risk = AgentRiskLevel.DESTRUCTIVE
        )
    )

    /**
     * Seven FOREWARNING entries on ForewarningApiService. fetchUserBasicInfo reuses user/base/info
     * and homeForewarningstatus reuses warning/count, paths also mapped under UserInfoApiService
     * and HomePageApiService. getForewarningList and diseaseCount are POSTs left at READ, and
     * burialPoint is a WRITE POST. The two push-setting entries are GETs marked WRITE;
     * myPushSetting's path begins with a slash and familyPushSetting's does not.
     */
    private val forewarningActions = listOf(
        apiGet(
            id = "api_forewarning_user_basic",
            titleZh = "用户基础信息（预警页）",
            domain = AgentDomain.FOREWARNING,
            serviceClass = "ForewarningApiService",
            methodName = "fetchUserBasicInfo",
            path = "user/base/info"
        ),
        apiPost(
            id = "api_forewarning_page",
            titleZh = "分页风险列表",
            domain = AgentDomain.FOREWARNING,
            serviceClass = "ForewarningApiService",
            methodName = "getForewarningList",
            path = "warning/page"
        ),
        apiPost(
            id = "api_forewarning_burial_point",
            titleZh = "埋点上报",
            domain = AgentDomain.FOREWARNING,
            serviceClass = "ForewarningApiService",
            methodName = "burialPoint",
            path = "click/add",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_forewarning_home_count",
            titleZh = "首页风险数量",
            domain = AgentDomain.FOREWARNING,
            serviceClass = "ForewarningApiService",
            methodName = "homeForewarningstatus",
            path = "warning/count"
        ),
        apiPost(
            id = "api_forewarning_disease_count",
            titleZh = "风险类别统计",
            domain = AgentDomain.FOREWARNING,
            serviceClass = "ForewarningApiService",
            methodName = "diseaseCount",
            path = "warning/disease/count"
        ),
        apiGet(
            id = "api_forewarning_family_push",
            titleZh = "亲友风险推送开关",
            domain = AgentDomain.FOREWARNING,
            serviceClass = "ForewarningApiService",
            methodName = "familyPushSetting",
            path = "user/setLoveRiskFlag",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_forewarning_my_push",
            titleZh = "我的风险推送开关",
            domain = AgentDomain.FOREWARNING,
            serviceClass = "ForewarningApiService",
            methodName = "myPushSetting",
            path = "/user/setRiskFlag",
            risk = AgentRiskLevel.WRITE
        )
    )

    /**
     * Six HEALTH_HEART_RATE entries on HeartRateApiService; addHeartRate is the only WRITE and
     * declares no requiredParams. The heart-rate sync call sits in deviceActions as
     * DeviceApiService.updateHeartRate, so HEALTH_HEART_RATE entries come from two groups.
     */
    private val heartRateActions = listOf(
        apiGet(
            id = "api_hr_fetch_detail",
            titleZh = "心率记录详情",
            domain = AgentDomain.HEALTH_HEART_RATE,
            serviceClass = "HeartRateApiService",
            methodName = "fetchHeartRateDetail",
            path = "indicator/user/heart-rate/record/detail"
        ),
        apiPost(
            id = "api_hr_add",
            titleZh = "添加心率",
            domain = AgentDomain.HEALTH_HEART_RATE,
            serviceClass = "HeartRateApiService",
            methodName = "addHeartRate",
            path = "indicator/user/heart-rate/data/add",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_hr_fetch_daily",
            titleZh = "按日心率",
            domain = AgentDomain.HEALTH_HEART_RATE,
            serviceClass = "HeartRateApiService",
            methodName = "fetchDataForDay",
            path = "indicator/user/heart-rate/data/daily"
        ),
        apiGet(
            id = "api_hr_fetch_weekly",
            titleZh = "按周心率",
            domain = AgentDomain.HEALTH_HEART_RATE,
            serviceClass = "HeartRateApiService",
            methodName = "fetchDataForWeek",
            path = "indicator/user/heart-rate/data/weekly"
        ),
        apiGet(
            id = "api_hr_fetch_monthly",
            titleZh = "按月心率",
            domain = AgentDomain.HEALTH_HEART_RATE,
            serviceClass = "HeartRateApiService",
            methodName = "fetchDataForMonth",
            path = "indicator/user/heart-rate/data/monthly"
        ),
        apiGet(
            id = "api_hr_fetch_statistics",
            titleZh = "心率统计",
            domain = AgentDomain.HEALTH_HEART_RATE,
            serviceClass = "HeartRateApiService",
            methodName = "fetchHeart",
            path = "indicator/user/heart-rate/data/statistics"
        )
    )

    /**
     * Four HEALTH_SAO2 entries on SaO2ApiService, with paths under indicator/user/blood-oxygen.
     * addSao2Data is WRITE and, unlike the glucose, pressure and weight add entries, passes no
     * requiredParams. The three GETs cover day, week and month.
     */
    private val sao2Actions = listOf(
        apiPost(
            id = "api_sao2_add",
            titleZh = "添加血氧",
            domain = AgentDomain.HEALTH_SAO2,
            serviceClass = "SaO2ApiService",
            methodName = "addSao2Data",
            path = "indicator/user/blood-oxygen/data/add",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_sao2_fetch_daily",
            titleZh = "按日血氧",
            domain = AgentDomain.HEALTH_SAO2,
            serviceClass = "SaO2ApiService",
            methodName = "fetchDataByDay",
            path = "indicator/user/blood-oxygen/data/daily"
        ),
        apiGet(
            id = "api_sao2_fetch_weekly",
            titleZh = "按周血氧",
            domain = AgentDomain.HEALTH_SAO2,
            serviceClass = "SaO2ApiService",
            methodName = "fetchDataByWeek",
            path = "indicator/user/blood-oxygen/data/weekly"
        ),
        apiGet(
            id = "api_sao2_fetch_monthly",
            titleZh = "按月血氧",
            domain = AgentDomain.HEALTH_SAO2,
            serviceClass = "SaO2ApiService",
            methodName = "fetchDataByMonth",
            path = "indicator/user/blood-oxygen/data/monthly"
        )
    )

    /**
     * Three REPORT entries on ReportApiService, all GETs. createReport is marked WRITE, while
     * getReportFileList and getReportStatus are READ. getReportFileList repeats the path of
     * HealthInfoApiService.getReportFileList under a different id.
     */
    private val reportActions = listOf(
        apiGet(
            id = "api_report_file_list",
            titleZh = "24h 报告列表",
            domain = AgentDomain.REPORT,
            serviceClass = "ReportApiService",
            methodName = "getReportFileList",
            path = "indicator/user/getReportFileList"
        ),
        apiGet(
            id = "api_report_create",
            titleZh = "生成 24h 报告",
            domain = AgentDomain.REPORT,
            serviceClass = "ReportApiService",
            methodName = "createReport",
            path = "indicator/user/createReportFile",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_report_status",
            titleZh = "报告生成状态",
            domain = AgentDomain.REPORT,
            serviceClass = "ReportApiService",
            methodName = "getReportStatus",
            path = "indicator/user/getReportStatus"
        )
    )

    /**
     * Nine SETTINGS entries on AppSettingApiService. submitFeedBack and fetchEncryptContent are
     * WRITE POSTs. reset is a GET marked WRITE whose path lies under indicator/user/ecg while its
     * domain is SETTINGS. The remaining six are READ GETs.
     */
    private val appSettingActions = listOf(
        apiGet(
            id = "api_setting_oss_token",
            titleZh = "七牛/OSS Token",
            domain = AgentDomain.SETTINGS,
            serviceClass = "AppSettingApiService",
            methodName = "fetchOssToken",
            path = "app/upload/qiniu/token"
        ),
        apiGet(
            id = "api_setting_check_update",
            titleZh = "检测版本更新",
            domain = AgentDomain.SETTINGS,
            serviceClass = "AppSettingApiService",
            methodName = "checkUpdate",
            path = "app/version/update"
        ),
        apiPost(
            id = "api_setting_feedback",
            titleZh = "提交反馈",
            domain = AgentDomain.SETTINGS,
            serviceClass = "AppSettingApiService",
            methodName = "submitFeedBack",
            path = "user/app/used/feedback",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_setting_jump_content",
            titleZh = "跨 App 跳转内容",
            domain = AgentDomain.SETTINGS,
            serviceClass = "AppSettingApiService",
            methodName = "fetchJumpContent",
            path = "user/get/app/jump/content"
        ),
        apiPost(
            id = "api_setting_store_bind",
            titleZh = "商城用户绑定",
            domain = AgentDomain.SETTINGS,
            serviceClass = "AppSettingApiService",
            methodName = "fetchEncryptContent",
            path = "user/form/store/bind",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_setting_reset_daily_analysis",
            titleZh = "重置日分析报告",
            domain = AgentDomain.SETTINGS,
            serviceClass = "AppSettingApiService",
            methodName = "reset",
            path = "indicator/user/ecg/reset",
            risk = AgentRiskLevel.WRITE
        ),
        apiGet(
            id = "api_setting_popup_reminds",
            titleZh = "横幅弹窗提醒",
            domain = AgentDomain.SETTINGS,
            serviceClass = "AppSettingApiService",
            methodName = "getPopupReminds",
            path = "remind/getPopupReminds"
        ),
        apiGet(
            id = "api_setting_warning_reminds",
            titleZh = "风险日报弹窗",
            domain = AgentDomain.SETTINGS,
            serviceClass = "AppSettingApiService",
            methodName = "getWarningRemindsPopup",
            path = "remind/getReminds"
        ),
        apiGet(
            id = "api_setting_feedback_list",
            titleZh = "历史反馈列表",
            domain = AgentDomain.SETTINGS,
            serviceClass = "AppSettingApiService",
            methodName = "getFeedBackList",
            path = "feedback/getList"
        )
    )

    /**
     * Fixes httpMethod to GET and forwards everything else to api. It has no requiredParams
     * parameter, so every GET mapping gets api's default empty list; a GET that must declare
     * params would need that parameter added here. risk defaults to READ and requiresLogin to
     * true. An entry such as api_diet_fetch_daily, which passes neither, therefore ends up READ
     * and login-required; entries change these only by passing the named argument.
     */
    private fun apiGet(
        id: String,
        titleZh: String,
        domain: AgentDomain,
        serviceClass: String,
        methodName: String,
        path: String,
        risk: AgentRiskLevel = AgentRiskLevel.READ,
        requiresLogin: Boolean = true
    ) = api(
        id = id,
        titleZh = titleZh,
        domain = domain,
        serviceClass = serviceClass,
        methodName = methodName,
        httpMethod = ApiHttpMethod.GET,
        path = path,
        risk = risk,
        requiresLogin = requiresLogin
    )

    /**
     * Works like apiGet, but fixes POST and also forwards requiredParams. Its risk default is READ
     * as well, so the POST verb never raises risk on its own; for example,
     * api_device_save_ecg_batch omits risk and is READ. requiredParams defaults to an empty list,
     * and only api_bg_add, api_bp_add and api_weight_add pass one.
     */
    private fun apiPost(
        id: String,
        titleZh: String,
        domain: AgentDomain,
        serviceClass: String,
        methodName: String,
        path: String,
        risk: AgentRiskLevel = AgentRiskLevel.READ,
        requiresLogin: Boolean = true,
        requiredParams: List<ParamSpec> = emptyList()
    ) = api(
        id = id,
        titleZh = titleZh,
        domain = domain,
        serviceClass = serviceClass,
        methodName = methodName,
        httpMethod = ApiHttpMethod.POST,
        path = path,
        risk = risk,
        requiresLogin = requiresLogin,
        requiredParams = requiredParams
    )

    /**
     * The only code in this object that builds an AgentActionMapping. kind is always
     * AgentExecutionKind.API. serviceClass, methodName, httpMethod and path are passed
     * positionally into one ApiActionRef, so their order must match that constructor's parameters.
     * No argument is checked or normalised, so blank ids, leading slashes in paths or repeated ids
     * pass through as given. This function's own requiredParams default is what apiGet relies on,
     * since apiGet never passes that argument.
     */
    private fun api(
        id: String,
        titleZh: String,
        domain: AgentDomain,
        serviceClass: String,
        methodName: String,
        httpMethod: ApiHttpMethod,
        path: String,
        risk: AgentRiskLevel,
        requiresLogin: Boolean,
        requiredParams: List<ParamSpec> = emptyList()
    ) = AgentActionMapping(
        id = id,
        titleZh = titleZh,
        domain = domain,
        kind = AgentExecutionKind.API,
        risk = risk,
        requiresLogin = requiresLogin,
        apiRef = ApiActionRef(serviceClass, methodName, httpMethod, path),
        requiredParams = requiredParams
    )
}
