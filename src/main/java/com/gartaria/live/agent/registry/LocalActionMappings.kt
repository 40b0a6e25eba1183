/*
 * Builds one read-only catalogue of agent actions. Each action is an AgentActionMapping recording
 * its id, Chinese title, domain, execution kind, risk level, the gates it needs (login, BLE
 * permission, bound device, live BLE link), its accepted parameters and where it is carried out.
 * Entries are grouped into private lists by subsystem, and most are built through the small
 * helpers at the end of the object. Those helpers all funnel into mapping(), so every entry gets
 * the same defaults. The lazy all property joins the lists in a fixed order on first access and is
 * the object's only public member. Nothing here runs an action: handlers, hybrid steps, navigation
 * targets and event keys are stored as class and method names in strings for other code to
 * resolve.
 */
package com.gartaria.live.agent.registry

/**
 * 按子功能模块扁平注册 action（强调本地执行）。
 */
object LocalActionMappings {

    /**
     * The lazy delegate is needed because all is declared above the lists it reads. Kotlin
     * initialises object properties in declaration order, so an eager initializer would run while
     * bleActions and the rest are still null, and addAll would fail. With lazy, the block runs on
     * the first read, after the object is fully initialised. It then returns the same list on
     * every later read; the default lazy mode synchronises that first computation.
     */
    val all: List<AgentActionMapping> by lazy {
        // buildList keeps insertion order and does no de-duplication. If two lists ever held the
        // same id, both entries would appear in all, and any lookup that takes the first match
        // would see the BLE entry before later groups. The result is a read-only List, so callers
        // cannot add or remove actions at runtime.
        buildList {
            // Entries in the BLE group are not all in the BLE domain. ble_ota_start is filed under
            // OTA, and the two ECG upload entries under HEALTH_ECG_CLOUD. Filtering by domain
            // therefore gives different groups than these list names.
            addAll(bleActions)
            addAll(navigationActions)
            // Permission checks and requests come right after navigation. Every entry built by
            // perm() has requiresLogin false, so these can be offered before sign-in.
            addAll(permissionActions)
            addAll(ecgRealtimeActions)
            addAll(localStorageActions)
            // Dialog entries reuse some handlers that other groups already reference. For example,
            // DialogUtil.showGainDialog is named by both ecg_set_gain and dialog_gain, so renaming
            // that method means editing both entries.
            addAll(dialogActions)
            addAll(settingsLocalActions)
            // Event entries are appended last. They carry no handler and no navigation target,
            // only an EventBus key inside notes, so they describe notifications rather than
            // commands.
            addAll(eventActions)
        }
    }

