/*
 * Runs agent tool actions by id and reports every outcome as an AgentStepResult through the
 * caller's callback. execute checks the id against AgentActionCatalog and AgentExecutableRegistry,
 * then hands the step to AgentPreconditionGate, whose proceed lambda sends it either to
 * AgentKindDispatcher.dispatch or to dispatchOptimized for ids listed in
 * AgentKindDispatcher.optimizedActionIds. dispatchOptimized maps each of those ids to a private
 * executor. The BLE executors read HealthAgentContext, WhSdkBridge and EcgManager, the api_
 * executors enqueue a request built from API.instance and pass its outcome to
 * MainThreadUtil.runOnMainThread, and the font executors store a level in FontScaleHelper. The
 * object keeps no state of its own, so each call depends only on its arguments and those shared
 * singletons.
 */
package com.gartaria.live.agent.executor

import android.app.Activity
import android.content.Intent

import com.gartaria.live.agent.demo.HealthAgentContext
import com.gartaria.live.agent.memory.AgentMemoryManager
import com.gartaria.live.agent.registry.AgentActionCatalog
import com.gartaria.live.agent.registry.AgentExecutableRegistry
import com.gartaria.live.agent.registry.ParamSpec
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseResponse
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureAddRequest
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureAnalysisResponse
import com.gartaria.live.bean.entity.heartrate.HeartRateResponse
import com.gartaria.live.bean.entity.message.MessageCountEntity
import com.gartaria.live.bean.entity.UserInfoEntity
import com.gartaria.live.bean.entity.weight.WeightEntity
import com.gartaria.live.bean.entity.weight.WeightResponse
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.BloodGlucoseApiService
import com.gartaria.live.repository.api.BloodPressureApiService
import com.gartaria.live.repository.api.HeartRateApiService
import com.gartaria.live.repository.api.MessageApiService
import com.gartaria.live.repository.api.UserInfoApiService
import com.gartaria.live.repository.api.WeightApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.view.MainActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.FontScaleHelper
import com.gartaria.live.utils.MainThreadUtil
import com.whoyx.health.app.device.R

/**
 * 统一工具执行器：校验 action 后，部分 action 在此直接执行，其余交给 [AgentKindDispatcher] 分发。
 */
object AgentToolExecutor {

    /**
     * Sink for human-readable trace lines. Being a fun interface lets callers pass a lambda. Here
     * only execute writes its "── Execute" line and executeBleConnect writes a tool line; every
     * other path just forwards the log to AgentKindDispatcher.dispatch.
     */
    fun interface ExecLog {
        fun append(message: String)
    }

