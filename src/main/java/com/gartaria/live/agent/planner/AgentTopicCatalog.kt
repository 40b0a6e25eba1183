/*
 * Plans one segment of user text into a single tool action, a clarification question, or no
 * result. planSegment walks allTopics in order and, for each topic whose keyword appears,
 * resolveTopic keeps the intents that the registry exposes and intentMatches accepts. Exactly one
 * survivor becomes a Step: its params come from extractParams, and a date parsed from the text
 * replaces today's date. Several survivors, or a mentioned topic with no matching intent, become a
 * Clarify built from the topic's exposed intents. The query, write and open signal lists drive
 * matching and are also the keywords shown in clarify options.
 */
package com.gartaria.live.agent.planner

import com.gartaria.live.agent.executor.AgentActionParams
import com.gartaria.live.agent.executor.AgentEcgTimeParser
import com.gartaria.live.agent.registry.AgentExposedToolRegistry
import com.gartaria.live.utils.DateUtils

/**
 * 话题 × 意图 矩阵：查 / 录 / 打开等分支集中在数据驱动定义中。
 */
object AgentTopicCatalog {

    /**
     * Each kind selects one predicate in intentMatches. Its name becomes the option id in
     * buildClarifyRequest, so renaming a constant changes the ids carried by clarify requests.
     */
    enum class IntentKind {
        QUERY,
        RECORD,
        OPEN_PAGE,
        CONNECT,
        DISCONNECT,
        STATUS,
        BATTERY,
        FONT_UP,
        FONT_DOWN,
        FONT_QUERY,
        UNREAD,
        OPEN_MESSAGES
    }

    /**
     * Matching never reads signalWords, because intentMatches uses the has*Signal helpers instead.
     * signalWords only reach clarify options as keywords. defaultParams is used when extractParams
     * yields an empty map.
     */
    data class TopicIntent(
        val kind: IntentKind,
        val label: String,
        val actionId: String,
        val signalWords: List<String>,
        val defaultParams: AgentActionParams = AgentActionParams.EMPTY
    )

    data class Topic(
        val id: String,
        val label: String,
        val keywords: List<String>,
        val intents: List<TopicIntent>,
        /**
         * true：必须出现 [keywords] 才参与话题匹配（默认）。
         * false：单字关键词也可按整句相等匹配，见 [mentionsTopic]。
         */
        val requireKeyword: Boolean = true
    )

    /**
     * Outcome for one segment: a ready step, a question listing the topic's options, or no topic
     * handled it.
     */
    sealed class SegmentPlan {
        data class Step(val step: PlannedStep) : SegmentPlan()
        data class Clarify(val request: AgentClarifyRequest) : SegmentPlan()
        object Unrecognized : SegmentPlan()
    }

    /**
     * Because the list includes 我的, 今天 and 今日, a segment like 今天血压 already counts as a query.
     */
    private val querySignals = listOf("查", "看", "多少", "怎么样", "如何", "我的", "今天", "今日")
    private val writeSignals = listOf("记录", "记", "录入", "添加", "保存", "写入")
    /**
     * The single characters 去 and 页 make almost any sentence that contains them an open-page
     * request.
     */
    private val openSignals = listOf("打开", "进入", "跳转", "去", "页面", "页")

    private fun intent(
        kind: IntentKind,
        label: String,
        actionId: String,
        signalWords: List<String>
    ) = TopicIntent(kind, label, actionId, signalWords)

    /**
     * Intents are added in this order: query, then record when recordActionId is non-null, then
     * open page. That order is also the order of the clarify options. Topics built here keep
     * requireKeyword at true.
     */
    private fun topic(
        id: String,
        label: String,
        keywords: List<String>,
        queryActionId: String,
        recordActionId: String?,
        openActionId: String
    ): Topic {
        val intents = buildList {
            add(intent(IntentKind.QUERY, "查看${label}记录", queryActionId, querySignals))
            recordActionId?.let {
                add(intent(IntentKind.RECORD, "记录$label", it, writeSignals))
            }
            add(intent(IntentKind.OPEN_PAGE, "打开${label}页面", openActionId, openSignals))
        }
        return Topic(id, label, keywords, intents)
    }

