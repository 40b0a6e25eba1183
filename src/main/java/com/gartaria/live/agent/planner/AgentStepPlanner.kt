/*
 * Turns a user's spoken or typed request into an ordered list of app actions by matching keywords,
 * not by parsing grammar. The input is trimmed and split into segments at connective words and
 * punctuation. Each segment goes through a fixed chain of matchers and then the topic catalog, and
 * yields one step, a clarify question, or nothing. A clarify result stops planning and hands back
 * the steps built so far and the segments not yet planned, which continueAfterClarify takes up
 * again once the user answers. Finished lists get dependency flags so that BLE steps wait on an
 * earlier connect or scan step.
 */
package com.gartaria.live.agent.planner

import com.gartaria.live.agent.executor.AgentActionParams
import com.gartaria.live.agent.executor.AgentEcgTimeParser
import com.gartaria.live.agent.memory.AgentMemoryManager
import com.gartaria.live.agent.memory.AgentMemorySnapshot
import com.gartaria.live.agent.registry.AgentActionCatalog
import com.gartaria.live.agent.registry.AgentExposedToolRegistry
import com.gartaria.live.utils.DateUtils

object AgentStepPlanner : AgentPlanner {

    /**
     * 再 is a delimiter too, so a request such as "连接设备再查看电量" becomes two segments.
     */
    private val segmentDelimiters = Regex("(?:然后|再|接着|并且|；|;|，|,)")

    // Steps that need a BLE connection depend on an earlier step that connects or scans.
    private fun applyDependencies(steps: List<PlannedStep>): List<PlannedStep> {
        if (steps.size <= 1) return steps
        val out = ArrayList<PlannedStep>(steps.size)
        var connectedInPlan = false
        for (step in steps) {
            var s = step
            val def = AgentActionCatalog.findById(s.actionId)
            if (def?.requiresBleConnected == true && connectedInPlan) {
                s = s.copy(dependsOnPrevious = true)
            }
            if (s.actionId == "ble_auto_connect" || s.actionId == "ble_connect_scan_by_name" || s.actionId == "ble_scan_devices") {
                connectedInPlan = true
            }
            out.add(s)
        }
        return out
    }

    /**
     * Returns null when the action is not exposed, so the matcher that calls it reports no match
     * and planSegment goes on to the next matcher.
     */
    private fun exposedStep(actionId: String, rawSegment: String, params: AgentActionParams = AgentActionParams.EMPTY): PlannedStep? {
        if (!AgentExposedToolRegistry.isExposed(actionId)) return null
        return PlannedStep(actionId = actionId, params = params, rawSegment = rawSegment)
    }

    private fun matchBleBattery(text: String): PlannedStep? {
        val patterns = listOf("电量", "电池", "还有多少电", "剩余电量")
        return if (patterns.any { text.contains(it) }) {
            PlannedStep(actionId = "ble_read_battery", rawSegment = text)
        } else null
    }

    private fun matchBleConnect(text: String): PlannedStep? {
        val patterns = listOf(
            "连接设备", "连设备", "连一下设备", "帮我连接", "帮我连",
            "连接蓝牙", "连蓝牙", "connect device", "connect"
        )
        // Lowercasing lets "Connect Device" match. "connect" also matches inside "disconnect", so
        // matchBleDisconnect has to run before this matcher, as it does in planSegment.
        val lower = text.lowercase()
        if (patterns.any { lower.contains(it) }) {
            return PlannedStep(actionId = "ble_auto_connect", rawSegment = text)
        }
        // Any segment that starts with 连接 counts as a connect request. This is also why
        // matchBleStatus has to run first, since "连接状态" starts with 连接.
        if (lower == "连接" || lower.startsWith("连接")) {
            return PlannedStep(actionId = "ble_auto_connect", rawSegment = text)
        }
        return null
    }

    private fun matchBleDisconnect(text: String): PlannedStep? {
        val patterns = listOf("断开连接", "断开设备", "断开蓝牙", "disconnect")
        return if (patterns.any { text.contains(it, ignoreCase = true) }) {
            PlannedStep(actionId = "ble_disconnect", rawSegment = text)
        } else null
    }

    private fun matchBleScan(text: String): PlannedStep? {
        val lower = text.lowercase()
        val patterns = listOf(
            "搜索设备", "搜设备", "扫描设备", "查找设备", "搜索蓝牙", "扫描蓝牙", "搜蓝牙",
            "scan device", "search device", "scan ble"
        )
        if (patterns.any { lower.contains(it) }) {
            return exposedStep("ble_scan_devices", text)
        }
        // Fallback for phrasings the list misses. "帮我查找附近的蓝牙" has both a search verb and 蓝牙, so it
        // still becomes a scan.
        val hasSearch = lower.contains("搜索") || lower.contains("扫描") || lower.contains("查找")
        val hasDevice = lower.contains("设备") || lower.contains("蓝牙")
        if (hasSearch && hasDevice) {
            return exposedStep("ble_scan_devices", text)
        }
        return null
    }

