/*
 * Turns one user request into a run: the planner either asks a clarifying question or returns
 * steps, and the steps run one at a time through AgentToolExecutor. A step can pause the run to
 * wait for a missing parameter or a device choice. All mutable state for the run lives in one
 * ActiveRun held in activeRun, so only one request is in progress at a time. The pending field
 * records which reply the run is waiting for, and submitUserReply, submitParamValue or
 * connectPickedDevice resumes from it. Each executeStep call builds a settle closure that posts
 * the step's result to the main-thread handler, records it and moves on to the next index. finish
 * or cancel clears activeRun.
 */
package com.gartaria.live.agent

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.gartaria.live.agent.demo.HealthAgentContext
import com.gartaria.live.agent.executor.AgentActionParams
import com.gartaria.live.agent.executor.AgentDeviceScanner
import com.gartaria.live.agent.executor.AgentEcgHistoryFinder
import com.gartaria.live.agent.executor.AgentParamCompleter
import com.gartaria.live.agent.executor.AgentScannedDevice
import com.gartaria.live.agent.executor.AgentStepResult
import com.gartaria.live.agent.executor.AgentStepStatus
import com.gartaria.live.agent.executor.AgentToolExecutor
import com.gartaria.live.agent.memory.AgentMemoryManager
import com.gartaria.live.agent.memory.AgentMemorySnapshot
import com.gartaria.live.agent.planner.AgentClarifyRequest
import com.gartaria.live.agent.planner.AgentClarifyResolver
import com.gartaria.live.agent.planner.AgentPlanResult
import com.gartaria.live.agent.planner.AgentPlanner
import com.gartaria.live.agent.planner.AgentStepPlanner
import com.gartaria.live.agent.planner.PlannedStep
import com.gartaria.live.agent.registry.AgentExecutableRegistry
import com.gartaria.live.agent.registry.AgentExposedToolRegistry
import com.gartaria.live.agent.registry.ParamSpec
import com.gartaria.live.agent.telemetry.AgentToolTelemetry
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.utils.MainThreadUtil
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 多步执行编排：规划 → 澄清 / 缺参补答 → 串行执行步骤。
 */
object AgentMultiStepOrchestrator {

    /**
     * Which user reply the run is waiting for; a null pending on ActiveRun means it is not
     * waiting. Each subtype carries just enough state to resume.
     */
    private sealed class PendingInteraction {
        data class Param(val spec: ParamSpec) : PendingInteraction()

        /**
         * Only the offered devices and the step's action are kept here; the settle closure that
         * ends the step is kept separately in ActiveRun.deviceConnectSettle.
         */
        data class DevicePick(
            val devices: List<AgentScannedDevice>,
            val actionId: String,
        ) : PendingInteraction()

        /** 歧义澄清中（尚未进入步骤执行）。 */
        data class Clarify(
            val request: AgentClarifyRequest,
            val stepsBefore: List<PlannedStep>,
            val segmentsAfter: List<String>,
            val memory: AgentMemorySnapshot,
        ) : PendingInteraction()
    }

    /**
     * Every callback has an empty default body, so implementers override only what they use;
     * stepIndex is zero-based and totalSteps is the size of the current step list.
     */
    interface AgentRunListener {
        fun onLog(line: String) {}
        fun onPlanned(steps: List<PlannedStep>) {}
        fun onRunStarted(totalSteps: Int) {}
        fun onStepStart(stepIndex: Int, totalSteps: Int, step: PlannedStep, title: String) {}
        fun onStepProgress(
            stepIndex: Int,
            totalSteps: Int,
            status: AgentStepStatus,
            message: String,
        ) {}
        fun onStepResult(stepIndex: Int, totalSteps: Int, result: AgentStepResult) {}
        fun onNeedParam(stepIndex: Int, totalSteps: Int, spec: ParamSpec, prompt: String) {}
        fun onNeedDevicePick(
            stepIndex: Int,
            totalSteps: Int,
            devices: List<AgentScannedDevice>,
            prompt: String,
        ) {}
        /** 歧义澄清：展示引导问句。 */
        fun onNeedClarify(request: AgentClarifyRequest, prompt: String) {}
        fun onCompleted(summary: String) {}
        fun onCancelled(summary: String) {}
        fun onUnrecognized(hint: String) {}
    }

