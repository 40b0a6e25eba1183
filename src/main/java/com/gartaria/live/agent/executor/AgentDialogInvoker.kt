/*
 * Runs one agent action step that targets the dialog helper. invoke handles a few method names
 * directly. For any other name, invokeByReflection looks the name up on DialogUtil, builds
 * arguments through resolveDialogArg and calls the method. Methods whose parameters need callbacks
 * or dialog objects are not called; a hint dialog is shown instead and the step waits for the
 * user. Every outcome reaches the callback, either right away or later from a dialog button, while
 * progress is used only for the waiting state.
 */
package com.gartaria.live.agent.executor

import android.app.Activity
import android.content.Context
import com.gartaria.live.agent.registry.AgentActionMapping
import com.gartaria.live.view.DialogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import java.lang.reflect.Method

/**
 * Agent 本地 Dialog handler 调用器（通过反射调用 [DialogUtil] 中的方法）。
 */
object AgentDialogInvoker {

    /**
     * 通过反射查找并执行 DialogUtil 中指定名称的方法。
     *
     * 约定：
     *  - 页面上下文参数（Activity/Context）自动注入当前 Activity
     *  - params 中对应 paramKeys 的值作为该方法的其他参数传入
     *  - 方法返回 Unit（无返回值）视为成功执行
     *  - 方法签名含 [CustomDialog] / Function / Interface 参数且参数不满足直接调用时视为**弹窗**场景：先提示用户
     */
    fun invoke(
        activity: Activity,
        mapping: AgentActionMapping,
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit
    ) {
        // A missing handler and a blank method name both end the step as failed before any dialog
        // work starts.
        val methodName = mapping.localHandler?.methodName
        if (methodName.isNullOrBlank()) {
            callback(AgentStepResult.failed(mapping.id, "缺少 Dialog 方法名"))
            return
        }

        // Any throwable from the shortcuts or the reflective call becomes a failed result,
        // including argument mismatches and failures inside the invoked method, which reflection
        // wraps. When the throwable has no message, its class name is used instead.
        try {
            // These names bypass reflection. resetSyncProgressCache and dismissSyncDialog report
            // success as soon as the call returns, while showMessageDialog reports only when a
            // button is pressed.
            when (methodName) {
                "resetSyncProgressCache" -> {
                    DialogUtil.resetSyncProgressCache()
                    callback(AgentStepResult.success(mapping.id, "已重置同步进度缓存"))
                    return
                }
                "dismissSyncDialog" -> {
                    DialogUtil.dismissSyncDialog()
                    callback(AgentStepResult.success(mapping.id, "已关闭同步弹窗"))
                    return
                }
                "showMessageDialog" -> {
                    showMessageDialog(mapping, params, callback)
                    return
                }
            }

            // 标准反射路径
            invokeByReflection(activity, mapping, methodName, params, progress, callback)
        } catch (t: Throwable) {
            callback(
                AgentStepResult.failed(
                    mapping.id,
                    "弹窗调用异常：${t.message ?: t.javaClass.simpleName}"
                )
            )
        }
    }

    private fun invokeByReflection(
        activity: Activity,
        mapping: AgentActionMapping,
        methodName: String,
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit
    ) {
        val dialogClass = DialogUtil::class.java
        // Only public methods are searched, inherited ones included, and the first one with a
        // matching name wins. With overloads, the parameter types therefore do not decide which
        // signature is chosen.
        val method = dialogClass.methods.firstOrNull { it.name == methodName }
        if (method == null) {
            callback(AgentStepResult.failed(mapping.id, "DialogUtil 无此方法：$methodName"))
            return
        }

        // 弹窗场景：方法签名含回调/接口参数且参数不满足直接调用时，仅提示用户参数要求
        val needsComplexCallback = method.parameterTypes.any { param ->
            param == CustomDialog::class.java ||
                param.name.contains("Function") ||
                param.isInterface
        }

        // Any CustomDialog, Function or interface parameter also fails hasMinimalDialogParams, so
        // such methods are never invoked here; only the hint dialog is shown. Its buttons later
        // report success or cancelled.
        if (needsComplexCallback && !hasMinimalDialogParams(method, params)) {
            progress(AgentStepStatus.WAITING_USER, "等待用户在弹窗中操作…")
            DialogUtil.showMessageWithButtons(
                true,
                mapping.titleZh,
                "「${mapping.titleZh}」需要页面上下文参数。\n可通过 params 传入：${mapping.paramKeys.joinToString()}",
                "取消",
                "知道了",
                { callback(AgentStepResult.success(mapping.id, "已提示弹窗参数要求")) },
                { callback(AgentStepResult.cancelled(mapping.id, "已取消")) }
            )
            return
        }

        // Each argument is resolved by its position in the signature, so the index passed on
        // counts context parameters as well.
        val invokeArgs = method.parameterTypes.mapIndexed { index, paramType ->
            resolveDialogArg(activity, paramType, mapping, params, index, callback)
        }

        // If the argument count or types do not fit, the exception goes to invoke's catch and no
        // success is reported.
        method.invoke(DialogUtil, *invokeArgs.toTypedArray())

        // void 方法直接视为成功; a non-void method, whose result is not used, succeeds too.
        callback(AgentStepResult.success(mapping.id, "已打开：${mapping.titleZh}"))
    }