    private fun matchBleStatus(text: String): PlannedStep? {
        val patterns = listOf("连接状态", "设备状态", "蓝牙状态", "连上了吗", "连上了没有")
        return if (patterns.any { text.contains(it) }) {
            PlannedStep(actionId = "ble_status_query", rawSegment = text)
        } else null
    }

    private fun matchNav(text: String): PlannedStep? {
        // Tab names are checked before the verb-gated pages and need no verb. Any text containing
        // 首页 or 通讯 therefore goes to those tabs.
        val goHomePatterns = listOf("首页", "健康 tab", "健康tab")
        if (goHomePatterns.any { text.contains(it) }) {
            return PlannedStep(actionId = "nav_tab_home", rawSegment = text)
        }

        val goFamilyPatterns = listOf("通讯", "亲友 tab", "亲友tab")
        if (goFamilyPatterns.any { text.contains(it) }) {
            return PlannedStep(actionId = "nav_tab_family", rawSegment = text)
        }

        val goDevicePatterns = listOf("设备页", "设备 tab", "设备tab")
        if (goDevicePatterns.any { text.contains(it) }) {
            return PlannedStep(actionId = "nav_tab_device", rawSegment = text)
        }

        val goMinePatterns = listOf("我的 tab", "我的tab", "个人中心")
        if (goMinePatterns.any { text.contains(it) }) {
            return PlannedStep(actionId = "nav_tab_mine", rawSegment = text)
        }

        // 去 is a single character, so almost any sentence containing it passes this gate. The page
        // checks below then decide the target, in this order.
        if (listOf("打开", "进入", "跳转", "去").any { text.contains(it) }) {
            if (text.contains("心电分析")) {
                return PlannedStep(actionId = "nav_open_ecg_analysis", rawSegment = text)
            }
            // Text that mentions 字体 is left to the font matchers and the topic catalog instead of
            // opening the settings page.
            if (text.contains("设置") && !text.contains("字体")) {
                return PlannedStep(actionId = "nav_open_settings", rawSegment = text)
            }
            if (text.contains("添加设备")) {
                return PlannedStep(actionId = "nav_open_device_add", rawSegment = text)
            }
            if (text.contains("血氧")) {
                return PlannedStep(actionId = "nav_open_sao2", rawSegment = text)
            }
            if (text.contains("睡眠")) {
                return PlannedStep(actionId = "nav_open_sleep", rawSegment = text)
            }
        }
        return null
    }

    private fun matchContinueFont(text: String, memory: AgentMemorySnapshot): PlannedStep? {
        val lastDomain = memory.facts["last_action_domain"]
        // The check on 字 alone already covers 字体 and 字号. A bare "再大一点" still counts as a font
        // request when the last action domain in memory was font.
        val mentionsFont = lastDomain == "font" || text.contains("字体") || text.contains("字号") || text.contains("字")

        val continueLarger = listOf("再调大", "再大一点", "再放大", "继续调大", "还要大", "再大")
        val continueSmaller = listOf("再调小", "再小一点", "继续调小", "还要小", "再小")

        if (!mentionsFont) return null

        // Larger is tested first, so a segment with 再 and both 大 and 小 scales up.
        if (continueLarger.any { text.contains(it) } || (text.contains("再") && text.contains("大"))) {
            return PlannedStep(actionId = "settings_font_scale_up", rawSegment = text)
        }
        if (continueSmaller.any { text.contains(it) } || (text.contains("再") && text.contains("小"))) {
            return PlannedStep(actionId = "settings_font_scale_down", rawSegment = text)
        }
        return null
    }

    private fun matchFontScaleSet(text: String): PlannedStep? {
        // Only one digit is captured. "字体等级3" gives level "3", and "字体 级别 5" gives "5" because
        // whitespace is allowed on both sides of the optional word.
        val match = Regex("字体?\\s*(?:等级|级别)?\\s*(\\d)").find(text) ?: return null
        val level = match.groupValues[1]
        return exposedStep("settings_font_scale_set", text, AgentActionParams(mapOf("level" to level)))
    }

