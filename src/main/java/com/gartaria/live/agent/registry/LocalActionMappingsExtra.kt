/*
 * Declares a fixed catalogue of agent actions that run on the device: settings changes, agent
 * memory and account operations, opening screens, and showing dialogs. Four private lists are
 * built with the shared mapping helper or its navActivity and dialog shortcuts. They are then
 * joined into all in declaration order. Handlers and screens are named only by strings, so the
 * compiler does not check that those classes or methods exist. The object holds no mutable state,
 * and its lists are built once when the object is first used.
 */
package com.gartaria.live.agent.registry

/**
 * 补充映射：字体、深色模式、登出、路由、弹窗等本地动作。
 */
object LocalActionMappingsExtra {
    /**
     * This is lazy because the four lists below are initialized after this property, in
     * declaration order. By the time it is first read, they are already set; an eager val here
     * would read them before they exist and see null. The result has 64 entries: 6 settings, 5
     * memory/account, 21 navigation and 32 dialog.
     */
    val all: List<AgentActionMapping> by lazy {
        // buildList keeps insertion order, so settings entries come first and dialogs last for
        // anything that scans all in sequence.
        buildList {
            addAll(fontAndAppearanceActions)
            addAll(accountLocalActions)
            addAll(extraNavigationActions)
            addAll(extraDialogActions)
        }
    }

    /**
     * These are the settings actions. The three font-size writes share one handler,
     * saveFontScaleLevel, and differ only by id and inputs. Only the set action declares a level
     * parameter, which its note gives as 0 to 6 with 2 as standard. Up and down carry no
     * parameter; the note on up describes level plus one followed by
     * BaseApplication.applySavedFontScale(). All of them pass requiresLogin = false except the
     * environment switch, which keeps the default of true and is the only DESTRUCTIVE entry here.
     */
    private val fontAndAppearanceActions = listOf(
        mapping(
            id = "settings_font_scale_up",
            titleZh = "字体调大一级",
            domain = AgentDomain.SETTINGS,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            requiresLogin = false,
            localHandler = LocalHandlerRef("FontScaleUtils", "saveFontScaleLevel"),
            notes = "level+1 后 BaseApplication.applySavedFontScale()"
        ),
        mapping(
            id = "settings_font_scale_down",
            titleZh = "字体调小一级",
            domain = AgentDomain.SETTINGS,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            requiresLogin = false,
            localHandler = LocalHandlerRef("FontScaleUtils", "saveFontScaleLevel")
        ),
        mapping(
            id = "settings_font_scale_set",
            titleZh = "设置字体等级",
            domain = AgentDomain.SETTINGS,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            requiresLogin = false,
            paramKeys = listOf("level"),
            localHandler = LocalHandlerRef("FontScaleUtils", "saveFontScaleLevel"),
            notes = "level 0-6，默认 2=标准"
        ),
        mapping(
            id = "settings_font_scale_query",
            titleZh = "查询当前字体等级",
            domain = AgentDomain.SETTINGS,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.READ,
            requiresLogin = false,
            localHandler = LocalHandlerRef("FontScaleUtils", "getSavedFontScaleLevel")
        ),
        mapping(
            id = "settings_dark_mode_toggle",
            titleZh = "切换深色模式",
            domain = AgentDomain.SETTINGS,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.WRITE,
            requiresLogin = false,
            paramKeys = listOf("enabled"),
            localHandler = LocalHandlerRef("DarkModeUtils", "applyDarkMode")
        ),
        mapping(
            id = "settings_switch_environment",
            titleZh = "切换正式/测试环境",
            domain = AgentDomain.SETTINGS,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.DESTRUCTIVE,
            paramKeys = listOf("isTest"),
            localHandler = LocalHandlerRef("Constants", "switchEnvironment")
        )
    )

    /**
     * These are the agent memory and account actions. The three memory actions and the login check
     * pass requiresLogin = false, while logout keeps the default of true. Clearing memory is the
     * only DESTRUCTIVE entry in this list; recall, summary and the login check are READ. Logout is
     * HYBRID: its flow lists two LOCAL steps, GlobalUtil.logout and then
     * BaseApplication.toLoginActivity, and its localHandler names only the first of them.
     */
    private val accountLocalActions = listOf(
        mapping(
            id = "local_memory_recall",
            titleZh = "回忆本地 Agent 上下文",
            domain = AgentDomain.OTHER,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.READ,
            requiresLogin = false,
            localHandler = LocalHandlerRef("AgentMemoryManager", "recallText")
        ),
        mapping(
            id = "local_memory_clear",
            titleZh = "清空本地 Agent 记忆",
            domain = AgentDomain.OTHER,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.DESTRUCTIVE,
            requiresLogin = false,
            localHandler = LocalHandlerRef("AgentMemoryManager", "clearAll")
        ),
        mapping(
            id = "local_memory_summary",
            titleZh = "读取记忆摘要（不写入）",
            domain = AgentDomain.OTHER,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.READ,
            requiresLogin = false,
            localHandler = LocalHandlerRef("AgentMemoryManager", "summaryLines")
        ),
        mapping(
            id = "local_user_logout",
            titleZh = "退出登录（本地清理）",
            domain = AgentDomain.ACCOUNT,
            executionKind = AgentExecutionKind.HYBRID,
            riskLevel = AgentRiskLevel.WRITE,
            hybridFlow = HybridFlowRef(
                listOf(
                    HybridStep(
                        AgentExecutionKind.LOCAL,
                        "GlobalUtil.logout",
                        "断开 BLE、清 token"
                    ),
                    HybridStep(
                        AgentExecutionKind.LOCAL,
                        "BaseApplication.toLoginActivity",
                        "跳转登录页"
                    )
                )
            ),
            localHandler = LocalHandlerRef("GlobalUtil", "logout")
        ),
        mapping(
            id = "local_check_login",
            titleZh = "检查是否已登录",
            domain = AgentDomain.ACCOUNT,
            executionKind = AgentExecutionKind.LOCAL,
            riskLevel = AgentRiskLevel.READ,
            requiresLogin = false,
            localHandler = LocalHandlerRef("GlobalUtil", "userToken")
        )
    )

