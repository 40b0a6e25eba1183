/*
 * Runs a hybrid action's steps in order, sending each step to the local, API or navigation invoker
 * by its kind, each with a copy of the action's mapping adjusted for that step. A step starts only
 * from the previous step's completion callback, so the chain moves forward by recursion on a step
 * index. The first failure ends the chain; success is reported once, after the last step. With no
 * steps, the action runs as a single local or API call.
 */
package com.gartaria.live.agent.executor

import android.app.Activity
import com.gartaria.live.agent.registry.AgentActionCatalog
import com.gartaria.live.agent.registry.AgentActionMapping
import com.gartaria.live.agent.registry.AgentExecutionKind
import com.gartaria.live.agent.registry.HybridStep
import com.gartaria.live.agent.registry.LocalHandlerRef

/**
 * HYBRID 混合流程执行器。
 * 按顺序执行 steps，每步依据 kind 分发到对应子执行器。
 */
object AgentHybridExecutor {

    fun invoke(
        activity: Activity,
        mapping: AgentActionMapping,
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit
    ) {
        val flow = mapping.hybridFlow
        // A null flow and an empty step list both take this path; a local handler wins over an API
        // reference when both are set.
        if (flow == null || flow.steps.isEmpty()) {
            // 无流程定义时退化为单步执行
            if (mapping.localHandler != null) {
                AgentLocalInvoker.invoke(activity, mapping, params, progress, callback)
            } else if (mapping.apiRef != null) {
                AgentApiInvoker.invoke(mapping, params, progress, callback)
            } else {
                callback.invoke(AgentStepResult.failed(mapping.id, "HYBRID action 缺少 flow/local/api 配置"))
            }
            return
        }
        executeStep(activity, mapping, flow.steps, 0, params, progress, callback)
    }

    private fun executeStep(
        activity: Activity,
        mapping: AgentActionMapping,
        steps: List<HybridStep>,
        index: Int,
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit
    ) {
        // Reached only after every earlier step succeeded; with 3 steps, index 3 reports "混合流程完成（3
        // 步）".
        if (index >= steps.size) {
            callback.invoke(AgentStepResult.success(mapping.id, "混合流程完成（${steps.size} 步）"))
            return
        }
        val step = steps[index]
        // The shown number is one-based: index 0 of 3 shows "1/3". The step note is preferred over
        // its raw ref.
        progress.invoke(AgentStepStatus.RUNNING, "混合步骤 ${index + 1}/${steps.size}：${step.note ?: step.ref}")

        // 构建子 mapping（简化：复用当前 params）
        // A LOCAL ref with no method, such as ble_offline_sync's "OfflineSyncManager", keeps the
        // mapping's own localHandler.
        val subMapping = mapping.copy(
            kind = step.kind,
            titleZh = step.note ?: mapping.titleZh,
            localHandler = if (step.kind == AgentExecutionKind.LOCAL && '.' in step.ref) {
                // The ref splits at the first dot, so "A.b.c" gives handler "A" and method "b.c".
                LocalHandlerRef(step.ref.substringBefore('.'), step.ref.substringAfter('.'))
            } else mapping.localHandler,
            apiRef = if (step.kind == AgentExecutionKind.API) {
                // The first catalog entry for the service whose API method name matches is used;
                // with no match, apiRef becomes null. A ref without a dot uses the whole ref as
                // both service and method name.
                AgentActionCatalog.byService(step.ref.substringBefore('.'))
                    .firstNotNullOfOrNull { it.apiRef?.takeIf { ref -> ref.methodName == step.ref.substringAfter('.') } }
            } else mapping.apiRef
        )

        // Completion callback for the sub-invoker. A failure is reported under the parent action
        // id with the step number, and the remaining steps are skipped.
        fun next(result: AgentStepResult) {
            if (!result.success) {
                callback.invoke(
                    result.copy(
                        actionId = mapping.id,
                        message = "步骤${index+1}失败：${result.message}"
                    )
                )
                return
            }
            executeStep(activity, mapping, steps, index + 1, params, progress, callback)
        }

        when (step.kind) {
            AgentExecutionKind.LOCAL ->
                AgentLocalInvoker.invoke(activity, subMapping, params, progress) { next(it) }
            AgentExecutionKind.API ->
                AgentApiInvoker.invoke(subMapping, params, progress) { next(it) }
            AgentExecutionKind.NAVIGATION ->
                AgentNavInvoker.invoke(activity, subMapping, params) { next(it) }
            else ->
                callback.invoke(AgentStepResult.failed(mapping.id, "混合步骤类型不支持：${step.kind}"))
        }
    }
}