    private fun matchMemoryRecall(text: String): PlannedStep? {
        val patterns = listOf(
            "刚才做了什么", "上次做了什么", "之前做了什么", "还记得", "记忆",
            "上下文", "历史记录", "对话记录", "刚才的记录"
        )
        // Clearing what is remembered is asked with the same words and a clear verb.
        if (listOf("清除", "清空").any { text.contains(it) } && patterns.any { text.contains(it) }) {
            return PlannedStep(actionId = "local_memory_clear", rawSegment = text)
        }
        if (patterns.any { text.contains(it) }) {
            return PlannedStep(actionId = "local_memory_recall", rawSegment = text)
        }
        // Asking for the last weight without giving a number counts as recall. Once a number is
        // present, the segment falls through, and a request to record it is left to later matchers
        // or the topic catalog.
        if (text.contains("上次") && text.contains("体重") && !Regex("\\d+(?:\\.\\d+)?").containsMatchIn(text)) {
            return PlannedStep(actionId = "local_memory_recall", rawSegment = text)
        }
        return null
    }

    private fun matchRepeatWeight(text: String, memory: AgentMemorySnapshot): PlannedStep? {
        // Needs a repeat word such as 再, 还是 or 同样 together with 体重. Because matchMemoryRecall runs
        // earlier, "上次体重" never reaches this matcher.
        if (!(text.contains("再") || text.contains("还是") || text.contains("同样")) || !text.contains("体重")) return null
        // The unit is optional, so any digit anywhere blocks the repeat, and the request is
        // treated as a new value.
        val hasNumber = Regex("(\\d+(?:\\.\\d+)?)\\s*(?:kg|公斤|千克)?").containsMatchIn(text)
        if (hasNumber) return null
        // With no last_weight_kg remembered, there is nothing to repeat and no step is produced.
        // Otherwise the remembered value is stored again under today's date.
        val weight = memory.facts["last_weight_kg"] ?: return null
        return PlannedStep(
            actionId = "api_weight_add",
            params = AgentActionParams(
                mapOf(
                    "weight" to weight,
                    "date" to DateUtils.todayString()
                )
            ),
            rawSegment = text
        )
    }

    private fun matchUserInfo(text: String): PlannedStep? {
        val patterns = listOf("我的资料", "个人资料", "用户信息", "我的信息", "账号信息", "基础信息")
        return if (patterns.any { text.contains(it) }) {
            PlannedStep(actionId = "api_user_fetch_basic", rawSegment = text)
        } else null
    }

    private fun matchEcgOpenHistoryReport(text: String): PlannedStep? {
        val triggers = listOf("历史报告", "历史心电", "心电报告", "心电图报告", "历史记录报告")
        // A time such as 10:30:00 or 2024-05-01 10:30 combined with 报告 counts as a trigger even
        // when 心电 is not mentioned.
        val hasTimePattern = Regex("\\d{1,2}:\\d{2}:\\d{2}").containsMatchIn(text) ||
            Regex("\\d{4}-\\d{2}-\\d{2}[ T]\\d{1,2}:\\d{2}").containsMatchIn(text)
        val explicitTrigger = triggers.any { text.contains(it) } ||
            (text.contains("报告") && (text.contains("心电") || text.contains("历史"))) ||
            (hasTimePattern && text.contains("报告"))
        if (!explicitTrigger) return null
        // Even with a trigger, the segment also needs a viewing verb. 看 alone already covers 查看.
        if (!listOf("打开", "查看", "看", "进入", "跳转", "去").any { text.contains(it) }) return null
        // When no time can be parsed, the step still goes ahead with empty params rather than
        // failing.
        val target = AgentEcgTimeParser.parseFromText(text)
        return exposedStep(
            "ecg_open_history_report",
            text,
            if (target != null) {
                AgentActionParams(mapOf("time" to target.toParamValue()))
            } else {
                AgentActionParams.EMPTY
            }
        )
    }

    private fun splitSegments(trimmed: String): List<String> {
        val parts = trimmed
            .split(segmentDelimiters)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        // If splitting leaves one part or none, the whole trimmed text is kept. "再大一点" splits to
        // just "大一点", so the original is kept, and the 再 that matchContinueFont looks for
        // survives.
        return if (parts.size <= 1) listOf(trimmed) else parts
    }

