/*
 * Runs agent actions inside the app by sending each action's configured local handler (a
 * class-name and method-name pair) to a matching branch. Each branch calls an app singleton,
 * starts an activity or asks for a permission, and then reports back. The public `invoke` chooses
 * a branch by class name, and each branch then chooses by method name. Any class name it does not
 * know falls through to a reflection call on an instance taken from `localSingletons`. Results
 * always return through the `callback` lambda as success or failure, and that can happen later for
 * Bluetooth, permission and logout calls. `progress` only signals intermediate states such as
 * waiting for the user or connecting.
 */
package com.gartaria.live.agent.executor

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.diet.HomeConfig
import com.gartaria.live.agent.demo.HealthAgentContext
import com.gartaria.live.agent.memory.AgentMemoryManager
import com.gartaria.live.agent.registry.AgentActionMapping
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.dialog.SmallDeviceDialog
import com.gartaria.live.ecg.ecgmanager.EcgBleManager
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.permission.PermissionManager
import com.gartaria.live.service.NotificationNavHelper
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.view.MainActivity
import com.gartaria.live.ui.view.newmessage.NewMessageActivity
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.FontScaleHelper
import com.gartaria.live.utils.GlobalUtil
import com.gartaria.live.utils.ModeManager
import com.gartaria.live.utils.PermissionUtils2
import com.gartaria.live.utils.UserSession
import java.lang.reflect.Modifier

/**
 * Holds no state of its own apart from the fixed `localSingletons` table, so every call depends
 * only on its arguments and on the app singletons it touches.
 */
object AgentLocalInvoker {

    /**
     * Callers should expect exactly one result through `callback` for each branch shown here,
     * though in many branches it comes from a completion lambda of the called API rather than
     * before `invoke` returns. `progress` may be called zero or more times before that.
     */
    fun invoke(
        activity: Activity,
        mapping: AgentActionMapping,
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit,
    ) {
        // An action registered with no local handler cannot be sent anywhere, so it fails at once
        // and none of the branches run.
        val handler = mapping.localHandler ?: run {
            callback(AgentStepResult.failed(mapping.id, "缺少 localHandler 配置"))
            return
        }
        // The catch covers only exceptions thrown while the `when` body runs. Errors raised later
        // inside asynchronous completion lambdas do not pass through here.
        try {
            // Class names must match these literals exactly, case included. For example,
            // "EcgBleManager" reaches the dedicated ECG branch, while "ecgBleManager" falls
            // through to reflection and fails, because `localSingletons` has no such key.
            when (handler.className) {
                "TypeMapper" -> invokeTypeMapper(activity, mapping, params, callback)
                "MainActivity" -> invokeMainActivity(activity, handler.methodName, mapping.id, params, callback)
                "NotificationNavigationHelper" -> invokePushRoute(activity, mapping.id, params, callback)
                "PermissionUtils" -> invokePermissionUtils(activity, handler.methodName, mapping.id, progress, callback)
                "AppPermissionManager" -> invokeAppPermission(activity, handler.methodName, mapping.id, callback)
                "GlobalUtil" -> invokeGlobal(handler.methodName, mapping.id, callback)
                "FontScaleUtils" -> invokeFontScale(handler.methodName, mapping.id, params, callback)
                "BleSdkTransport" -> invokeBleSdkTransport(handler.methodName, mapping.id, callback)
                "EcgBleManager" -> invokeEcgBleManager(
                    activity,
                    handler.methodName,
                    mapping,
                    params,
                    progress,
                    callback
                )

                "SystemDialog" -> invokeSystemDialog(handler.methodName, mapping.id, activity, callback)
                "SharedPreferencesUtil" -> invokeSharedPrefs(handler.methodName, mapping.id, params, callback)
                "ModeManager" -> invokeModeManager(handler.methodName, mapping.id, params, callback)
                "AgentMemoryManager" -> invokeMemory(handler.methodName, mapping.id, callback)
                "HealthAgentContext" -> invokeHealthAgentContext(handler.methodName, mapping.id, callback)
                else -> invokeByReflection(handler.className, handler.methodName, activity, mapping, params, callback)
            }
        } catch (e: Throwable) {
            // The message falls back to the exception's simple class name when `e.message` is
            // null, so the failure text is never empty.
            callback(AgentStepResult.failed(mapping.id, "本地调用异常：${e.message ?: e.javaClass.simpleName}"))
        }
    }

