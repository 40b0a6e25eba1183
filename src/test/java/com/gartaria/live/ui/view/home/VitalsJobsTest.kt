/*
 * Checks the vitals screens, blood pressure, glucose, heart rate, weight, SpO2 and steps, against
 * the shared test back end, building on RecordsJobs for sign-in, seeding, open, await and started.
 * Readings are usually stored with post. Screens are opened with bundles that carry today's date
 * or a record id, and assertions read either the view models, the drawn text or the server's
 * stored lists. Analysis pages are reached the way the app reaches them: a click on a day view
 * makes the app start an intent, and started hands back that intent's extras so open can build the
 * page.
 */
package com.gartaria.live.ui.view.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.gartaria.live.view.InfoCard
import com.gartaria.live.devscreens.tapShown
import com.gartaria.live.view.TimeCateGoryView
import java.time.DayOfWeek
import java.time.LocalDate
import androidx.core.os.bundleOf
import com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseActivity
import com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseAddActivity
import com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseAnalysisActivity
import com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseNotifySettingActivity
import com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseRecordListActivity
import com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseTestingPlanActivity
import com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseTrendActivity
import com.gartaria.live.ui.view.home.bloodpressure.BloodPressureActivity
import com.gartaria.live.ui.view.home.bloodpressure.BloodPressureAddActivity
import com.gartaria.live.ui.view.home.bloodpressure.BloodPressureAnalysisActivity
import com.gartaria.live.ui.view.home.bloodpressure.BloodPressureNotifySettingActivity
import com.gartaria.live.ui.view.home.bloodpressure.BloodPressureRecordActivity
import com.gartaria.live.ui.view.home.heartrate.HearRateAddActivity
import com.gartaria.live.ui.view.home.heartrate.HeartRateActivity
import com.gartaria.live.ui.view.home.heartrate.HeartRateAnalysisActivity
import com.gartaria.live.ui.view.home.saO2.SaO2Activity
import com.gartaria.live.ui.view.home.step.StepActivity
import com.gartaria.live.ui.view.home.saO2.SaO2AddActivity
import com.gartaria.live.ui.view.home.saO2.Sao2AnalysisDetailActivity
import com.gartaria.live.ui.view.home.weight.WeightActivity
import com.gartaria.live.ui.view.home.weight.WeightAnalysisActivity
import com.gartaria.live.ui.view.home.weight.WeightRecordActivity
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.devscreens.layOut
import com.gartaria.live.devscreens.textOver
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.whoyx.health.app.device.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The vitals jobs: blood pressure, glucose, heart rate, weight and SpO2, each from its screen. */
@RunWith(RobolectricTestRunner::class)
class VitalsJobsTest : RecordsJobs() {
    /**
     * Clicks the first view in the base activity's right-hand title menu, which these screens use
     * for add or save.
     */
    private fun BaseActivity<*, *>.tapRightMenu() = rootBinding.llRightMenu.getChildAt(0).performClick()

    /** [text] drawn over [screen] laid out at the phone's size, taller than 0. */
    private fun shown(screen: android.app.Activity, text: String) = layOut(screen).let { assertTrue(textOver(screen, text).height > 0) }

    /**
     * The diastolic 82 and heart rate 70 never change, so each reading is drawn as its systolic
     * over 82.
     */
    private fun addPressure(sbp: Int, time: String = "08:00") = post("indicator/user/blood-pressure/data/add",
        mapOf("recordTime" to "$today $time:00", "sbp" to sbp, "dbp" to 82, "heartRate" to 70))

    @Test
    fun bloodPressureAddedIsStoredAndListed() {
        val add = open(BloodPressureAddActivity::class.java, bundleOf("DEVICE_PRE_DATE" to today))
        add.dataBinding.rvHighPress.setRuler(130f, 60f, 250f, 10)
        add.dataBinding.rvLowPress.setRuler(85f, 40f, 150f, 10)
        add.dataBinding.rvHeartRate.setRuler(72f, 30f, 200f, 10)
        tapShown(add, app.getString(com.whoyx.health.app.device.R.string.save))
        await { add.isFinishing }
        // The stored sbp of 130 is the first value given to the high-pressure ruler.
        assertEquals(130, list("indicator/user/blood-pressure/data/record/list?page=1&size=10")[0].asJsonObject["sbp"].asInt)
    }