    /**
     * Null when idle. It is set by the clarify branch of run or by startExecution, and cleared by
     * finish and cancel; every public entry point reads it first.
     */
    private var activeRun: ActiveRun? = null

    /** 规划器入口（单步/多步统一）。 */
    @Volatile
    var planner: AgentPlanner = AgentStepPlanner

    /** 处理一次用户输入（单步或多步均可）。 */
    fun run(
        activity: Activity,
        userInput: String,
        listener: AgentRunListener,
    ) {
        // A second request while one is running or waiting on the user is rejected with a hint
        // rather than queued.
        if (activeRun != null) {
            listener.onUnrecognized(AgentUserCopy.alreadyRunning())
            return
        }

        // The memory and health context are captured once per request; the same objects are reused
        // for clarification follow-ups and for recordTurn in finish.
        val memorySnapshot = AgentMemoryManager.current()
        val healthContext = HealthAgentContext.capture()
        listener.onLog("── 用户：$userInput")
        healthContext.summaryLines().forEach { listener.onLog("   $it") }

        // The planner property is read here, so replacing it changes how later requests are
        // planned.
        when (val planResult = planner.plan(userInput, memorySnapshot)) {
            is AgentPlanResult.Clarify -> {
                // On the clarify path the run starts with no steps; they are filled in by
                // submitClarifyAnswerInternal once the user answers.
                val run = ActiveRun(
                    activity = activity,
                    userInput = userInput,
                    healthContext = healthContext,
                    listener = listener,
                    memory = memorySnapshot,
                    steps = emptyList(),
                )
                run.pending = PendingInteraction.Clarify(
                    request = planResult.request,
                    stepsBefore = planResult.stepsBefore,
                    segmentsAfter = planResult.segmentsAfter,
                    memory = memorySnapshot,
                )
                // activeRun is assigned before the prompt goes out, so a listener that answers
                // synchronously through submitUserReply already finds the Clarify pending state.
                activeRun = run
                listener.onNeedClarify(planResult.request, planResult.request.promptText())
            }
            is AgentPlanResult.Steps -> {
                // Steps whose actionId is not exposed are dropped without notice; for example, a
                // three-step plan with one hidden action runs as two steps indexed 0 and 1.
                val filteredSteps = planResult.steps.filter { AgentExposedToolRegistry.isExposed(it.actionId) }
                // activeRun is never set on this path, so nothing is left to cancel.
                if (filteredSteps.isEmpty()) {
                    // 过滤后没有可执行的步骤时，给出"未识别"提示。
                    listener.onUnrecognized(AgentUserCopy.unrecognizedHint())
                    return
                }
                startExecution(activity, userInput, healthContext, memorySnapshot, filteredSteps, listener)
            }
        }
    }

    /** 当前是否有进行中的交互任务（缺参 / 选设备 / 歧义澄清）。 */
    fun hasPendingInteraction(): Boolean = activeRun?.pending != null

    /** 当前等待用户补参。 */
    fun hasPendingParam(): Boolean = activeRun?.pending is PendingInteraction.Param

    /** 当前等待用户选设备。 */
    fun isPendingDevicePick(): Boolean = activeRun?.pending is PendingInteraction.DevicePick

    /** 当前歧义澄清的引导问句。 */
    fun pendingClarifyPrompt(): String? {
        val pending = activeRun?.pending as? PendingInteraction.Clarify ?: return null
        return pending.request.promptText()
    }

    /** 当前待补参数的提示语。 */
    fun pendingParamPrompt(): String? {
        // The prompt is built for the action of the step that is waiting, which is always the one
        // at currentStepIndex.
        val run = activeRun ?: return null
        val pending = run.pending as? PendingInteraction.Param ?: return null
        val actionId = run.steps.getOrNull(run.currentStepIndex)?.actionId
        return AgentParamCompleter.promptFor(pending.spec, actionId)
    }

