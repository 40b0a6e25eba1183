/*
 * Runs agent evaluation cases one after another against the multi-step orchestrator or its
 * planner, collects pass/fail results and renders them as a text report. runAll starts a recursion
 * over the case list. Plan-only cases are judged at once from the planner's result. Other cases
 * pass a listener to the orchestrator, and that listener's terminal callback records the result
 * and starts the next case. All results go into one mutable list, which is handed to onAllDone
 * once the index passes the end.
 */
package com.gartaria.live.agent.eval

import android.app.Activity
import com.gartaria.live.agent.AgentMultiStepOrchestrator
import com.gartaria.live.agent.executor.AgentStepResult
import com.gartaria.live.agent.executor.AgentStepStatus
import com.gartaria.live.agent.memory.AgentMemoryManager
import com.gartaria.live.agent.planner.AgentClarifyRequest
import com.gartaria.live.agent.planner.AgentPlanResult
import com.gartaria.live.agent.planner.PlannedStep
import com.gartaria.live.agent.telemetry.AgentToolTelemetry

/**
 * 基础评测用例集：按顺序逐条运行用例并汇总结果。
 * planOnly 用例只检查规划结果，其余用例完整执行。
 */
object AgentEvalSuite {
    /**
     * expectActionIds is checked as a subset of the planned ids, so order and extra planned ids do
     * not matter. expectClarifyTopic is only consulted by evaluatePlanOnly; full runs ignore it.
     */
    data class Case(
        val id: String,
        val userInput: String,
        val expectActionIds: List<String> = emptyList(),
        val planOnly: Boolean = false,
        val expectClarifyTopic: String? = null
    )

    data class CaseResult(
        val caseId: String,
        val passed: Boolean,
        val detail: String
    )

    /**
     * bp_ambiguous lists no expected ids, so it passes only when the planner asks for
     * clarification on the blood_pressure topic.
     */
    private val defaultCases = listOf(
        Case("connect", "连接设备", listOf("ble_auto_connect"), planOnly = true),
        Case("weight_add", "记录今日体重90kg", listOf("api_weight_add")),
        Case("weight_query", "查今天体重", listOf("api_weight_fetch_daily")),
        Case("bp_query", "查看我的血压", listOf("api_bp_fetch_daily")),
        Case("bp_add", "血压120/80", listOf("api_bp_add")),
        Case("bp_add_prompt", "记录血压", listOf("api_bp_add"), planOnly = true),
        Case("bp_ambiguous", "血压", planOnly = true, expectClarifyTopic = "blood_pressure"),
        Case("font_up", "字体调大一些", listOf("settings_font_scale_up")),
        Case("ble_status", "设备连接状态", listOf("ble_status_query")),
        Case("nav_bp", "打开血压", listOf("nav_open_blood_pressure")),
        Case(
            "multi",
            "连接设备，记录今日体重90kg，再把字体调大",
            listOf("ble_auto_connect", "api_weight_add", "settings_font_scale_up"),
            planOnly = true
        ),
        Case("memory", "刚才做了什么", listOf("local_memory_recall"))
    )

    fun getDefaultCases(): List<Case> = defaultCases

    fun runAll(
        activity: Activity,
        cases: List<Case> = defaultCases,
        onCaseDone: (CaseResult) -> Unit,
        onAllDone: (List<CaseResult>) -> Unit
    ) {
        // Starts at index 0 with a fresh result list, which becomes the list later passed to
        // onAllDone.
        runCaseRecursive(activity, cases, 0, mutableListOf(), onCaseDone, onAllDone)
    }