    @Test
    fun bloodPressureDayViewShowsTheDaysReadings() {
        // The 08:05 reading is later than the 08:01 one, so 145 is shown as the latest.
        addPressure(120, "08:01"); addPressure(145, "08:05")
        // the later reading is the latest, over the back end's reference ranges
        val day = open(BloodPressureActivity::class.java, bundleOf("DEVICE_PRE_DATE" to today))
        shown(day, "145/82mmHg")
        val reference = day.dataBinding.icBloodRef.binding.wvContent.view as android.webkit.WebView
        // Reads the data last loaded into the reference WebView through loadDataWithBaseURL. await
        // waits until it is set.
        assertEquals("参考标准：收缩压 90~139 mmHg，舒张压 60~89 mmHg", await { org.robolectric.Shadows.shadowOf(reference).lastLoadDataWithBaseURL?.data })
    }

    @Test
    fun bloodPressureRecordsPageTheStoredReadings() {
        addPressure(120); addPressure(140)
        val records = open(BloodPressureRecordActivity::class.java)
        await { records.dataBinding.rvMain.childCount == 2 }
        shown(records, "血压140/82mmHg")
    }

    @Test
    fun bloodPressureAnalysisLoadsTheRecordById() {
        addPressure(150)
        // The id is taken from the first entry of the server's list, the only reading stored.
        val id = list("indicator/user/blood-pressure/data/record/list")[0].asJsonObject["id"].asString
        val analysis = open(BloodPressureAnalysisActivity::class.java, bundleOf("INTENT_TARGET_ID" to id))
        // ifEmpty turns blank text into null, so await waits for the record to load.
        assertEquals("$today 08:00:00", await { analysis.dataBinding.tvTime.text.toString().ifEmpty { null } })
        // the verdict under the status bars
        shown(analysis, "血压偏高")
    }

    @Test
    fun remindersSavedReachTheServer() {
        for ((cls, kind) in listOf(BloodPressureNotifySettingActivity::class.java to "blood-pressure",
                BloodGlucoseNotifySettingActivity::class.java to "blood-glucose")) {
            val remind = open(cls)
            // Waits for loadState to reach 0 before any weekday is tapped.
            await { remind.viewModel.loadState.value == 0 }
            // a new user's glucose reminders: the fixed time points at the back end's times
            if (kind == "blood-glucose") { shown(remind, app.getString(R.string.time_early_morning)); shown(remind, "03:00") }
            tapShown(remind, "周一")
            tapShown(remind, "周三")
            tapShown(remind, app.getString(com.whoyx.health.app.device.R.string.save))
            await { remind.isFinishing }
            val stored = get("indicator/user/$kind/data/remind/info")["data"].asJsonObject
            // Monday and Wednesday are stored as 1 and 3, in that order.
            assertEquals("[1,3]", stored["remindFrequency"].toString())
        }
    }

    @Test
    fun glucoseAddedWithItsTimePointIsStoredAndListed() {
        val add = open(BloodGlucoseAddActivity::class.java)
        add.dataBinding.etContent.setText("6.1")
        add.showTypePicker()
        // Wheel position 1 shows the fasting label on the page and is stored as type 2.
        dialogView<OptionWheelLayout>(add, R.id.dp_birth).wheelView.setDefaultPosition(1)
        dialogView<View>(add, R.id.tv_submit).performClick()
        assertEquals(app.getString(R.string.time_fasting), add.dataBinding.tvTime.text.toString())
        add.submitRecord()
        await { add.isFinishing }
        // Glucose records are grouped: each list entry carries its own dataList of readings.
        val stored = list("indicator/user/blood-glucose/data/record/list?page=1&size=10")[0].asJsonObject["dataList"].asJsonArray[0].asJsonObject
        assertEquals(6.1, stored["glucose"].asDouble, 0.001)
        assertEquals(2, stored["type"].asInt)
        val records = open(BloodGlucoseRecordListActivity::class.java)
        await { records.dataBinding.rvMain.childCount == 1 }
        // the day's row draws its reading with its time point
        layOut(records)
        textOver(records, "6.1mmol/L")
        textOver(records, app.getString(R.string.time_fasting))
        val day = open(BloodGlucoseActivity::class.java, bundleOf("DEVICE_PRE_DATE" to today))
        assertEquals(6.1f, await { day.viewModel.getLatestRecord().value }.glucose!!, 0.001f)
    }