    private fun resolveDialogArg(
        activity: Activity,
        paramType: Class<*>,
        mapping: AgentActionMapping,
        params: AgentActionParams,
        index: Int,
        callback: (AgentStepResult) -> Unit
    ): Any? {
        return when {
            paramType == Activity::class.java || paramType == Context::class.java -> activity
            paramType == String::class.java -> {
                // Example: for a method (Activity, String) with paramKeys ["message"], the String
                // sits at index 1. getOrNull returns null, so the "title" key is read, and if that
                // is absent, titleZh is passed.
                val key = mapping.paramKeys.getOrNull(index)
                params.getString(key ?: "title") ?: mapping.titleZh
            }
            paramType == Int::class.javaPrimitiveType || paramType == Int::class.javaObjectType -> {
                val key = mapping.paramKeys.getOrNull(index)
                // A missing key falls back to "layout", and an absent value becomes 0.
                params.getInt(key ?: "layout") ?: 0
            }
            // Booleans are always passed as true, whatever the params hold, and dialog parameters
            // get newly built instances.
            paramType == Boolean::class.javaPrimitiveType || paramType == Boolean::class.javaObjectType -> true
            paramType == CustomDialog::class.java -> CustomDialog.build()
            paramType == MessageDialog::class.java -> MessageDialog.build()
            // Any type not matched above, boxed types not listed included, is passed as null.
            paramType.isInterface -> createNoOpCallback(paramType, mapping, callback)
            else -> null
        }
    }

    /** 检查方法是否包含简单参数（可直接反射调用）。 */
    private fun hasMinimalDialogParams(method: java.lang.reflect.Method, params: AgentActionParams): Boolean {
        // A method with no parameters passes. Int parameters are accepted only when params carries
        // at least one value, and only a primitive boolean counts, so a boxed Boolean or any other
        // type makes this false.
        return method.parameterTypes.all { param ->
            param == Activity::class.java ||
                param == Context::class.java ||
                param == String::class.java ||
                ((param == Int::class.javaPrimitiveType || param == Int::class.javaObjectType) && params.values.isNotEmpty()) ||
                param == Boolean::class.javaPrimitiveType
        }
    }

    /**
     * 创建 no-op 回调 stub：用户点确认/取消后由 Agent 处理。
     */
    private fun createNoOpCallback(paramType: Class<*>, mapping: AgentActionMapping, callback: (AgentStepResult) -> Unit): Any {
        // 对 java.lang.Runnable / Function0 使用 Runnable
        if (paramType.simpleName == "Function0") {
            // Both branches return a Runnable that reports success for the step when run; this
            // path never produces a cancelled result.
            return java.lang.Runnable { callback(AgentStepResult.success(mapping.id, "弹窗操作完成")) }
        }
        return Runnable { callback(AgentStepResult.success(mapping.id, "弹窗操作完成")) }
    }

    /**
     * showMessageDialog 专用：简易消息弹窗（两按钮确认 + 取消）。
     */
    private fun showMessageDialog(
        mapping: AgentActionMapping,
        params: AgentActionParams,
        callback: (AgentStepResult) -> Unit
    ) {
        // Every text has a fallback, so empty params still show a dialog titled with titleZh and
        // the default button texts.
        val title = params.getString("title") ?: mapping.titleZh
        val message = params.getString("message") ?: "Agent 已唤起：${mapping.titleZh}"
        // The step finishes only when the user presses one of the two buttons; until then no
        // result is reported.
        DialogUtil.showMessageWithButtons(
            true,
            title,
            message,
            params.getString("cancelText") ?: "取消",
            params.getString("okText") ?: "确定",
            { callback(AgentStepResult.success(mapping.id, "用户已确认")) },
            { callback(AgentStepResult.cancelled(mapping.id, "用户已取消")) }
        )
    }
}
