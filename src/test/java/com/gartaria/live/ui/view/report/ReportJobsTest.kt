/*
 * Covers the 24 h report screens: the summary list, creating a report on a saved band with and
 * without VIP level, finding it under the user's own reports, and viewing and saving its PDF. It
 * also covers the monthly report countdown. Creation is counted from the server's request log, so
 * each test compares the count before and after the tap made by createReport. It extends
 * RecordsJobs for its server, posting and screen helpers.
 */
package com.gartaria.live.ui.view.report

import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import androidx.core.os.bundleOf

import com.gartaria.live.devscreens.layOut
import com.gartaria.live.devscreens.tapShown
import com.gartaria.live.devscreens.textOver
import com.gartaria.live.ui.view.home.RecordsJobs
import com.gartaria.live.ui.view.pdf.PDFActivity
import com.gartaria.live.utils.DevicePrefs
import com.whoyx.health.app.device.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 24 h report jobs: creating one (VIP bands only), listing them, and viewing and saving the PDF. */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest : RecordsJobs() {
    private val band = "WH_ECG:13800000001"

    /**
     * Counts the logged GET requests to the create endpoint. Compared before and after a tap, this
     * shows whether a create request was sent.
     */
    private fun creations() = server.requests().count { it.startsWith("GET indicator/user/createReportFile") }

    /** Taps the create button with the band at VIP level [leave]; the number of creation requests before the tap. */
    private fun createReport(leave: Int): Pair<CreateReportActivity, Int> {
        DevicePrefs.saveDevice(band, "AA:BB:CC:DD:EE:01", 1)
        // The band's VIP level is 0 in the refusal test and 1 in the success test.
        DevicePrefs.updateLeave(band, leave)
        val create = open(CreateReportActivity::class.java)
        // Waits for the report status, so the tap comes after the page has loaded it.
        await { create.viewModel.reportStatus.value }
        val before = creations()
        tapShown(create, app.getString(R.string.create_report))
        return create to before
    }

    @Test
    fun summaryListsItsRowsAndOpensTheViewer() {
        val summary = open(com.gartaria.live.ui.view.reportsummary.ReportsSummaryActivity::class.java)
        layOut(summary)
        // layOut measures the list so its rows exist as children, and seven of them are expected.
        assertEquals(7, summary.dataBinding.rvReprots.childCount)
        tapShown(summary, app.getString(R.string.view_report))
        started(PDFActivity::class.java)
    }

    @Test
    fun bandWithoutVipCannotCreateAReport() {
        val (create, before) = createReport(leave = 0)
        // Sleeps and then idles, so any request the tap might start has had time to go out. The
        // count must be unchanged and the button must offer VIP instead.
        Thread.sleep(300); idle()
        assertEquals("开通VIP 获取报告", create.dataBinding.tvPrimary.text.toString())
        assertEquals(before, creations())
    }

    @Test
    fun vipBandCreatesAReportThatIsListedAndShown() {
        // Saves an hour of today's ECG, so a report has data to be built from.
        post("indicator/user/ecg/save/v3", mapOf("startTime" to "$today 08:00:00", "endTime" to "$today 09:00:00", "ecgDataII" to listOf(0.1, 0.2)))
        val before = createReport(leave = 1).second
        await { creations() == before + 1 }
        val list = open(AllDayReportActivity::class.java)
        // filed as the user's own: listed under 用户生成
        tapShown(list, "用户生成")
        // Waits until the list has requested reportType=1, which is what the 用户生成 tab asks for.
        await { server.requests().lastOrNull { "reportType=1" in it } }
        // The first row is tapped only once exactly one report file is loaded.
        await { list.dataBinding.rvReprots.findViewHolderForAdapterPosition(0)?.takeIf { list.viewModel.reportFiles.value?.size == 1 } }.itemView.performClick()
        val pdf = open(PDFActivity::class.java, started(PDFActivity::class.java).extras!!)
        // downloaded from the stand-in's OSS and handed to the PDF view
        await { pdf.dataBinding.llEmpty.visibility == View.GONE }
        pdf.showActionMenu()
        val menu = await { dialogView<android.view.ViewGroup>(pdf, com.kongzue.dialogx.R.id.box_list).getChildAt(0) as ListView? }
        // "save locally" tapped (the menu takes a tap that starts on the list)
        val y = await { menu.getChildAt(0) }.let { (it.top + it.bottom) / 2f }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        // Idles the main looper for a second, so the save finishes before the files are listed.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // single fails on zero or on several cached_report_ files, and the one file must start
        // with the PDF header %PDF.
        val saved = pdf.getExternalFilesDir(null)!!.listFiles()!!.single { it.name.startsWith("cached_report_") }
        assertTrue(saved.readText().startsWith("%PDF"))
    }

    @Test
    fun monthReportFromTheMineTabCountsDownThisMonth() {
        // inMain returns the intent for the started MonthlyReportActivity, and its extras build
        // the page.
        val intent = com.gartaria.live.ui.view.MineSupport.inMain { main ->
            main.dataBinding.navView.selectedItemId = R.id.navigation_mine
            tapShown(main, app.getString(R.string.mine_monthly_report))
            started(com.gartaria.live.ui.view.health.MonthlyReportActivity::class.java)
        }
        // no month chosen: this month's days left and the day its report comes
        val report = open(com.gartaria.live.ui.view.health.MonthlyReportActivity::class.java, intent.extras ?: bundleOf())
        val now = java.time.LocalDate.now()
        // For example, on 15 March next is 1 April, and the countdown shows 31 - 15 = 16 days.
        val next = now.plusMonths(1).withDayOfMonth(1)
        textOver(report, "预计${next.year}年${next.monthValue}月1日生成报告")
        // The days left run from today to the month's last day, not counting today.
        assertEquals("${now.lengthOfMonth() - now.dayOfMonth}", "${report.findViewById<android.widget.TextView>(R.id.tv_monthly_report_countdown_days_value).text}")
    }
}