    private val bleActions = listOf(
        mapping(
            id = "ble_connect_scan_by_name",
            titleZh = "按设备名扫描并连接",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.HYBRID,
            riskLevel = AgentRiskLevel.WRITE,
            requiresBlePermission = true,
            requiresBoundDevice = true,
            paramKeys = listOf("deviceName"),
            localHandler = LocalHandlerRef("EcgBleManager", "connectScanAndConnect"),
            hybridFlow = HybridFlowRef(
                steps = listOf(
                    HybridStep(
                        kind = AgentExecutionKind.LOCAL,
                        ref = "EcgBleManager.connectScanAndConnect",
                        note = "BLE 扫描连接"
                    ),
                    HybridStep(
                        kind = AgentExecutionKind.API,
                        ref = "DeviceApiService.connectDevice",
                        note = "连接成功后上报服务端并校验出库状态"
                    )
                )
            )
        ),
        mapping(
            id = "ble_start_connect",
            titleZh = "指定 MAC 连接设备",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            paramKeys = listOf("address", "name"),
            localHandler = LocalHandlerRef("EcgBleManager", "startConnectDevice")
        ),
        mapping(
            id = "ble_start_connect_by_mac_scan",
            titleZh = "按 MAC 扫描连接",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            paramKeys = listOf("address", "name"),
            localHandler = LocalHandlerRef("EcgBleManager", "startConnectDeviceByMacScan")
        ),
        mapping(
            id = "ble_start_connect_by_name_scan",
            titleZh = "按名称扫描连接",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            paramKeys = listOf("deviceName"),
            localHandler = LocalHandlerRef("EcgBleManager", "startConnectDeviceByNameScan")
        ),
        mapping(
            id = "ble_auto_connect",
            titleZh = "自动连接本地绑定设备",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            requiresBlePermission = true,
            requiresBoundDevice = true,
            localHandler = LocalHandlerRef("EcgBleManager", "autoConnectDevice")
        ),
        mapping(
            id = "ble_auto_ble_open_connect",
            titleZh = "蓝牙开启后自动连接",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            localHandler = LocalHandlerRef("EcgBleManager", "autoBleOpenConnect")
        ),
        mapping(
            id = "ble_nfc_connect",
            titleZh = "NFC 碰连设备",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            paramKeys = listOf("deviceName"),
            localHandler = LocalHandlerRef("EcgBleManager", "nfcConnectDevice")
        ),
        mapping(
            id = "ble_connect_entity",
            titleZh = "连接指定 DeviceEntity",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            paramKeys = listOf("deviceEntity"),
            localHandler = LocalHandlerRef("EcgBleManager", "connectDevice")
        ),
        mapping(
            id = "ble_disconnect",
            titleZh = "断开 BLE（仅本地）",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.DESTRUCTIVE,
            requiresBleConnected = false,
            localHandler = LocalHandlerRef("BleSdkTransport", "disconnect")
        ),
        mapping(
            id = "ble_disconnect_report_server",
            titleZh = "断开设备并上报服务端",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.HYBRID,
            riskLevel = AgentRiskLevel.WRITE,
            requiresBleConnected = true,
            paramKeys = listOf("deviceEntity"),
            localHandler = LocalHandlerRef("EcgBleManager", "disconnectDevice"),
            hybridFlow = HybridFlowRef(
                steps = listOf(
                    HybridStep(AgentExecutionKind.LOCAL, "EcgBleManager.disconnectDevice", "本地断开"),
                    HybridStep(AgentExecutionKind.API, "DeviceApiService.disconnectDevice", "上报断开类型与电量")
                )
            )
        ),
        mapping(
            id = "ble_disconnect_on_event",
            titleZh = "断连事件自动上报",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.HYBRID,
            riskLevel = AgentRiskLevel.WRITE,
            requiresLogin = true,
            localHandler = LocalHandlerRef("BleDeviceServerReporter", "onDisConnectMsg"),
            hybridFlow = HybridFlowRef(
                steps = listOf(
                    HybridStep(AgentExecutionKind.LOCAL, "BleDeviceServerReporter.onDisConnectMsg", "解析断连原因"),
                    HybridStep(AgentExecutionKind.API, "DeviceApiService.disconnectDevice", "上报服务端")
                )
            )
        ),
        mapping(
            id = "ble_stop_scan",
            titleZh = "停止 BLE 扫描",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            localHandler = LocalHandlerRef("EcgBleManager", "stopBle")
        ),
        mapping(
            id = "ble_scan_devices",
            titleZh = "搜索并选择蓝牙设备",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            requiresLogin = false,
            requiresBlePermission = true,
            localHandler = LocalHandlerRef("AgentDeviceScanner", "startScan")
        ),
        mapping(
            id = "ble_stop_reconnect",
            titleZh = "停止自动重连",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            localHandler = LocalHandlerRef("EcgBleManager", "stopReconnect")
        ),
        mapping(
            id = "ble_status_query",
            titleZh = "查询 BLE 连接上下文快照",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.READ,
            requiresLogin = false,
            localHandler = LocalHandlerRef("HealthAgentContext", "capture")
        ),
        mapping(
            id = "ble_read_battery",
            titleZh = "读取设备电量（BLE）",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.READ,
            requiresBleConnected = true,
            localHandler = LocalHandlerRef("EcgBleManager", "readBattery")
        ),
        mapping(
            id = "ble_read_rssi",
            titleZh = "读取 BLE 信号强度",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.READ,
            requiresBleConnected = true,
            localHandler = LocalHandlerRef("EcgBleManager", "readRssi")
        ),
        mapping(
            id = "ble_read_version",
            titleZh = "读取固件版本",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.READ,
            requiresBleConnected = true,
            localHandler = LocalHandlerRef("EcgBleManager", "readVersion")
        ),
        mapping(
            id = "ble_read_sn",
            titleZh = "读取设备 SN",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.READ,
            requiresBleConnected = true,
            localHandler = LocalHandlerRef("EcgBleManager", "readSn")
        ),
        mapping(
            id = "ble_read_config",
            titleZh = "读取设备配置",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.READ,
            requiresBleConnected = true,
            paramKeys = listOf("delayMillis"),
            localHandler = LocalHandlerRef("EcgBleManager", "readConfig")
        ),
        mapping(
            id = "ble_offline_sync",
            titleZh = "触发离线历史同步",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.HYBRID,
            riskLevel = AgentRiskLevel.WRITE,
            requiresBleConnected = true,
            paramKeys = listOf("deviceSn"),
            localHandler = LocalHandlerRef("EcgBleManager", "startSdkOfflineSyncForDebug"),
            hybridFlow = HybridFlowRef(
                steps = listOf(
                    HybridStep(AgentExecutionKind.LOCAL, "OfflineSyncManager", "BLE 0x11/0x10 拉取历史"),
                    HybridStep(AgentExecutionKind.API, "DeviceApiService.uploadEcgServer", "满批上传云端")
                )
            ),
            notes = "正常连接流程内自动触发；满批后走 api_device_upload_ecg_v4"
        ),
        mapping(
            id = "ble_offline_sync_stop",
            titleZh = "停止离线同步",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            localHandler = LocalHandlerRef("EcgBleManager", "stopSdkOfflineSync")
        ),
        mapping(
            id = "ble_offline_sync_status",
            titleZh = "查询是否在离线同步",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.READ,
            localHandler = LocalHandlerRef("EcgBleManager", "isHistoryDataSyncRunning")
        ),
        mapping(
            id = "mode_switch",
            titleZh = "切换监测模式（ECG/呼吸/自动）",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            requiresBleConnected = true,
            paramKeys = listOf("operationMode"),
            localHandler = LocalHandlerRef("ModeManager", "switchMode")
        ),
        mapping(
            id = "mode_switch_temp_resp",
            titleZh = "临时切换呼吸模式",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            requiresBleConnected = true,
            paramKeys = listOf("isRespMode"),
            localHandler = LocalHandlerRef("ModeManager", "switchModeTemporarily")
        ),
        mapping(
            id = "mode_restore",
            titleZh = "恢复持久化监测模式",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            requiresBleConnected = true,
            localHandler = LocalHandlerRef("ModeManager", "restorePersistedMode")
        ),
        mapping(
            id = "mode_get_current",
            titleZh = "获取当前监测模式",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.READ,
            localHandler = LocalHandlerRef("ModeManager", "getCurrentOperationMode")
        ),
        mapping(
            id = "ble_send_mode_one",
            titleZh = "下发单导模式命令",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            requiresBleConnected = true,
            localHandler = LocalHandlerRef("EcgBleManager", "sendOne")
        ),
        mapping(
            id = "ble_send_mode_three",
            titleZh = "下发三导模式命令",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            requiresBleConnected = true,
            localHandler = LocalHandlerRef("EcgBleManager", "sendThree")
        ),
        mapping(
            id = "ble_set_auto_shutdown",
            titleZh = "设置自动关机时间",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            requiresBleConnected = true,
            paramKeys = listOf("minutes", "sosThreshold"),
            localHandler = LocalHandlerRef("EcgBleManager", "sendAutoShutdown")
        ),
        mapping(
            id = "ble_set_light",
            titleZh = "设置 LED 开关",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            requiresBleConnected = true,
            paramKeys = listOf("on"),
            localHandler = LocalHandlerRef("EcgBleManager", "sendLight")
        ),
        mapping(
            id = "ble_set_flash",
            titleZh = "设置闪光",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            requiresBleConnected = true,
            paramKeys = listOf("flash"),
            localHandler = LocalHandlerRef("EcgBleManager", "sendFlash")
        ),
        mapping(
            id = "ble_ota_start",
            titleZh = "固件 OTA 升级",
            domain = AgentDomain.OTA,
            executionKind = AgentExecutionKind.HYBRID,
            riskLevel = AgentRiskLevel.WRITE,
            requiresBleConnected = true,
            localHandler = LocalHandlerRef("OtaModel", "downloadOTA"),
            hybridFlow = HybridFlowRef(
                steps = listOf(
                    HybridStep(AgentExecutionKind.API, "OTAApiService.otaDownload", "拉取固件信息"),
                    HybridStep(AgentExecutionKind.LOCAL, "OtaModel.downloadOTA", "BLE 写入固件")
                )
            )
        ),
        mapping(
            id = "ble_reset_device",
            titleZh = "恢复出厂设置",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.DESTRUCTIVE,
            requiresBleConnected = true,
            localHandler = LocalHandlerRef("EcgBleManager", "resetDevice")
        ),
        mapping(
            id = "ble_reset_ecg",
            titleZh = "重置 ECG 会话",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            paramKeys = listOf("isDisconnect"),
            localHandler = LocalHandlerRef("EcgBleManager", "resetEcg")
        ),
        mapping(
            id = "ble_reset_data",
            titleZh = "重置本地 ECG 数据缓存",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            localHandler = LocalHandlerRef("EcgBleManager", "resetData")
        ),
        mapping(
            id = "ble_upload_pending_ecg",
            titleZh = "上传本地待传 ECG 文件",
            domain = AgentDomain.HEALTH_ECG_CLOUD,
            executionKind = AgentExecutionKind.HYBRID,
            riskLevel = AgentRiskLevel.WRITE,
            paramKeys = listOf("parallelCount"),
            localHandler = LocalHandlerRef("EcgBleManager", "uploadAllPendingEcgFiles"),
            hybridFlow = HybridFlowRef(
                steps = listOf(
                    HybridStep(AgentExecutionKind.LOCAL, "EcgBleManager.uploadAllPendingEcgFiles", "读本地文件"),
                    HybridStep(AgentExecutionKind.API, "DeviceApiService.uploadEcgServer", "上传云端")
                )
            )
        ),
        mapping(
            id = "ble_cancel_uploads",
            titleZh = "取消 ECG 上传任务",
            domain = AgentDomain.HEALTH_ECG_CLOUD,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            localHandler = LocalHandlerRef("EcgBleManager", "cancelAllUploads")
        ),
        mapping(
            id = "ble_stop_listener_ecg",
            titleZh = "停止 ECG 监听",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            localHandler = LocalHandlerRef("EcgBleManager", "stopListenerECG")
        ),
        mapping(
            id = "ble_mark_outbound",
            titleZh = "标记设备出库状态（本地闸门）",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            paramKeys = listOf("outbound"),
            localHandler = LocalHandlerRef("EcgBleManager", "markDeviceOutbound"),
            notes = "connectDevice 接口返回后设置，控制离线同步弹窗"
        ),
    )