    /**
     * @param agentOnly 为 true 时，仅允许执行已在 Agent 暴露工具集中登记的 action。
     */
    fun execute(
        activity: Activity,
        actionId: String,
        params: AgentActionParams = AgentActionParams.EMPTY,
        log: ExecLog,
        progress: (AgentStepStatus, String) -> Unit = { _, _ -> },
        agentOnly: Boolean = true,
        onParamSpec: ((ParamSpec) -> Unit)? = null,
        onNeedDevicePick: ((List<AgentScannedDevice>) -> Unit)? = null,
        callback: (AgentStepResult) -> Unit,
    ) {
        // Checks run in a fixed order: unknown id, then not implemented, then not exposed to the
        // agent, then the precondition gate. Each failure calls callback once and returns, so a
        // step never reaches execution after reporting a failure.
        val mapping = AgentActionCatalog.findById(actionId)
        // A null mapping means the id is not in the catalog at all. This check comes first because
        // the later messages need mapping.titleZh.
        if (mapping == null) {
            callback(AgentStepResult.failed(actionId, "未知 action：$actionId"))
            return
        }
        // An id can be catalogued but have no executor. Such ids fail here with their Chinese
        // title, before any precondition work runs.
        if (!AgentExecutableRegistry.isImplemented(actionId)) {
            callback(
                AgentStepResult.failed(
                    actionId,
                    "「${mapping.titleZh}」已登记映射，执行器尚未实现（id=$actionId）",
                ),
            )
            return
        }
        // The exposure check applies only when agentOnly is true. With agentOnly false, any
        // implemented id may run. The same flag is passed to the gate as agentInteractive.
        if (agentOnly && !AgentExecutableRegistry.isAgentAllowed(actionId)) {
            callback(
                AgentStepResult.failed(
                    actionId,
                    "「${mapping.titleZh}」未在 Agent 暴露工具集中（id=$actionId）",
                ),
            )
            return
        }
        // The outer try catches throwables raised by AgentPreconditionGate.run itself. Throwables
        // from the proceed body are caught by its own inner try, so they get the "执行异常" prefix
        // instead of "前置校验异常".
        try {
            AgentPreconditionGate.run(
                activity = activity,
                mapping = mapping,
                params = params,
                progress = progress,
                agentInteractive = agentOnly,
                onNeedParam = onParamSpec,
                onBlocked = { message -> callback(AgentStepResult.failed(actionId, message)) },
                onCancelled = { message -> callback(AgentStepResult.cancelled(actionId, message)) },
                proceed = {
                    log.append("── Execute: $actionId (${mapping.titleZh})")
                    try {
                        // Ids missing from optimizedActionIds go straight to the generic
                        // dispatcher. Optimized ids that have no branch in dispatchOptimized still
                        // reach the dispatcher through its else branch.
                        if (!AgentKindDispatcher.optimizedActionIds.contains(actionId)) {
                            AgentKindDispatcher.dispatch(activity, mapping, params, log, progress, callback)
                        } else {
                            dispatchOptimized(activity, actionId, params, log, progress, onNeedDevicePick, callback)
                        }
                    } catch (t: Throwable) {
                        // This catch only sees throwables raised while dispatch is still on the
                        // stack. Anything thrown later inside a network or BLE callback, after
                        // dispatch has returned, does not reach it.
                        callback(
                            AgentStepResult.failed(
                                actionId,
                                "执行异常：${t.message ?: t.javaClass.simpleName}",
                            ),
                        )
                    }
                },
            )
        } catch (t: Throwable) {
            // The distinct prefix lets the user tell a failure inside the gate from a failure
            // inside the executor itself.
            callback(
                AgentStepResult.failed(
                    actionId,
                    "前置校验异常：${t.message ?: t.javaClass.simpleName}",
                ),
            )
        }
    }

    /**
     * Maps a nav id to the tab key sent to MainActivity and a Chinese label for the reply. For
     * example, nav_tab_family gives "family" and the reply "已帮你打开通讯". Only the four nav ids reach
     * this method from dispatchOptimized, so the else branch, which defaults to the device tab, is
     * a fallback.
     */
    private fun openMainTab(activity: Activity, actionId: String, callback: (AgentStepResult) -> Unit) {
        val (tab, label) = when (actionId) {
            "nav_tab_home" -> "home" to "首页"
            "nav_tab_device" -> "device" to "设备"
            "nav_tab_family" -> "family" to "通讯"
            "nav_tab_mine" -> "mine" to "我的"
            else -> "device" to "设备"
        }
        val intent = Intent(activity, MainActivity::class.java)
        // With SINGLE_TOP and CLEAR_TOP, an existing MainActivity in the task has the activities
        // above it cleared and receives this intent, rather than a second instance being stacked
        // on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The extra key "agent_tab" and the four tab strings are the contract MainActivity must
        // read to switch tabs.
        intent.putExtra("agent_tab", tab)
        activity.startActivity(intent)
        // Success is reported as soon as startActivity returns. The method does not wait for the
        // tab to actually be shown.
        callback(AgentStepResult.success(actionId, "已帮你打开${label}"))
    }