    /**
     * Opens a home-page tool screen chosen by a numeric `type` parameter. Only the method name
     * "homepageMapper" is supported.
     */
    private fun invokeTypeMapper(
        activity: Activity,
        action: AgentActionMapping,
        params: AgentActionParams,
        onResult: (AgentStepResult) -> Unit,
    ) {
        if (action.localHandler?.methodName != "homepageMapper") {
            onResult(AgentStepResult.failed(action.id, "TypeMapper 方法未实现"))
            return
        }
        // `type` must come as an integer parameter. If it is missing, the failure message lists
        // the accepted codes for the agent to retry with.
        val type = params.getInt("type")
        if (type == null) {
            onResult(AgentStepResult.failed(action.id, "缺少参数 type（1体重 2血压 3血糖 4心率 5血氧 6睡眠 7用药）"))
            return
        }
        // The type value is used directly as the lookup key. A type with no card ends in the
        // unknown-type failure.
        val card = HomeConfig.taskCardsWithSettings[type]
        if (card == null) {
            onResult(AgentStepResult.failed(action.id, "未知首页工具 type=$type"))
            return
        }
        // Navigation extras are added from the action and its params before the activity starts,
        // so the opened screen can read them in its launch intent.
        Intent(activity, card.activity).also { intent ->
            AgentNavExtrasBuilder.applyToIntent(action.id, action, params, intent)
            activity.startActivity(intent)
        }
        // Success is reported once `startActivity` returns. It does not wait for the target screen
        // to finish loading.
        onResult(AgentStepResult.success(action.id, "已打开：${card.title}"))
    }

    /**
     * Switches the bottom tab of `MainActivity` by relaunching it with an "agent_tab" extra. Only
     * "switchContent" is accepted.
     */
    private fun invokeMainActivity(
        activity: Activity,
        methodName: String,
        actionId: String,
        params: AgentActionParams,
        onResult: (AgentStepResult) -> Unit,
    ) {
        if (methodName != "switchContent") {
            onResult(AgentStepResult.failed(actionId, "MainActivity.$methodName 未实现"))
            return
        }
        // An explicit "tab" parameter takes priority. Otherwise the tab comes from the action id:
        // for example, "nav_tab_family" gives "family", and any unlisted id such as
        // "nav_tab_other" gives "device".
        val tab = params.getString("tab")
            ?: when (actionId) {
                "nav_tab_home" -> "home"
                "nav_tab_family" -> "family"
                "nav_tab_mine" -> "mine"
                else -> "device"
            }
        Intent(activity, MainActivity::class.java).apply {
            // With CLEAR_TOP and SINGLE_TOP together, a `MainActivity` already in the task is
            // brought forward and the activities above it are cleared. That instance gets the
            // intent through onNewIntent instead of a new instance being created, so its tab
            // handling must read "agent_tab" there too.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("agent_tab", tab)
        }.also { activity.startActivity(it) }
        onResult(AgentStepResult.success(actionId, "已切换 Tab：$tab"))
    }

    /**
     * Sends the user to a push-notification destination through `NotificationNavHelper`, passing
     * the whole parameter map as routing data.
     */
    private fun invokePushRoute(
        activity: Activity,
        actionId: String,
        params: AgentActionParams,
        onResult: (AgentStepResult) -> Unit,
    ) {
        // `page` is used only in the success text, with "message" as the default. The navigation
        // itself gets `params.values` unchanged.
        val page = params.getString("page") ?: "message"
        NotificationNavHelper.navigateTo(
            activity,
            MainActivity::class.java,
            NewMessageActivity::class.java,
            params.values,
            false
        )
        onResult(AgentStepResult.success(actionId, "已路由至 $page"))
    }