    @Test
    fun glucoseAnalysisLoadsTheRecordById() {
        post("indicator/user/blood-glucose/data/add", mapOf("recordTime" to "$today 07:00:00", "glucose" to 5.4, "type" to 1))
        val id = list("indicator/user/blood-glucose/data/record/list")[0].asJsonObject["dataList"].asJsonArray[0].asJsonObject["id"].asString
        val analysis = open(BloodGlucoseAnalysisActivity::class.java, bundleOf("INTENT_TARGET_ID" to id))
        // With a single reading of 5.4 the average is 5.4. takeIf skips a zero value shown before
        // loading.
        assertEquals(5.4f, await { analysis.viewModel.getAverage().value?.takeIf { it > 0 } }, 0.001f)
        shown(analysis, "血糖正常 (3.9~6.1mmol/L)")
    }

    @Test
    fun glucoseAnalysisOpenedBeforeAnyRecordOpensEmpty() {
        open(BloodGlucoseActivity::class.java).openAnalysis()
        // extras!! requires openAnalysis to start the page with a bundle even when no record
        // exists.
        val analysis = open(BloodGlucoseAnalysisActivity::class.java, started(BloodGlucoseAnalysisActivity::class.java).extras!!)
        // Without a record, the page's analysis stays null.
        assertEquals(null, analysis.viewModel.getAnalysis().value)
    }

    @Test
    fun glucosePlanCategoryShowsItsControlMethods() {
        // a new user: the plans are the back end's shipped content (stubs/server/server/content.json)
        val plan = open(BloodGlucoseTestingPlanActivity::class.java)
        // takeIf requires at least two plans so that index 1 below exists.
        val plans = await { plan.viewModel.getPlans().value?.takeIf { it.size > 1 } }
        plan.dataBinding.cgvCategory.getChildAt(1).performClick()
        // The label list shows one label for each control method of the second plan.
        assertEquals(plans[1].controlMethodList.size, plan.dataBinding.lvCategory.labels.size)
        shown(plan, plans[1].controlMethodList.last().controlMethod)
    }

    @Test
    fun glucoseTrendOpensWithoutRequests() {
        val before = server.requests().count { "glucose" in it }
        open(BloodGlucoseTrendActivity::class.java)
        // The request count for glucose paths is the same before and after the trend page opens.
        assertEquals(before, server.requests().count { "glucose" in it })
    }

    @Test
    fun heartRateDayViewOpensAndAddsAValue() {
        post("indicator/user/heart-rate/data/add", mapOf("recordTime" to "$today 09:00:00", "heartRate" to 66))
        val view = open(HeartRateActivity::class.java, bundleOf("DEVICE_PRE_DATE" to today))
        assertEquals(66, await { view.viewModel.response.value?.dataList?.firstOrNull() }.heartRate)
        // The single reading of 66 is the day's highest.
        shown(view, "66次/分\n最高心率")
        // the add dialog stores the rate typed with the time it shows, and the day view draws it
        view.tapRightMenu()
        dialogView<android.widget.EditText>(view, R.id.et_rate).setText("88")
        // The time is read from the dialog's picker before confirming. The server stores it with
        // ":00" seconds appended.
        val time = dialogView<com.gartaria.live.view.DateTimePickView>(view, R.id.dtpv_date).getCurrentDateTime()
        dialogView<View>(view, R.id.tv_submit).performClick()
        await { list("indicator/user/heart-rate/data/record/list").any { it.asJsonObject["heartRate"].asInt == 88 && it.asJsonObject["recordTime"].asString == "$time:00" } }
        // 88 is above 66, so it becomes the day's highest after the dialog saves it.
        shown(view, "88次/分\n最高心率")
        val add = open(HearRateAddActivity::class.java)
        add.dataBinding.etRate.setText("82")
        add.tapRightMenu()
        // The standalone add page saves through its right-hand menu too.
        await { list("indicator/user/heart-rate/data/record/list").any { it.asJsonObject["heartRate"].asInt == 82 } }
    }

