/*
 * Hosts a chat screen that sends typed requests to AgentMultiStepOrchestrator and shows its
 * callbacks as chat bubbles and as a per-step run panel. submitInput routes each send in a fixed
 * order. A pending device pick blocks typing, a pending parameter or clarify question is answered
 * through the orchestrator or a picker, a busy screen shows a toast, and otherwise a new run
 * starts with runListener. The listener fills plannedSteps and the index-aligned stepStates, which
 * renderRunPanel reads to draw one icon line per step. pendingParam, pendingClarify and busy copy
 * the orchestrator's state locally, and syncUiState or resetState bring the button and panel back
 * in line after each reply or run end.
 */
package com.gartaria.live.ui.view.agent

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartaria.live.agent.AgentMultiStepOrchestrator
import com.gartaria.live.agent.AgentUserCopy
import com.gartaria.live.agent.executor.AgentParamPickerHelper
import com.gartaria.live.agent.executor.AgentScannedDevice
import com.gartaria.live.agent.executor.AgentStepResult
import com.gartaria.live.agent.executor.AgentStepStatus
import com.gartaria.live.agent.planner.AgentClarifyRequest
import com.gartaria.live.agent.planner.PlannedStep
import com.gartaria.live.agent.registry.ParamSpec
import com.gartaria.live.databinding.ActivityAgentChatBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.BaseViewModel
import com.whoyx.health.app.device.R

class AgentChatActivity : BaseActivity<ActivityAgentChatBinding, BaseViewModel>() {

    /**
     * Shared with chatAdapter; appendMessageItem reads its size right after addMessage to find the
     * index of the newest row.
     */
    private val messages = mutableListOf<AgentChatMessage>()
    private val chatAdapter = AgentChatAdapter(messages)

    /**
     * At most one of pendingParam and pendingClarify is set: each listener callback that sets one
     * clears the other, and onNeedDevicePick clears both.
     */
    private var pendingParam: ParamSpec? = null
    private var pendingClarify: AgentClarifyRequest? = null
    /**
     * Stops a second picker dialog opening while one is up; both onResult and onCancel clear it.
     */
    private var pickerShown = false
    /**
     * Written only by updateSendButton; read only in submitInput to refuse a new run while one is
     * processing.
     */
    private var busy = false
    private var plannedSteps: List<PlannedStep> = emptyList()
    /**
     * Kept index-aligned with plannedSteps; callbacks check the index against its bounds, so an
     * out-of-range step index changes nothing.
     */
    private val stepStates = mutableListOf<StepState>()

    private enum class StepState { PENDING, RUNNING, OK, FAIL, SKIP, CANCEL }