    /** 校验并填入当前等待的参数值。 */
    fun submitParamValue(spec: ParamSpec, value: String): Boolean {
        val run = activeRun ?: return false
        val pending = run.pending as? PendingInteraction.Param ?: return false
        if (pending.spec.key != spec.key) return false
        if (!AgentParamCompleter.isValidValue(spec, value)) return false
        return submitParamAnswerInternal(run, spec, raw = value, parsed = value)
    }

    /** 补参或澄清用户回复；若消费了一条输入则返回 true。 */
    fun submitParamAnswer(raw: String): Boolean = submitUserReply(raw)

    /** 补参 / 澄清 / 选设备（设备用 [connectPickedDevice]）等通用文字回复入口。 */
    fun submitUserReply(raw: String): Boolean {
        // A device choice is refused here because it has to go through connectPickedDevice, which
        // needs the stored settle closure.
        val run = activeRun ?: return false
        return when (val pending = run.pending) {
            is PendingInteraction.Clarify -> submitClarifyAnswerInternal(run, pending, raw)
            is PendingInteraction.Param -> submitParamAnswerInternal(run, pending.spec, raw)
            is PendingInteraction.DevicePick, null -> false
        }
    }

    /**
     * If the reply does not match an option, resolve returns null and the method returns false
     * with the Clarify state untouched, so the same question stays open.
     */
    private fun submitClarifyAnswerInternal(
        run: ActiveRun,
        pending: PendingInteraction.Clarify,
        raw: String,
    ): Boolean {
        val selected = AgentClarifyResolver.resolve(pending.request, raw) ?: return false
        // Pending is cleared before continuing so that a follow-up clarification can replace it
        // cleanly.
        run.pending = null
        run.listener.onLog("── 澄清 ${pending.request.topicId} → ${selected.actionId}")
        when (
            val planResult = AgentStepPlanner.continueAfterClarify(
                request = pending.request,
                option = selected,
                stepsBefore = pending.stepsBefore,
                segmentsAfter = pending.segmentsAfter,
                memory = pending.memory,
            )
        ) {
            is AgentPlanResult.Clarify -> {
                // The original memory snapshot is carried through chained clarifications, so every
                // round plans against the same memory.
                run.pending = PendingInteraction.Clarify(
                    request = planResult.request,
                    stepsBefore = planResult.stepsBefore,
                    segmentsAfter = planResult.segmentsAfter,
                    memory = pending.memory,
                )
                run.listener.onNeedClarify(planResult.request, planResult.request.promptText())
                return true
            }
            is AgentPlanResult.Steps -> {
                val filtered = planResult.steps.filter { AgentExposedToolRegistry.isExposed(it.actionId) }
                if (filtered.isEmpty()) return false
                // Results and the connect flag are reset before step 0, because this run was
                // created empty on the clarify path.
                run.steps = filtered.toMutableList()
                run.results.clear()
                run.connectSucceeded = null
                run.listener.onPlanned(filtered)
                run.listener.onRunStarted(filtered.size)
                executeStep(run, 0)
                return true
            }
        }
    }

    /**
     * A non-null parsed value skips parseUserInput. When parsing fails it returns false and leaves
     * the Param state in place.
     */
    private fun submitParamAnswerInternal(
        run: ActiveRun,
        spec: ParamSpec,
        raw: String,
        parsed: String? = null,
    ): Boolean {
        val value = parsed ?: AgentParamCompleter.parseUserInput(spec, raw) ?: return false
        run.pending = null
        // The answer is merged into the current step's params, overwriting any value already under
        // the same key. The same index is then re-executed from the start with a new timeout and a
        // new settle.
        val step = run.steps[run.currentStepIndex]
        val mergedParams = step.params.values.toMutableMap().apply {
            put(spec.key, value)
        }
        // The step list is replaced with a new list instead of being edited in place, so lists
        // already handed to onPlanned keep their original contents.
        run.steps = run.steps.toMutableList().also { steps ->
            steps[run.currentStepIndex] = step.copy(params = AgentActionParams(mergedParams))
        }
        run.listener.onLog("── 补参 ${spec.key}=$value")
        executeStep(run, run.currentStepIndex)
        return true
    }