    /**
     * Tab switches come from nav(), so they all share MainActivity.switchContent and differ only
     * in fragment class and tab key. Page openings come from navActivity(), which sets no
     * localHandler, only an activity class, and keeps each page's own domain. Only nav_open_login
     * turns login off, and only nav_open_ecg_analysis requires a bound device. The last two
     * entries use mapping() directly because they need parameters. nav_push_route stores both push
     * page keys in one pipe-joined string. home_health_page_by_type declares only type as a
     * required INT, while date appears only among the accepted keys. Per its notes, a call with
     * type = 2 targets the blood pressure tool and type = 99 the task settings.
     */
    private val navigationActions = listOf(
        nav("nav_tab_home", "切换首页 Tab", "NewHomePageFragment", "home"),
        nav("nav_tab_family", "切换亲友 Tab", "FamilyFragment", "family"),
        nav("nav_tab_device", "切换设备 Tab", "DeviceFragment", "device"),
        nav("nav_tab_mine", "切换我的 Tab", "PersonalCenterFragment", "mine"),
        navActivity("nav_open_ecg_analysis", "打开心电分析页", "DeviceAnalysisActivity", AgentDomain.ECG_REALTIME, requiresBoundDevice = true),
        navActivity("nav_open_device_add", "打开添加设备页", "DeviceAddActivity", AgentDomain.BLE),
        navActivity("nav_open_device_manager", "打开设备管理页", "DeviceManagerActivity", AgentDomain.BLE),
        navActivity("nav_open_debug", "打开调试页", "DebugActivity", AgentDomain.OTHER),
        navActivity("nav_open_messages", "打开消息中心", "NewMessageActivity", AgentDomain.MESSAGE),
        navActivity("nav_open_vip", "打开会员页", "VipActivity", AgentDomain.VIP),
        navActivity("nav_open_forewarning", "打开预警列表", "ForewarningWarnActivity", AgentDomain.FOREWARNING),
        navActivity("nav_open_login", "打开登录页", "LoginActivity", AgentDomain.ACCOUNT, requiresLogin = false),
        navActivity("nav_open_health_info", "打开健康档案", "HealthInfoActivity", AgentDomain.HEALTH_BLOOD_PRESSURE),
        navActivity("nav_open_settings", "打开应用设置", "AppSettingActivity", AgentDomain.SETTINGS),
        navActivity("nav_open_feedback", "打开反馈页", "FeedbackActivity", AgentDomain.SETTINGS),
        navActivity("nav_open_blood_pressure", "打开血压页", "BloodPressureActivity", AgentDomain.HEALTH_BLOOD_PRESSURE),
        navActivity("nav_open_blood_glucose", "打开血糖页", "BloodGlucoseActivity", AgentDomain.HEALTH_BLOOD_GLUCOSE),
        navActivity("nav_open_heart_rate", "打开心率页", "HeartRateActivity", AgentDomain.HEALTH_HEART_RATE),
        navActivity("nav_open_weight", "打开体重页", "WeightActivity", AgentDomain.HEALTH_WEIGHT),
        navActivity("nav_open_sao2", "打开血氧页", "SaO2Activity", AgentDomain.HEALTH_SAO2),
        navActivity("nav_open_sleep", "打开睡眠页", "SleepActivity", AgentDomain.HEALTH_SLEEP),
        navActivity("nav_open_step", "打开步数页", "StepActivity", AgentDomain.HEALTH_STEP),
        navActivity("nav_open_motion", "打开运动记录页", "MotionRecordActivity", AgentDomain.HEALTH_MOTION),
        navActivity("nav_open_medication", "打开用药管理页", "MedicationManagerActivity", AgentDomain.HEALTH_MEDICATION),
        navActivity("nav_open_ecg_record", "打开心电历史记录", "DeviceAnalysisRecordActivity", AgentDomain.ECG_REALTIME),
        navActivity("nav_open_breathe", "打开呼吸训练", "BreatheActivity", AgentDomain.ECG_REALTIME),
        navActivity("nav_open_create_report", "打开生成报告页", "CreateReportActivity", AgentDomain.REPORT),
        navActivity("nav_open_all_day_report", "打开 24 小时报告", "AllDayReportActivity", AgentDomain.REPORT),
        navActivity("nav_open_huawei_auth", "打开华为健康授权", "HuaweiAuthActivity", AgentDomain.HUAWEI_AUTH),
        mapping(
            id = "nav_push_route",
            titleZh = "推送路由跳转",
            domain = AgentDomain.NAVIGATION,
            executionKind = AgentExecutionKind.NAVIGATION,
            riskLevel = AgentRiskLevel.READ,
            paramKeys = listOf("page", "type", "extras"),
            localHandler = LocalHandlerRef("NotificationNavigationHelper", "handlePushPayload"),
            navTarget = NavTargetRef(pushPageKey = "message|vip")
        ),
        mapping(
            id = "home_health_page_by_type",
            titleZh = "按首页工具类型跳转",
            domain = AgentDomain.HOME,
            executionKind = AgentExecutionKind.NAVIGATION,
            riskLevel = AgentRiskLevel.READ,
            paramKeys = listOf("type", "date"),
            requiredParams = listOf(
                ParamSpec("type", AgentParamType.INT, "首页工具类型(1体重2血压3血糖4心率5血氧6睡眠7用药)")
            ),
            localHandler = LocalHandlerRef("TypeMapper", "homepageMapper"),
            notes = "type: 1体重 2血压 3血糖 4心率 5血氧 6睡眠 7用药 99任务设置"
        ),
    )

