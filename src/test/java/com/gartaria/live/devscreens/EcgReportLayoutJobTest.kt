/*
 * Checks, without Android, which sections the analysis page shows for a report that Gson parses
 * from the server's JSON. AnalysisContext.create takes a history flag, the report and an integer.
 * buildSectionState turns that into a state queried per SectionKind, and its second argument is
 * varied between tests. A history report is expected to show its analysis sections. A live one
 * shows the realtime trend and the warning progress instead, with no health index or banner.
 */
package com.gartaria.live.devscreens

import analysis.report.AnalysisContext
import analysis.report.SectionKind
import analysis.report.SectionVisibilityBuilder
import analysis.report.StartTimeFormatter
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** ECG-REPORT-LAYOUT: which report sections DeviceAnalysisActivity shows, from the server's report. */
class EcgReportLayoutJobTest {
    private fun report(json: String) = Gson().fromJson(json, DeviceEcgAnalysisResultEntity::class.java)
    /**
     * A minimal dataType 0 report with one health-index entry and a start time; both tests build
     * states from it.
     */
    private val basic = report("""{"dataType":0,"healthIndexAnalysis":[{"name":"HRV","status":0}],"startTime":"2026-12-17 10:00:00"}""")

    @Test
    fun historyReportShowsItsAnalysisAndRealtimeOnlyTheLiveTrend() {
        val history = SectionVisibilityBuilder.buildSectionState(AnalysisContext.create(true, basic, 0), false)
        assertTrue(history.isReportReady)
        assertTrue(history.isKindVisible(SectionKind.HEALTH_INDEX))
        assertTrue(history.isKindVisible(SectionKind.MOTION_ROW))
        assertTrue(history.isKindVisible(SectionKind.FOOTER_NOTE))
        assertFalse(history.isKindVisible(SectionKind.ECG_PARAMS))
        assertFalse(history.isKindVisible(SectionKind.REALTIME_HEART_TREND))
        assertFalse(history.isKindVisible(SectionKind.MANUAL_INTERPRET))

        val live = SectionVisibilityBuilder.buildSectionState(AnalysisContext.create(false, basic, 0), false)
        assertTrue(live.isKindVisible(SectionKind.REALTIME_HEART_TREND))
        assertTrue(live.isKindVisible(SectionKind.WARNING_PROGRESS))
        assertFalse(live.isKindVisible(SectionKind.HEALTH_INDEX))
        assertFalse(live.isKindVisible(SectionKind.PRO_REPORT_BANNER))
        // A blank timestamp is expected to format to an empty string rather than throw.
        assertEquals("", StartTimeFormatter.formatTimestamp(" "))
    }

    @Test
    fun unstableHistoryReportShowsTheHeartTrendAndTheManualReview() {
        val firstLevel = report("""{"dataType":1,"firstLevel":true}""")
        // A dataType 1 report marked firstLevel, built with true as the second argument, switches
        // to the heart trend and turns on both manual-review sections.
        val state = SectionVisibilityBuilder.buildSectionState(AnalysisContext.create(true, firstLevel, 0), true)
        assertTrue(state.isHeartTrend)
        assertTrue(state.isKindVisible(SectionKind.MANUAL_REVIEW_BANNER))
        assertTrue(state.isKindVisible(SectionKind.MANUAL_INTERPRET))
        // The same basic report with 1 as create's third argument also switches to the heart
        // trend, even with false passed to the builder.
        val leaveOne = SectionVisibilityBuilder.buildSectionState(AnalysisContext.create(true, basic, 1), false)
        assertTrue(leaveOne.isHeartTrend)
    }
}