    /**
     * The pair is two numbers of 2 to 3 digits split by a slash, full-width slash, comma or
     * whitespace, so 血压120/80 gives systolic 120 and diastolic 80. The date is always today here;
     * resolveTopic may later replace it with a date found in the text.
     */
    private fun extractBloodPressureParams(text: String): AgentActionParams {
        val pairMatch = Regex("""(\d{2,3})\s*[/／,，\s]\s*(\d{2,3})""").find(text)
        if (pairMatch != null) {
            return AgentActionParams(
                mapOf(
                    "systolic" to pairMatch.groupValues[1],
                    "diastolic" to pairMatch.groupValues[2],
                    "date" to DateUtils.todayString()
                )
            )
        }
        // With only one number, e.g. 血压130, just systolic is set and diastolic is absent.
        val singles = Regex("""(\d{2,3})""").find(text)
        if (singles != null) {
            return AgentActionParams(
                mapOf(
                    "date" to DateUtils.todayString(),
                    "systolic" to singles.groupValues[1]
                )
            )
        }
        return AgentActionParams(mapOf("date" to DateUtils.todayString()))
    }

    /**
     * With a date in front, 3月5日血糖5.6 skips 3 (followed by 月) and 5 (followed by 日) and yields
     * 5.6.
     */
    private fun extractGlucoseParams(text: String): AgentActionParams {
        // The first number that is not part of a date or time is taken, e.g. "血糖5.6" gives 5.6.
        val number = Regex("""(?<![\d.:：/-])(\d+(?:\.\d+)?)(?![\d.]*\s*[年月日号点时分:：/-])""").find(text)
        return if (number != null) {
            AgentActionParams(
                mapOf(
                    "glucose" to number.groupValues[1],
                    "date" to DateUtils.todayString()
                )
            )
        } else {
            AgentActionParams(mapOf("date" to DateUtils.todayString()))
        }
    }

    /**
     * The trailing unit group does not capture, so groupValues[1] holds only the number; 65.5kg
     * gives 65.5.
     */
    private fun extractWeightParams(text: String): AgentActionParams {
        // The unit is optional, so any number outside a date or time matches. "体重65公斤" gives 65.
        val number = Regex("""(?<![\d.:：/-])(\d+(?:\.\d+)?)(?![\d.]*\s*[年月日号点时分:：/-])\s*(?:kg|公斤|千克)?""").find(text)
        return if (number != null) {
            AgentActionParams(
                mapOf(
                    "weight" to number.groupValues[1],
                    "date" to DateUtils.todayString()
                )
            )
        } else {
            AgentActionParams(mapOf("date" to DateUtils.todayString()))
        }
    }

    /**
     * Only the three add actions produce values, and each result always has a date key, so it is
     * never empty. Every other action gets EMPTY, and resolveTopic then falls back to
     * defaultParams.
     */
    fun extractParams(actionId: String, text: String): AgentActionParams =
        when (actionId) {
            "api_bp_add" -> extractBloodPressureParams(text)
            "api_bg_add" -> extractGlucoseParams(text)
            "api_weight_add" -> extractWeightParams(text)
            else -> AgentActionParams.EMPTY
        }

    fun withDateFromText(text: String, params: AgentActionParams): AgentActionParams =
        mergeDateFromText(text, params)

    /**
     * A null from parseDate returns params as is. Otherwise the values are copied into a new map
     * and date is overwritten, so a date found in the text beats the today value set by the
     * extractors, and the passed object is left unchanged.
     */
    private fun mergeDateFromText(text: String, params: AgentActionParams): AgentActionParams {
        val date = AgentEcgTimeParser.parseDate(text) ?: return params
        return AgentActionParams(params.values.toMutableMap().apply { put("date", date) })
    }

    private fun hasWriteSignal(text: String): Boolean =
        writeSignals.any { text.contains(it) }

    private fun hasOpenSignal(text: String): Boolean =
        openSignals.any { text.contains(it) }

    private fun hasQuerySignal(text: String): Boolean =
        querySignals.any { text.contains(it) }

    private fun hasFontAdjustUp(text: String): Boolean =
        listOf("调大", "变大", "加大", "放大", "大一些", "大一点", "大点", "增大").any { text.contains(it) }

    private fun hasFontAdjustDown(text: String): Boolean =
        listOf("调小", "变小", "减小", "小一些", "小一点", "小点").any { text.contains(it) }

    /**
     * 连 alone is enough to match, so the disconnect and status checks are needed to stop 断连 or
     * 连上了吗 from also counting as connect.
     */
    private fun hasConnectSignal(text: String): Boolean =
        listOf("连接", "连", "connect").any { text.contains(it, ignoreCase = true) } &&
            !hasDisconnectSignal(text) && !hasStatusSignal(text)

    private fun hasDisconnectSignal(text: String): Boolean =
        listOf("断开", "断连", "disconnect").any { text.contains(it, ignoreCase = true) }

    private fun hasStatusSignal(text: String): Boolean =
        listOf("状态", "连上", "连了吗", "连接情况").any { text.contains(it) }

    private fun hasBatterySignal(text: String): Boolean =
        listOf("电量", "电池", "还有多少电").any { text.contains(it) }