    private val runListener = object : AgentMultiStepOrchestrator.AgentRunListener {
        override fun onPlanned(steps: List<PlannedStep>) {
            plannedSteps = steps
            stepStates.clear()
            // One PENDING entry per planned step, so both lists have the same size before any step
            // starts.
            steps.forEach { _ -> stepStates.add(StepState.PENDING) }
            appendMessage(AgentChatMessage.MessageType.AGENT, AgentUserCopy.planIntro(steps))
            updateStatus(AgentUserCopy.runStarted(steps.size))
        }

        override fun onRunStarted(totalSteps: Int) {
            setRunPanelVisible(true)
            updateStatus(AgentUserCopy.runStarted(totalSteps))
        }

        override fun onStepStart(index: Int, total: Int, step: PlannedStep, title: String) {
            if (index in stepStates.indices) stepStates[index] = StepState.RUNNING
            val msg = AgentUserCopy.stepWorking(step.actionId, index, total)
            // For the scan step the working line goes only to the run panel, not into the chat as
            // a bubble.
            if (step.actionId != "ble_scan_devices") {
                appendMessage(AgentChatMessage.MessageType.STATUS, msg)
            }
            updateStatus(msg)
        }

        override fun onNeedDevicePick(
            stepIndex: Int,
            totalSteps: Int,
            devices: List<AgentScannedDevice>,
            prompt: String
        ) {
            // Clearing both fields makes submitInput and updateSendButton treat this wait as a
            // device pick, which they detect through isPendingDevicePick.
            pendingParam = null
            pendingClarify = null
            appendMessageItem(
                AgentChatMessage(
                    type = AgentChatMessage.MessageType.DEVICE_LIST,
                    text = prompt,
                    devices = devices
                )
            )
            updateStatus(AgentUserCopy.waitingDevicePick(devices.size))
            // While a device pick is pending, updateSendButton disables Send and labels it as a
            // prompt to choose a device.
            updateSendButton(true)
        }

        override fun onStepProgress(
            stepIndex: Int,
            totalSteps: Int,
            status: AgentStepStatus,
            message: String
        ) {
            val humanized = AgentUserCopy.humanizeProgress(message)
            val actionId = plannedSteps.getOrNull(stepIndex)?.actionId
            // Branch order matters. A waiting status while a parameter is pending updates only the
            // panel, because onNeedParam already posted the prompt. Scan-step waiting or running
            // also stays panel-only. Any other waiting status becomes an AGENT bubble, and
            // everything else becomes a STATUS bubble. For example, a FAILED progress on a
            // non-scan step falls to the else branch.
            when {
                status == AgentStepStatus.WAITING_USER && pendingParam != null -> {
                    updateStatus(humanized)
                }
                actionId == "ble_scan_devices" && status == AgentStepStatus.WAITING_USER -> {
                    updateStatus(humanized)
                }
                actionId == "ble_scan_devices" &&
                    status == AgentStepStatus.RUNNING -> {
                    updateStatus(humanized)
                }
                status == AgentStepStatus.WAITING_USER -> {
                    appendMessage(AgentChatMessage.MessageType.AGENT, humanized)
                    updateStatus(humanized)
                }
                else -> {
                    appendMessage(AgentChatMessage.MessageType.STATUS, humanized)
                    updateStatus(humanized)
                }
            }
        }

        override fun onNeedParam(
            stepIndex: Int,
            totalSteps: Int,
            spec: ParamSpec,
            prompt: String
        ) {
            pendingParam = spec
            pendingClarify = null
            appendMessage(AgentChatMessage.MessageType.AGENT, prompt)
            // For picker-capable specs the picker is posted to rvChat, so it runs after the scroll
            // that appendMessage queued just before it.
            if (AgentParamPickerHelper.supportsPicker(spec)) {
                binding.etInput.hint = "点「选择日期」打开选择器，无需手输"
                val aid = plannedSteps.getOrNull(stepIndex)?.actionId.orEmpty()
                updateStatus(AgentUserCopy.waitingParam(stepIndex, totalSteps, aid))
                updateSendButton(true)
                binding.rvChat.post { showParamPicker(spec, autoOpen = true) }
            } else {
                // The hint shows at most the first 40 characters of the prompt.
                binding.etInput.hint = prompt.take(40)
                val aid = plannedSteps.getOrNull(stepIndex)?.actionId.orEmpty()
                updateStatus(AgentUserCopy.waitingParam(stepIndex, totalSteps, aid))
                updateSendButton(true)
            }
        }

        override fun onNeedClarify(request: AgentClarifyRequest, prompt: String) {
            pendingClarify = request
            pendingParam = null
            updateSendButton(true)
            appendMessage(AgentChatMessage.MessageType.AGENT, prompt)
            binding.etInput.hint = "回复选项或说：查 / 记录 / 打开"
            updateStatus(AgentUserCopy.waitingClarify(request.topicLabel))
        }

        override fun onStepResult(stepIndex: Int, totalSteps: Int, result: AgentStepResult) {
            if (stepIndex in stepStates.indices) {
                // Any status not listed here is recorded as FAIL.
                stepStates[stepIndex] = when (result.status) {
                    AgentStepStatus.SUCCESS -> StepState.OK
                    AgentStepStatus.FAILED -> StepState.FAIL
                    AgentStepStatus.SKIPPED -> StepState.SKIP
                    AgentStepStatus.CANCELLED -> StepState.CANCEL
                    else -> StepState.FAIL
                }
            }
            val humanized = AgentUserCopy.humanizeResult(
                result.actionId,
                result.status,
                result.message
            )
            // In a single-step plan every result gets a bubble. In a multi-step plan only
            // non-success results do. For example, with 3 steps a SUCCESS on step 0 adds no bubble
            // and a FAILED on step 1 adds a RESULT_FAIL bubble.
            val showResult = totalSteps <= 1 ||
                result.status != AgentStepStatus.SUCCESS
            if (showResult) {
                val type = when (result.status) {
                    AgentStepStatus.SUCCESS -> AgentChatMessage.MessageType.RESULT_OK
                    AgentStepStatus.FAILED -> AgentChatMessage.MessageType.RESULT_FAIL
                    else -> AgentChatMessage.MessageType.RESULT_WARN
                }
                appendMessage(type, humanized)
            }
            // Falls back to the result's own actionId when stepIndex is outside plannedSteps.
            val aid = plannedSteps.getOrNull(stepIndex)?.actionId ?: result.actionId
            updateStatus(
                AgentUserCopy.runPanelLine(
                    aid,
                    stepStates.getOrNull(stepIndex).toStepUiKind()
                )
            )
        }

        override fun onCompleted(summary: String) {
            // The summary bubble appears only for multi-step plans, matching showResult, which
            // hides their success bubbles.
            if (plannedSteps.size > 1) {
                appendMessage(AgentChatMessage.MessageType.AGENT, summary)
            }
            // The completion callback does not reset directly; syncUiState resets only if the
            // orchestrator is neither running nor waiting.
            syncUiState()
        }

        override fun onCancelled(summary: String) {
            appendMessage(AgentChatMessage.MessageType.RESULT_WARN, summary)
            // Returns to idle: example hint, no pending fields, Send enabled, cancel button and
            // run panel hidden.
            resetState()
        }

        override fun onUnrecognized(hint: String) {
            appendMessage(AgentChatMessage.MessageType.AGENT, hint)
            resetState()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_agent_chat

    override fun initViews() {
        setTitleText("健康助手")
        binding.rvChat.layoutManager = LinearLayoutManager(this)
        binding.rvChat.adapter = chatAdapter

        appendMessage(
            AgentChatMessage.MessageType.AGENT,
            "你好，我是你的健康助手。\n\n" +
                    "你可以直接跟我说，例如：\n" +
                    "· 血压 / 体重 / 设备（说不清时我会问你）\n" +
                    "· 查看我的血压 / 记录今日体重90kg\n" +
                    "· 搜索设备 / 打开 13:00:01 的历史报告 / 字体调大一些"
        )

        // Taps on device rows in DEVICE_LIST bubbles land here, including rows in older lists
        // still shown in the chat.
        chatAdapter.setOnDeviceClickListener { device ->
            connectDevice(device)
        }
    }

    private fun connectDevice(device: AgentScannedDevice) {
        // A tap on an old list after the pick has ended is rejected with a toast instead of
        // starting a connection.
        if (!AgentMultiStepOrchestrator.isPendingDevicePick()) {
            ToastUtils.showMessage("当前没有待连接的设备，可以说「搜索设备」重新开始。")
            return
        }
        appendMessage(
            AgentChatMessage.MessageType.STATUS,
            "正在连接 ${device.name.ifBlank { device.macAddress }}…"
        )
        // The UI resyncs only when connectPickedDevice returns true; on false the connecting
        // bubble stays and nothing else changes.
        if (AgentMultiStepOrchestrator.connectPickedDevice(device.macAddress, device.name)) {
            syncUiState()
        }
    }

    override fun initListeners() {
        binding.btnSend.setOnClickListener { submitInput() }
        // Cancel only notifies the orchestrator; the screen is reset by the onCancelled callback,
        // not here.
        binding.btnCancel.setOnClickListener { AgentMultiStepOrchestrator.cancel() }
    }

    private fun submitInput() {
        val text = binding.etInput.text?.toString()?.trim().orEmpty()
        // Empty or whitespace-only input does nothing and leaves the field as is.
        if (text.isEmpty()) return

        if (AgentMultiStepOrchestrator.isPendingDevicePick()) {
            ToastUtils.showMessage("请点选下方设备列表里的「连接」按钮")
            return
        }

        if (AgentMultiStepOrchestrator.hasPendingInteraction()) {
            // When the pending parameter supports a picker, the send opens the picker and the
            // typed text stays in the field unsent.
            if (tryShowPicker()) return

            appendMessage(AgentChatMessage.MessageType.USER, text)
            binding.etInput.setText("")

            // On acceptance the local pending fields are cleared and syncUiState picks processing
            // or idle. On rejection, showRetryHint asks again and the pending fields stay set.
            if (AgentMultiStepOrchestrator.submitUserReply(text)) {
                pendingParam = null
                pendingClarify = null
                if (AgentMultiStepOrchestrator.isRunning) {
                    appendMessage(AgentChatMessage.MessageType.STATUS, AgentUserCopy.paramAccepted())
                    binding.etInput.hint = exampleHint()
                }
                syncUiState()
            } else {
                showRetryHint()
            }
            return
        }

        if (busy) {
            ToastUtils.showMessage(AgentUserCopy.busyToast())
            return
        }

        appendMessage(AgentChatMessage.MessageType.USER, text)
        binding.etInput.setText("")

        // Marks the screen busy before the run, so a second send meanwhile gets the busy toast. If
        // run throws, the error is shown and the button goes back to idle.
        updateSendButton(true)
        try {
            AgentMultiStepOrchestrator.run(this, text, runListener)
        } catch (e: Throwable) {
            appendMessage(
                AgentChatMessage.MessageType.RESULT_FAIL,
                AgentUserCopy.genericError(e.message)
            )
            updateSendButton(false)
        }
    }

    private fun showParamPicker(spec: ParamSpec, autoOpen: Boolean) {
        if (pickerShown) return
        // Set before show so repeated tryShowPicker calls while the dialog is open do nothing.
        pickerShown = true

        AgentParamPickerHelper.show(
            activity = this,
            spec = spec,
            onResult = { text ->
                pickerShown = false
                if (!AgentMultiStepOrchestrator.hasPendingInteraction()) return@show
                appendMessage(AgentChatMessage.MessageType.STATUS, "已选择：$text")
                if (AgentMultiStepOrchestrator.submitParamValue(spec, text)) {
                    // Only pendingParam is cleared here. When submitParamValue returns false, no
                    // retry bubble is added and pendingParam stays set, so the next send reopens
                    // the picker.
                    pendingParam = null
                    if (AgentMultiStepOrchestrator.isRunning) {
                        appendMessage(AgentChatMessage.MessageType.STATUS, AgentUserCopy.paramAccepted())
                        binding.etInput.hint = exampleHint()
                    }
                    syncUiState()
                }
            },
            onCancel = {
                pickerShown = false
            }
        )
    }

    private fun setRunPanelVisible(visible: Boolean) {
        binding.llRunPanel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Draws the status line plus one row per planned step. For example, states [OK, RUNNING,
     * PENDING] give rows starting with ✓, ▶ and ○; a step with no matching state shows ○.
     */
    private fun renderRunPanel(statusLine: String) {
        binding.tvRunStatus.text = statusLine
        if (plannedSteps.isEmpty()) {
            binding.tvRunSteps.text = ""
            return
        }
        val lines = plannedSteps.mapIndexed { i, step ->
            val icon = when (stepStates.getOrNull(i)) {
                StepState.OK -> "✓"
                StepState.FAIL -> "✗"
                StepState.RUNNING -> "▶"
                StepState.SKIP -> "—"
                StepState.CANCEL -> "—"
                else -> "○"
            }
            "$icon ${AgentUserCopy.runPanelLine(step.actionId, stepStates.getOrNull(i).toStepUiKind())}"
        }
        binding.tvRunSteps.text = lines.joinToString("\n")
    }

    private fun updateStatus(message: String) {
        renderRunPanel(message)
    }

    private fun updateSendButton(processing: Boolean) {
        busy = processing
        // Send is disabled during a device pick, or while processing with nothing to answer. While
        // a reply is awaited it stays enabled even though processing is true. The label is checked
        // in priority order: device pick, picker (time or date by key), reply, processing, send.
        val waiting = AgentMultiStepOrchestrator.hasPendingInteraction()
        val deviceList = AgentMultiStepOrchestrator.isPendingDevicePick()
        val hasPendingPicker = waiting && (pendingParam?.let { AgentParamPickerHelper.supportsPicker(it) } == true)
        binding.btnSend.isEnabled = !(
            (processing && !waiting) ||
                deviceList
            )
        binding.btnSend.alpha = if (processing && !waiting && !deviceList) 0.5f else 1f
        binding.btnSend.text = when {
            deviceList -> "请选择设备"
            hasPendingPicker -> {
                when (pendingParam?.key) {
                    "time" -> "选择时间"
                    else -> "选择日期"
                }
            }
            waiting -> "回复"
            processing -> "处理中"
            else -> "发送"
        }
        // The cancel button tracks only the processing flag, so it stays visible while a reply is
        // awaited mid-run.
        binding.btnCancel.visibility = if (processing) View.VISIBLE else View.GONE
    }

    private fun syncUiState() {
        // Both waiting and running keep the processing state; only when neither holds does the
        // screen return to idle.
        val waiting = AgentMultiStepOrchestrator.hasPendingInteraction()
        val running = AgentMultiStepOrchestrator.isRunning
        when {
            waiting -> updateSendButton(true)
            running -> updateSendButton(true)
            else -> resetState()
        }
    }

    /**
     * Null, for a step with no recorded state, and PENDING both map to PENDING.
     */
    private fun StepState?.toStepUiKind(): AgentUserCopy.StepUiKind = when (this) {
        StepState.RUNNING -> AgentUserCopy.StepUiKind.RUNNING
        StepState.OK -> AgentUserCopy.StepUiKind.OK
        StepState.FAIL -> AgentUserCopy.StepUiKind.FAIL
        StepState.SKIP -> AgentUserCopy.StepUiKind.SKIP
        StepState.CANCEL -> AgentUserCopy.StepUiKind.CANCEL
        else -> AgentUserCopy.StepUiKind.PENDING
    }

    private fun tryShowPicker(): Boolean {
        // Returns true for any picker-capable pending parameter, even when showParamPicker returns
        // at once because a dialog is already open.
        val spec = pendingParam ?: return false
        if (!AgentParamPickerHelper.supportsPicker(spec)) return false
        showParamPicker(spec, autoOpen = false)
        return true
    }

    private fun appendMessage(type: AgentChatMessage.MessageType, text: String) {
        appendMessageItem(AgentChatMessage(type, text))
    }

    private fun appendMessageItem(message: AgentChatMessage) {
        chatAdapter.addMessage(message)
        // The index is taken now, before posting, so the scroll targets this message even if more
        // arrive before the post runs.
        val last = messages.size - 1
        binding.rvChat.post { scrollToLast(last) }
    }

    private fun scrollToLast(position: Int) {
        binding.rvChat.scrollToPosition(position)
    }

    private fun exampleHint(): String {
        return "例如：血压 / 体重 / 搜索设备 / 打开 13:00:01 的历史报告"
    }

    private fun resetState() {
        binding.etInput.hint = exampleHint()
        pendingParam = null
        pendingClarify = null
        updateSendButton(false)
        setRunPanelVisible(false)
    }

    private fun showRetryHint() {
        // A pending clarify question takes priority over a pending parameter. Each case adds a
        // failure bubble and then the question again. For a parameter it uses the orchestrator's
        // current prompt, or a fixed fallback when that is null. With neither pending, nothing is
        // shown.
        pendingClarify?.let { req ->
            appendMessage(
                AgentChatMessage.MessageType.RESULT_FAIL,
                AgentUserCopy.clarifyRetry(req)
            )
            appendMessage(AgentChatMessage.MessageType.AGENT, req.promptText())
            return
        }
        val spec = pendingParam
        if (spec != null) {
            appendMessage(
                AgentChatMessage.MessageType.RESULT_FAIL,
                AgentUserCopy.paramRetry(spec)
            )
            val retryPrompt = AgentMultiStepOrchestrator.pendingParamPrompt()
            appendMessage(AgentChatMessage.MessageType.AGENT, retryPrompt ?: "请补充信息")
        }
    }

}
