/*
 * Turns the agent's planner and executor data into Chinese text for the user. Action ids become
 * task names, parameter specs become prompts and retry hints, and step results become status and
 * summary lines. Raw executor messages go through an exact-match table, then ordered regex
 * rewrites, then rewrites for specific actions. All tables are immutable maps and lists on one
 * object, so no state changes between calls and they can be made in any order.
 */
package com.gartaria.live.agent

import com.gartaria.live.agent.executor.AgentStepResult
import com.gartaria.live.agent.executor.AgentStepStatus
import com.gartaria.live.agent.planner.AgentClarifyRequest
import com.gartaria.live.agent.planner.PlannedStep
import com.gartaria.live.agent.registry.AgentActionCatalog
import com.gartaria.live.agent.registry.AgentParamType
import com.gartaria.live.agent.registry.ParamSpec

object AgentUserCopy {

    /**
     * Keys are action ids. An id missing here falls back to the catalog title in taskName, then to
     * a generic phrase.
     */
    private val taskNames = mapOf(
        "ble_auto_connect" to "连接健康设备",
        "ble_scan_devices" to "搜索并连接设备",
        "ble_status_query" to "查看连接状态",
        "ble_disconnect" to "断开设备",
        "ble_read_battery" to "查看设备电量",
        "api_weight_add" to "记录体重",
        "api_weight_fetch_daily" to "查看体重",
        "api_bp_add" to "记录血压",
        "api_bp_fetch_daily" to "查看血压",
        "api_bg_add" to "记录血糖",
        "api_bg_fetch_daily" to "查看血糖",
        "api_hr_fetch_daily" to "查看心率",
        "api_step_fetch_daily" to "查看步数",
        "api_user_fetch_basic" to "查看个人资料",
        "api_message_unread_count" to "查看未读消息",
        "settings_font_scale_up" to "调大字号",
        "settings_font_scale_down" to "调小字号",
        "settings_font_scale_set" to "设置字号",
        "settings_font_scale_query" to "查看字号大小",
        "local_memory_recall" to "回忆刚才的操作",
        "local_memory_clear" to "清空对话记录",
        "nav_tab_home" to "打开首页",
        "nav_tab_family" to "打开通讯",
        "nav_tab_device" to "打开设备",
        "nav_tab_mine" to "打开我的",
        "nav_open_weight" to "打开体重页",
        "nav_open_blood_pressure" to "打开血压页",
        "nav_open_blood_glucose" to "打开血糖页",
        "nav_open_heart_rate" to "打开心率页",
        "nav_open_sao2" to "打开血氧页",
        "nav_open_sleep" to "打开睡眠页",
        "nav_open_step" to "打开步数页",
        "nav_open_messages" to "打开消息中心",
        "nav_open_settings" to "打开设置",
        "nav_open_change_size" to "打开字号设置",
        "nav_open_ecg_analysis" to "打开心电分析",
        "ecg_open_history_report" to "打开历史心电报告",
        "nav_open_device_add" to "添加设备",
    )

    /**
     * Progress lines for a few actions. Any other id gets the "正在" prefix plus its task name in
     * stepWorking.
     */
    private val stepVerbs = mapOf(
        "ble_auto_connect" to "正在连接你的健康设备…",
        "ble_scan_devices" to "正在搜索附近的设备…",
        "ecg_open_history_report" to "正在查找历史心电报告…",
        "ble_read_battery" to "正在读取设备电量…",
        "api_weight_fetch_daily" to "正在查体重记录…",
        "api_bp_fetch_daily" to "正在查血压记录…",
        "api_bg_fetch_daily" to "正在查血糖记录…",
        "api_hr_fetch_daily" to "正在查心率记录…",
        "api_step_fetch_daily" to "正在查步数…",
        "api_message_unread_count" to "正在查未读消息…",
    )