    /**
     * Handles only the ids in optimizedActionIds. Each branch passes only the arguments its
     * executor uses; for example, log reaches just the BLE connect path and the generic fallback.
     */
    private fun dispatchOptimized(
        activity: Activity,
        actionId: String,
        params: AgentActionParams,
        log: ExecLog,
        progress: (AgentStepStatus, String) -> Unit,
        onNeedDevicePick: ((List<AgentScannedDevice>) -> Unit)?,
        callback: (AgentStepResult) -> Unit,
    ) {
        // Both BLE connect ids share one executor, all four nav ids share openMainTab, and font up
        // and down reuse executeFontScaleDelta with +1 and -1. The else branch looks the mapping
        // up again with requireById for ids without a dedicated branch.
        when (actionId) {
            "ble_auto_connect", "ble_connect_scan_by_name" ->
                executeBleConnect(activity, log, progress, callback, actionId)
            "ble_scan_devices" ->
                executeBleScanPickConnect(progress, onNeedDevicePick, callback)
            "ble_disconnect" ->
                executeBleDisconnect(callback)
            "ble_status_query" ->
                executeBleStatus(callback)
            "ble_read_battery" ->
                executeBleReadBattery(callback)
            "ecg_open_history_report" ->
                executeEcgOpenHistoryReport(activity, params, progress, callback)
            "api_bp_add" ->
                executeBloodPressureAdd(params, progress, callback)
            "api_bp_fetch_daily" ->
                executeBloodPressureFetchDaily(params, progress, callback)
            "api_hr_fetch_daily" ->
                executeHeartRateFetchDaily(params, progress, callback)
            "api_weight_add" ->
                executeWeightAdd(params, progress, callback)
            "api_weight_fetch_daily" ->
                executeWeightFetchDaily(params, progress, callback)
            "api_bg_add" ->
                executeBloodGlucoseAdd(params, progress, callback)
            "api_bg_fetch_daily" ->
                executeBloodGlucoseFetchDaily(params, progress, callback)
            "api_user_fetch_basic" ->
                executeUserBasicInfo(progress, callback)
            "api_message_unread_count" ->
                executeMessageUnreadCount(progress, callback)
            "local_memory_recall" ->
                executeMemoryRecall(callback, actionId)
            "local_memory_clear" ->
                executeMemoryClear(callback, actionId)
            "nav_tab_home",
            "nav_tab_device",
            "nav_tab_family",
            "nav_tab_mine",
            -> openMainTab(activity, actionId, callback)
            "settings_font_scale_set" ->
                executeFontScaleSet(params, callback, actionId)
            "settings_font_scale_up" ->
                executeFontScaleDelta(1, callback, actionId)
            "settings_font_scale_down" ->
                executeFontScaleDelta(-1, callback, actionId)
            "settings_font_scale_query" ->
                executeFontScaleQuery(callback, actionId)
            else -> AgentKindDispatcher.dispatch(activity, AgentActionCatalog.requireById(actionId), params, log, progress, callback)
        }
    }