    /**
     * These are the 21 screen-opening actions, all built through navActivity, so each is READ and
     * requires login. Activity names are plain strings, so renaming an activity class still
     * compiles and has to be matched here by hand. Domains can repeat; for example, weight record
     * and weight analysis both use HEALTH_WEIGHT.
     */
    private val extraNavigationActions = listOf(
        navActivity("nav_open_change_size", "字体设置页", "ChangeSizeActivity", AgentDomain.SETTINGS),
        navActivity("nav_open_target", "健康目标页", "TargetActivity", AgentDomain.ACCOUNT),
        navActivity("nav_open_health_report", "健康报告页", "HealthReportActivity", AgentDomain.REPORT),
        navActivity("nav_open_personal_nickname", "修改昵称", "NickNameModifyActivity", AgentDomain.ACCOUNT),
        navActivity("nav_open_contacts", "紧急联系人", "ContactsActivity", AgentDomain.ACCOUNT),
        navActivity("nav_open_family_follow", "我的亲友", "MyFollowFamilyActivity", AgentDomain.FAMILY),
        navActivity("nav_open_forewarning_settings", "预警设置", "ForewarningSettingsActivity", AgentDomain.FOREWARNING),
        navActivity("nav_open_blood_pressure_add", "添加血压", "BloodPressureAddActivity", AgentDomain.HEALTH_BLOOD_PRESSURE),
        navActivity("nav_open_blood_glucose_add", "添加血糖", "BloodGlucoseAddActivity", AgentDomain.HEALTH_BLOOD_GLUCOSE),
        navActivity("nav_open_heart_rate_add", "添加心率", "HearRateAddActivity", AgentDomain.HEALTH_HEART_RATE),
        navActivity("nav_open_weight_record", "体重记录", "WeightRecordActivity", AgentDomain.HEALTH_WEIGHT),
        navActivity("nav_open_weight_analysis", "体重分析", "WeightAnalysisActivity", AgentDomain.HEALTH_WEIGHT),
        navActivity("nav_open_course_detail", "课程详情", "CourseDetailActivity", AgentDomain.HOME),
        navActivity("nav_open_vip_record", "会员记录", "VipRecordActivity", AgentDomain.VIP),
        navActivity("nav_open_zbar", "扫码页", "ZbarActivity", AgentDomain.OTHER),
        navActivity("nav_open_about", "关于页", "AboutActivity", AgentDomain.SETTINGS),
        navActivity("nav_open_logcat", "Logcat 页", "LogcatActivity", AgentDomain.OTHER),
        navActivity("nav_open_local_device", "本地设备调试", "LocalDeviceActivity", AgentDomain.BLE),
        navActivity("nav_open_mode_change", "模式切换页", "ModeChangeActivity", AgentDomain.BLE),
        navActivity("nav_open_notify_setting", "通知设置", "NotifySettingActivity", AgentDomain.SETTINGS),
        navActivity("nav_open_home_task_setting", "首页任务设置", "HomePageTaskSettingActivity", AgentDomain.HOME)
    )