    /**
     * Handles permission checks and requests, chosen by the method-name prefix: names starting
     * with "check" report a status and names starting with "request" ask the user.
     */
    private fun invokePermissionUtils(
        activity: Activity,
        methodName: String,
        actionId: String,
        onProgress: (AgentStepStatus, String) -> Unit,
        onResult: (AgentStepResult) -> Unit,
    ) {
        if (methodName.startsWith("check")) {
            // An unrecognised "check…" name evaluates to false, so it is reported as a successful
            // "not granted" result rather than as a failure.
            val granted = when (methodName) {
                "checkBluetoothPermission" -> PermissionUtils2.isAllGranted(activity)
                "checkLocationPermission" -> PermissionUtils2.isLocationGranted(activity)
                "checkNotificationPermission" -> PermissionUtils2.isNotificationGranted(activity)
                "checkSystemDialogPermission" -> PermissionUtils2.isOverlayGranted(activity)
                "checkCameraPermission" -> PermissionUtils2.isCameraGranted(activity)
                else -> false
            }
            // A check always ends in success. Whether the permission is granted shows only in the
            // message text, so callers must read the message and not the success flag.
            onResult(
                AgentStepResult.success(
                    actionId,
                    if (granted) "已授权" else "未授权"
                )
            )
            return
        }
        if (methodName.startsWith("request")) {
            // The waiting state is sent before the request branch is chosen, so even an
            // unrecognised "request…" name first reports waiting and then reports a failure.
            onProgress(AgentStepStatus.WAITING_USER, "等待用户授权…")
            // Both outcome lambdas close over `actionId` and `onResult`. Whichever one the
            // permission helper calls later produces the single result for this step.
            val onOk = { onResult(AgentStepResult.success(actionId, "已授权")) }
            val onDenied = { msg: String -> onResult(AgentStepResult.failed(actionId, msg)) }
            // Every denial maps to the same fixed message, so no denial reason from the permission
            // helper is passed on. The argument order differs between helpers: some take the grant
            // lambda as a trailing block, and `requestOverlay` takes grant first and denial
            // second, positionally.
            when (methodName) {
                "requestBluetoothPermission" -> PermissionUtils2.requestScanConnect(
                    activity,
                    { onOk() },
                    onDenied = { onDenied("用户拒绝授权") }
                )
                "requestLocationPermission" -> PermissionUtils2.requestLocation(activity, onDenied = { onDenied("用户拒绝授权") }) { onOk() }
                "requestNotificationPermission" -> PermissionUtils2.requestNotification(activity, onDenied = { onDenied("用户拒绝授权") }) { onOk() }
                "requestSystemDialogPermission" -> PermissionUtils2.requestOverlay(activity, { onOk() }, { onDenied("用户拒绝授权") })
                "requestCameraPermission" -> PermissionUtils2.requestCamera(activity, onDenied = { onDenied("用户拒绝授权") }) { onOk() }
                "requestPhotoPermission" -> PermissionUtils2.requestPhotos(activity, onDenied = { onDenied("用户拒绝授权") }) { onOk() }
                "requestCallPermission" -> PermissionUtils2.requestCallPhone(activity, onDenied = { onDenied("用户拒绝授权") }) { onOk() }
                "requestActivityRecognitionPermission" -> PermissionUtils2.requestActivityRecognition(activity, onDenied = { onDenied("用户拒绝授权") }) { onOk() }
                else -> onResult(AgentStepResult.failed(actionId, "PermissionUtils.$methodName 未实现"))
            }
            // This return keeps a handled request from falling through to the generic
            // not-implemented failure below.
            return
        }
        onResult(AgentStepResult.failed(actionId, "PermissionUtils.$methodName 未实现"))
    }

    /**
     * Reports Bluetooth permission readiness or opens system settings screens through
     * `PermissionManager`. Each case reports its result at once.
     */
    private fun invokeAppPermission(
        activity: Activity,
        methodName: String,
        actionId: String,
        onResult: (AgentStepResult) -> Unit,
    ) {
        when (methodName) {
            "isBluetoothConnectReady" -> {
                val ready = PermissionManager.hasRequiredPermissions(activity)
                // As with permission checks, "not ready" is still a success result, and only the
                // message text differs.
                onResult(AgentStepResult.success(actionId, if (ready) "蓝牙权限就绪" else "蓝牙权限未就绪"))
            }
            "openAppSettings" -> {
                PermissionManager.openAppDetailsSettings(activity)
                onResult(AgentStepResult.success(actionId, "已打开应用设置"))
            }
            "openNotificationSettings" -> {
                // The "openNotificationSettings" method name is served by `openAppSystemSettings`,
                // so the screen opened is whatever that helper opens.
                PermissionManager.openAppSystemSettings(activity)
                onResult(AgentStepResult.success(actionId, "已打开通知设置"))
            }
            else -> onResult(AgentStepResult.failed(actionId, "AppPermissionManager.$methodName 未实现"))
        }
    }