    /**
     * The checks run in order: adapter off fails, an existing connection succeeds without
     * reconnecting, and a missing bound device or one with a blank name fails. Only then does it
     * scan for the bound device by name. Neither connect id reads params; both always target the
     * bound device's name.
     */
    private fun executeBleConnect(
        activity: Activity,
        log: ExecLog,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit,
        actionId: String,
    ) {
        // One snapshot is captured and all three checks read it. A state change during these
        // checks is therefore not seen until the next call.
        val ctx = HealthAgentContext.capture()
        if (!ctx.bluetoothAdapterOn) {
            callback(
                AgentStepResult.failed(
                    actionId,
                    activity.getString(R.string.ble_toast_open_bluetooth),
                ),
            )
            return
        }
        if (ctx.bleConnected) {
            callback(
                AgentStepResult.success(
                    actionId,
                    "设备已连接：${ctx.sessionDeviceName ?: "未知设备"}",
                ),
            )
            return
        }
        val bound = ctx.boundDevice
        if (bound == null || bound.name.isBlank()) {
            callback(
                AgentStepResult.failed(
                    actionId,
                    "未找到已绑定设备，请先在「设备」页添加并绑定。",
                ),
            )
            return
        }
        // The progress message and the log line are emitted before the scan starts, so the UI
        // shows progress even if the manager reports back immediately.
        progress(AgentStepStatus.RUNNING, "正在扫描并连接：${bound.name}…")
        log.append("── Tool: EcgBleManager.connectScanAndConnect(${bound.name})")
        // Each of the three outcomes maps to exactly one result. Every outcome callback is wrapped
        // in MainThreadUtil.runOnMainThread before calling callback, and the manager's msg text is
        // embedded in the failure and timeout replies.
        EcgManager.instance.connectScanAndConnect(
            name = bound.name,
            onOk = {
                MainThreadUtil.runOnMainThread {
                    callback(
                        AgentStepResult.success(
                            actionId,
                            "连接成功：${bound.name}",
                        ),
                    )
                }
            },
            onFailure = { msg ->
                MainThreadUtil.runOnMainThread {
                    callback(AgentStepResult.failed(actionId, "连接失败：$msg"))
                }
            },
            onTimeout = { msg ->
                MainThreadUtil.runOnMainThread {
                    callback(AgentStepResult.failed(actionId, "连接超时：$msg"))
                }
            },
        )
    }

    /**
     * Being already disconnected counts as success, not failure, so asking to disconnect twice
     * never reports an error.
     */
    private fun executeBleDisconnect(callback: (AgentStepResult) -> Unit) {
        val bridge = WhSdkBridge.instance
        if (!bridge.isConnected()) {
            callback(AgentStepResult.success("ble_disconnect", "当前未连接设备，无需断开"))
            return
        }
        // The name is read before disconnect() so it can still appear in the reply. A null name
        // gives just "已断开".
        val name = bridge.getDeviceName()
        bridge.disconnect()
        // Success is reported right after disconnect() returns, without waiting for any
        // confirmation from the bridge.
        callback(AgentStepResult.success("ble_disconnect", "已断开${if (name != null) "：$name" else ""}"))
    }

    /**
     * Without an onNeedDevicePick handler the step fails at once. When the scan is ready, the
     * device list goes to the host, and this method does not call callback on that path; finishing
     * the step is left to whoever receives the list.
     */
    private fun executeBleScanPickConnect(
        progress: (AgentStepStatus, String) -> Unit,
        onNeedDevicePick: ((List<AgentScannedDevice>) -> Unit)?,
        callback: (AgentStepResult) -> Unit,
    ) {
        if (onNeedDevicePick == null) {
            callback(
                AgentStepResult.failed(
                    "ble_scan_devices",
                    "当前环境不支持设备选择，请去设备页添加。",
                ),
            )
            return
        }
        AgentDeviceScanner.startScan(
            progress = progress,
            onReady = { devices -> onNeedDevicePick(devices) },
            onFailed = { msg ->
                callback(AgentStepResult.failed("ble_scan_devices", msg))
            },
        )
    }

    /**
     * Always succeeds. The reply is HealthAgentContext's summary lines joined with newlines, taken
     * from a fresh snapshot.
     */
    private fun executeBleStatus(callback: (AgentStepResult) -> Unit) {
        val ctx = HealthAgentContext.capture()
        callback(
            AgentStepResult.success(
                "ble_status_query",
                ctx.summaryLines().joinToString("\n"),
            ),
        )
    }

    /**
     * Success here only means battery polling was started on a connected device. The battery value
     * itself is not part of this result.
     */
    private fun executeBleReadBattery(callback: (AgentStepResult) -> Unit) {
        if (!WhSdkBridge.instance.isConnected()) {
            callback(AgentStepResult.failed("ble_read_battery", "设备未连接，无法读取电量"))
            return
        }
        EcgManager.instance.startBatteryPolling()
        callback(AgentStepResult.success("ble_read_battery", "已请求读取设备电量，稍等片刻即可看到结果。"))
    }