    private fun runCaseRecursive(
        activity: Activity,
        cases: List<Case>,
        index: Int,
        results: MutableList<CaseResult>,
        onCaseDone: (CaseResult) -> Unit,
        onAllDone: (List<CaseResult>) -> Unit
    ) {
        // An empty case list reaches this at once, so onAllDone gets an empty list.
        if (index >= cases.size) {
            onAllDone(results)
            return
        }
        val case = cases[index]
        if (case.planOnly) {
            val result = evaluatePlanOnly(case)
            results.add(result)
            onCaseDone(result)
            // Consecutive plan-only cases recurse synchronously, one stack frame per case, until a
            // full case or the end is reached.
            runCaseRecursive(activity, cases, index + 1, results, onCaseDone, onAllDone)
            return
        }

        // A new listener is made for each case, so its planned ids, clarify topic and step
        // outcomes never mix between cases.
        AgentMultiStepOrchestrator.run(activity, case.userInput, object : AgentMultiStepOrchestrator.AgentRunListener {
            private val planned = mutableListOf<String>()
            private var clarifyTopic: String? = null
            private val outcomes = mutableListOf<AgentStepResult>()

            override fun onPlanned(steps: List<PlannedStep>) {
                planned.addAll(steps.map { it.actionId })
            }

            override fun onNeedClarify(request: AgentClarifyRequest, prompt: String) {
                clarifyTopic = request.topicId
                // A full run stops at a clarification request. If no step result has arrived by
                // then, runOk in finish fails the case.
                AgentMultiStepOrchestrator.cancel()
                finish(case, planned, clarifyTopic, outcomes, "clarify:${request.topicId}")
            }

            override fun onStepResult(runId: Int, stepIndex: Int, result: AgentStepResult) {
                outcomes.add(result)
            }

            override fun onCompleted(summary: String) {
                finish(case, planned, clarifyTopic, outcomes, summary)
            }

            override fun onUnrecognized(hint: String) {
                finish(case, planned, clarifyTopic, outcomes, "unrecognized: $hint")
            }

            override fun onCancelled(summary: String) {
                finish(case, planned, clarifyTopic, outcomes, "cancelled: $summary")
            }

            private fun finish(
                case: Case,
                planned: List<String>,
                clarifyTopic: String?,
                outcomes: List<AgentStepResult>,
                summary: String
            ) {
                // An empty expectation passes trivially. For example, expecting [api_weight_add]
                // with planned [ble_auto_connect, api_weight_add] gives true.
                val idsOk = case.expectActionIds.all { planned.contains(it) }
                // Zero step outcomes fail the case even when every expected id was planned.
                val runOk = outcomes.isNotEmpty() && outcomes.all {
                    it.status == AgentStepStatus.SUCCESS
                }
                val passed = idsOk && runOk
                val detail = buildString {
                    append("planned=").append(planned)
                    append(" clarify=").append(clarifyTopic)
                    append(" outcomes=").append(outcomes.map { it.status })
                    append(" | ").append(summary)
                }
                val result = CaseResult(case.id, passed, detail)
                results.add(result)
                onCaseDone(result)
                // The next case is started from inside this callback, so the cases never overlap.
                runCaseRecursive(activity, cases, index + 1, results, onCaseDone, onAllDone)
            }
        })
    }

    private fun evaluatePlanOnly(case: Case): CaseResult {
        // Only plans, using the current memory snapshot, and executes nothing, so plan-only cases
        // change no device or server state.
        val result = AgentMultiStepOrchestrator.planner.plan(
            case.userInput,
            AgentMemoryManager.current()
        )
        return when (result) {
            is AgentPlanResult.Clarify -> {
                // A clarification counts as a pass only when the case expects one and the topic
                // ids match exactly.
                val passed = case.expectClarifyTopic != null &&
                    result.request.topicId == case.expectClarifyTopic
                CaseResult(
                    case.id,
                    passed,
                    "clarify topic=${result.request.topicId} options=${result.request.options.size}"
                )
            }
            is AgentPlanResult.Steps -> {
                val ids = result.steps.map { it.actionId }
                // A step plan always fails a case that expects clarification, whatever ids it
                // contains.
                val passed = if (case.expectClarifyTopic != null) {
                    false
                } else {
                    case.expectActionIds.all { it in ids }
                }
                CaseResult(
                    case.id,
                    passed,
                    "planOnly ids=$ids expect=${case.expectActionIds}"
                )
            }
        }
    }

    /**
     * The header counts passes, for example 9 of 12 gives "Agent 评测 9/12 通过", followed by one ✓/✗
     * line per result in list order.
     */
    fun formatReport(results: List<CaseResult>): String {
        val passed = results.count { it.passed }
        val sb = StringBuilder()
        sb.append("Agent 评测 $passed/${results.size} 通过\n")
        for (r in results) {
            val mark = if (r.passed) "✓" else "✗"
            sb.append(mark).append(" ").append(r.caseId)
                .append(": ").append(r.detail).append("\n")
        }
        sb.append("\n最近埋点：\n")
        // Adds each telemetry entry returned by recent(10), showing its action id, status and
        // duration in milliseconds.
        for (line in AgentToolTelemetry.recent(10)) {
            sb.append("· ${line.actionId} ${line.status} ${line.durationMs}ms\n")
        }
        // trim drops the final newline, and also the blank line left when no telemetry entries
        // exist.
        return sb.toString().trim()
    }
}