    /**
     * Answers login-state queries and performs logout.
     */
    private fun invokeGlobal(
        methodName: String,
        actionId: String,
        onResult: (AgentStepResult) -> Unit,
    ) {
        when (methodName) {
            "userToken" -> {
                // The user counts as logged in only when the logout flag is false and the session
                // token has non-whitespace content. Either condition on its own yields "not logged
                // in".
                val loggedIn = !(GlobalUtil.isLogOut || UserSession.token.isBlank())
                onResult(AgentStepResult.success(actionId, if (loggedIn) "已登录" else "未登录"))
            }
            "logout" -> {
                // The result is reported from the logout completion callback, not right after
                // the call.
                GlobalUtil.logout(
                    {
                        onResult(AgentStepResult.success(actionId, "已退出登录"))
                    }
                )
            }
            else -> onResult(AgentStepResult.failed(actionId, "GlobalUtil.$methodName 未实现"))
        }
    }

    /**
     * Reads or changes the saved font scale level, which is kept between 0 and 6 inclusive.
     */
    private fun invokeFontScale(
        methodName: String,
        actionId: String,
        params: AgentActionParams,
        onResult: (AgentStepResult) -> Unit,
    ) {
        when (methodName) {
            "getSavedFontScaleLevel" -> {
                val level = FontScaleHelper.getCurrentLevel()
                onResult(AgentStepResult.success(actionId, "当前字体等级：$level"))
            }
            "saveFontScaleLevel" -> {
                // An explicit "level" parameter wins. Without it, the action id decides the step:
                // an id containing "up" adds 1 to the current level, one containing "down"
                // subtracts 1, and any other id keeps the current level. "up" is tested first, so
                // an id containing both words steps up.
                val targetLevel = params.getInt("level")
                    ?: when {
                        actionId.contains("up") -> FontScaleHelper.getCurrentLevel() + 1
                        actionId.contains("down") -> FontScaleHelper.getCurrentLevel() - 1
                        else -> FontScaleHelper.getCurrentLevel()
                    }
                // Worked examples: current level 6 with an "up" id gives 7, which is clamped to 6;
                // current level 0 with a "down" id gives -1, which becomes 0; an explicit level of
                // 9 is saved as 6. The reported level is always the clamped value.
                val clamped = targetLevel.coerceIn(0, 6)
                FontScaleHelper.saveLevel(clamped)
                // The application's startup tasks are re-run right after saving, so the new level
                // takes effect without a restart.
                BaseApplication.getInstance().initStartupTasks()
                onResult(AgentStepResult.success(actionId, "字体等级：$clamped"))
            }
            else -> onResult(AgentStepResult.failed(actionId, "FontScaleUtils.$methodName 未实现"))
        }
    }

    /**
     * Handles the SDK Bluetooth transport. Only "disconnect" is supported, and it reports success
     * even when nothing was connected.
     */
    private fun invokeBleSdkTransport(
        methodName: String,
        actionId: String,
        onResult: (AgentStepResult) -> Unit,
    ) {
        when (methodName) {
            "disconnect" -> {
                val bridge = WhSdkBridge
                if (!bridge.isConnected()) {
                    onResult(AgentStepResult.success(actionId, "当前未连接"))
                    return
                }
                // The device name is read before disconnecting so it can still be shown in the
                // message afterwards. A null name leaves the suffix out completely.
                val name = bridge.getDeviceName()
                bridge.disconnect()
                onResult(AgentStepResult.success(actionId, "已断开${name?.let { "：$it" }.orEmpty()}"))
            }
            else -> onResult(AgentStepResult.failed(actionId, "BleSdkTransport.$methodName 未实现"))
        }
    }