    private fun executeEcgOpenHistoryReport(
        activity: Activity,
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit,
    ) {
        // The finder receives the callback and reports the step's result itself.
        AgentEcgHistoryFinder.openReportByTime(activity, params, progress, callback)
    }

    private fun executeBloodPressureAdd(
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit,
    ) {
        val systolic = params.getInt("systolic")
        val diastolic = params.getInt("diastolic")
        // Systolic and diastolic are both required, and a missing one fails with a prompt asking
        // the user to supply it. The pulse rate is optional.
        if (systolic == null || diastolic == null) {
            callback(AgentStepResult.failed("api_bp_add", "还差一点血压数值，请按提示补充。"))
            return
        }
        // A missing rate is sent as 0 rather than being omitted from the request.
        val pulseRate = params.getInt("rate") ?: 0
        // The date param, or today when absent, is combined with the current clock time.
        // recordTime is therefore "<date> HH:mm:ss" even when the date is in the past.
        val date = params.getString("date") ?: DateUtils.todayString()
        val time = DateUtils.formatTime(System.currentTimeMillis(), "HH:mm:ss")
        progress(AgentStepStatus.RUNNING, "正在保存血压 $systolic/$diastolic…")
        API.instance.createService(BloodPressureApiService::class.java)
            .addBloodPressure(
                BloodPressureAddRequest(
                    recordTime = "$date $time",
                    sbp = systolic,
                    dbp = diastolic,
                    heartRate = pulseRate,
                ).toRequestBody(),
            )
            .enqueue(object : API.BaseResponseCallback<Any>() {
                // super.onFailed runs first. The server message is then shown to the user inside
                // the failure text.
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    MainThreadUtil.runOnMainThread {
                        callback(AgentStepResult.failed("api_bp_add", "记录失败：$message"))
                    }
                }

                override fun onSuccess(data: Any) {
                    MainThreadUtil.runOnMainThread {
                        callback(AgentStepResult.success("api_bp_add", "已记录血压 $systolic/$diastolic（$date）"))
                    }
                }
            })
    }

    private fun executeBloodPressureFetchDaily(
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit,
    ) {
        // With no date param the query defaults to today, and that same date string is echoed in
        // both the progress text and the reply.
        val date = params.getString("date") ?: DateUtils.todayString()
        progress(AgentStepStatus.RUNNING, "正在查询 $date 血压…")
        API.instance.createService(BloodPressureApiService::class.java)
            .fetchBloodPressureByDaily(mapOf("recordDate" to date, "unionId" to ""))
            .enqueue(object : API.BaseResponseCallback<BloodPressureAnalysisResponse>() {
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    MainThreadUtil.runOnMainThread {
                        callback(AgentStepResult.failed("api_bp_fetch_daily", "查询失败：$message"))
                    }
                }

                override fun onSuccess(data: BloodPressureAnalysisResponse) {
                    // The first entry of dataList is used as-is, with no sorting here. A null or
                    // empty list produces the no-record reply, and a null recordTime falls back to
                    // the queried date.
                    val first = data.dataList?.firstOrNull()
                    val msg = if (first != null) {
                        "${date} 最近血压：${first.sbp}/${first.dbp}（${first.recordTime ?: date}）"
                    } else {
                        "${date} 暂无血压记录"
                    }
                    MainThreadUtil.runOnMainThread {
                        callback(AgentStepResult.success("api_bp_fetch_daily", msg))
                    }
                }
            })
    }

    private fun executeHeartRateFetchDaily(
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit,
    ) {
        val date = params.getString("date") ?: DateUtils.todayString()
        progress(AgentStepStatus.RUNNING, "正在查询 $date 心率…")
        API.instance.createService(HeartRateApiService::class.java)
            .fetchDataForDay(mapOf("recordDate" to date, "unionId" to ""))
            .enqueue(object : API.BaseResponseCallback<HeartRateResponse>() {
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    MainThreadUtil.runOnMainThread {
                        callback(AgentStepResult.failed("api_hr_fetch_daily", "查询失败：$message"))
                    }
                }

                override fun onSuccess(data: HeartRateResponse) {
                    // Null fields are printed as "-". For example, resting 62, max null and min 50
                    // give "<date> 心率：静息 62，最高 -，最低 50".
                    val msg = buildString {
                        append("$date 心率：")
                        append("静息 ").append(data.restingHeartRate ?: "-").append("，")
                        append("最高 ").append(data.maxHeartRate ?: "-").append("，")
                        append("最低 ").append(data.minHeartRate ?: "-")
                    }
                    MainThreadUtil.runOnMainThread {
                        callback(AgentStepResult.success("api_hr_fetch_daily", msg))
                    }
                }
            })
    }

    private fun executeWeightAdd(
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit,
    ) {
        // The weight arrives as a string. A null or blank value is treated as missing and gets a
        // prompt asking the user for it.
        val weightStr = params.getString("weight").orEmpty()
        if (weightStr.isBlank()) {
            callback(AgentStepResult.failed("api_weight_add", "还差一点信息，请告诉我体重是多少公斤。"))
            return
        }
        // A string that does not parse as a float, such as "abc", or a value of 0 or below fails
        // as invalid. For example, "70.5" parses to 70.5 and is sent.
        val weightVal = weightStr.toFloatOrNull()
        if (weightVal == null || weightVal <= 0f) {
            callback(AgentStepResult.failed("api_weight_add", "体重数值无效：$weightStr"))
            return
        }
        val date = params.getString("date") ?: DateUtils.todayString()
        val time = DateUtils.formatTime(System.currentTimeMillis(), "HH:mm:ss")
        progress(AgentStepStatus.RUNNING, "正在保存体重 ${weightVal}kg…")
        API.instance.createService(WeightApiService::class.java)
            .saveWeightData(
                WeightEntity(
                    recordTime = "$date $time",
                    weight = weightVal,
                ).toRequestBody(),
            )
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    MainThreadUtil.runOnMainThread {
                        callback(AgentStepResult.failed("api_weight_add", "记录失败：$message"))
                    }
                }

                override fun onSuccess(data: Any) {
                    MainThreadUtil.runOnMainThread {
                        callback(AgentStepResult.success("api_weight_add", "已记录 $date 体重 ${weightVal}kg"))
                    }
                }
            })
    }

    private fun executeWeightFetchDaily(
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit,
    ) {
        // Only recordDate is sent for this query, unlike the blood pressure, heart rate and
        // glucose queries, which also send unionId.
        val date = params.getString("date") ?: DateUtils.todayString()
        progress(AgentStepStatus.RUNNING, "正在查询 $date 体重…")
        API.instance.createService(WeightApiService::class.java)
            .fetchDataByDay(mapOf("recordDate" to date))
            .enqueue(object : API.BaseResponseCallback<WeightResponse>() {
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    MainThreadUtil.runOnMainThread {
                        callback(AgentStepResult.failed("api_weight_fetch_daily", "查询失败：$message"))
                    }
                }

                override fun onSuccess(data: WeightResponse) {
                    // 取记录时间最新的一条
                    val latest = data.dataList?.maxByOrNull { it.recordDate.orEmpty() }
                    val msg = if (latest != null) {
                        "${date} 体重：${latest.weight}kg（${latest.recordDate}）"
                    } else {
                        "${date} 暂无体重记录"
                    }
                    MainThreadUtil.runOnMainThread {
                        callback(AgentStepResult.success("api_weight_fetch_daily", msg))
                    }
                }
            })
    }

    private fun executeBloodGlucoseAdd(
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit,
    ) {
        // A missing glucose value and one of 0 or below share the same invalid message. Unlike the
        // blood pressure path, the user is not prompted to fill it in.
        val glucose = params.getFloat("glucose")
        if (glucose == null || glucose <= 0f) {
            callback(AgentStepResult.failed("api_bg_add", "血糖数值无效"))
            return
        }
        val date = params.getString("date") ?: DateUtils.todayString()
        val time = DateUtils.formatTime(System.currentTimeMillis(), "HH:mm:ss")
        // The entity is filled through setters. type is always set to 0 on this path, and
        // recordTime follows the same "<date> HH:mm:ss" rule as the other add actions.
        val entity = BloodGlucoseEntity()
        entity.recordTime = "$date $time"
        entity.type = 0
        entity.glucose = glucose
        progress(AgentStepStatus.RUNNING, "正在保存血糖 ${glucose}mmol/L…")
        API.instance.createService(BloodGlucoseApiService::class.java)
            .addBloodGlucose(entity.toRequestBody())
            .enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    MainThreadUtil.runOnMainThread {
                        callback(AgentStepResult.failed("api_bg_add", "记录失败：$message"))
                    }
                }

                override fun onSuccess(data: Any) {
                    MainThreadUtil.runOnMainThread {
                        callback(AgentStepResult.success("api_bg_add", "已记录血糖 ${glucose}mmol/L（$date）"))
                    }
                }
            })
    }

    private fun executeBloodGlucoseFetchDaily(
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit,
    ) {
        val date = params.getString("date") ?: DateUtils.todayString()
        progress(AgentStepStatus.RUNNING, "正在查询 $date 血糖…")
        API.instance.createService(BloodGlucoseApiService::class.java)
            .fetchBloodPressureByDaily(mapOf("recordDate" to date, "unionId" to ""))
            .enqueue(object : API.BaseResponseCallback<BloodGlucoseResponse>() {
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    MainThreadUtil.runOnMainThread {
                        callback(AgentStepResult.failed("api_bg_fetch_daily", "查询失败：$message"))
                    }
                }

                override fun onSuccess(data: BloodGlucoseResponse) {
                    val list = data.dataList
                    // The record count comes from the list size, but the average is the server's
                    // avgGlucose field, not computed here. A null or empty list gives the
                    // no-record reply even if avgGlucose is set.
                    val msg = if (!list.isNullOrEmpty()) {
                        "${date} 血糖 ${list.size} 条，平均 ${data.avgGlucose} mmol/L"
                    } else {
                        "${date} 暂无血糖记录"
                    }
                    MainThreadUtil.runOnMainThread {
                        callback(AgentStepResult.success("api_bg_fetch_daily", msg))
                    }
                }
            })
    }

    private fun executeUserBasicInfo(
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit,
    ) {
        progress(AgentStepStatus.RUNNING, "正在获取个人资料…")
        API.instance.createService(UserInfoApiService::class.java)
            .fetchUserBasicInfo()
            .enqueue(object : API.BaseResponseCallback<UserInfoEntity>() {
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    MainThreadUtil.runOnMainThread {
                        callback(AgentStepResult.failed("api_user_fetch_basic", "获取失败：$message"))
                    }
                }

                // nickName and phone are inserted into the reply exactly as the server returned
                // them, with no formatting or masking here.
                override fun onSuccess(data: UserInfoEntity) {
                    MainThreadUtil.runOnMainThread {
                        callback(
                            AgentStepResult.success(
                                "api_user_fetch_basic",
                                "昵称：${data.nickName}，手机：${data.phone}",
                            ),
                        )
                    }
                }
            })
    }

    private fun executeMessageUnreadCount(
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit,
    ) {
        progress(AgentStepStatus.RUNNING, "正在查询未读消息…")
        API.instance.createService(MessageApiService::class.java)
            .fetchMessageCount()
            .enqueue(object : API.BaseResponseCallback<MessageCountEntity>() {
                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    MainThreadUtil.runOnMainThread {
                        callback(AgentStepResult.failed("api_message_unread_count", "查询失败：$message"))
                    }
                }

                override fun onSuccess(data: MessageCountEntity) {
                    // The total is the sum of the two counters. For example, 3 notices and 2
                    // reminders give "未读消息：5 条（通知 3，提醒 2）".
                    val total = data.noticeCount + data.remindCount
                    MainThreadUtil.runOnMainThread {
                        callback(
                            AgentStepResult.success(
                                "api_message_unread_count",
                                "未读消息：$total 条（通知 ${data.noticeCount}，提醒 ${data.remindCount}）",
                            ),
                        )
                    }
                }
            })
    }

    /**
     * Always succeeds, and the reply is whatever text AgentMemoryManager.recallText returns,
     * passed through unchanged.
     */
    private fun executeMemoryRecall(callback: (AgentStepResult) -> Unit, actionId: String) {
        callback(AgentStepResult.success(actionId, AgentMemoryManager.recallText()))
    }

    private fun executeMemoryClear(callback: (AgentStepResult) -> Unit, actionId: String) {
        // clearAll runs before the confirmation. Nothing here checks whether the clear worked, so
        // the reply is always success.
        AgentMemoryManager.clearAll()
        callback(AgentStepResult.success(actionId, "好的，之前的对话记录我已清空。"))
    }

    private fun executeFontScaleSet(
        params: AgentActionParams,
        callback: (AgentStepResult) -> Unit,
        actionId: String,
    ) {
        // The level is required. A value outside 0..6 is clamped rather than rejected: 9 becomes 6
        // and -2 becomes 0.
        val raw = params.getInt("level")
        if (raw == null) {
            callback(AgentStepResult.failed(actionId, "缺少参数 level（0-6）"))
            return
        }
        applyFontLevel(raw.coerceIn(0, 6), callback, actionId)
    }

    /**
     * Read-only: it reports the stored level and its scale without saving anything or rerunning
     * startup tasks.
     */
    private fun executeFontScaleQuery(callback: (AgentStepResult) -> Unit, actionId: String) {
        val helper = FontScaleHelper
        val level = helper.getCurrentLevel()
        val scale = helper.scaleForLevel(level)
        callback(
            AgentStepResult.success(
                actionId,
                "当前字号档位 $level（约 $scale 倍大小）",
            ),
        )
    }

    private fun executeFontScaleDelta(
        delta: Int,
        callback: (AgentStepResult) -> Unit,
        actionId: String,
    ) {
        val cur = FontScaleHelper.getCurrentLevel()
        // The new level is clamped to 0..6. For example, current 3 with delta -1 gives 2, which is
        // then applied.
        val next = (cur + delta).coerceIn(0, 6)
        // When clamping leaves the level unchanged, such as 6 with +1, the boundary message is
        // returned as success and nothing is saved.
        if (next == cur) {
            callback(
                AgentStepResult.success(
                    actionId,
                    if (delta > 0) "已是最大字号" else "已是最小字号",
                ),
            )
            return
        }
        applyFontLevel(next, callback, actionId)
    }

    /**
     * Shared by set, up and down whenever the level actually changes. The reply shows the chosen
     * level with its scale from scaleForLevel.
     */
    private fun applyFontLevel(levelIndex: Int, callback: (AgentStepResult) -> Unit, actionId: String) {
        val helper = FontScaleHelper
        helper.saveLevel(levelIndex)
        // saveLevel runs before initStartupTasks, so the stored level is already updated when the
        // startup tasks run again.
        BaseApplication.getInstance().initStartupTasks()
        val scale = helper.scaleForLevel(levelIndex)
        callback(
            AgentStepResult.success(
                actionId,
                "字号档位 $levelIndex（约 $scale 倍大小）",
            ),
        )
    }
}