    /**
     * This check is looser than the extractors. Glucose and weight need any number plus the topic
     * word, so 体重65 counts, while blood pressure needs a number pair. Topics without a record
     * action return false.
     */
    private fun hasRecordData(text: String, topic: Topic): Boolean =
        when (topic.id) {
            "blood_pressure" -> Regex("""(\d{2,3})\s*[/／,，\s]\s*(\d{2,3})""").containsMatchIn(text)
            "blood_glucose" -> Regex("""(\d+(?:\.\d+)?)""").containsMatchIn(text) && text.contains("血糖")
            "weight" -> Regex("""(\d+(?:\.\d+)?)\s*(?:kg|公斤|千克)?""").containsMatchIn(text) &&
                text.contains("体重")
            else -> false
        }

    /**
     * Each kind is tested on its own, so one text can satisfy several intents of the same topic,
     * and resolveTopic turns that into a clarification.
     */
    private fun intentMatches(text: String, intent: TopicIntent, topic: Topic): Boolean =
        when (intent.kind) {
            IntentKind.QUERY -> {
                // A query that also has a write signal and record data is treated as a record:
                // 今天血压120/80记一下 matches RECORD but not QUERY.
                if (!hasQuerySignal(text)) false
                else if (hasWriteSignal(text) && hasRecordData(text, topic)) false
                else true
            }
            // A write signal inside a query for the record list is ignored, so 查看血压记录 matches only
            // QUERY even though it contains 记录. Record data alone, e.g. 血压120/80, is enough
            // without any write signal.
            IntentKind.RECORD -> (hasWriteSignal(text) &&
                !(hasQuerySignal(text) && text.contains("${topic.label}记录"))) ||
                hasRecordData(text, topic)
            IntentKind.OPEN_PAGE -> hasOpenSignal(text)
            IntentKind.CONNECT -> hasConnectSignal(text)
            IntentKind.DISCONNECT -> hasDisconnectSignal(text)
            IntentKind.STATUS -> hasStatusSignal(text)
            IntentKind.BATTERY -> hasBatterySignal(text)
            IntentKind.FONT_UP -> hasFontAdjustUp(text)
            IntentKind.FONT_DOWN -> hasFontAdjustDown(text)
            IntentKind.FONT_QUERY -> hasQuerySignal(text) && mentionsTopic(text, topic)
            // 未读消息 matches only UNREAD. 看消息 matches both UNREAD (看 is a query signal) and
            // OPEN_MESSAGES, which leads to a clarification.
            IntentKind.UNREAD -> text.contains("未读") ||
                (hasQuerySignal(text) && mentionsTopic(text, topic))
            IntentKind.OPEN_MESSAGES -> hasOpenSignal(text) ||
                (text.contains("看") && mentionsTopic(text, topic))
        }

    /**
     * Heart rate and step pass null for the record action, so they offer only query and open page.
     */
    private val healthTopics = listOf(
        topic("blood_pressure", "血压", listOf("血压"), "api_bp_fetch_daily", "api_bp_add", "nav_open_blood_pressure"),
        topic("weight", "体重", listOf("体重"), "api_weight_fetch_daily", "api_weight_add", "nav_open_weight"),
        topic("blood_glucose", "血糖", listOf("血糖"), "api_bg_fetch_daily", "api_bg_add", "nav_open_blood_glucose"),
        topic("heart_rate", "心率", listOf("心率"), "api_hr_fetch_daily", null, "nav_open_heart_rate"),
        topic("step", "步数", listOf("步数"), "api_step_fetch_daily", null, "nav_open_step")
    )

    /**
     * These intents are built without topic(), so their signalWords differ from the words
     * intentMatches checks. A segment without 设备 or 蓝牙 never reaches these intents.
     */
    private val deviceTopic = Topic(
        id = "device",
        label = "设备",
        keywords = listOf("设备", "蓝牙"),
        intents = listOf(
            intent(IntentKind.CONNECT, "连接设备", "ble_auto_connect", listOf("连接", "连", "connect")),
            intent(IntentKind.STATUS, "查看连接状态", "ble_status_query", listOf("状态", "连上", "连接情况")),
            intent(IntentKind.BATTERY, "查看设备电量", "ble_read_battery", listOf("电量", "电池", "电")),
            intent(IntentKind.DISCONNECT, "断开设备", "ble_disconnect", listOf("断开", "断连", "disconnect"))
        )
    )