    /**
     * Looked up with the trimmed raw message as the exact key. The two keys differ only by a final
     * full stop, so both forms of the message get the same reply.
     */
    private val knownFailures: Map<String, String> = mapOf(
        "未找到已绑定设备，请先在「设备」页添加并绑定" to "还没绑定设备，请先在底部「设备」里添加并绑定。",
        "未找到已绑定设备，请先在「设备」页添加并绑定。" to "还没绑定设备，请先在底部「设备」里添加并绑定。",
    )

    /**
     * Scanned in list order and the first pattern that matches anywhere in the message wins. This
     * applies to every status except skipped and cancelled, so a success message containing a
     * pattern is rewritten too.
     */
    private val patternFailures = listOf(
        Regex("执行超时") to { _: String -> "这一步等了太久，可能是网络慢或设备没准备好，稍后再试试。" },
        Regex("执行异常|前置校验异常|调用异常|API 调用异常|本地调用异常|弹窗调用异常") to {
            _: String -> "出了点问题，请稍后再试。"
        },
        Regex("缺少或非法参数") to {
            // Keeps the text after the first full-width colon and drops a full-width bracketed
            // ASCII word. For example, "缺少或非法参数：请填写体重（weight）" becomes "请填写体重". If there is no
            // colon, the default sentence is used.
            m: String -> m.substringAfter("：", "请把信息补充完整后再试。").replace(Regex("（\\w+）"), "")
        },
        Regex("需要先连接设备") to
            { _: String ->"需要先把设备连上，你可以先说「连接设备」。" },
        Regex("需要登录") to { _: String -> "需要先登录账号，我才能帮你做这件事。" },
        Regex("未对 Agent 开放|未在 Agent 暴露") to { _: String -> "这个功能暂时还不能在对话里用，你可以去对应页面操作。" },
        Regex("id=\\w+") to { m: String -> stripEngineering(m) },
        Regex("缺少参数 \\w+") to { _: String -> "还差一点信息，请按提示补充。" },
        Regex("systolic|diastolic") to {
            // Reached only when no earlier pattern matched, including the bare id and "缺少参数" ones.
            // Any mention of either blood-pressure key then gives the same fixed hint.
            _: String ->
                "还差一点血压数值，请按提示补充。"
                    },
    )

    /**
     * UI state of one step in the run panel, mapped to a label in runPanelLine.
     */
    enum class StepUiKind { PENDING, RUNNING, OK, FAIL, SKIP, CANCEL }

    fun unrecognizedHint(): String =
        "这句话我还不太会处理，你可以试试：\n" +
            "· 查看我的血压 / 查今天体重\n" +
            "· 记录今日体重90kg / 血压120/80\n" +
            "· 连接设备 / 查连接状态\n" +
            "· 搜索设备 / 打开 13:00:01 的历史报告\n" +
            "· 打开血压页 / 字体调大一些\n" +
            "· 刚才做了什么"

    fun busyToast(): String = "正在处理，请稍等或点「取消」"

    fun alreadyRunning(): String = "我还在处理上一条指令，请稍等，或点「取消」停止。"

    fun cancelled(): String = "好的，已停止当前操作。"

    /**
     * index is zero-based. index 0 with total 3 shows "（1/3）".
     */
    fun waitingParam(index: Int, total: Int, actionId: String): String =
        "（${index + 1}/$total）等你补充信息 · ${taskName(actionId)}"

    fun waitingClarify(topicLabel: String): String = "等你确认 · $topicLabel"

    fun waitingDevicePick(count: Int): String = "找到 $count 个设备，请点选连接"

    /**
     * For example, ble_disconnect with FAIL gives "断开设备 · 未成功".
     */
    fun runPanelLine(actionId: String, uiStatus: StepUiKind): String {
        val name = taskName(actionId)
        val state = when (uiStatus) {
            StepUiKind.PENDING -> "等待中"
            StepUiKind.RUNNING -> "进行中"
            StepUiKind.OK -> "已完成"
            StepUiKind.FAIL -> "未成功"
            StepUiKind.SKIP -> "已跳过"
            StepUiKind.CANCEL -> "已取消"
        }
        return "$name · $state"
    }

    fun paramAccepted(): String = "收到，我继续帮你处理。"