    /** 用户在设备列表中选择要连接的设备。 */
    fun connectPickedDevice(macAddress: String, deviceName: String): Boolean {
        // This needs both a DevicePick state and the settle saved by onNeedDevicePick; a blank MAC
        // address is refused before any state changes.
        val run = activeRun ?: return false
        if (run.pending !is PendingInteraction.DevicePick) return false
        val settle = run.deviceConnectSettle ?: return false
        if (macAddress.isBlank()) return false

        run.pending = null
        // Clearing the handler also drops the step's own timeout. A fresh BLE timeout of 60 s is
        // posted below for the connection attempt.
        run.uiHandler.removeCallbacksAndMessages(null)
        val displayName = deviceName.ifBlank { macAddress }
        run.listener.onStepProgress(
            run.currentStepIndex,
            run.steps.size,
            AgentStepStatus.RUNNING,
            "正在连接 $displayName…",
        )
        val step = run.steps[run.currentStepIndex]
        // Whichever of this timeout, onOk or onFailure fires first settles the step; settle's
        // settled flag turns later calls into no-ops.
        run.uiHandler.postDelayed({
            if (!run.cancelled.get()) {
                settle(
                    AgentStepResult.failed(
                        step.actionId,
                        "连接等了太久，请确认设备已开机并靠近手机。",
                    ),
                )
            }
        }, STEP_TIMEOUT_BLE_MS)

        // The success and failure callbacks hop to the main thread before checking cancellation,
        // so the check and settle run on the same thread as cancel.
        EcgManager.connectByAddress(
            macAddress = macAddress,
            bleName = deviceName,
            onOk = {
                MainThreadUtil.runOnMainThread {
                    if (!run.cancelled.get()) {
                        settle(
                            AgentStepResult.success(
                                step.actionId,
                                "连接成功：$displayName",
                            ),
                        )
                    }
                }
            },
            onFailure = { error ->
                MainThreadUtil.runOnMainThread {
                    if (!run.cancelled.get()) {
                        settle(
                            AgentStepResult.failed(
                                step.actionId,
                                "连接失败：$error",
                            ),
                        )
                    }
                }
            },
        )
        return true
    }

    /**
     * compareAndSet makes repeated calls no-ops. The method stops the device scan and the ECG
     * history search, then drops activeRun so a new request can start at once.
     */
    fun cancel() {
        val run = activeRun ?: return
        if (!run.cancelled.compareAndSet(false, true)) return
        // This removes every queued message on the run's handler, including timeouts and settle
        // posts that have not run yet, so no step result is recorded after cancelling.
        run.uiHandler.removeCallbacksAndMessages(null)
        run.deviceConnectSettle = null
        run.pending = null
        AgentDeviceScanner.stopScan()
        AgentEcgHistoryFinder.cancelSearch()
        activeRun = null
        // onCancelled is posted rather than called directly, so listeners receive it after the
        // current main-thread work has finished.
        run.uiHandler.post {
            run.listener.onCancelled(AgentUserCopy.cancelled())
        }
    }

    /** 是否已有多步任务在执行或等待用户交互。 */
    val isRunning: Boolean
        get() = activeRun != null

    /**
     * 便捷重载：以回调包装成 [AgentRunListener] 后委派给主实现。
     */
    fun run(
        activity: Activity,
        userInput: String,
        log: AgentLog,
        reply: AgentReply,
        onFinished: (() -> Unit)? = null,
    ) {
        // Only four callbacks are bridged; onFinished fires once, on whichever of completed,
        // cancelled or unrecognized ends the request. Clarify, parameter and device prompts are
        // not forwarded by this adapter.
        run(
            activity = activity,
            userInput = userInput,
            listener = object : AgentRunListener {
                override fun onLog(line: String) = log.append(line)

                override fun onCompleted(summary: String) {
                    reply.show(summary)
                    onFinished?.invoke()
                }

                override fun onCancelled(summary: String) {
                    reply.show(summary)
                    onFinished?.invoke()
                }

                override fun onUnrecognized(hint: String) {
                    reply.show(hint)
                    onFinished?.invoke()
                }
            },
        )
    }