    /**
     * Sends ECG device actions to `EcgBleManager` or `EcgManager`. Method names listed here run
     * dedicated code that builds the arguments, and any other name goes to the reflection fallback
     * using the "EcgBleManager" singleton.
     */
    private fun invokeEcgBleManager(
        activity: Activity,
        methodName: String,
        action: AgentActionMapping,
        params: AgentActionParams,
        onProgress: (AgentStepStatus, String) -> Unit,
        onResult: (AgentStepResult) -> Unit,
    ) {
        val id = action.id
        when (methodName) {
            "autoConnectDevice" -> {
                // Actions with success and failure lambdas report only when the manager calls
                // back. The failure text is the manager's own message, passed through unchanged.
                EcgBleManager.autoConnectDevice(
                    { onResult(AgentStepResult.success(id, "已调用重连流程")) },
                    { onResult(AgentStepResult.failed(id, it)) },
                )
            }
            "autoBleOpenConnect" -> {
                EcgBleManager.autoBleOpenConnect(
                    { onResult(AgentStepResult.success(id, "BLE 开链已触发")) },
                    { onResult(AgentStepResult.failed(id, it)) },
                )
            }
            "nfcConnectDevice" -> {
                // A device name is required. A null, empty or whitespace-only name fails before
                // any connection attempt.
                val name = params.getString("deviceName")
                if (name.isNullOrBlank()) {
                    onResult(AgentStepResult.failed(id, "缺少 deviceName"))
                    return
                }
                // Of the four lambdas, only the second and third report a result. The first and
                // last are empty no-ops, so calls through them produce no step update.
                EcgBleManager.nfcConnectDevice(
                    name,
                    {},
                    { onResult(AgentStepResult.success(id, "NFC 连接成功：$name")) },
                    { onResult(AgentStepResult.failed(id, "NFC 连接失败：$name")) },
                    {},
                )
            }
            "sendOne" -> {
                EcgBleManager.sendOne(
                    { onResult(AgentStepResult.success(id, "单灯已发送")) },
                    { onResult(AgentStepResult.failed(id, it)) },
                )
            }
            "sendThree" -> {
                EcgBleManager.sendThree(
                    { onResult(AgentStepResult.success(id, "三灯已发送")) },
                    { onResult(AgentStepResult.failed(id, it)) },
                )
            }
            "sendFlash" -> {
                // The flash argument defaults to 1 when "flash" is missing or not read as an
                // integer.
                val flash = params.getInt("flash") ?: 1
                EcgBleManager.sendFlash(
                    flash,
                    { onResult(AgentStepResult.success(id, "闪灯指令已发送")) },
                    { onResult(AgentStepResult.failed(id, it)) },
                )
            }
            "sendLight" -> {
                // A boolean "on" of true becomes 1. Otherwise the value is read as an integer,
                // with 0 when that is also absent, so a missing "on" turns the light off.
                val arg = when {
                    params.getBoolean("on") == true -> 1
                    else -> params.getInt("on") ?: 0
                }
                EcgBleManager.sendLight(
                    arg,
                    { onResult(AgentStepResult.success(id, "灯光指令已发送")) },
                    { onResult(AgentStepResult.failed(id, it)) },
                )
            }
            "sendAutoShutdown" -> {
                // Both the minutes and the SOS threshold default to 0 when missing. These zeros
                // are sent to the device as real values, not skipped.
                val minute = params.getInt("minutes") ?: 0
                val sos = params.getInt("sosThreshold") ?: 0
                EcgBleManager.sendAutoShutdown(
                    minute,
                    sos,
                    { onResult(AgentStepResult.success(id, "自动关机已设置")) },
                    { onResult(AgentStepResult.failed(id, it)) },
                )
            }
            "readBattery" -> {
                // The read commands report success as soon as the request is issued. The value
                // read from the device is not part of this result.
                EcgBleManager.readBattery()
                onResult(AgentStepResult.success(id, "已下发读电量指令"))
            }
            "readRssi" -> {
                EcgBleManager.readRssi()
                onResult(AgentStepResult.success(id, "已下发读 RSSI 指令"))
            }
            "readSn" -> {
                EcgBleManager.readSn()
                onResult(AgentStepResult.success(id, "已下发读 SN 指令"))
            }
            "readVersion" -> {
                EcgBleManager.readVersion()
                onResult(AgentStepResult.success(id, "已下发读版本指令"))
            }
            "readConfig" -> {
                EcgBleManager.readConfig()
                onResult(AgentStepResult.success(id, "已下发读配置指令"))
            }
            "resetDevice" -> {
                EcgManager.resetDevice(
                    { onResult(AgentStepResult.success(id, "设备已重置")) },
                    { onResult(AgentStepResult.failed(id, it)) },
                )
            }
            "resetEcg" -> {
                // The session is kept connected unless "isDisconnect" is passed as true.
                val disconnect = params.getBoolean("isDisconnect") ?: false
                EcgBleManager.resetEcg(disconnect)
                onResult(AgentStepResult.success(id, "已重置 ECG 会话"))
            }
            "disconnectDevice" -> {
                // The entity carries only the serial number and union id from params. Either may
                // be null when the parameter is absent.
                EcgBleManager.disconnectDevice(
                    DeviceEntity(
                        snNo = params.getString("snNo"),
                        unionId = params.getString("unionId"),
                    )
                )
                onResult(AgentStepResult.success(id, "已断开并上报"))
            }
            "uploadAllPendingEcgFiles" -> {
                // Upload parallelism defaults to 1, meaning pending ECG files are uploaded one at
                // a time unless "parallelCount" is given.
                val parallel = params.getInt("parallelCount") ?: 1
                EcgManager.uploadAllPendingEcgFiles(parallel)
                onResult(AgentStepResult.success(id, "已触发待传 ECG 上传"))
            }
            "startSdkOfflineSyncForDebug" -> {
                // Offline sync needs a non-blank device serial. Without one, the sync is never
                // started.
                val sn = params.getString("deviceSn")
                if (sn.isNullOrBlank()) {
                    onResult(AgentStepResult.failed(id, "缺少 deviceSn"))
                    return
                }
                EcgManager.startOfflineSync(sn)
                onResult(AgentStepResult.success(id, "已触发离线同步"))
            }
            "stopSdkOfflineSync" -> {
                EcgManager.stopOfflineSync()
                onResult(AgentStepResult.success(id, "已停止离线同步"))
            }
            "isHistoryDataSyncRunning" -> {
                val running = EcgManager.isOfflineSyncing()
                onResult(AgentStepResult.success(id, if (running) "离线同步进行中" else "未在离线同步"))
            }
            "stopReconnect" -> {
                EcgBleManager.stopReconnect()
                onResult(AgentStepResult.success(id, "已停止自动重连"))
            }
            "cancelAllUploads" -> {
                EcgBleManager.cancelAllUploads()
                onResult(AgentStepResult.success(id, "已取消 ECG 上传任务"))
            }
            "stopListenerECG" -> {
                EcgBleManager.stopListenerECG()
                onResult(AgentStepResult.success(id, "已停止 ECG 监听"))
            }
            "markDeviceOutbound" -> {
                // The default is true, so calling this action with no parameter marks the device
                // as outbound.
                val outbound = params.getBoolean("outbound") ?: true
                EcgManager.onOutboundChecked(outbound)
                onResult(AgentStepResult.success(id, "已标记出库状态：$outbound"))
            }
            "resetData" -> {
                EcgBleManager.resetData()
                onResult(AgentStepResult.success(id, "已重置本地 ECG 缓存"))
            }
            "stopBle" -> {
                EcgBleManager.stopBle()
                onResult(AgentStepResult.success(id, "已停止 BLE 扫描"))
            }
            "connectScanAndConnect" -> {
                // The device comes from a fresh context snapshot rather than from params, so this
                // works only when a device with a non-blank name is bound.
                val device = HealthAgentContext.capture().boundDevice
                if (device == null || device.name.isNullOrBlank()) {
                    onResult(AgentStepResult.failed(id, "未找到已绑定设备"))
                    return
                }
                // A running-progress update with the device name is sent before the scan starts,
                // because the result may take a while to arrive.
                onProgress(AgentStepStatus.RUNNING, "正在连接 ${device.name}…")
                // A lost scan is reported as a failure with its own text.
                EcgManager.connectScanAndConnect(
                    device.name,
                    {
                        onResult(AgentStepResult.success(id, "扫描连接流程已完成"))
                    },
                    { onResult(AgentStepResult.failed(id, it)) },
                    { onResult(AgentStepResult.failed(id, "扫描丢失")) },
                )
            }
            else -> invokeByReflection("EcgBleManager", methodName, activity, action, params, onResult)
        }
    }