    /**
     * Numeric retries quote an example from exampleFor. A STRING spec keyed "time" lists accepted
     * time formats; every other string gets a plain ask-again line.
     */
    fun paramRetry(spec: ParamSpec): String = when (spec.type) {
        AgentParamType.INT -> "请发一个有效的整数，比如 ${exampleFor(spec)}。"
        AgentParamType.FLOAT -> "请发一个有效的数字，比如 ${exampleFor(spec)}。"
        AgentParamType.DATE -> "日期格式不对，请点「选择日期」重新选择。"
        AgentParamType.STRING -> {
            if (spec.key == "time") {
                "请发有效的时间，例如 13:00:01、15:30、2026-06-01 13:00:01。"
            } else {
                "这条信息我还需要，请再发一次。"
            }
        }
    }

    fun paramPrompt(spec: ParamSpec, actionId: String? = null): String {
        val task = actionId?.let { taskName(it) }
        return when (spec.type) {
            // task is null only when no actionId was passed, because taskName always returns some
            // text.
            AgentParamType.DATE -> if (task != null) {
                "要帮你$task，请选择日期（已为你打开日期选择器）。"
            } else {
                "请选择日期（已为你打开日期选择器）。"
            }
            AgentParamType.STRING -> "请补充${spec.labelZh}。"
            // Integer prompts are chosen by spec key. Unknown keys fall back to the spec's Chinese
            // label.
            AgentParamType.INT -> when (spec.key) {
                "systolic" -> "收缩压（高压）是多少？例如 120。"
                "diastolic" -> "舒张压（低压）是多少？例如 80。"
                "hour" -> "请告诉我是几点的心电报告？例如：下午3点、15点、3点30分。"
                "rate" -> "心率是多少？不知道可以跳过，直接发下一个数字。"
                "time" -> "请选择报告日期和时间（先选日期，再选时/分/秒）。"
                "level" -> "想把字号调到几档？0 最小，6 最大。"
                else -> "请告诉我${spec.labelZh}（整数）。"
            }
            AgentParamType.FLOAT -> when (spec.key) {
                "weight" -> "体重是多少公斤？例如 65 或 65.5。"
                "glucose" -> "血糖是多少 mmol/L？例如 5.6。"
                else -> "请告诉我${spec.labelZh}（数字）。"
            }
        }
    }

    /**
     * Zero steps gives a generic line. One step gives a single sentence. Two or more give a
     * numbered list starting at 1, in plan order.
     */
    fun planIntro(steps: List<PlannedStep>): String {
        if (steps.isEmpty()) return "好的，我来帮你。"
        val intro = steps.singleOrNull()?.let { step ->
            "好的，我来帮你${taskName(step.actionId)}。"
        }
        if (intro != null) return intro
        val lines = steps.mapIndexed { i, s -> "${i + 1}. ${taskName(s.actionId)}" }
        return "好的，我会按顺序帮你做这几件事：\n${lines.joinToString("\n")}"
    }

    /**
     * A total of 0 and a total of 1 both print the plain start line.
     */
    fun runStarted(total: Int): String =
        if (total <= 1) "开始处理…" else "共 $total 件事，开始处理…"

    fun stepWorking(actionId: String, index: Int, total: Int): String {
        val verb = stepVerbs[actionId] ?: "正在${taskName(actionId)}"
        // The counter is shown only for multi-step runs. For example, api_bp_fetch_daily at index
        // 1 of 2 gives "（2/2）正在查血压记录…".
        return if (total > 1) "（${index + 1}/$total）$verb" else verb
    }