    fun continueAfterClarify(
        request: AgentClarifyRequest,
        option: AgentClarifyOption,
        stepsBefore: List<PlannedStep>,
        segmentsAfter: List<String>,
        memory: AgentMemorySnapshot
    ): AgentPlanResult {
        // Rebuilds the plan from the steps made before the question, then the step for the chosen
        // answer, then the remaining segments. Another clarify can stop it again, with
        // segmentsAfter cut down to what is still unplanned.
        val steps = mutableListOf<PlannedStep>()
        steps.addAll(stepsBefore)
        steps.add(AgentClarifyResolver.toStep(request, option))
        for (index in segmentsAfter.indices) {
            val seg = segmentsAfter[index]
            when (val sp = planSegment(seg, memory)) {
                is AgentTopicCatalog.SegmentPlan.Step -> steps.add(sp.step)
                is AgentTopicCatalog.SegmentPlan.Clarify -> {
                    return AgentPlanResult.Clarify(
                        request = sp.request,
                        stepsBefore = steps.toList(),
                        segmentsAfter = segmentsAfter.drop(index + 1)
                    )
                }
                AgentTopicCatalog.SegmentPlan.Unrecognized -> {}
            }
        }
        // Dependencies are recomputed over the whole list, so a connect step from before the
        // question still marks BLE steps after the answer.
        return AgentPlanResult.Steps(applyDependencies(steps))
    }

    /**
     * Convenience overload that plans against whatever AgentMemoryManager holds at the moment of
     * the call.
     */
    fun plan(userInput: String): AgentPlanResult =
        plan(userInput, AgentMemoryManager.current())

    /**
     * Matchers run in a fixed order and the first hit wins, so moving one changes which action a
     * phrase resolves to. Memory recall runs before repeat weight, and topic catalog results take
     * priority over the generic navigation verbs checked last, except for the device pages.
     */
    fun planSegment(segment: String, memory: AgentMemorySnapshot): AgentTopicCatalog.SegmentPlan {
        val text = segment.trim()
        if (text.isEmpty()) return AgentTopicCatalog.SegmentPlan.Unrecognized

        matchEcgOpenHistoryReport(text)?.let { return AgentTopicCatalog.SegmentPlan.Step(it) }
        matchMemoryRecall(text)?.let { return AgentTopicCatalog.SegmentPlan.Step(it) }
        matchRepeatWeight(text, memory)?.let { return AgentTopicCatalog.SegmentPlan.Step(it) }
        matchContinueFont(text, memory)?.let { return AgentTopicCatalog.SegmentPlan.Step(it) }
        matchBleScan(text)?.let { return AgentTopicCatalog.SegmentPlan.Step(it) }
        matchBleDisconnect(text)?.let { return AgentTopicCatalog.SegmentPlan.Step(it) }
        matchBleStatus(text)?.let { return AgentTopicCatalog.SegmentPlan.Step(it) }
        matchBleConnect(text)?.let { return AgentTopicCatalog.SegmentPlan.Step(it) }
        matchBleBattery(text)?.let { return AgentTopicCatalog.SegmentPlan.Step(it) }
        matchUserInfo(text)?.let { return AgentTopicCatalog.SegmentPlan.Step(it) }
        matchFontScaleSet(text)?.let { return AgentTopicCatalog.SegmentPlan.Step(it) }
        // The device pages are named with 设备, which the device topic would otherwise ask about.
        if (text.contains("设备")) matchNav(text)?.let { return AgentTopicCatalog.SegmentPlan.Step(it) }
        val topicPlan = AgentTopicCatalog.planSegment(text)
        // Any catalog step or clarify question wins over the generic navigation verbs checked
        // below.
        if (topicPlan != AgentTopicCatalog.SegmentPlan.Unrecognized) return topicPlan
        matchNav(text)?.let { return AgentTopicCatalog.SegmentPlan.Step(it) }
        return AgentTopicCatalog.SegmentPlan.Unrecognized
    }

    override fun plan(userInput: String, memory: AgentMemorySnapshot): AgentPlanResult {
        val text = userInput.trim()
        // Blank input gives an empty step list, not a clarify and not an error.
        if (text.isEmpty()) return AgentPlanResult.Steps(emptyList())

        val segments = splitSegments(text)

        val steps = mutableListOf<PlannedStep>()
        for (index in segments.indices) {
            val seg = segments[index]
            // Segments are planned strictly in order. Unrecognized ones are dropped without a
            // trace, so "乱说然后连接设备" yields only the connect step.
            when (val sp = planSegment(seg, memory)) {
                is AgentTopicCatalog.SegmentPlan.Step -> steps.add(sp.step)
                is AgentTopicCatalog.SegmentPlan.Clarify -> {
                    // segmentsAfter excludes the segment that asked the question. That segment is
                    // resolved through the user's chosen option in continueAfterClarify.
                    return AgentPlanResult.Clarify(
                        request = sp.request,
                        stepsBefore = steps.toList(),
                        segmentsAfter = segments.drop(index + 1)
                    )
                }
                AgentTopicCatalog.SegmentPlan.Unrecognized -> {}
            }
        }
        return AgentPlanResult.Steps(applyDependencies(steps))
    }
}