    /**
     * Shows, hides or restores the ECG floating device window. Each case reports success right
     * after the dialog helper returns.
     */
    private fun invokeSystemDialog(
        methodName: String,
        actionId: String,
        activity: Activity,
        onResult: (AgentStepResult) -> Unit,
    ) {
        when (methodName) {
            "showFloat" -> {
                SmallDeviceDialog.buildAndShowDialog(activity)
                onResult(AgentStepResult.success(actionId, "已显示心电悬浮窗"))
            }
            "hide" -> {
                SmallDeviceDialog.hideSmallDevice()
                onResult(AgentStepResult.success(actionId, "已隐藏心电悬浮窗"))
            }
            "restoreIfEnabled" -> {
                // The dialog helper decides whether anything is shown, so success here does not
                // mean a window is now visible.
                SmallDeviceDialog.showDialogIfNeeded(activity)
                onResult(AgentStepResult.success(actionId, "已恢复悬浮窗（若已开启）"))
            }
            else -> onResult(AgentStepResult.failed(actionId, "SystemDialog.$methodName 未实现"))
        }
    }

    /**
     * Reads or writes the stored list of bound Bluetooth devices in `DevicePrefs`.
     */
    private fun invokeSharedPrefs(
        methodName: String,
        actionId: String,
        params: AgentActionParams,
        onResult: (AgentStepResult) -> Unit,
    ) {
        when (methodName) {
            "getDeviceInfo" -> {
                // Null entries are dropped before formatting. With no devices left, a fixed "no
                // bound device" text is returned instead of an empty string.
                val devices = DevicePrefs.getDevices().filterNotNull()
                val info = if (devices.isEmpty()) "无绑定设备"
                else devices.joinToString { "${it.name} ${it.address}" }
                onResult(AgentStepResult.success(actionId, info))
            }
            "addOrUpdateDevice" -> {
                val name = params.getString("name")
                // "mac" takes priority over "address". Both keys are accepted for the same value.
                val address = params.getString("mac") ?: params.getString("address")
                val status = params.getInt("status") ?: 0
                // The status defaults to 0, but a missing or blank name or address stops the call
                // before anything is saved.
                if (name.isNullOrBlank() || address.isNullOrBlank()) {
                    onResult(AgentStepResult.failed(actionId, "缺少 name/mac"))
                    return
                }
                DevicePrefs.saveDevice(name, address, status)
                onResult(AgentStepResult.success(actionId, "已更新设备状态"))
            }
            else -> onResult(AgentStepResult.failed(actionId, "SharedPreferencesUtil.$methodName 未实现"))
        }
    }

