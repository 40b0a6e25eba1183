package com.gartaria.live.devscreens

import analysis.report.DeviceAnalysisViews
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.ecg.EcgNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.ui.view.FullTimeEcgReportActivity
import com.gartaria.live.ui.view.device.DeviceAnalysisActivity
import com.gartaria.live.ui.view.device.DeviceAnalysisRecordActivity
import com.gartaria.wh.sdk.BandRule
import com.google.gson.JsonParser
import com.whoyx.health.app.device.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn

/** ECG live monitoring and the ECG reports, from where the user (or a push) opens them. */
@RunWith(RobolectricTestRunner::class)
class EcgScreensJobsTest {
    // A band of its own per test: one a test's earlier account linked is not the next account's (its records are refused).
    @get:Rule val rule = BandRule(serial = "123457${serials.incrementAndGet()}")

    @Before fun signedIn() = signIn(rule)

    @After fun release() {
        closeAll()
        WhSdkBridge.release()
    }

    /** A report the server holds for the signed-in user; returns its ECG id. */
    private fun storedReport(json: String): String {
        val body = JsonParser.parseString(json).asJsonObject.toRequestBody()
        // execute blocks, so the id is known before any page opens; the !! calls fail the test if
        // the save returns no body or no data.
        return API.createService(DeviceApiService::class.java).saveEcgInfo(body).execute().body()!!.data!!.ecgDataId
    }

    /**
     * dataType 0 with an average rate of 75 and motion intensity 1, the values the rendered report
     * is checked against. fullTimeHeight inserts lead arrays into it.
     */
    private val report = """{"dataType":0,"avgHeartRate":"75","motionInfo":{"motion_intensity":1},
        "startTime":"2026-12-17 10:00:00","endTime":"2026-12-17 10:00:30","diseaseTendencyAnalysis":[{"name":"AF","status":0}]}"""

    private fun historyIntent(ecgId: String) = Intent().putExtra("ECG_ID", ecgId).putExtra("ECG_ISHISTORY", true)

    @Test
    fun liveEcgDrawsTheStreamedSamplesAndShowsTheHeartRate() {
        var ok = false
        EcgManager.connectByAddress(rule.band.mac, rule.band.name, { ok = true }, { throw AssertionError(it) })
        settle { ok.takeIf { it } }
        val page = open(Intent(), DeviceAnalysisActivity::class.java, shown = true)
        assertTrue(page.title.contains(rule.app.getString(R.string.Under_care)))
        val views = DeviceAnalysisViews(page.dataBinding)
        // Passes once any of the first 4 000 trace columns has been newly written by streamed
        // samples.
        settle { (0 until 4_000).any { views.ecgView.isNewlyWritten(it) }.takeIf { it } }
        settle(20_000) { views.tvHeartRate.text.toString().toIntOrNull()?.takeIf { it in 40..200 } }
        // the band linked, its search button is hidden with its row
        assertTrue(!page.findViewById<View>(R.id.btn_search_device).isShown)
        WhSdkBridge.disconnect(ignoreSyncState = true)
        val disconnected = rule.app.getString(R.string.please_connect_device)
        // After the disconnect, the title switches to the connect prompt, and the heart rate is
        // then expected to fall back to --.
        settle { page.title.toString().takeIf { it == disconnected } }
        assertEquals("--", views.tvHeartRate.text.toString())
    }

    @Test
    fun storedReportIsRenderedFromTheServer() {
        val ecgId = storedReport(report)
        val page = open(historyIntent(ecgId), DeviceAnalysisActivity::class.java)
        assertEquals(rule.app.getString(R.string.ecg_analysis), page.title.toString())
        val views = DeviceAnalysisViews(page.dataBinding)
        settle { views.tvHeartRate.text.toString().takeIf { it == "75" } }
        assertEquals(rule.app.getString(R.string.slight), views.tvSport.text.toString())
        assertTrue(views.tvNumNor.text.isNotEmpty())
    }