    private fun startExecution(
        activity: Activity,
        userInput: String,
        healthContext: HealthAgentContext,
        memorySnapshot: AgentMemorySnapshot,
        steps: List<PlannedStep>,
        listener: AgentRunListener,
    ) {
        // Listeners see the whole plan before step 0 starts. Log lines look like "1. actionId（独立）
        // ← segment", with the step number counted from 1.
        listener.onPlanned(steps)
        listener.onRunStarted(steps.size)
        listener.onLog("── Plan (${steps.size} 步)")
        steps.forEachIndexed { index, step ->
            val dep = if (step.dependsOnPrevious) "（依赖前序）" else "（独立）"
            listener.onLog("   ${index + 1}. ${step.actionId}$dep ← ${step.rawSegment}")
        }

        val run = ActiveRun(
            activity = activity,
            userInput = userInput,
            healthContext = healthContext,
            listener = listener,
            memory = memorySnapshot,
            steps = steps.toMutableList(),
        )
        // activeRun must be set before executeStep, because a step can synchronously ask for a
        // parameter and read the run back.
        activeRun = run
        executeStep(run, 0)
    }

    /**
     * Results are appended in the order steps settle, which is step order. If the memory update
     * fails, the error is logged and ignored so the plan keeps going.
     */
    private fun recordStepTerminal(
        run: ActiveRun,
        index: Int,
        step: PlannedStep,
        result: AgentStepResult,
    ) {
        run.results.add(result)
        runCatching {
            AgentMemoryManager.updateFactsFromStep(
                actionId = step.actionId,
                params = step.params,
                success = result.success,
                message = result.message,
            )
        }.onFailure { error ->
            run.listener.onLog("── 记忆更新失败（已忽略）：${error.message}")
        }
        run.listener.onLog("── Step ${index + 1} ${result.status}: ${result.message}")
        run.listener.onStepResult(index, run.steps.size, result)
    }

