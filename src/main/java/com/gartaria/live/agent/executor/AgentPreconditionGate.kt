/*
 * Decides whether an agent action may run by checking, in a fixed order, login, BLE permission, a
 * bound device, a live BLE connection, the required parameters and, for destructive actions, user
 * confirmation. A failed check ends the flow by calling onBlocked, onNeedParam or onCancelled, and
 * an action that passes every check reaches proceed. The permission request is asynchronous, so
 * run hands the remaining checks to afterPermission, either directly or from the permission
 * callback. Before any wait on a system or app dialog, progress is reported with WAITING_USER.
 */
package com.gartaria.live.agent.executor

import android.app.Activity
import com.gartaria.live.agent.AgentUserCopy
import com.gartaria.live.agent.registry.AgentActionMapping
import com.gartaria.live.agent.registry.AgentRiskLevel
import com.gartaria.live.agent.registry.ParamSpec
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.permission.PermissionManager
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.PermissionUtils2
import com.gartaria.live.utils.UserSession
import com.gartaria.live.view.DialogUtil

/**
 * 前置条件网关。Agent 执行动作前必须过这里，不得绕过登录、权限、设备绑定等校验。
 */
object AgentPreconditionGate {

    /**
     * The user counts as logged in only when no login is in progress and the token is non-blank,
     * so a token present during an ongoing login still fails this check.
     */
    fun isLoggedIn(): Boolean = !UserSession.loggingIn && !UserSession.token.isBlank()

    fun run(
        activity: Activity,
        mapping: AgentActionMapping,
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        agentInteractive: Boolean = false,
        onNeedParam: ((ParamSpec) -> Unit)? = null,
        onBlocked: (String) -> Unit,
        onCancelled: (String) -> Unit,
        proceed: () -> Unit
    ) {
        if (mapping.requiresLogin && !isLoggedIn()) {
            onBlocked("需要先登录账号，我才能帮你${AgentUserCopy.taskName(mapping.id)}。")
            return
        }
        // This branch returns as soon as the request is launched, and the later checks resume only
        // inside its callbacks.
        if (mapping.requiresBlePermission && !PermissionManager.hasRequiredPermissions(activity)) {
            progress(AgentStepStatus.WAITING_USER, "需要蓝牙权限才能连接设备，请在弹窗里点「允许」。")
            PermissionUtils2.requestBlePermissions(
                activity,
                {
                    // Permissions are checked again in the grant callback, so a partial grant
                    // still ends in onBlocked instead of continuing.
                    if (PermissionManager.hasRequiredPermissions(activity)) {
                        afterPermission(activity, mapping, params, progress, agentInteractive, onNeedParam, onBlocked, onCancelled, proceed)
                    } else {
                        onBlocked(PermissionManager.getBlePermissionDeniedMessage(activity))
                    }
                },
                onDenied = {
                    onBlocked(PermissionManager.getBlePermissionDeniedMessage(activity))
                }
            )
            return
        }
        afterPermission(activity, mapping, params, progress, agentInteractive, onNeedParam, onBlocked, onCancelled, proceed)
    }

    private fun afterPermission(
        activity: Activity,
        mapping: AgentActionMapping,
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        agentInteractive: Boolean,
        onNeedParam: ((ParamSpec) -> Unit)?,
        onBlocked: (String) -> Unit,
        onCancelled: (String) -> Unit,
        proceed: () -> Unit
    ) {
        // Null entries are dropped first, so a device list holding only nulls counts as having no
        // bound device.
        if (mapping.requiresBoundDevice && DevicePrefs.getDevices().filterNotNull().isEmpty()) {
            onBlocked("还没绑定设备，请先在底部「设备」里添加并绑定。")
            return
        }
        if (mapping.requiresBleConnected && !WhSdkBridge.isConnected()) {
            onBlocked("需要先把设备连上，你可以先说「连接设备」。")
            return
        }
        // Parameters are checked in declared order and the first invalid one ends the call. In
        // interactive mode with a handler, that parameter is requested; otherwise the action is
        // blocked, naming its Chinese label.
        for (spec in mapping.requiredParams) {
            if (!isParamValid(spec, params)) {
                if (agentInteractive && onNeedParam != null) {
                    onNeedParam(spec)
                    return
                }
                onBlocked("还差一点信息：${spec.labelZh}")
                return
            }
        }
        // Destructive actions wait on a confirmation dialog: one button callback runs proceed and
        // the other reports cancellation with the task name.
        if (mapping.risk == AgentRiskLevel.DESTRUCTIVE) {
            progress(AgentStepStatus.WAITING_USER, "这一步需要你确认一下，请看屏幕上的弹窗。")
            DialogUtil.showMessageWithButtons(
                true,
                "确认一下",
                "即将${AgentUserCopy.taskName(mapping.id)}，是否继续？",
                "取消",
                "继续",
                {
                    proceed()
                },
                {
                    onCancelled("已取消${AgentUserCopy.taskName(mapping.id)}")
                }
            )
            return
        }
        // A non-destructive action that passes every check proceeds synchronously, with no dialog.
        proceed()
    }

    private fun isParamValid(spec: ParamSpec, params: AgentActionParams): Boolean =
        AgentParamCompleter.isValid(spec, params)
}