    /**
     * Reads, switches, restores or temporarily changes the operation mode kept by `ModeManager`.
     */
    private fun invokeModeManager(
        methodName: String,
        actionId: String,
        params: AgentActionParams,
        onResult: (AgentStepResult) -> Unit,
    ) {
        when (methodName) {
            "getCurrentOperationMode" -> {
                val mode = ModeManager.getCurrentOperationMode()
                onResult(AgentStepResult.success(actionId, "当前模式：$mode"))
            }
            "switchMode" -> {
                val modeName = params.getString("operationMode") ?: "ECG_MODE"
                // A name that matches no `OperationMode` constant falls back to ECG_MODE. The
                // message still shows the requested name, so "FOO" switches to ECG_MODE but
                // reports "FOO".
                val mode = runCatching { ModeManager.OperationMode.valueOf(modeName) }
                    .getOrDefault(ModeManager.OperationMode.ECG_MODE)
                ModeManager.switchOperationMode(mode)
                onResult(AgentStepResult.success(actionId, "已切换模式：$modeName"))
            }
            "restorePersistedMode" -> {
                ModeManager.restorePersistedMode()
                onResult(AgentStepResult.success(actionId, "已恢复持久化模式"))
            }
            "switchModeTemporarily" -> {
                // The temporary breathing-mode switch defaults to false when "isRespMode" is
                // missing.
                val resp = params.getBoolean("isRespMode") ?: false
                ModeManager.switchModeTemporarily(resp)
                onResult(AgentStepResult.success(actionId, "已临时切换呼吸模式：$resp"))
            }
            else -> onResult(AgentStepResult.failed(actionId, "ModeManager.$methodName 未实现"))
        }
    }

    /**
     * Returns a text snapshot of the health context. "capture" is the only method supported.
     */
    private fun invokeHealthAgentContext(
        methodName: String,
        actionId: String,
        onResult: (AgentStepResult) -> Unit,
    ) {
        when (methodName) {
            "capture" -> {
                val ctx = HealthAgentContext.capture()
                // Summary lines are joined with newlines into a single message for the agent to
                // read.
                val text = ctx.summaryLines().joinToString("\n")
                onResult(AgentStepResult.success(actionId, text))
            }
            else -> onResult(AgentStepResult.failed(actionId, "HealthAgentContext.$methodName 未实现"))
        }
    }