    /**
     * Check actions keep perm()'s READ default. Request and open-settings actions pass WRITE
     * explicitly, because they raise system prompts or leave the app. None of them sets
     * requiresBlePermission, so perm_request_bluetooth can be offered exactly when that permission
     * is still missing. Handlers are split between AppPermissionManager and PermissionUtils, and
     * each entry names its own class.
     */
    private val permissionActions = listOf(
        perm("perm_check_bluetooth", "检查蓝牙权限就绪", "AppPermissionManager", "isBluetoothConnectReady"),
        perm("perm_check_notification", "检查通知权限", "PermissionUtils", "checkNotificationPermission"),
        perm("perm_check_location", "检查定位权限", "PermissionUtils", "checkLocationPermission"),
        perm("perm_check_camera", "检查相机权限", "PermissionUtils", "checkCameraPermission"),
        perm("perm_check_overlay", "检查悬浮窗权限", "PermissionUtils", "checkSystemDialogPermission"),
        perm("perm_request_bluetooth", "申请蓝牙权限", "PermissionUtils", "requestBluetoothPermission", riskLevel = AgentRiskLevel.WRITE),
        perm("perm_request_notification", "申请通知权限", "PermissionUtils", "requestNotificationPermission", riskLevel = AgentRiskLevel.WRITE),
        perm("perm_request_location", "申请定位权限", "PermissionUtils", "requestLocationPermission", riskLevel = AgentRiskLevel.WRITE),
        perm("perm_request_camera", "申请相机权限", "PermissionUtils", "requestCameraPermission", riskLevel = AgentRiskLevel.WRITE),
        perm("perm_request_overlay", "申请悬浮窗权限", "PermissionUtils", "requestSystemDialogPermission", riskLevel = AgentRiskLevel.WRITE),
        perm("perm_request_call", "申请电话权限", "PermissionUtils", "requestCallPermission", riskLevel = AgentRiskLevel.WRITE),
        perm("perm_request_photo", "申请相册权限", "PermissionUtils", "requestPhotoPermission", riskLevel = AgentRiskLevel.WRITE),
        perm("perm_request_activity_recognition", "申请运动识别权限", "PermissionUtils", "requestActivityRecognitionPermission", riskLevel = AgentRiskLevel.WRITE),
        perm("perm_open_app_settings", "打开应用系统设置", "AppPermissionManager", "openAppSettings", riskLevel = AgentRiskLevel.WRITE),
        perm("perm_open_notification_settings", "打开通知设置", "AppPermissionManager", "openNotificationSettings", riskLevel = AgentRiskLevel.WRITE),
    )