    @Test
    fun bloodOxygenDialogConfirmedEmptyWaitsForAValue() {
        val view = open(SaO2Activity::class.java, bundleOf("DEVICE_PRE_DATE" to today))
        view.tapRightMenu()
        // confirmed before a value is typed: nothing is stored and the dialog stays for the value
        dialogView<View>(view, R.id.tv_submit).performClick()
        // Idling runs whatever the click posted before the dialog and the server are checked.
        idle()
        assertTrue(dialogView<View>(view, R.id.et_rate).isShown)
        assertEquals(0, list("indicator/user/blood-oxygen/data/record/list").size())
    }

    @Test
    fun heartRateAnalysisLoadsTheRecordById() {
        post("indicator/user/heart-rate/data/add", mapOf("recordTime" to "$today 10:00:00", "heartRate" to 80))
        val id = list("indicator/user/heart-rate/data/record/list")[0].asJsonObject["id"].asString
        val analysis = open(HeartRateAnalysisActivity::class.java, bundleOf("INTENT_TARGET_ID" to id))
        assertEquals(80, await { analysis.viewModel.record.value }.heartRate)
        val title = (analysis.dataBinding.root as ViewGroup).getChildAt(0) as TextView
        // 80 lies within 60 to 100, so the title gives the normal verdict.
        await { title.text.toString().takeIf { it == "心率正常：60~100次/分" } }
    }

