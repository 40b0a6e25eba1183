/*
 * Pins the assistant's rules: which actions are exposed and allowed, how typed phrases are planned
 * into action ids, how topic readings are recorded or clarified, how replies are parsed, and how
 * raw device command frames are built and decoded. Every planner call gets a fresh
 * AgentMemorySnapshot, so no earlier context affects the result.
 */
package com.gartaria.live.agent

import com.gartaria.live.agent.executor.AgentEcgTimeParser
import com.gartaria.live.agent.executor.AgentParamCompleter
import com.gartaria.live.agent.memory.AgentMemorySnapshot
import com.gartaria.live.agent.planner.AgentClarifyResolver
import com.gartaria.live.agent.planner.AgentStepPlanner
import com.gartaria.live.agent.planner.AgentTopicCatalog
import com.gartaria.live.agent.planner.AgentTopicCatalog.SegmentPlan
import com.gartaria.live.agent.registry.AgentActionCatalog
import com.gartaria.live.agent.registry.AgentExecutableRegistry
import com.gartaria.live.agent.registry.AgentExposedToolRegistry
import com.gartaria.live.ui.view.debug.DeviceProtocol
import com.gartaria.live.utils.DateUtils
import com.gartaria.wh.sdk.util.CRC8Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the assistant's planning and replies, and the raw command tool, rest on. */
class AgentRulesTest {
    /**
     * Computed once per test instance. Readings without a date, and ECG times without a date, are
     * expected to carry this value.
     */
    private val today = DateUtils.todayString()

    @Test fun everyExposedActionIsInTheCatalogAndAllowed() {
        val exposed = AgentExposedToolRegistry.exposedActionIds
        // The exposed ids and the ids of the exposed mappings must match in the same order, not
        // just as sets.
        assertEquals(exposed.toList(), AgentExposedToolRegistry.exposedMappings().map { it.id })
        assertTrue(exposed.all { AgentExecutableRegistry.isAgentAllowed(it) })
        // An action can be implemented yet still be barred from the agent; account deletion is the
        // case checked.
        val destructive = "api_user_delete_account"
        assertTrue(AgentExecutableRegistry.isImplemented(destructive) && !AgentExecutableRegistry.isAgentAllowed(destructive))
    }

    @Test fun exposedActionsNoTopicNamesArePlannedFromTheirWords() {
        val said = listOf("清除记忆", "打开血氧", "打开睡眠", "设备页", "打开添加设备")
        // Each phrase must plan to a single Step. If it plans to anything else, the cast throws
        // and the test fails.
        assertEquals(listOf("local_memory_clear", "nav_open_sao2", "nav_open_sleep", "nav_tab_device", "nav_open_device_add"),
            said.map { (AgentStepPlanner.planSegment(it, AgentMemorySnapshot()) as SegmentPlan.Step).step.actionId })
    }

    @Test fun disconnectAndStatusAreNotTakenForAConnect() {
        // Both spellings must plan to a disconnect, and the status phrase must plan to a status
        // query, never to a connect.
        assertEquals(listOf("ble_disconnect", "ble_disconnect", "ble_status_query"),
            listOf("disconnect", "Disconnect", "连接状态").map { (AgentStepPlanner.planSegment(it, AgentMemorySnapshot()) as SegmentPlan.Step).step.actionId })
    }

    @Test fun theHistoryRecordReportIsOpenedNotRecalled() {
        assertEquals("ecg_open_history_report", (AgentStepPlanner.planSegment("打开历史记录报告", AgentMemorySnapshot()) as SegmentPlan.Step).step.actionId)
    }

    @Test fun topicsRecordAskOrAnswerAClarification() {
        val record = (AgentTopicCatalog.planSegment("血压120/80") as SegmentPlan.Step).step
        // The reading is split in order into systolic 120 and diastolic 80, and the date defaults
        // to today.
        assertEquals("api_bp_add" to mapOf("systolic" to "120", "diastolic" to "80", "date" to today), record.actionId to record.params.values)
        // The same reading with a leading qualifier is answered with a Clarify instead of being
        // recorded outright.
        assertTrue(AgentTopicCatalog.planSegment("今天血压120/80") is SegmentPlan.Clarify)
        val ask = (AgentTopicCatalog.planSegment("血压") as SegmentPlan.Clarify).request
        // In the clarification, the reply "2" picks the record action, a word picks the page to
        // open, and a blank reply resolves to null.
        assertEquals("api_bp_add", AgentClarifyResolver.resolve(ask, "2")!!.actionId)
        assertEquals("nav_open_blood_pressure", AgentClarifyResolver.resolve(ask, "打开")!!.actionId)
        assertNull(AgentClarifyResolver.resolve(ask, " "))
        assertEquals(SegmentPlan.Unrecognized, AgentTopicCatalog.planSegment("你好"))
    }

    @Test fun aSpokenDateIsNotTakenForTheReading() {
        val record = (AgentTopicCatalog.planSegment("3月5日体重65公斤") as SegmentPlan.Step).step
        // The numbers in the date part are skipped, and only 65 becomes the weight.
        assertEquals("api_weight_add" to "65", record.actionId to record.params.values["weight"])
    }

    @Test fun repliesAreCheckedBeforeAStepReruns() {
        val systolic = AgentActionCatalog.requireById("api_bp_add").requiredParams.first()
        // A non-numeric reply and a negative reply both give null. Surrounding spaces are trimmed,
        // so " 120 " gives "120".
        assertEquals(listOf(null, null, "120"), listOf("abc", "-5", " 120 ").map { AgentParamCompleter.parseUserInput(systolic, it) })
        // A time of day without a date is prefixed with today's date.
        assertEquals("$today 13:00:01", AgentEcgTimeParser.parseFromText("打开 13:00:01 的历史报告")!!.toParamValue())
    }

    @Test fun rawCommandsCarryTheSdkCrcAndRepliesAreDecoded() {
        val frame = DeviceProtocol.buildCommand(2)
        // Byte 0 is 4 and byte 2 is the command 2. Byte 1 is not fixed by this test.
        assertEquals(listOf<Byte>(4, 2), listOf(frame[0], frame[2]))
        // Byte 3 is the CRC8 of bytes 0 to 2, worked out with the device SDK's CRC helper.
        assertEquals(CRC8Utils.CRC8(frame, 0, 3).toByte(), frame[3])
        // The reply echoes frame byte 1 and the command, then carries the version texts. The
        // decoded description must include firmware=V1.2.
        val reply = byteArrayOf(14, frame[1], 2) + "V1.2".toByteArray() + "BT5.0\u0000".toByteArray() + byteArrayOf(0)
        assertTrue(DeviceProtocol.describeResponse(frame, reply).contains("firmware=V1.2"))
    }
}