    /**
     * ECG screen actions. ecg_open_history_report is the only entry here with a required
     * parameter: a STRING time that may be precise to the second. It also states requiresLogin =
     * true, which matches the default. ecg_set_gain and ecg_set_speed open dialogs rather than
     * changing values directly. ecg_share_ai fetches the analysis over the API before sharing it
     * locally. The three float_* entries drive the same SystemDialog overlay. Restore is marked
     * READ, while show and hide are WRITE.
     */
    private val ecgRealtimeActions = listOf(
        mapping(
            id = "ecg_open_history_report",
            titleZh = "打开指定时间的历史心电报告",
            domain = AgentDomain.ECG_REALTIME,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.READ,
            requiresLogin = true,
            requiredParams = listOf(ParamSpec("time", AgentParamType.STRING, "报告时间(可精确到秒)")),
            localHandler = LocalHandlerRef("AgentEcgHistoryFinder", "openReportByTime")
        ),
        mapping(
            id = "ecg_set_gain",
            titleZh = "调节心电增益",
            domain = AgentDomain.ECG_REALTIME,
            executionKind = AgentExecutionKind.UI_DIALOG,
            riskLevel = AgentRiskLevel.WRITE,
            localHandler = LocalHandlerRef("DialogUtil", "showGainDialog"),
            notes = "也可经 DeviceAnalysisActivity 调 gain"
        ),
        mapping(
            id = "ecg_set_speed",
            titleZh = "调节走纸速度",
            domain = AgentDomain.ECG_REALTIME,
            executionKind = AgentExecutionKind.UI_DIALOG,
            riskLevel = AgentRiskLevel.WRITE,
            localHandler = LocalHandlerRef("DialogUtil", "showSpeedDialog")
        ),
        mapping(
            id = "ecg_share_ai",
            titleZh = "分享 AI 心电分析",
            domain = AgentDomain.ECG_REALTIME,
            executionKind = AgentExecutionKind.HYBRID,
            riskLevel = AgentRiskLevel.READ,
            localHandler = LocalHandlerRef("DeviceAnalysisActivity", "shearAIData"),
            hybridFlow = HybridFlowRef(
                steps = listOf(
                    HybridStep(AgentExecutionKind.API, "DeviceApiService.getFetchEcgAnalysis", "拉取分析报告"),
                    HybridStep(AgentExecutionKind.LOCAL, "DeviceAnalysisActivity.shearAIData", "本地分享")
                )
            )
        ),
        mapping(
            id = "float_ecg_show",
            titleZh = "显示心电悬浮窗",
            domain = AgentDomain.ECG_REALTIME,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            localHandler = LocalHandlerRef("SystemDialog", "showFloat")
        ),
        mapping(
            id = "float_ecg_hide",
            titleZh = "隐藏心电悬浮窗",
            domain = AgentDomain.ECG_REALTIME,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            localHandler = LocalHandlerRef("SystemDialog", "hide")
        ),
        mapping(
            id = "float_ecg_restore",
            titleZh = "恢复悬浮窗（若已开启）",
            domain = AgentDomain.ECG_REALTIME,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.READ,
            localHandler = LocalHandlerRef("SystemDialog", "restoreIfEnabled")
        ),
    )

