/*
 * Routes an action mapping to the invoker for its execution kind, writing a dispatch line to the
 * execution log first. Each branch hands the caller's progress and result callbacks straight to
 * the invoker, so results reach the caller unchanged. EVENT actions fail at once. The object also
 * holds a fixed set of action ids covering BLE, API, font-scale settings, memory and ECG report
 * actions.
 */
package com.gartaria.live.agent.executor

import android.app.Activity
import com.gartaria.live.agent.registry.AgentActionMapping
import com.gartaria.live.agent.registry.AgentExecutionKind

/**
 * kind 统一分发器。
 */
object AgentKindDispatcher {

    /** 优化过的动作 ID 集合 */
    val optimizedActionIds: Set<String> = setOf(
        // BLE
        "ble_auto_connect", "ble_connect_scan_by_name", "ble_scan_devices",
        "ble_status_query", "ble_disconnect", "ble_read_battery",
        // API
        "api_weight_add", "api_weight_fetch_daily", "api_bp_add",
        "api_bp_fetch_daily", "api_bg_add", "api_bg_fetch_daily",
        "api_hr_fetch_daily", "api_message_unread_count", "api_user_fetch_basic",
        "settings_font_scale_up", "settings_font_scale_down",
        "settings_font_scale_set", "settings_font_scale_query",
        "local_memory_recall", "local_memory_clear",
        "ecg_open_history_report"
    )

    fun dispatch(
        activity: Activity,
        mapping: AgentActionMapping,
        params: AgentActionParams,
        log: AgentToolExecutor.ExecLog,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit
    ) {
        // Logged before routing, so the entry appears even when the action then fails, as EVENT
        // actions do.
        log.append("── Dispatch: ${mapping.id} kind=${mapping.kind}")
        when (mapping.kind) {
            AgentExecutionKind.API ->
                AgentApiInvoker.invoke(mapping, params, progress, callback)
            AgentExecutionKind.LOCAL ->
                AgentLocalInvoker.invoke(activity, mapping, params, progress, callback)
            AgentExecutionKind.NAVIGATION ->
                AgentNavInvoker.invoke(activity, mapping, params, callback)
            AgentExecutionKind.UI_DIALOG ->
                AgentDialogInvoker.invoke(activity, mapping, params, progress, callback)
            AgentExecutionKind.HYBRID ->
                AgentHybridExecutor.invoke(activity, mapping, params, progress, callback)
            AgentExecutionKind.EVENT ->
                callback.invoke(AgentStepResult.failed(mapping.id, "EVENT 类型为被动订阅，不可主动 invoke"))
        }
    }
}