    /**
     * 字体大一点 gives FONT_UP alone. 字体大一点看看 also matches FONT_QUERY through 看 and ends in a
     * clarification.
     */
    private val fontTopic = Topic(
        id = "font",
        label = "字体",
        keywords = listOf("字体", "字号", "字大小"),
        intents = listOf(
            intent(IntentKind.FONT_UP, "调大字号", "settings_font_scale_up", listOf("大", "放大", "调大", "增大")),
            intent(IntentKind.FONT_DOWN, "调小字号", "settings_font_scale_down", listOf("小", "缩小", "调小", "减小")),
            intent(IntentKind.FONT_QUERY, "查看当前字号", "settings_font_scale_query", listOf("多少", "查看", "查询", "当前")),
            intent(IntentKind.OPEN_PAGE, "打开字号设置页", "nav_open_change_size", listOf("打开", "进入", "页面", "设置页"))
        )
    )

    private val messageTopic = Topic(
        id = "message",
        label = "消息",
        keywords = listOf("消息", "通知"),
        intents = listOf(
            intent(IntentKind.UNREAD, "查看未读数量", "api_message_unread_count", listOf("未读", "多少", "几条", "数量")),
            intent(IntentKind.OPEN_MESSAGES, "打开消息中心", "nav_open_messages", listOf("打开", "进入", "查看", "看"))
        )
    )

    /**
     * Order decides between topics, because planSegment returns the first non-null plan. 打开血压和体重
     * opens the blood pressure page, if that action is exposed, and ignores weight.
     */
    private val allTopics: List<Topic> =
        healthTopics + listOf(deviceTopic, fontTopic, messageTopic)

    private fun mentionsTopic(text: String, topic: Topic): Boolean =
        if (topic.requireKeyword) {
            // This is a plain substring check, so 血压计 also mentions blood pressure.
            topic.keywords.any { text.contains(it) }
        } else {
            topic.keywords.any { keyword ->
                if (keyword.length <= 1) text == keyword || text.contains(keyword)
                else text.contains(keyword)
            }
        }

    /**
     * Intents are checked here without the registry filter. 血压 alone matches no intent and yields
     * true. A text whose only matching intent is unexposed yields false, so resolveTopic returns
     * null and planning moves on to the next topic.
     */
    private fun isAmbiguousTopicMention(text: String, topic: Topic): Boolean {
        if (!mentionsTopic(text, topic)) return false
        if (topic.intents.any { intentMatches(text, it, topic) }) return false
        return true
    }

    private fun resolveTopic(text: String, topic: Topic): SegmentPlan? {
        val matched = topic.intents.filter {
            AgentExposedToolRegistry.isExposed(it.actionId) && intentMatches(text, it, topic)
        }
        // Non-null means this topic handled the segment; null lets planSegment try the next topic.
        return when {
            matched.size == 1 -> {
                val intent = matched.single()
                // Extracted values win when non-empty. Date merging runs afterwards, so default
                // params can also gain a date from the text.
                val params = extractParams(intent.actionId, text).takeIf { it.values.isNotEmpty() }
                    ?: intent.defaultParams
                SegmentPlan.Step(
                    PlannedStep(
                        actionId = intent.actionId,
                        params = mergeDateFromText(text, params),
                        rawSegment = text
                    )
                )
            }
            matched.size > 1 -> SegmentPlan.Clarify(buildClarifyRequest(topic, text))
            isAmbiguousTopicMention(text, topic) -> SegmentPlan.Clarify(buildClarifyRequest(topic, text))
            else -> null
        }
    }

    /**
     * 单段计划：先匹配话题关键词，再分析该话题下的意图；
     * 可用动作由 [AgentExposedToolRegistry] 过滤。
     */
    fun planSegment(text: String): SegmentPlan {
        val trimmed = text.trim()
        // A blank or whitespace-only segment is Unrecognized before any topic is checked.
        if (trimmed.isEmpty()) return SegmentPlan.Unrecognized
        for (topic in allTopics) {
            if (!mentionsTopic(trimmed, topic)) continue
            val plan = resolveTopic(trimmed, topic)
            if (plan != null) return plan
        }
        return SegmentPlan.Unrecognized
    }

    /**
     * Options are the topic's exposed intents in declaration order, each with its kind name as id.
     * If no intent is exposed, the options list is empty.
     */
    fun buildClarifyRequest(topic: Topic, rawSegment: String): AgentClarifyRequest =
        AgentClarifyRequest(
            topicId = topic.id,
            topicLabel = topic.label,
            rawSegment = rawSegment,
            options = topic.intents
                .filter { AgentExposedToolRegistry.isExposed(it.actionId) }
                .map {
                    AgentClarifyOption(
                        id = it.kind.name,
                        label = it.label,
                        actionId = it.actionId,
                        keywords = it.signalWords,
                        defaultParams = it.defaultParams
                    )
                }
        )
}
