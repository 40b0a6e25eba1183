/*
 * Robolectric tests of the health screens, run against the shared test server with RecordsJobs
 * helpers. Each test posts or publishes data for the signed-in user and today, opens the screen,
 * and polls with await until the asynchronous load lands. It then checks the bound views, the
 * WebView's loaded URL or HTML, or the server's state and recorded requests. Some tests call
 * view-model or activity methods directly, where no on-screen tap reaches them.
 */
package com.gartaria.live.ui.view.health

import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.children
import androidx.core.os.bundleOf
import com.gartaria.live.ui.view.home.RecordsJobs
import com.gartaria.live.ui.view.home.bloodpressure.BloodPressureAnalysisActivity
import com.gartaria.live.ui.view.home.sleep.SleepActivity
import com.gartaria.live.ui.view.home.sleep.SleepAnalysisActivity
import com.gartaria.live.devscreens.textOver
import com.whoyx.health.app.device.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The health jobs: profile, today's analysis, warnings, weekly / monthly / service reports, each from its screen. */
@RunWith(RobolectricTestRunner::class)
class HealthJobsTest : RecordsJobs() {

    @Test
    fun healthInfoShowsTheProfileAndSavesTheEdit() {
        // The profile is seeded as 70 kg and 175 cm, and the page must show the height as 175cm.
        post("user/modify/health/info", mapOf("weight" to 70, "height" to 175))
        val info = open(HealthInfoActivity::class.java)
        textOver(info, "175cm")
        // The loaded value is changed in place, so saveHealthInfo sends 72 with the height left
        // unchanged.
        info.viewModel.healthInfo.value!!.weight = 72f
        info.viewModel.saveHealthInfo()
        await { info.isFinishing }
        // The server's weight must be 72, within 0.01, since it comes back as a floating-point
        // number.
        assertEquals(72.0, get("user/health/info")["data"].asJsonObject["weight"].asDouble, 0.01)
    }

    @Test
    fun todaysAnalysisAsksTheAssistantWithTheDaysValues() {
        // One reading today, 128/82 with heart rate 70, is the only data the analysis can use.
        post("indicator/user/blood-pressure/data/add", mapOf("recordTime" to "$today 08:00:00", "sbp" to 128, "dbp" to 82, "heartRate" to 70))
        val page = open(HealthTodayAnalysisActivity::class.java)
        await { page.viewModel.healthAnalysis.value }
        assertEquals("128", page.dataBinding.layoutHomepage.tvSbp.text.toString())
        // The summary sent to the assistant must contain both pressures with their units.
        assertTrue(page.buildAnalysisSummary().contains("收缩压：128mmHg / 舒张压：82mmHg"))
        // no ECG that day: its status label stays empty
        assertEquals("", page.dataBinding.layoutHomepage.tvToView.text.toString())
        page.dataBinding.layoutHomepage.llDeepseek.performClick()
        // Tapping the assistant button must request the analysis for today.
        assertEquals(today, await { page.viewModel.deepSeekData.value }.dateText)
    }

    @Test
    fun serviceAndWeeklyReportsOpenTheLatestPage() {
        server.publish("service-report", "unionId" to unionId, "week" to "1", "infoUrl" to "${server.baseUrl}/report/s1")
        val report = open(HealthReportActivity::class.java)
        // The report page must load the service report's infoUrl in its WebView.
        await { shadowOf(report.dataBinding.webview.view as android.webkit.WebView).lastLoadedUrl == "${server.baseUrl}/report/s1" }
        val none = open(WeekSummaryActivity::class.java) // no weekly report yet: the page shows its empty-state image
        await { none.rootBinding.tvMessage.isShown }
        // Weekly reports 12 and 13 are published, and the page is expected to load week 12's URL.
        for (week in listOf("12", "13")) server.publish("weekly-report", "unionId" to unionId, "week" to week, "infoUrl" to "${server.baseUrl}/week/$week")
        val summary = open(WeekSummaryActivity::class.java)
        await { shadowOf(summary.dataBinding.webview.view as android.webkit.WebView).lastLoadedUrl == "${server.baseUrl}/week/12" }
        // The right menu must hold exactly one child.
        assertEquals(1, summary.rootBinding.llRightMenu.childCount)
    }

