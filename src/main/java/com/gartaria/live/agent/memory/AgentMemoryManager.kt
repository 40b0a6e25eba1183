/*
 * Records agent conversation turns and derived facts through AgentMemoryStore, and renders them
 * back as summary text. Each public method loads the whole snapshot for the current account. The
 * writers copy it, change it and save it whole, so the store's 30-turn cap and its save timestamp
 * apply on every write. recordTurn appends one turn per request, while updateFactsFromStep refines
 * facts after each successful step.
 */
package com.gartaria.live.agent.memory

import com.gartaria.live.agent.demo.HealthAgentContext
import com.gartaria.live.agent.executor.AgentActionParams
import com.gartaria.live.agent.planner.PlannedStep
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.FontScaleHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * 本地 Agent 记忆：协调存储、记录、查询
 */
object AgentMemoryManager {

    fun current(): AgentMemorySnapshot = AgentMemoryStore.load()

    fun clearAll() {
        AgentMemoryStore.clear()
    }

    /**
     * Appends one turn and sets the last input. The last action id comes from the final planned
     * step, so with no steps the earlier value stays.
     */
    fun recordTurn(
        userInput: String,
        steps: List<PlannedStep>,
        outcomes: List<String>,
        replySummary: String,
        healthContext: HealthAgentContext
    ) {
        val snapshot = current()
        val turn = AgentMemoryTurn(
            id = UUID.randomUUID().toString(),
            timestampMs = System.currentTimeMillis(),
            userInput = userInput,
            plannedActionIds = steps.map { it.actionId },
            stepOutcomes = outcomes,
            replySummary = replySummary,
            bleConnected = healthContext.bleConnected,
            sessionDeviceName = healthContext.sessionDeviceName
        )
        val facts = snapshot.facts.toMutableMap()
        facts[AgentMemoryKeys.LAST_USER_INPUT] = userInput
        steps.lastOrNull()?.actionId?.let { facts[AgentMemoryKeys.LAST_ACTION_ID] = it }

        AgentMemoryStore.save(
            snapshot.copy(
                turns = snapshot.turns + turn,
                facts = facts
            )
        )
    }

    /**
     * Changes nothing for a failed step. Otherwise it sets the action id, then a domain chosen by
     * the first matching rule in this order. Ids that match no rule keep the previous domain.
     */
    fun updateFactsFromStep(
        actionId: String,
        params: AgentActionParams,
        success: Boolean,
        message: String
    ) {
        if (!success) return
        val snapshot = current()
        val facts = snapshot.facts.toMutableMap()
        facts[AgentMemoryKeys.LAST_ACTION_ID] = actionId

        when {
            actionId == "api_weight_add" -> {
                params.getString("weight")?.let { facts[AgentMemoryKeys.LAST_WEIGHT_KG] = it }
                // The run branch executes only when the date param is absent, because a present
                // date makes let return Unit. In that case the weight date defaults to today.
                params.getString("date")?.let { facts[AgentMemoryKeys.LAST_WEIGHT_DATE] = it }
                    ?: run { facts[AgentMemoryKeys.LAST_WEIGHT_DATE] = DateUtils.todayString() }
                facts[AgentMemoryKeys.LAST_ACTION_DOMAIN] = "weight"
            }
            actionId.startsWith("settings_font_scale") -> {
                // The level comes from FontScaleHelper after the step has run, not from the step's
                // params.
                val level = FontScaleHelper.getCurrentLevel()
                facts[AgentMemoryKeys.LAST_FONT_LEVEL] = level.toString()
                facts[AgentMemoryKeys.LAST_ACTION_DOMAIN] = "font"
            }
            actionId.startsWith("ble_") -> {
                facts[AgentMemoryKeys.LAST_ACTION_DOMAIN] = "ble"
                // Only a connect action whose message reports success records a device. For
                // example, the message "连接成功：Scale-01" stores "Scale-01".
                if (actionId.contains("connect") && message.contains("成功")) {
                    // 取消息中“：”之后的设备名，取不到时记录整条消息
                    val deviceName = message.substringAfter("：", "")
                    facts[AgentMemoryKeys.LAST_BLE_DEVICE] = deviceName.ifBlank { message }
                }
            }
            actionId.startsWith("api_message") -> facts[AgentMemoryKeys.LAST_ACTION_DOMAIN] = "message"
            actionId.startsWith("nav_") -> facts[AgentMemoryKeys.LAST_ACTION_DOMAIN] = "nav"
        }
        AgentMemoryStore.save(snapshot.copy(facts = facts))
    }

    /**
     * Facts appear only once at least one turn exists, and each turn's input is cut to 40
     * characters. Example: 12 stored turns with the default limit give a header counting 12 and
     * showing 3, followed by the 3 newest turns, oldest first.
     */
    fun summaryLines(limitTurns: Int = 3): List<String> {
        val snapshot = current()
        val lines = mutableListOf<String>()
        if (snapshot.turnCount == 0) {
            lines.add("记忆：暂无历史对话")
        } else {
            lines.add("记忆：最近 ${snapshot.turnCount} 轮（展示 ${minOf(limitTurns, snapshot.turnCount)} 轮）")
            snapshot.facts[AgentMemoryKeys.LAST_WEIGHT_KG]?.let { kg ->
                val d = snapshot.facts[AgentMemoryKeys.LAST_WEIGHT_DATE] ?: "—"
                lines.add("· 上次体重：${kg}kg（$d）")
            }
            snapshot.facts[AgentMemoryKeys.LAST_FONT_LEVEL]?.let { lines.add("· 当前字体等级：$it") }
            snapshot.facts[AgentMemoryKeys.LAST_BLE_DEVICE]?.let { lines.add("· 上次连接设备：$it") }
            snapshot.facts[AgentMemoryKeys.LAST_ACTION_ID]?.let { lines.add("· 上次 action：$it") }
            snapshot.turns.takeLast(limitTurns).forEach { turn ->
                lines.add("· [${formatTime(turn.timestampMs)}] ${turn.userInput.take(40)}")
            }
        }
        return lines
    }

    /**
     * Lists every fact and up to the 5 newest turns, numbered from 1 with the oldest first, and
     * cuts replies to 120 characters. trim drops the trailing newline left by appendLine.
     */
    fun recallText(): String = buildString {
        val snapshot = current()
        if (snapshot.turnCount == 0) {
            append("暂无本地 Agent 记忆。")
        } else {
            appendLine("本地记忆（${snapshot.turnCount} 轮）：")
            snapshot.facts.forEach { (k, v) -> appendLine("$k = $v") }
            appendLine()
            appendLine("最近对话：")
            snapshot.turns.takeLast(5).forEachIndexed { i, turn ->
                appendLine("${i + 1}. ${formatTime(turn.timestampMs)} 你说：${turn.userInput}")
                appendLine("   执行：${turn.plannedActionIds.joinToString(" → ")}")
                appendLine("   结果：${turn.replySummary.take(120)}")
            }
        }
    }.trim()

    /**
     * Creates a new formatter on each call, using the default locale and time zone.
     */
    private fun formatTime(ms: Long): String =
        SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(ms))
}