    @Test
    fun offlineRecordIsInterpretedByTheMachineOnRequest() {
        val ecgId = storedReport("""{"dataType":7,"avgHeartRate":"70","motionInfo":{"motion_intensity":0},"startTime":"2026-12-17 11:00:00","endTime":"2026-12-17 11:00:30"}""")
        val page = open(historyIntent(ecgId), DeviceAnalysisActivity::class.java)
        val bar = page.findViewById<TextView>(R.id.tv_offline_machine_interpret)
        val interpret = rule.app.getString(R.string.ecg_offline_machine_interpret) // its analysis is complete, not generating
        // A dataType 7 record, read as complete, must first show the plain interpret text before
        // anything is tapped.
        settle { bar.text.toString().takeIf { it == interpret } }
        page.findViewById<View>(R.id.btn_offline_machine_interpret).performClick()
        // The confirm dialog must be accepted before the bar switches to its loading text.
        tapShown(page, rule.app.getString(R.string.confirm_button))
        val loading = rule.app.getString(R.string.ecg_offline_machine_interpret_loading)
        settle { bar.text.toString().takeIf { it == loading } }
    }

    @Test
    fun recordsListTheStoredReportsTaggedByTheirFindingsAndOpenOne() {
        // Three records, started at 09:00, 10:00 and 11:00. The last one has a suspected finding,
        // and its id is the one the opened intent must carry.
        storedReport("""{"dataType":8,"avgHeartRate":"68","startTime":"2026-12-17 09:00:00","endTime":"2026-12-17 09:00:30"}""")
        storedReport(report)
        val ecgId = storedReport("""{"dataType":0,"avgHeartRate":"112","startTime":"2026-12-17 11:00:00","endTime":"2026-12-17 11:00:30",
            "diseaseTendencyAnalysis":[{"name":"房颤","status":1}]}""")
        val page = open(Intent(), DeviceAnalysisRecordActivity::class.java, shown = true)
        val list = page.dataBinding.rvRecord
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // Waits until all three records are loaded; layOut then creates the child rows, so they
        // can be read by index.
        settle { adapter.itemCount.takeIf { it == 3 } }
        layOut(page)
        // the latest first: 房颤 suspected is 异常, the other 正常
        assertEquals(listOf("异常", "正常"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_type).text.toString() })
        list.getChildAt(0).performClick()
        // the heart-rate tier record shows its rate in its own text; its rate line is hidden with ll_have
        val tier = list.getChildAt(2)
        assertTrue(tier.findViewById<View>(R.id.tv_default_des).isShown && !tier.findViewById<View>(R.id.tv_heart).isShown)
        val started = shadowOf(page).nextStartedActivity
        assertEquals(DeviceAnalysisActivity::class.java.name, started.component!!.className)
        assertEquals(ecgId, started.getStringExtra("ECG_ID"))
        assertTrue(started.getBooleanExtra("ECG_ISHISTORY", false))
    }

    @Test
    fun finishedAnalysisPushOpensTheReportOrRefreshesTheOpenOne() {
        // With no report page open, the push starts the report screen from the app, carrying the
        // id and the history flag.
        EcgNavigator.openFromPayload(rule.app, JSONObject("""{"type":"ecgAnalysisFinished","ecgId":"123"}"""), "")
        val started = shadowOf(rule.app).nextStartedActivity
        assertEquals("123", started.getStringExtra("ECG_ID"))
        assertTrue(started.getBooleanExtra("ECG_ISHISTORY", false))
        val ecgId = storedReport(report)
        open(historyIntent(ecgId), DeviceAnalysisActivity::class.java)
        EcgNavigator.openFromPayload(rule.app, JSONObject("""{"type":"ecgAnalysisFinished","ecgId":"$ecgId"}"""), "")
        // With that report's page already open, the same push starts nothing, leaving the open
        // page to refresh itself.
        assertNull(shadowOf(rule.app).nextStartedActivity)
    }

    @Test
    fun liveRecordGivesTheLivePageItsAnalysis() {
        // A live session: the band streams (faster than its 120 ms a frame) until the app uploads its first minute as a record.
        rule.band.framePeriodMs = 8
        EcgManager.cancelUploads() // no upload job left waiting on an earlier test's looper
        val server = BackendStandIn.shared()
        // Only requests made after this count are searched, so a save made in an earlier test
        // cannot end the wait.
        val before = server.requests().size
        var ok = false
        EcgManager.connectByAddress(rule.band.mac, rule.band.name, { ok = true }, { throw AssertionError(it) })
        settle { ok.takeIf { it } }
        // Waits up to 60 s for the save request; at 8 ms a frame, 15 times the band's 120 ms rate,
        // the first minute of frames streams in far less.
        settle(60_000) { server.requests().drop(before).takeIf { "POST indicator/user/ecg/save/v4" in it } }
        WhSdkBridge.disconnect(ignoreSyncState = true)
        settle { WhSdkBridge.isConnected().takeIf { !it } }
        // The stored record's start time, read back as the first entry of a one-item page, is the
        // text the reopened page must then show.
        val start = settle { API.createService(DeviceApiService::class.java).fetchECGRecord(mapOf("page" to "1", "size" to "1")).execute().body()?.data?.list?.firstOrNull()?.startTime }
        // The page opened again shows the record's analysis: laid out from it (complete, nothing left for the machine to interpret), no error tip.
        val page = open(Intent(), DeviceAnalysisActivity::class.java, shown = true)
        settle { page.findViewById<View>(R.id.module_offline_interpret_bar).takeIf { !it.isShown } }
        textOver(page, rule.app.getString(R.string.realtime_latest_analysis_format, start))
        // No DialogX pop-text view in the window means no error tip was shown.
        assertNull(page.window.decorView.findViewById(com.kongzue.dialogx.R.id.txt_dialogx_pop_text))
    }

    /** The height the full-time page draws [leads] (the samples stored with a record) at: one band a lead. */
    private fun fullTimeHeight(leads: String): Int {
        // replaceFirst puts the lead fields right after the opening brace, which is why each
        // argument ends with a comma.
        val ecgId = storedReport(report.replaceFirst("{", "{$leads"))
        val page = open(Intent().putExtra("ECG_ID", ecgId), FullTimeEcgReportActivity::class.java)
        return settle { layOut(page); page.dataBinding.fullTimeEcgview.measuredHeight.takeIf { it > 0 } }
    }

    @Test
    fun fullTimeEcgDrawsEachStoredLead() {
        val one = fullTimeHeight(""""ecgDataII":[0.1,0.5,-0.2],""")
        // Three leads against one: the measured height must be three times as great, within 0.02.
        assertEquals(3.0, fullTimeHeight(""""ecgData":[0.1,0.2,0.3],"ecgDataII":[0.1,0.5,-0.2],"ecgDataIII":[0.0,0.3,0.1],""").toDouble() / one, 0.02)
    }

    @Test
    fun fullTimeEcgGainAndSpeedSlidersRescaleTheTrace() {
        val ecgId = storedReport(report)
        val page = open(Intent().putExtra("ECG_ID", ecgId), FullTimeEcgReportActivity::class.java)
        page.dataBinding.gainSeekBar.progress = 1
        // Gain progress 1 is expected to give a vertical scale of 2; speed progress 1 is expected
        // to show 12.5 mm/s.
        assertEquals(2f, page.dataBinding.fullTimeEcgview.verticalScaleFactor)
        page.dataBinding.speedSeekBar.progress = 1
        assertEquals("当前走速: 12.5mm/s", page.dataBinding.speedText.text.toString())
    }

    companion object {
        /**
         * Starts at 10 000 and rises by one for each test's rule, so serials run 12345710001,
         * 12345710002 and on.
         */
        private val serials = java.util.concurrent.atomic.AtomicInteger(10_000)
    }
}