    @Test
    fun monthlyReportCountsTheDaysWornAndSavesTheReminder() {
        // One ECG today, with the AF tendency at status "1" and the ventricular one at "0".
        post("indicator/user/ecg/save/v3", mapOf("startTime" to "$today 08:00:00", "endTime" to "$today 09:00:00", "ecgDataII" to listOf(0.1, 0.2),
            "diseaseTendencyAnalysis" to listOf(mapOf("name" to "房颤", "status" to "1"), mapOf("name" to "室性早搏", "status" to "0"))))
        // The report opens on the current month, taken as the first seven characters of today.
        val report = open(MonthlyReportActivity::class.java, bundleOf("month" to today.take(7)))
        // the days worn this month, from the ECG records the server holds
        textOver(report, app.getString(R.string.monthly_report_worn_days_format, "1"))
        // the days left until the report, beside the words saying so
        val days = report.findViewById<android.widget.TextView>(R.id.tv_monthly_report_countdown_days_value)
        // The countdown value and its title must share a parent, and the value must be a whole
        // number of at least 0.
        assertEquals(days.parent, textOver(report, app.getString(R.string.monthly_report_countdown_title)).parent)
        assertTrue("${days.text}".toInt() >= 0)
        // the month picker offers years and months only
        report.findViewById<android.view.View>(R.id.ll_monthly_report_month_picker).performClick()
        val picker = com.gartaria.live.ui.view.MineSupport.dialogView<android.view.ViewGroup>(report, R.id.dp_month)
        // Of the picker's children, exactly two WheelViews are visible, which leaves the day wheel
        // hidden.
        assertEquals(2, (0 until picker.childCount).map { picker.getChildAt(it) }.count { it is com.github.gzuliyujiang.wheelview.widget.WheelView && it.visibility == android.view.View.VISIBLE })
        // the AF suspected: counted on the atrial card, whose detail lists it
        val atrial = report.findViewById<android.view.View>(R.id.monthly_abnormal_card_atrial)
        // The atrial card counts the one AF finding, while the ventricular card counts 0 because
        // that status is "0".
        assertEquals("房性心律失常 1", "${atrial.findViewById<android.widget.TextView>(R.id.tv_abnormal_title).text} ${atrial.findViewById<android.widget.TextView>(R.id.tv_abnormal_count).text}")
        assertEquals("0", report.findViewById<android.view.View>(R.id.monthly_abnormal_card_ventricular).findViewById<android.widget.TextView>(R.id.tv_abnormal_count).text.toString())
        atrial.performClick()
        textOver(report, "房颤")
        report.findViewById<CompoundButton>(R.id.switch_monthly_report_reminder).isChecked = true
        // Switching the reminder on must reach the server with notifyFlag=true.
        await { server.requests().lastOrNull { "month/report/notify?notifyFlag=true" in it } }
        report.findViewById<android.view.View>(R.id.tv_monthly_report_standards_link).performClick()
        // An empty bundle stands in when the started intent has no extras.
        val standards = open(MonthlyReportStandardsActivity::class.java, started(MonthlyReportStandardsActivity::class.java).extras ?: bundleOf())
        standards.dataBinding.ivBack.performClick()
        assertTrue(standards.isFinishing)
    }

    @Test
    fun warningMessageOpensItsAnalysisAndIsMarkedRead() {
        // The message has category 11, type 11 and warnType 1, and its targetId r9 should reach
        // the blood-pressure analysis.
        server.publish("message", "unionId" to unionId, "category" to 11, "type" to 11, "warnType" to 1, "targetId" to "r9",
            "read" to 0, "title" to "血压偏高", "remindTime" to "$today 08:00:00")
        val warnings = open(HealthWarningActivity::class.java)
        await { warnings.dataBinding.rvMain.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        assertEquals("r9", started(BloodPressureAnalysisActivity::class.java).getStringExtra("INTENT_TARGET_ID"))
        // After the tap, the server's unread remind count must fall to 0.
        await { get("message/user/remind/unread/count")["data"].asJsonObject["remindCount"].asInt == 0 }
    }

    @Test
    fun warningsLoadPageAfterPage() {
        // Twenty-five unread warnings make three pages: 10, 10 and 5.
        repeat(25) { server.publish("message", "unionId" to unionId, "category" to 11, "type" to 11, "warnType" to 1, "targetId" to "r$it",
            "read" to 0, "title" to "血压偏高", "remindTime" to "$today 08:00:00") }
        val warnings = open(HealthWarningActivity::class.java)
        val rows = { (warnings.dataBinding.rvMain.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size }
        // Each later poll idles the main looper for 100 ms and triggers autoLoadMore until the row
        // count reaches 20, then 25.
        await { idle(); rows() == 10 }
        // scrolled to the end until the second page, then the third, is shown
        listOf(20, 25).forEach { n ->
            await<Boolean> { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                (rows() == n).also { if (!it) warnings.dataBinding.smartRefreshLayout.autoLoadMore() } }
        }
    }

    @Test
    fun sleepWarningOpensThatNightsAnalysis() {
        // a night across midnight, stored as the sleep page stores it: its day is the day it ends
        val yesterday = java.time.LocalDate.parse(today).minusDays(1)
        // The callback sets saved once the record is stored, and await waits for it.
        var saved = false
        open(SleepActivity::class.java).viewModel.addRecord("$yesterday 22:30:00", "$today 06:00:00") { saved = true }
        await { saved }
        // warnType 5 points at sleep, and its targetId is today, the day the night ends.
        server.publish("message", "unionId" to unionId, "category" to 11, "type" to 11, "warnType" to 5, "targetId" to today,
            "read" to 0, "title" to "睡眠效率偏低", "remindTime" to "$today 08:00:00")
        val warnings = open(HealthWarningActivity::class.java)
        await { warnings.dataBinding.rvMain.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // The analysis page is opened with the extras from the tap, and !! fails if none were
        // sent.
        val page = open(SleepAnalysisActivity::class.java, started(SleepAnalysisActivity::class.java).extras!!)
        // the night's result, its length in the page's text, and the sleep efficiency it should reach
        textOver(page, "睡眠时长正常")
        val web = (page.dataBinding.root as ViewGroup).children.filterIsInstance<com.tencent.smtt.sdk.WebView>().single()
        // From 22:30 to 06:00 is 7 h 30 min, and that length must appear in the HTML loaded into
        // the page's only WebView.
        assertTrue(shadowOf(web.view as android.webkit.WebView).lastLoadDataWithBaseURL.data.contains("睡眠 7小时30分钟"))
        textOver(page, "85%")
    }

    @Test
    fun weightServiceChartLabelsEachPointItDraws() {
        // The chart is built directly with the app context, so no screen is needed.
        val chart = com.gartaria.live.view.echarts.HealthServiceWeightChartView(app)
        // no initial weight yet: the current and target points, under their two labels
        chart.setData(com.gartaria.live.bean.entity.homepage.HomePageHealthTarget(currentValue = 80f, targetValue = 70f))
        val option = chart.currentLoadOption!!
        // With only current and target values set, the x axis has two labels, and the first series
        // draws two points.
        assertEquals(listOf("当前", "目标"), option.xAxis()[0].data())
        assertEquals(2, option.series()[0].data().size)
    }
}