    /**
     * Shared-preferences access to the device list, filed under the BLE domain. Reading the bound
     * list needs no login. Updating a device's status takes name, mac and status, which are the
     * keys addOrUpdateDevice is expected to receive.
     */
    private val localStorageActions = listOf(
        mapping(
            id = "local_get_bound_devices",
            titleZh = "读取本地绑定设备列表",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.READ,
            requiresLogin = false,
            localHandler = LocalHandlerRef("SharedPreferencesUtil", "getDeviceInfo")
        ),
        mapping(
            id = "local_update_device_status",
            titleZh = "更新本地设备连接状态",
            domain = AgentDomain.BLE,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            paramKeys = listOf("name", "mac", "status"),
            localHandler = LocalHandlerRef("SharedPreferencesUtil", "addOrUpdateDevice")
        ),
    )

    /**
     * Every dialog entry maps to a DialogUtil method through dialog(). They therefore all share
     * the DIALOG domain, UI_DIALOG kind, WRITE risk and the login requirement. None declares
     * parameters, so any input a dialog needs is not described by these mappings.
     */
    private val dialogActions = listOf(
        dialog("dialog_show_message", "通用消息弹窗", "showMessageDialog"),
        dialog("dialog_show_confirm", "确认弹窗", "showCustomDialog"),
        dialog("dialog_sync_flow", "离线同步进度弹窗", "showSyncProgressDialog"),
        dialog("dialog_sync_dismiss", "关闭同步弹窗", "dismissSyncDialog"),
        dialog("dialog_sync_reset_cache", "重置同步进度缓存", "resetSyncProgressCache"),
        dialog("dialog_ota_flow", "OTA 进度弹窗", "showOTAProgressDialog"),
        dialog("dialog_device_connect", "设备连接弹窗", "showDeviceConnectDialog"),
        dialog("dialog_ble_status", "蓝牙状态弹窗", "showBleStatusDialog"),
        dialog("dialog_device_activate", "设备激活弹窗", "showDeviceActivate"),
        dialog("dialog_nfc", "NFC 提示弹窗", "showNFCDialog"),
        dialog("dialog_pay", "支付弹窗", "showPayDialog"),
        dialog("dialog_update_apk", "应用更新弹窗", "updateApkDialog"),
        dialog("dialog_auto_shutdown_pick", "自动关机时间选择", "showAutoShuDownDialog"),
        dialog("dialog_sos_pick", "SOS 阈值选择", "showSOSDialog"),
        dialog("dialog_light_pick", "灯光开关选择", "showLightDialog"),
        dialog("dialog_weight_pick", "体重录入选择器", "showWeightSelectDialog"),
        dialog("dialog_blood_glucose_pick", "血糖录入选择器", "showBloodGlucoseDialog"),
        dialog("dialog_heart_rate_pick", "心率录入选择器", "showHeartRateDialog"),
        dialog("dialog_sao2_pick", "血氧录入选择器", "showSao2Dialog"),
        dialog("dialog_sleep_pick", "睡眠录入选择器", "showSleepDialog"),
        dialog("dialog_calendar", "日历选择", "showCalendarDialog"),
        dialog("dialog_device_list", "设备列表选择", "showDeviceListDialog"),
        dialog("dialog_add_family", "添加亲友弹窗", "showAddFamilyDialog"),
        dialog("dialog_feedback", "反馈弹窗", "showFeedBackDialog"),
        dialog("dialog_warning_tips", "风险提醒弹窗", "showWarningTipsDialog"),
        dialog("dialog_renew_vip", "会员续费弹窗", "showRenewDialog"),
        dialog("dialog_push_msg", "推送消息弹窗", "showPushMsgDialog"),
        dialog("dialog_gain", "增益选择", "showGainDialog"),
        dialog("dialog_speed", "走纸速度选择", "showSpeedDialog"),
    )