    /**
     * These are the 32 dialog actions, all built through dialog. Each one is WRITE, sits in the
     * DIALOG domain, requires login and resolves to a DialogUtil method. Method names are not
     * unique: dialog_number_select and dialog_blood_pressure_pick both point at
     * showNumberSelectDialog, so only the id tells them apart.
     */
    private val extraDialogActions = listOf(
        dialog("dialog_input", "输入弹窗", "showInputDialog"),
        dialog("dialog_update_nickname", "修改昵称弹窗", "showUpdateNickNameDialog"),
        dialog("dialog_report_bottom", "报告底部弹窗", "showReportBottomDialog"),
        dialog("dialog_logcat", "Logcat 弹窗", "showLogcatDialog"),
        dialog("dialog_report", "报告弹窗", "showReportDialog"),
        dialog("dialog_date_select", "日期选择", "showDateSelectDialog"),
        dialog("dialog_all_date_select", "全日期选择", "showAllDateSelectDialog"),
        dialog("dialog_all_time_select", "时间选择", "showAllTimeSelectDialog"),
        dialog("dialog_number_select", "数字选择", "showNumberSelectDialog"),
        dialog("dialog_home_status", "首页状态弹窗", "showHomeStatusDialog"),
        dialog("dialog_index_desc", "指标说明弹窗", "showIndexDesDialog"),
        dialog("dialog_heart_age", "心脏年龄弹窗", "showHeartAgeDialog"),
        dialog("dialog_people_limit", "人数限制弹窗", "showPeopleLimitDialog"),
        dialog("dialog_motion_number", "运动量选择", "showMotionNumberSelectDialog"),
        dialog("dialog_sex_select", "性别选择", "showSexSelectDialog"),
        dialog("dialog_age_select", "年龄选择", "showAgeSelectDialog"),
        dialog("dialog_height_select", "身高选择", "showHeightSelectDialog"),
        dialog("dialog_select_phone", "电话选择", "showSelectPhoneDialog"),
        dialog("dialog_motion_action", "运动类型选择", "showMotionActionDialog"),
        dialog("dialog_target_card", "目标卡片选择", "showTargetCardSelectDialog"),
        dialog("dialog_family", "亲友弹窗", "showFamilyDialog"),
        dialog("dialog_warning_progress", "风险进度提示", "showWarningProgressTipsDialog"),
        dialog("dialog_interests", "权益弹窗", "showInterestsDialog"),
        dialog("dialog_renew_warning", "续费预警弹窗", "showRenewWarningDialog"),
        dialog("dialog_push", "推送弹窗", "showPushDialog"),
        dialog("dialog_equity", "权益说明弹窗", "showEquityDialog"),
        dialog("dialog_family_message", "亲友消息弹窗", "showFamilyMessageDialog"),
        dialog("dialog_menu", "菜单选择弹窗", "showMenuDialog"),
        dialog("dialog_string_edit", "字符串编辑弹窗", "showStringEditDialog"),
        dialog("dialog_message_feed_more", "消息流更多", "showMessageFeedMoreDialog"),
        dialog("dialog_heart_desc", "心率说明", "showHeartDescDialog"),
        dialog("dialog_blood_pressure_pick", "血压录入选择器", "showNumberSelectDialog")
    )

    /**
     * Builds a screen-opening entry with kind NAVIGATION and risk READ. It keeps the mapping
     * defaults for login (required), BLE (not required) and params (none). Its NavTargetRef sets
     * only activityClass, leaving the fragment, tab and push keys null.
     */
    private fun navActivity(
        id: String,
        titleZh: String,
        activityClass: String,
        domain: AgentDomain
    ) = mapping(
        id = id,
        titleZh = titleZh,
        domain = domain,
        executionKind = AgentExecutionKind.NAVIGATION,
        riskLevel = AgentRiskLevel.READ,
        navTarget = NavTargetRef(activityClass = activityClass)
    )

    /**
     * Builds a dialog entry. Unlike navActivity, it sets risk WRITE and fills localHandler instead
     * of navTarget, with DialogUtil fixed as the class and methodName supplied per call.
     */
    private fun dialog(id: String, titleZh: String, methodName: String) = mapping(
        id = id,
        titleZh = titleZh,
        domain = AgentDomain.DIALOG,
        executionKind = AgentExecutionKind.UI_DIALOG,
        riskLevel = AgentRiskLevel.WRITE,
        localHandler = LocalHandlerRef("DialogUtil", methodName)
    )

    /**
     * This is the single place that turns named arguments into AgentActionMapping, renaming
     * executionKind to kind and riskLevel to risk. Any omitted argument takes its default: READ
     * risk, login required, BLE not required, no params, and null handler, flow, target and notes.
     * An entry that must work while logged out therefore has to pass requiresLogin = false
     * explicitly. No entry in this object passes requiresBleConnected, so every one keeps false.
     */
    private fun mapping(
        id: String,
        titleZh: String,
        domain: AgentDomain,
        executionKind: AgentExecutionKind,
        riskLevel: AgentRiskLevel = AgentRiskLevel.READ,
        requiresLogin: Boolean = true,
        requiresBleConnected: Boolean = false,
        paramKeys: List<String> = emptyList(),
        localHandler: LocalHandlerRef? = null,
        hybridFlow: HybridFlowRef? = null,
        navTarget: NavTargetRef? = null,
        notes: String? = null
    ) = AgentActionMapping(
        id = id,
        titleZh = titleZh,
        domain = domain,
        kind = executionKind,
        risk = riskLevel,
        requiresLogin = requiresLogin,
        requiresBleConnected = requiresBleConnected,
        paramKeys = paramKeys,
        localHandler = localHandler,
        hybridFlow = hybridFlow,
        navTarget = navTarget,
        notes = notes
    )
}
