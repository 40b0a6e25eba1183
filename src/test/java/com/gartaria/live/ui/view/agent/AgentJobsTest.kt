/*
 * Exercises AgentChatActivity end to end: each test types a request into the input, presses Send
 * and waits for a reply of a given message type. It then checks side effects on the back end, the
 * band link, the font level, the assistant's memory or its telemetry. Before each test a new user
 * is registered through the three login calls and its token is kept for direct http calls, and the
 * chat screen is built. After each test any running orchestrator is cancelled and the band link
 * released. The chat's private messages list is read by reflection, and every wait goes through
 * band.await with a 20 second limit.
 */
package com.gartaria.live.ui.view.agent

import android.Manifest
import android.os.Looper
import android.widget.LinearLayout
import com.gartaria.live.agent.AgentMultiStepOrchestrator
import com.gartaria.live.agent.eval.AgentEvalSuite
import com.gartaria.live.agent.memory.AgentMemoryManager
import com.gartaria.live.agent.planner.AgentPlanResult
import com.gartaria.live.agent.planner.AgentStepPlanner
import com.gartaria.live.agent.telemetry.AgentToolTelemetry
import com.gartaria.live.bean.model.UserInfo
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ui.view.agent.AgentChatMessage.MessageType
import com.gartaria.live.ui.view.MineSupport.tapText
import com.gartaria.live.ui.view.device.DeviceAnalysisActivity
import com.gartaria.live.ui.view.home.bloodpressure.BloodPressureActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.FontScaleHelper
import com.gartaria.live.utils.UserSession
import com.gartaria.wh.sdk.BandRule
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn
import java.time.Duration