    /**
     * A single result returns only its humanized text, with no name or mark. Otherwise the header
     * depends on how many results succeeded: 3 results with 2 SUCCESS give the partial-completion
     * header.
     */
    fun completionSummary(steps: List<PlannedStep>, results: List<AgentStepResult>): String {
        if (results.isEmpty()) return "处理完了。"
        if (results.size == 1) {
            val r = results.first()
            return humanizeResult(r.actionId, r.status, r.message)
        }

        val okCount = results.count { it.status == AgentStepStatus.SUCCESS }
        val header = when {
            okCount == results.size -> "都弄好了，结果如下："
            okCount > 0 -> "部分完成了，给你汇总一下："
            else -> "抱歉，这次没能全部完成："
        }
        return buildString {
            append(header)
            results.forEachIndexed { index, r ->
                val name = steps.getOrNull(index)?.actionId?.let { taskName(it) } ?: taskName(r.actionId)
                val line = humanizeResult(r.actionId, r.status, r.message)
                append('\n')
                append(
                    when (r.status) {
                        AgentStepStatus.SUCCESS -> "✓ $name：$line"
                        AgentStepStatus.FAILED -> "✗ $name：$line"
                        AgentStepStatus.SKIPPED -> "— $name：$line"
                        AgentStepStatus.CANCELLED -> "— $name：$line"
                        else -> "· $name：$line"
                    },
                )
            }
        }
    }

    /**
     * Skipped and cancelled results bypass the failure tables. For other statuses the order is:
     * exact match, the first regex match, then the action-specific branch.
     */
    fun humanizeResult(actionId: String, status: AgentStepStatus, raw: String): String {
        if (status == AgentStepStatus.SKIPPED) {
            return humanizeSkipped(actionId, raw)
        }
        if (status == AgentStepStatus.CANCELLED) {
            return humanizeCancelled(raw)
        }
        val normalized = raw.trim()
        knownFailures[normalized]?.let { return it }
        for ((pattern, mapper) in patternFailures) {
            if (pattern.containsMatchIn(normalized)) {
                return mapper(normalized)
            }
        }
        return when (actionId) {
            "ble_status_query" -> formatBleStatus(normalized)
            "ble_read_battery" -> {
                // A successful battery step whose message contains the read-command marker is
                // reported as a pending read, not as a final value.
                if (status == AgentStepStatus.SUCCESS && normalized.contains("读电量指令")) {
                    "已请求读取设备电量，稍等片刻即可看到结果。"
                } else {
                    polishOutcome(normalized)
                }
            }
            "settings_font_scale_query",
            "settings_font_scale_set",
            "settings_font_scale_up",
            "settings_font_scale_down",
                -> humanizeFont(normalized)
            "nav_tab_home",
            "nav_tab_family",
            "nav_tab_device",
            "nav_tab_mine",
                -> normalized.replace("Tab", "").replace("已切换至", "已帮你打开")
            "local_memory_clear" -> if (status == AgentStepStatus.SUCCESS) "好的，之前的对话记录我已清空。" else polishOutcome(normalized)
            else -> polishOutcome(normalized)
        }
    }

    /**
     * Example values for paramRetry. Any key not listed gets "1".
     */
    private fun exampleFor(spec: ParamSpec): String = when (spec.key) {
        "systolic" -> "120"
        "diastolic" -> "80"
        "weight" -> "65"
        "glucose" -> "5.6"
        else -> "1"
    }

    /** 用户可读的任务名；未登记的动作回退到目录标题，再回退到通用说法 */
    fun taskName(actionId: String): String =
        taskNames[actionId]
            ?: AgentActionCatalog.findById(actionId)?.titleZh?.let { polishCatalogTitle(it) }
            ?: "处理你的请求"

    private fun polishCatalogTitle(title: String): String = title