    /**
     * Exposes the agent memory store: recall it as text, list its summary lines, or clear it.
     */
    private fun invokeMemory(
        methodName: String,
        actionId: String,
        onResult: (AgentStepResult) -> Unit,
    ) {
        when (methodName) {
            "recallText" -> onResult(
                AgentStepResult.success(actionId, AgentMemoryManager.recallText())
            )
            "summaryLines" -> onResult(
                AgentStepResult.success(actionId, AgentMemoryManager.summaryLines().joinToString("\n"))
            )
            "clearAll" -> {
                AgentMemoryManager.clearAll()
                onResult(AgentStepResult.success(actionId, "已清空 Agent 记忆"))
            }
            else -> onResult(AgentStepResult.failed(actionId, "AgentMemoryManager.$methodName 未实现"))
        }
    }

    // Fallback: calls a public instance method by name, filling simple parameters from params via paramKeys.
    private fun invokeByReflection(
        className: String,
        methodName: String,
        activity: Activity,
        action: AgentActionMapping,
        params: AgentActionParams,
        onResult: (AgentStepResult) -> Unit,
    ) {
        // Only class names present in `localSingletons` can be called this way. Any other name
        // fails without reflection being tried.
        val instance = localSingletons[className]
        if (instance == null) {
            onResult(AgentStepResult.failed(action.id, "本地 handler 未实现：$className.$methodName"))
            return
        }
        // `methods` lists public methods, inherited ones included. Only the name is compared, so
        // with overloads the first non-static match is taken, and the JVM does not guarantee the
        // order of that array.
        val method = instance.javaClass.methods.find {
            it.name == methodName && !Modifier.isStatic(it.modifiers)
        }
        if (method == null) {
            onResult(AgentStepResult.failed(action.id, "未找到方法：$className.$methodName"))
            return
        }
        val types = method.parameterTypes
        // Interface-typed parameters and anything whose type name contains "Function" (which
        // covers Kotlin lambdas) are rejected, because no callback can be built from plain params.
        if (types.any { it.isInterface || it.name.contains("Function") }) {
            onResult(
                AgentStepResult.failed(
                    action.id,
                    "$className.$methodName 需要回调参数，请通过专用分支或补充 params"
                )
            )
            return
        }
        // Each parameter position reads the key at the same index in `paramKeys`. For example,
        // with `foo(Context, String, Int)` and keys ["ctx", "name", "count"], the context gets the
        // activity whatever its key, the string gets params "name" or "", and the int gets params
        // "count" or 0.
        val args = types.mapIndexed { index, type ->
            val key = action.paramKeys.getOrNull(index).orEmpty()
            when {
                type == Activity::class.java || type == Context::class.java -> activity
                type == String::class.java -> params.getString(key) ?: ""
                // Longs are parsed from the string form, so "42" gives 42L and a non-numeric
                // string gives 0L.
                type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType ->
                    params.getString(key)?.toLongOrNull() ?: 0L
                type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType ->
                    params.getInt(key) ?: 0
                type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType ->
                    params.getBoolean(key) ?: false
                else -> null
            }
        }.toTypedArray()
        // Exceptions thrown by the called method reach the catch in `invoke` wrapped by
        // reflection.
        val result = method.invoke(instance, *args)
        // A method returning Kotlin Unit is void on the JVM, so `invoke` returns null and the
        // generic "executed" text is used. Any other return value is reported through its
        // `toString`.
        val message = result?.toString() ?: "已执行 $className.$methodName"
        onResult(AgentStepResult.success(action.id, message))
    }

    // Handler class names from the action registry mapped to their local singleton instances.
    private val localSingletons: Map<String, Any> = buildMap {
        put("AgentMemoryManager", AgentMemoryManager)
        // The companion object is stored because that is where `HealthAgentContext`'s static-style
        // methods live as instance methods that reflection can see.
        put("HealthAgentContext", HealthAgentContext.Companion)
        put("EcgBleManager", EcgBleManager)
        put("BleSdkTransport", WhSdkBridge)
        put("SharedPreferencesUtil", DevicePrefs)
        put("ModeManager", ModeManager)
        put("FontScaleUtils", FontScaleHelper)
        // Keys are the registry's handler names, and some differ from the class names they point
        // to: "GlobalUtil" resolves to `UserSession`, and "BleSdkTransport" to `WhSdkBridge`.
        put("GlobalUtil", UserSession)
        put("SystemDialog", SmallDeviceDialog)
        put("PermissionUtils", PermissionUtils2)
        put("AppPermissionManager", PermissionManager)
    }
}