    /**
     * An index at or past the end finishes the run; for example, with 2 steps, index 2 leads to
     * finish. A cancelled run stops silently here.
     */
    private fun executeStep(run: ActiveRun, stepIndex: Int) {
        if (run.cancelled.get()) return
        if (stepIndex >= run.steps.size) {
            finish(run)
            return
        }

        run.currentStepIndex = stepIndex
        val totalSteps = run.steps.size
        val step = run.steps[stepIndex]
        val startedAtMs = System.currentTimeMillis()
        // A new flag is made for each call, so a re-executed step after a parameter answer has its
        // own single-shot settle.
        val settled = AtomicBoolean(false)
        val uiHandler = run.uiHandler

        // settle can be called from any thread. It clears the timeout and the pending state at
        // once, then does the recording and moves on inside a posted main-thread block.
        val settle: (AgentStepResult) -> Unit = { result ->
            if (settled.compareAndSet(false, true)) {
                // removeCallbacksAndMessages(null) clears every queued message on the run's
                // handler, not only this step's timeout.
                uiHandler.removeCallbacksAndMessages(null)
                run.pending = null
                run.deviceConnectSettle = null
                uiHandler.post {
                    if (!run.cancelled.get()) {
                        // 所有步骤终态都记入 AgentToolTelemetry。
                        AgentToolTelemetry.record(
                            actionId = step.actionId,
                            success = result.success,
                            status = result.status.name,
                            durationMs = System.currentTimeMillis() - startedAtMs,
                            message = result.message,
                        )

                        // Only these three BLE actions set connectSucceeded; it stays at its last
                        // value until another of them settles or a clarification resets it.
                        if (
                            step.actionId == "ble_auto_connect" ||
                            step.actionId == "ble_connect_scan_by_name" ||
                            step.actionId == "ble_scan_devices"
                        ) {
                            run.connectSucceeded = result.success
                        }
                        recordStepTerminal(run, stepIndex, step, result)
                        // stopPlan ends the run early through finish, and the remaining steps get
                        // no result. Otherwise the next index runs, inside this posted block.
                        if (result.stopPlan || run.cancelled.get()) {
                            finish(run)
                        } else {
                            executeStep(run, stepIndex + 1)
                        }
                    }
                }
            }
        }

        // Timeout per step kind: BLE connect or scan 60 s, ECG history search 90 s, actions
        // starting with api_ 30 s, anything else 10 s. For example, an action named api_x gets 30
        // 000 ms.
        val timeoutMs = when {
            step.actionId == "ble_auto_connect" ||
                step.actionId == "ble_connect_scan_by_name" ||
                step.actionId == "ble_scan_devices" -> STEP_TIMEOUT_BLE_MS
            step.actionId == "ecg_open_history_report" -> STEP_TIMEOUT_ECG_SEARCH_MS
            step.actionId.startsWith("api_") -> STEP_TIMEOUT_API_MS
            else -> STEP_TIMEOUT_LOCAL_MS
        }
        // When the timeout fires, it fails the step only if no user interaction is pending; the
        // parameter and device-pick callbacks also remove it.
        uiHandler.postDelayed({
            if (run.pending == null) {
                settle(
                    AgentStepResult.failed(
                        step.actionId,
                        "这一步等了太久，可能是网络慢或设备没准备好，稍后再试试。",
                    ),
                )
            }
        }, timeoutMs)

        // A synchronous exception from the registry or the executor is caught below and turned
        // into a generic failure message, which settles the step and lets the plan continue.
        try {
            // 用平白任务名喂 UI/执行日志，不把内部 actionId 透传到助手气泡。
            val taskName = AgentUserCopy.taskName(step.actionId)
            val allowed = AgentExecutableRegistry.isAgentAllowed(step.actionId)
            when {
                // An action that is exposed but not allowed for the agent fails without being
                // executed; the plan continues unless the result sets stopPlan.
                !allowed -> {
                    settle(
                        AgentStepResult.failed(
                            step.actionId,
                            "这个功能暂时还不能在对话里用，你可以去对应页面操作。",
                        ),
                    )
                }
                // A dependent step is skipped only after an explicit connect failure; when
                // connectSucceeded is null, because no BLE step has run yet, the step still
                // executes.
                step.dependsOnPrevious && run.connectSucceeded == false -> {
                    settle(
                        AgentStepResult.skipped(
                            step.actionId,
                            "设备还没连上，${taskName}这步先跳过了。",
                        ),
                    )
                }
                else -> {
                    run.listener.onStepStart(stepIndex, totalSteps, step, taskName)
                    AgentToolExecutor.execute(
                        activity = run.activity,
                        actionId = step.actionId,
                        params = step.params,
                        log = { line -> run.listener.onLog(line) },
                        progress = { status, message ->
                            if (!run.cancelled.get()) {
                                // A WAITING_USER status removes the timeout so the step can wait
                                // on the user with no limit. This happens only when no pending
                                // interaction already did so.
                                if (status == AgentStepStatus.WAITING_USER && run.pending == null) {
                                    uiHandler.removeCallbacksAndMessages(null)
                                }
                                MainThreadUtil.runOnMainThread {
                                    if (!run.cancelled.get()) {
                                        run.listener.onStepProgress(stepIndex, totalSteps, status, message)
                                    }
                                }
                            }
                        },
                        agentOnly = true,
                        onParamSpec = { spec ->
                            uiHandler.removeCallbacksAndMessages(null)
                            run.pending = PendingInteraction.Param(spec)
                            MainThreadUtil.runOnMainThread {
                                run.listener.onNeedParam(
                                    stepIndex,
                                    totalSteps,
                                    spec,
                                    AgentParamCompleter.promptFor(spec, step.actionId),
                                )
                            }
                        },
                        onNeedDevicePick = { devices ->
                            uiHandler.removeCallbacksAndMessages(null)
                            if (!run.cancelled.get()) {
                                // The step's settle is saved so connectPickedDevice can end this
                                // same step later, with its settled flag intact.
                                run.pending = PendingInteraction.DevicePick(devices, step.actionId)
                                run.deviceConnectSettle = settle
                                val prompt = "找到 ${devices.size} 个设备，请点选要连接的设备。"
                                // The prompt is posted; if the run was cancelled in the meantime,
                                // the pending state just set is cleared instead of showing the
                                // list.
                                uiHandler.post {
                                    if (run.cancelled.get()) {
                                        run.pending = null
                                        run.deviceConnectSettle = null
                                    } else {
                                        run.listener.onNeedDevicePick(stepIndex, totalSteps, devices, prompt)
                                    }
                                }
                            }
                        },
                        callback = { result ->
                            if (!run.cancelled.get()) {
                                // A scan result that arrives while a device choice is pending is
                                // ignored. The step is settled by connectPickedDevice or by its
                                // connection timeout.
                                if (
                                    step.actionId == "ble_scan_devices" &&
                                    run.pending is PendingInteraction.DevicePick
                                ) {
                                    // 用户选择设备后再结算
                                } else {
                                    settle(result)
                                }
                            }
                        },
                    )
                }
            }
        } catch (error: Throwable) {
            // 步骤执行时抛出的异常统一转成用户平白文案，不透传原始 message。
            settle(AgentStepResult.failed(step.actionId, "出了点问题，请稍后再试。"))
        }
    }