    /**
     * Each line is relabelled by its prefix, using the text after the first full-width colon.
     * Unmatched lines pass through, so no line is dropped.
     */
    private fun formatBleStatus(raw: String): String {
        val parts = raw.lines().mapNotNull { line ->
            when {
                line.startsWith("蓝牙开关") -> "手机蓝牙：${line.substringAfter("：")}"
                line.startsWith("蓝牙权限") -> "蓝牙权限：${line.substringAfter("：")}"
                line.startsWith("连接状态") -> "设备连接：${line.substringAfter("：")}"
                line.startsWith("当前会话设备") -> "已连接设备：${line.substringAfter("：")}"
                line.startsWith("本地绑定") -> {
                    val v = line.substringAfter("：")
                    // The bound-device value is cut at " (", so "X (Y)" becomes "绑定设备：X". The "无"
                    // value shows as none.
                    if (v == "无") "绑定设备：暂无" else "绑定设备：${v.substringBefore(" (")}"
                }
                else -> line
            }
        }
        return parts.joinToString("\n").trim()
    }

    /**
     * Rewrites the level-and-scale phrases. For example, "字体等级 3（缩放 1.2x）" becomes "字号档位 3（约 1.2
     * 倍大小）".
     */
    private fun humanizeFont(raw: String): String {
        var s = raw
        s = s.replace(
            Regex("字体等级 (\\d+)（缩放 ([\\d.]+)x）"),
            { m -> "字号档位 ${m.groupValues[1]}（约 ${m.groupValues[2]} 倍大小）" },
        )
        s = s.replace(
            Regex("字体已设为等级 (\\d+)（缩放 ([\\d.]+)x）"),
            { m -> "字号已调到档位 ${m.groupValues[1]}（约 ${m.groupValues[2]} 倍大小）" },
        )
        s = s.replace("已是最大字号", "已经是最大字号了")
        s = s.replace("已是最小字号", "已经是最小字号了")
        return s
    }

    /**
     * A null cause gives a fixed try-again tail. Otherwise the cause is polished and appended
     * after a colon.
     */
    fun genericError(cause: String?): String =
        "出了点问题" + if (cause != null) "：${polishOutcome(cause)}" else "，请稍后再试"

    fun humanizeProgress(message: String): String = when {
        message.contains("请在系统弹窗中授予蓝牙") -> "需要蓝牙权限才能连接设备，请在弹窗里点「允许」。"
        message.contains("等待你在弹窗确认") || message.contains("敏感操作") -> "这一步需要你确认一下，请看屏幕上的弹窗。"
        message.contains("yyyy-MM-dd") || message.startsWith("请提供") -> message
        else -> message
    }

    /**
     * A skip is attributed to the missing connection only when the raw text contains both the
     * connect word and the skip word.
     */
    private fun humanizeSkipped(actionId: String, raw: String): String {
        return if ("连接" in raw && "跳过" in raw) {
            "设备还没连上，${taskName(actionId)}这步先跳过了。"
        } else {
            polishOutcome(raw)
        }
    }

    /**
     * Raw text that already says it was cancelled is shown unchanged, so the prefix is not
     * doubled.
     */
    private fun humanizeCancelled(raw: String): String {
        return if ("取消了" in raw) raw else "已取消：${polishOutcome(raw)}"
    }

    /**
     * Removes id fragments first. The phrase replacements are literal and apply wherever the
     * phrase occurs, not only at the start.
     */
    private fun polishOutcome(raw: String): String = stripEngineering(raw)
        .replace("连接失败：", "没能连上设备：")
        .replace("连接超时：", "连接超时了：")
        .replace("查询失败：", "没能查到：")
        .replace("记录失败：", "没能保存：")
        .replace("获取失败：", "没能获取：")
        .replace("请求失败", "网络请求没成功")

    /**
     * Order matters. Bracketed forms are removed before the bare id=, so their brackets do not
     * stay behind. For example, "查询失败（id=abc）" becomes "查询失败".
     */
    internal fun stripEngineering(raw: String): String = raw
        .replace(Regex("（id=[^）]+）"), "")
        .replace(Regex("\\(id=\\w+\\)"), "")
        .replace(Regex("id=\\w+"), "")
        .replace(Regex("action：\\w+", RegexOption.IGNORE_CASE), "")
        .trim()

    /**
     * Takes at most the first keyword of each option, removes duplicates, and keeps up to three.
     * With no options the hint after the colon is empty.
     */
    fun clarifyRetry(request: AgentClarifyRequest): String {
        val hints = buildList {
            request.options.forEach { opt ->
                addAll(opt.keywords.take(1))
            }
        }.distinct().take(3).joinToString("、")
        return "请回复数字选项，或直接说：$hints"
    }
}
