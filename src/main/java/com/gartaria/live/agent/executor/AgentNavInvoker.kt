/*
 * Routes an agent navigation action and hands one step result to the callback. The checks run in a
 * fixed order. First comes a missing navTarget, then a main-tab switch, then hand-off to
 * AgentLocalInvoker for special ids or handlers. After that come a missing class and paused VIP
 * pages. Last comes class lookup and an activity launch with extras from AgentNavExtrasBuilder.
 * Every branch returns right after reporting or delegating.
 */
package com.gartaria.live.agent.executor

import android.app.Activity
import android.content.Intent

import com.gartaria.live.agent.registry.AgentActionMapping
import com.gartaria.live.ui.view.MainActivity

object AgentNavInvoker {

    fun invoke(
        activity: Activity,
        mapping: AgentActionMapping,
        params: AgentActionParams,
        callback: (AgentStepResult) -> Unit
    ) {
        val nav = mapping.navTarget
        // A null navTarget is allowed only for the NotificationNavigationHelper handler, which is
        // delegated further down.
        if (nav == null && mapping.localHandler?.className != "NotificationNavigationHelper") {
            callback(AgentStepResult.failed(mapping.id, "缺少 navTarget 配置"))
            return
        }

        // A main tab key overrides every later check. The return inside let exits invoke itself.
        nav?.mainTabKey?.let { tab ->
            openMainTab(activity, mapping.id, tab, callback)
            return
        }

        if (mapping.id == "nav_push_route" ||
            mapping.localHandler?.className == "NotificationNavigationHelper"
        ) {
            // A no-op is passed as the fourth argument. The caller's callback goes through
            // unchanged.
            AgentLocalInvoker.invoke(activity, mapping, params, { _, _ -> }, callback)
            return
        }

        if (mapping.id == "home_health_page_by_type") {
            AgentLocalInvoker.invoke(activity, mapping, params, { _, _ -> }, callback)
            return
        }

        val className = nav?.activityClass
        if (className.isNullOrBlank()) {
            callback(AgentStepResult.failed(mapping.id, "未配置目标 Activity"))
            return
        }

        // These pages report success without launching anything.
        if (className == "VipActivity" || className == "VipRecordActivity") {
            callback(
                AgentStepResult.success(
                    mapping.id,
                    "VIP 页跳转已暂时关闭"
                )
            )
            return
        }

        // A null result becomes a failure naming the unresolved class.
        val targetClass = AgentActivityClassRegistry.resolve(className)
        if (targetClass == null) {
            callback(AgentStepResult.failed(mapping.id, "未找到 Activity：$className"))
            return
        }

        // Extras are filled before launch, and success is reported right after startActivity
        // returns.
        val intent = Intent(activity, targetClass)
        AgentNavExtrasBuilder.applyToIntent(mapping.id, mapping, params, intent)
        activity.startActivity(intent)
        callback(AgentStepResult.success(mapping.id, "已打开 $className"))
    }

    private fun openMainTab(
        activity: Activity,
        actionId: String,
        tabKey: String,
        callback: (AgentStepResult) -> Unit
    ) {
        // Any unrecognised key, for example "device", falls back to the 设备 label.
        val label = when (tabKey) {
            "home" -> "首页"
            "family" -> "通讯"
            "mine" -> "我的"
            else -> "设备"
        }
        val intent = Intent(activity, MainActivity::class.java).apply {
            // These flags make an existing MainActivity come to the front with the activities
            // above it cleared. An instance already on top gets the Intent through onNewIntent.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("agent_tab", tabKey)
        }
        activity.startActivity(intent)
        callback(AgentStepResult.success(actionId, "已切换至${label} Tab"))
    }

}