    @Test
    fun analysisPagesOpenFromTheirDayViewsWithTheStoredVerdict() {
        addPressure(150)
        // the day's readings average 7.6000000000000005 in binary; the last, after dinner (time_of_point 7), judged against the after-meal range
        for ((time, glucose) in listOf("07:00" to 7.2, "12:00" to 7.4)) post("indicator/user/blood-glucose/data/add", mapOf("recordTime" to "$today $time:00", "glucose" to glucose, "type" to 1))
        // Average: (7.2 + 7.4 + 8.2) / 3 = 22.8 / 3, drawn as 7.6.
        post("indicator/user/blood-glucose/data/add", mapOf("recordTime" to "$today 19:00:00", "glucose" to 8.2, "type" to 7))
        // 52 is under 60, so the heart-rate title below gives the low verdict.
        post("indicator/user/heart-rate/data/add", mapOf("recordTime" to "$today 10:00:00", "heartRate" to 52))
        /** The analysis page the title of the view page's [card] opens. */
        fun <A : BaseActivity<*, *>> analysisOf(card: InfoCard, cls: Class<A>): A =
            card.binding.clTitle.performClick().let { open(cls, started(cls).extras!!) }
        val pressure = open(BloodPressureActivity::class.java, bundleOf("DEVICE_PRE_DATE" to today))
        await { pressure.viewModel.latestLive.value }
        val pressureTitle = analysisOf(pressure.dataBinding.bloodPressureAnalysis, BloodPressureAnalysisActivity::class.java).dataBinding.tvTitle
        // A systolic reading of 150 gives the high verdict.
        await { pressureTitle.text.toString().takeIf { it == "血压偏高" } }
        val glucose = open(BloodGlucoseActivity::class.java, bundleOf("DEVICE_PRE_DATE" to today))
        await { glucose.viewModel.getLatestRecord().value }
        shown(glucose, "7.6") // the day's average, one decimal as the readings
        val glucoseTitle = analysisOf(glucose.dataBinding.icDayAnalysis, BloodGlucoseAnalysisActivity::class.java).dataBinding.tvTitle
        await { glucoseTitle.text.toString().takeIf { it == "血糖偏高 (3.9~7.8mmol/L)" } }
        val rate = open(HeartRateActivity::class.java, bundleOf("DEVICE_PRE_DATE" to today))
        await { rate.viewModel.response.value }
        // Depth-first search of the view tree for the first InfoCard, because the heart-rate
        // page's card has no binding field here.
        fun View.card(): InfoCard? = this as? InfoCard ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.card() }
        val rateTitle = (analysisOf(rate.window.decorView.card()!!, HeartRateAnalysisActivity::class.java).dataBinding.root as ViewGroup).getChildAt(0) as TextView
        await { rateTitle.text.toString().takeIf { it == "心率偏低：60~100次/分" } }
    }

    @Test
    fun weightAnalysisShowsItsTitle() {
        val analysis = open(WeightAnalysisActivity::class.java)
        assertEquals("体重详情", analysis.rootBinding.tvTitle.text.toString())
    }

    @Test
    fun weekAndMonthTabsAskForTheirOwnRange() {
        // with(MONDAY) gives the Monday of the current ISO week, six days back when today is
        // Sunday.
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        val first = LocalDate.now().withDayOfMonth(1)
        for ((cls, kind) in listOf(BloodPressureActivity::class.java to "blood-pressure", BloodGlucoseActivity::class.java to "blood-glucose",
                HeartRateActivity::class.java to "heart-rate", SaO2Activity::class.java to "blood-oxygen", WeightActivity::class.java to "weight",
                StepActivity::class.java to "steps")) {
            val screen = open(cls, bundleOf("DEVICE_PRE_DATE" to today))
            // Depth-first search for the page's TimeCateGoryView, so every screen in the loop is
            // handled the same way.
            fun View.tabs(): TimeCateGoryView? = this as? TimeCateGoryView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.tabs() }
            val tabs = screen.window.decorView.tabs()!!
            // Tab 1 is the week and tab 2 the month. Each must ask for its range starting at that
            // Monday or at the first of the month.
            for ((tab, range) in listOf(1 to "weekly?", 2 to "monthly?")) {
                tabs.getChildAt(tab).performClick()
                await { server.requests().lastOrNull { "$kind/data/$range" in it && "startDate=${if (tab == 1) monday else first}" in it } }
            }
        }
    }

    @Test
    fun weightAddedShowsInTheDayViewAndTheRecordsScreen() {
        // Height 175 is stored so that the records row can compute a BMI.
        post("user/modify/health/info", mapOf("height" to 175))
        val view = open(WeightActivity::class.java, bundleOf("DEVICE_PRE_DATE" to today))
        // the add dialog's ruler starts at 60 kg
        view.showAddWeightDialog()
        dialogView<View>(view, R.id.tv_submit).performClick()
        await { list("indicator/user/weight/data/record/list").size() == 1 }
        // A fresh day page shows the stored 60 kg.
        shown(open(WeightActivity::class.java, bundleOf("DEVICE_PRE_DATE" to today)), "60.0公斤")
        view.tapRightMenu()
        val records = open(WeightRecordActivity::class.java, started(WeightRecordActivity::class.java).extras ?: android.os.Bundle())
        await { records.dataBinding.rvMain.childCount == 1 }
        // the row draws the BMI of the user's height and its verdict
        layOut(records)
        // 60 / (1.75 × 1.75) = 19.59, drawn with one decimal as 19.6.
        textOver(records, "BMI 19.6")
        textOver(records, app.getString(R.string.normal))
    }

    @Test
    fun bloodOxygenAddedShowsInTheDayViewAndItsAnalysis() {
        val add = open(SaO2AddActivity::class.java)
        add.dataBinding.etRate.setText("97")
        add.tapRightMenu()
        await { list("indicator/user/blood-oxygen/data/record/list").size() == 1 }
        val view = open(SaO2Activity::class.java, bundleOf("DEVICE_PRE_DATE" to today))
        // takeIf waits for a positive reading, here the 97 saved above.
        assertEquals(97, await { view.viewModel.dataEntity.value?.bloodOxygen?.takeIf { it > 0 } })
        // the day card's title opens the record's analysis
        view.dataBinding.infoCardDay.binding.clTitle.performClick()
        // The detail page is opened with the extras of the intent started by the click on the day
        // card's title.
        val detail = open(Sao2AnalysisDetailActivity::class.java, started(Sao2AnalysisDetailActivity::class.java).extras!!)
        shown(detail, "血氧正常 97%")
    }
}