    /**
     * These two settings entries set no localHandler, navTarget or parameters. Only the title and
     * notes say where the work happens, so a dispatcher that resolves actions through localHandler
     * has nothing to call for them.
     */
    private val settingsLocalActions = listOf(
        mapping(
            id = "settings_system_dialog_toggle",
            titleZh = "切换悬浮窗开关（本地 Hawk）",
            domain = AgentDomain.SETTINGS,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            notes = "与 SystemDialog + Hawk 配置联动"
        ),
        mapping(
            id = "settings_language",
            titleZh = "切换应用语言",
            domain = AgentDomain.SETTINGS,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            notes = "App 语言配置模块"
        ),
    )

    /**
     * Each entry passes the raw EventBus key string. event() turns it into notes text; for
     * example, "dis_connect" becomes "EventBus key: dis_connect". Code that needs the key back
     * must parse that prefix, so the format in event() and its readers have to change together.
     */
    private val eventActions = listOf(
        event("event_ble_connect", "BLE 连接成功", "connect"),
        event("event_ble_disconnect", "BLE 断开", "dis_connect"),
        event("event_mode_change", "监测模式变化", "mode_change"),
        event("event_device_sn", "解析到设备 SN", "sn_code"),
        event("event_ota_success", "OTA 升级成功", "ota_success"),
        event("event_ble_adapter_on", "系统蓝牙开启", "ble_event_open"),
        event("event_ble_adapter_off", "系统蓝牙关闭", "ble_event_close"),
    )