    /**
     * activeRun is cleared first, so a listener can start a new request from inside onCompleted.
     */
    private fun finish(run: ActiveRun) {
        activeRun = null
        run.pending = null
        run.deviceConnectSettle = null
        val summary = AgentUserCopy.completionSummary(run.steps, run.results)

        // Each outcome is stored as the status name followed by the humanized message; a failure
        // to store the turn is logged and does not block onCompleted.
        runCatching {
            AgentMemoryManager.recordTurn(
                userInput = run.userInput,
                steps = run.steps,
                outcomes = run.results.map { "${it.status.name} ${AgentUserCopy.humanizeResult(it.actionId, it.status, it.message)}" },
                replySummary = summary,
                healthContext = run.healthContext,
            )
        }.onFailure { error ->
            run.listener.onLog("── 记忆落库失败（已忽略）：${error.message}")
        }

        run.listener.onCompleted(summary)
    }

    /**
     * Step timeouts in milliseconds, chosen per action in executeStep and reused for the device
     * connection wait.
     */
    private const val STEP_TIMEOUT_API_MS = 30_000L
    private const val STEP_TIMEOUT_LOCAL_MS = 10_000L
    private const val STEP_TIMEOUT_BLE_MS = 60_000L
    private const val STEP_TIMEOUT_ECG_SEARCH_MS = 90_000L

    /**
     * Declared as fun interfaces so callers of the convenience run overload can pass lambdas.
     */
    fun interface AgentLog {
        fun append(line: String)
    }

    fun interface AgentReply {
        fun show(text: String)
    }

    /**
     * Mutable state for one request. It is reached only through activeRun or through closures
     * built in executeStep, and its handler is bound to the main looper, so posted work runs on
     * the UI thread.
     */
    private class ActiveRun(
        val activity: Activity,
        var steps: List<PlannedStep>,
        val userInput: String,
        val healthContext: HealthAgentContext,
        val listener: AgentRunListener,
        val memory: AgentMemorySnapshot,
        val results: MutableList<AgentStepResult> = mutableListOf(),
        var currentStepIndex: Int = 0,
        var pending: PendingInteraction? = null,
        var connectSucceeded: Boolean? = null,
        val cancelled: AtomicBoolean = AtomicBoolean(false),
        var deviceConnectSettle: ((AgentStepResult) -> Unit)? = null,
        val uiHandler: Handler = Handler(Looper.getMainLooper()),
    )
}