/** The assistant's jobs typed into its chat screen, against the back-end and band stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AgentJobsTest {
    @get:Rule val band = BandRule()
    /**
     * The shared server whose baseUrl and smsCodeSentTo the sign-in and the checks below use.
     */
    private val server = BackendStandIn.shared()
    /**
     * Today's date string, used as the record date of stored readings and in the expected replies.
     */
    private val today = DateUtils.todayString()
    /**
     * Set from the confirm reply during sign-in; http sends it in the token header so later calls
     * act as this user.
     */
    private var token = ""
    private lateinit var chat: AgentChatActivity

    @Before fun signInAndOpenTheAssistant() {
        // Grants the scan, connect and location permissions up front so band scans and connects
        // run without a permission request.
        shadowOf(band.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
        // 136 followed by nanoTime modulo 100000000 gives each test its own account.
        val phone = "136${System.nanoTime() % 100000000}"
        http("login/user/send/sms-code", mapOf("phone" to phone))
        val pre = http("login/user/phone", mapOf("phone" to phone, "code" to server.smsCodeSentTo(phone)))["data"].asJsonObject
        val user = http("login/user/confirm", mapOf("token" to pre["token"].asString, "orgId" to 1))["data"].asJsonObject
        token = user["token"].asString
        UserSession.login(Gson().fromJson(user, UserInfo::class.java))
        // setup creates, starts and resumes the activity, so it takes input straight away.
        chat = Robolectric.buildActivity(AgentChatActivity::class.java).setup().get()
    }

    @After fun stop() {
        // Cancels a run that is still going, such as a scan, so it cannot post into the next
        // test's chat.
        AgentMultiStepOrchestrator.cancel()
        WhSdkBridge.release()
    }

    /**
     * Sends a POST with the JSON body when one is given and OkHttp's default GET otherwise, then
     * parses the reply as a JsonObject.
     */
    private fun http(path: String, body: Any? = null): JsonObject {
        val req = Request.Builder().url("${server.baseUrl}/$path").header(BackendStandIn.TOKEN_NAME, token)
        if (body != null) req.post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
        return Gson().fromJson(OkHttpClient().newCall(req.build()).execute().body!!.string(), JsonObject::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    private val messages get() = AgentChatActivity::class.java.getDeclaredField("messages")
        .apply { isAccessible = true }.get(chat) as List<AgentChatMessage>

    /**
     * Polls probe until it returns non-null, for up to 20 000 ms, and returns that value.
     */
    private fun <T : Any> await(probe: () -> T?): T = band.await(20_000, probe)

    /** Types [text] into the chat, presses Send, and waits for the first new message of [type] that holds [part]. */
    private fun say(text: String, type: MessageType = MessageType.RESULT_OK, part: String = ""): String {
        // Counts messages before sending so only replies added after this send are searched; the
        // default part matches any text of the given type.
        val before = messages.size
        chat.binding.etInput.setText(text)
        chat.binding.btnSend.performClick()
        return await { messages.drop(before).firstOrNull { it.type == type && part in it.text }?.text }
    }

    @Test fun aTypedRequestIsPlannedRunAndAnswered() {
        // Beyond the reply text, the font level itself must now be 3 in FontScaleHelper.
        assertTrue(say("字体调大一些").startsWith("字号档位 3（约"))
        assertEquals(3, FontScaleHelper.getCurrentLevel())
    }

    @Test fun plannerSplitsStepsAsksWhenAmbiguousAndTakesTheAnswer() {
        val memory = AgentMemoryManager.current()
        // A sentence with three requests is planned as three steps in their order, and the weight
        // step takes 90 and today's date from the text.
        val multi = AgentStepPlanner.plan("连接设备，记录今日体重90kg，再把字体调大", memory) as AgentPlanResult.Steps
        assertEquals(listOf("ble_auto_connect", "api_weight_add", "settings_font_scale_up"), multi.steps.map { it.actionId })
        assertEquals(mapOf("weight" to "90", "date" to today), multi.steps[1].params.values)
        // A reading given with no instruction is planned as a clarification that carries the whole
        // segment rather than as a step.
        val clarify = AgentStepPlanner.plan("今天血压120/80", memory) as AgentPlanResult.Clarify
        assertEquals("blood_pressure", clarify.request.topicId)
        assertEquals("今天血压120/80", clarify.request.rawSegment)
        // Naming only the topic brings a numbered menu, and answering 1 picks its first option; a
        // new user has no records yet.
        assertTrue(say("血压", MessageType.AGENT).contains("1. 查看血压记录"))
        assertTrue(say("1").contains("暂无血压记录"))
    }

    @Test fun missingValuesAreAskedForAndTheRecordIsSent() {
        // The two missing values are asked for in turn, and each say waits for the prompt for the
        // next value before answering it.
        say("记录血压", MessageType.AGENT, "收缩压")
        say("120", MessageType.AGENT, "舒张压")
        assertTrue(say("80").contains("120/80"))
        // Reads today's records back from the server; single() requires that exactly one record
        // was written, holding 120 and 80.
        val stored = http("indicator/user/blood-pressure/data/daily?recordDate=$today")["data"].asJsonObject["dataList"].asJsonArray
        assertEquals(listOf(120, 80), stored.single().asJsonObject.let { listOf(it["sbp"].asInt, it["dbp"].asInt) })
    }

    @Test fun aReadingIsWrittenToTheBackEnd() {
        // Values given in the request need no prompts, and exactly one record must reach the
        // server.
        assertTrue(say("血压130/85").contains("130/85"))
        val stored = http("indicator/user/blood-pressure/data/daily?recordDate=$today")["data"].asJsonObject["dataList"].asJsonArray
        assertEquals(130, stored.single().asJsonObject["sbp"].asInt)
    }

    @Test fun todaysWeightIsReadFromTheBackEnd() {
        // The weight is stored on the server first, so the reply must come from the back end,
        // shown with one decimal and the date.
        http("indicator/user/weight/data/add", mapOf("recordTime" to "$today 08:00:00", "weight" to 70))
        assertTrue(say("查今天体重").contains("70.0kg（$today）"))
    }

    @Test fun todaysStepsAreReadFromTheBackEnd() {
        http("indicator/user/steps/data/add", mapOf("recordDate" to today, "steps" to 4200))
        val reply = say("查今天步数")
        assertTrue(reply.contains("步数：4200步"))
        // the chat draws the reply
        com.gartaria.live.devscreens.layOut(chat)
        com.gartaria.live.devscreens.textOver(chat, reply)
    }

    @Test fun theAssistantRemembersWhatItDid() {
        // Recording a weight leaves a last_weight_kg fact in memory, which the recap question must
        // list.
        say("记录今日体重90kg")
        assertTrue(say("刚才做了什么").contains("last_weight_kg = 90"))
    }

    @Test fun theAssistantForgetsWhenAsked() {
        say("记录今日体重90kg")
        val before = messages.size
        chat.binding.etInput.setText("清除记忆")
        chat.binding.btnSend.performClick()
        // tapText waits 500 ms of clock before tapping, because DialogX ignores taps in a dialog's
        // first moments.
        tapText(chat, "继续") // clearing waits for the user's yes
        assertEquals("好的，之前的对话记录我已清空。", await { messages.drop(before).firstOrNull { it.type == MessageType.RESULT_OK }?.text })
        // After clearing, the fact recorded before is gone from memory.
        assertEquals(null, AgentMemoryManager.current().facts["last_weight_kg"])
    }

    @Test fun fontStopsAtTheLargestLevel() {
        // Stores level 6 as the current level, so a further increase must be refused.
        FontScaleHelper.saveLevel(6)
        assertTrue(say("字体调大").contains("最大字号"))
    }

    @Test fun aNamedScreenIsOpened() {
        say("打开血压")
        // Starts are recorded on the application, so the opened screen is polled there.
        val next = await { shadowOf(band.app).nextStartedActivity }
        assertEquals(BloodPressureActivity::class.java.name, next.component!!.className)
    }

    @Test fun theBoundBandIsConnectedAndDisconnected() {
        // Saves the band as the bound device; after connecting, its name must also be stored as
        // the last_ble_device fact.
        DevicePrefs.saveDevice(band.band.name, band.band.mac, 1)
        assertTrue(say("连接设备").contains(band.band.name))
        assertTrue(WhSdkBridge.isConnected())
        assertEquals(band.band.name, AgentMemoryManager.current().facts["last_ble_device"])
        val before = messages.size
        chat.binding.etInput.setText("断开设备")
        chat.binding.btnSend.performClick()
        tapText(chat, "继续") // a disconnect waits for the user's yes
        assertEquals("已断开：${band.band.name}", await { messages.drop(before).firstOrNull { it.type == MessageType.RESULT_OK }?.text })
        assertTrue(!WhSdkBridge.isConnected())
    }

    @Test fun aScannedBandIsPickedAndConnected() {
        chat.binding.etInput.setText("搜索设备")
        chat.binding.btnSend.performClick()
        // The scan window is 8 s of the app's clock.
        val list = await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); messages.lastOrNull { it.type == MessageType.DEVICE_LIST } }
        assertEquals(listOf(band.band.mac), list.devices.map { it.macAddress })
        val adapter = chat.binding.rvChat.adapter!!
        val position = messages.indexOf(list)
        // The recycler is never laid out, so a holder for the device-list row is created and bound
        // by hand at that message's position.
        val holder = adapter.createViewHolder(chat.binding.rvChat, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        ((holder as AgentChatAdapter.DeviceListViewHolder).rowsLayout.getChildAt(0) as LinearLayout).getChildAt(1).performClick()
        assertTrue(await { messages.lastOrNull { it.type == MessageType.RESULT_OK }?.text }.contains("连接成功"))
        assertTrue(WhSdkBridge.isConnected())
    }

    @Test fun aRunningSearchIsCancelled() {
        // the page opens at rest, as after 取消: no run panel, no 取消
        assertTrue(!chat.binding.llRunPanel.isShown && !chat.binding.btnCancel.isShown)
        chat.binding.etInput.setText("搜索设备")
        chat.binding.btnSend.performClick()
        // Waits until the run panel shows a status and the cancel button, so the cancel lands
        // while the search is still running.
        await { chat.binding.tvRunStatus.takeIf { it.isShown && it.text.isNotEmpty() && chat.binding.btnCancel.isShown } }
        chat.binding.btnCancel.performClick()
        assertEquals("好的，已停止当前操作。", await { messages.lastOrNull { it.type == MessageType.RESULT_WARN }?.text })
        assertTrue(!AgentMultiStepOrchestrator.isRunning)
        // The panel hides after the cancel has been handled, so this waits for the status, the
        // steps and the cancel button all to be hidden.
        await { (!chat.binding.tvRunStatus.isShown && !chat.binding.tvRunSteps.isShown && !chat.binding.btnCancel.isShown).takeIf { it } }
    }

    @Test fun anEcgReportIsFoundByItsTime() {
        // A 30-second ECG record starting at 13:00:01 is saved on the server, so the assistant can
        // find it by that time and open it as history.
        http("indicator/user/ecg/save/v4", mapOf("startTime" to "$today 13:00:01", "endTime" to "$today 13:00:31", "dataType" to 1))
        assertTrue(say("打开 13:00:01 的历史报告").contains("13:00:01"))
        val next = await { shadowOf(band.app).nextStartedActivity }
        assertEquals(DeviceAnalysisActivity::class.java.name, next.component!!.className)
        assertEquals(true, next.getBooleanExtra("ECG_ISHISTORY", false))
    }

    @Test fun evaluationPassesItsPlanCases() {
        var results: List<AgentEvalSuite.CaseResult>? = null
        // Runs only the plan-only cases and keeps the results handed to the last callback, which
        // are then awaited.
        AgentEvalSuite.runAll(chat, AgentEvalSuite.getDefaultCases().filter { it.planOnly }, {}, { results = it })
        // Exactly these four cases must pass, in this order.
        assertEquals(listOf("connect", "bp_add_prompt", "bp_ambiguous", "multi"), await { results }.filter { it.passed }.map { it.caseId })
    }

    @Test fun nothingRunsWhileSignedOut() {
        // With UserSession.loggingIn set, the query must be refused with a failure reply; the flag
        // is cleared afterwards for later tests.
        UserSession.loggingIn = true
        assertTrue(say("查今天体重", MessageType.RESULT_FAIL).contains("登录"))
        UserSession.loggingIn = false
    }

    @Test fun statusIsReportedAndEveryStepIsRecorded() {
        assertTrue(say("设备连接状态").contains("设备连接：未连接"))
        // Every action is recorded in AgentToolTelemetry: the latest entry is the status query,
        // and its success rate is 1 after it succeeded.
        assertEquals("ble_status_query", AgentToolTelemetry.recent(1).single().actionId)
        assertTrue(AgentToolTelemetry.stats("ble_status_query").single().successRate == 1f)
    }
}