    /**
     * The single constructor path for every entry. It renames executionKind to kind and riskLevel
     * to risk to match AgentActionMapping. Defaults make an entry READ, login-required, with no
     * BLE, device or connection gates, no parameters and no references. An entry that omits
     * riskLevel is therefore treated as read-only, and WRITE or DESTRUCTIVE must always be passed
     * explicitly. No entry in this object passes apiRef, so every mapping built here has apiRef
     * null and reaches the server only through hybridFlow steps.
     */
    private fun mapping(
        id: String,
        titleZh: String,
        domain: AgentDomain,
        executionKind: AgentExecutionKind,
        riskLevel: AgentRiskLevel = AgentRiskLevel.READ,
        requiresLogin: Boolean = true,
        requiresBlePermission: Boolean = false,
        requiresBoundDevice: Boolean = false,
        requiresBleConnected: Boolean = false,
        paramKeys: List<String> = emptyList(),
        requiredParams: List<ParamSpec> = emptyList(),
        localHandler: LocalHandlerRef? = null,
        apiRef: ApiActionRef? = null,
        hybridFlow: HybridFlowRef? = null,
        navTarget: NavTargetRef? = null,
        notes: String? = null,
    ) = AgentActionMapping(
        id = id,
        titleZh = titleZh,
        domain = domain,
        kind = executionKind,
        risk = riskLevel,
        requiresLogin = requiresLogin,
        requiresBlePermission = requiresBlePermission,
        requiresBoundDevice = requiresBoundDevice,
        requiresBleConnected = requiresBleConnected,
        paramKeys = paramKeys,
        requiredParams = requiredParams,
        localHandler = localHandler,
        apiRef = apiRef,
        hybridFlow = hybridFlow,
        navTarget = navTarget,
        notes = notes
    )

    /**
     * Builds a main-screen tab switch. The domain is always NAVIGATION and the risk READ, and
     * login stays required through the mapping() default. The handler is fixed to
     * MainActivity.switchContent, and the target pairs the fragment class with the tab key. For
     * example, nav("nav_tab_device", …, "DeviceFragment", "device") yields a navTarget of
     * DeviceFragment plus "device" and no activity class.
     */
    private fun nav(
        id: String,
        titleZh: String,
        fragmentClass: String,
        tabKey: String,
    ) = mapping(
        id = id,
        titleZh = titleZh,
        domain = AgentDomain.NAVIGATION,
        executionKind = AgentExecutionKind.NAVIGATION,
        riskLevel = AgentRiskLevel.READ,
        localHandler = LocalHandlerRef("MainActivity", "switchContent"),
        navTarget = NavTargetRef(fragmentClass = fragmentClass, mainTabKey = tabKey)
    )

    /**
     * Builds an activity launch. The target holds only the activity class name, and no
     * localHandler is set, so starting the screen is left to whatever resolves navTarget. Unlike
     * nav(), the domain comes from the caller, so pages stay grouped with their feature. Only
     * login and bound-device gates can be changed; BLE permission and connection gates stay false.
     */
    private fun navActivity(
        id: String,
        titleZh: String,
        activityClass: String,
        domain: AgentDomain,
        requiresLogin: Boolean = true,
        requiresBoundDevice: Boolean = false,
    ) = mapping(
        id = id,
        titleZh = titleZh,
        domain = domain,
        executionKind = AgentExecutionKind.NAVIGATION,
        riskLevel = AgentRiskLevel.READ,
        requiresLogin = requiresLogin,
        requiresBoundDevice = requiresBoundDevice,
        navTarget = NavTargetRef(activityClass = activityClass)
    )

    /**
     * Builds a permission action. The domain is always PERMISSION, the kind LOCAL and
     * requiresLogin false. The handler is whichever class and method the caller names, and risk
     * stays READ unless overridden.
     */
    private fun perm(
        id: String,
        titleZh: String,
        className: String,
        methodName: String,
        riskLevel: AgentRiskLevel = AgentRiskLevel.READ,
    ) = mapping(
        id = id,
        titleZh = titleZh,
        domain = AgentDomain.PERMISSION,
        executionKind = AgentExecutionKind.LOCAL,
        riskLevel = riskLevel,
        requiresLogin = false,
        localHandler = LocalHandlerRef(className, methodName)
    )

    /**
     * Builds a dialog action. The handler class is fixed to DialogUtil, and only the method name
     * varies. Risk is always WRITE because showing a dialog changes what is on screen, and no
     * parameters are declared.
     */
    private fun dialog(
        id: String,
        titleZh: String,
        methodName: String,
    ) = mapping(
        id = id,
        titleZh = titleZh,
        domain = AgentDomain.DIALOG,
        executionKind = AgentExecutionKind.UI_DIALOG,
        riskLevel = AgentRiskLevel.WRITE,
        localHandler = LocalHandlerRef("DialogUtil", methodName)
    )

    /**
     * Builds an event descriptor. It sets the EVENT kind, OTHER domain, READ risk and no login
     * gate, with no handler and no target. The event key survives only inside the notes string
     * this helper formats.
     */
    private fun event(
        id: String,
        titleZh: String,
        eventKey: String,
    ) = mapping(
        id = id,
        titleZh = titleZh,
        domain = AgentDomain.OTHER,
        executionKind = AgentExecutionKind.EVENT,
        riskLevel = AgentRiskLevel.READ,
        requiresLogin = false,
        notes = "EventBus key: $eventKey"
    )
}
