/*
 * Checks the care features against the shared test back end: steps, sleep and its music, diet,
 * medication, exercise, courses and Huawei Health. Each test extends RecordsJobs, which signs in a
 * fresh account before the test and signs it out after. Data is seeded with post or
 * server.publish, and screens are built with open. await polls until the app's state or the
 * server's request log shows the expected result. When the app starts another activity,
 * Robolectric only records the intent. started picks up that intent, and the test opens the target
 * itself with the intent's extras, so flows that cross screens are chained by hand.
 */
package com.gartaria.live.ui.view.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ComponentName
import android.content.Intent
import com.gartaria.live.devscreens.tapShown
import com.gartaria.live.service.MusicPlayerService
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.gartaria.live.view.dialog.TransparentDialogActivity
import com.gartaria.live.view.dialog.xdialog.XMotionActionDialog
import android.widget.TextView
import com.gartaria.live.databinding.ViewHomepageTaskBinding
import com.whoyx.health.app.device.R
import androidx.core.os.bundleOf
import app.diet.HealthKitScopes
import com.gartaria.live.bean.entity.AnalysisEntity
import com.gartaria.live.bean.entity.diet.DietAddRequest
import com.gartaria.live.bean.entity.homepage.CourseEntity
import com.gartaria.live.bean.entity.diet.DietSubCategoryEntity
import com.gartaria.live.bean.entity.medication.MedicationNotifyEntity
import com.gartaria.live.bean.entity.medication.MedicationTakeEntity
import com.gartaria.live.ui.view.HomePageFragment
import com.gartaria.live.ui.view.HuaweiAuthWebViewActivity
import com.gartaria.live.ui.view.MainActivity
import com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity
import com.gartaria.live.ui.view.home.course.CourseRecordActivity
import com.gartaria.live.ui.view.home.diet.DietActivity
import com.gartaria.live.ui.view.home.diet.DietRecordFragment
import com.gartaria.live.ui.view.home.medication.MedicationManagerActivity
import com.gartaria.live.ui.view.home.medication.MedicationManagerAddNameActivity
import com.gartaria.live.ui.view.home.medication.MedicationManagerNotifySettingActivity
import com.gartaria.live.ui.view.home.medication.MedicationRecordActivity
import com.gartaria.live.ui.view.home.medication.MedicationRecordForDayFragment
import com.gartaria.live.ui.view.home.motion.MotionActivity
import com.gartaria.live.ui.view.home.motion.MotionDetailActivity
import com.gartaria.live.ui.view.home.motion.MotionRecordActivity
import com.gartaria.live.ui.view.home.sleep.DiseasePropensityAnalysisActivity
import com.gartaria.live.ui.view.home.sleep.MusicListActivity
import com.gartaria.live.ui.view.home.sleep.MusicPlayerActivity
import com.gartaria.live.ui.view.home.sleep.SleepActivity
import com.gartaria.live.ui.view.home.sleep.SleepAnalysisActivity
import com.gartaria.live.ui.view.home.sleep.SleepDataAddActivity
import com.gartaria.live.ui.view.home.step.PhoneStepCounter
import com.gartaria.live.ui.view.home.step.StepActivity
import com.gartaria.live.ui.view.question.QuestionActivity
import com.gartaria.live.utils.HealthAuthHandler
import com.huawei.hms.hihealth.HuaweiHiHealth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor

/** Steps, sleep, diet, medication, exercise, courses and Huawei Health, each from its screen. */
@RunWith(RobolectricTestRunner::class)
class CareJobsTest : RecordsJobs() {

    @Test
    fun phoneStepsAreSyncedAfterThePause() {
        // The step counter is only used with the activity-recognition permission granted and a
        // step-counter sensor registered, so getDefaultSensor below finds one.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        PhoneStepCounter.start(app)
        // Two cumulative counter readings, 1000 and then 1120, are sent to every registered
        // listener.
        for (count in listOf(1000f, 1120f)) {
            val event = org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(floatArrayOf(count)).build()
            shadowOf(sensors).sendSensorEventToListeners(event)
        }
        // await idles the main looper and retries every 20 ms, up to 400 times, until a POST to
        // the sync path appears in the server's log. It throws AssertionError if none appears.
        await { server.requests().lastOrNull { it.startsWith("POST indicator/user/steps/data/sync") } }
        // The counter was started on PhoneStepCounter itself, not on an instance. Stopping it here
        // keeps its listener out of later tests.
        PhoneStepCounter.stopListening()
    }

    @Test
    fun diseaseAnalysisAsksForTheDaySummary() {
        // Two ECG records at 02:00 and 03:00 on 2024-05-02, each with the same single tendency
        // entry. The first screen asks for the day before, which has no records.
        for (hour in listOf("02", "03")) post("indicator/user/ecg/save/v3", mapOf("startTime" to "2024-05-02 $hour:00:00", "endTime" to "2024-05-02 $hour:30:00",
            "diseaseTendencyAnalysis" to listOf(mapOf("name" to "房颤", "status" to "1"))))
        // DATA holds a full timestamp here, yet the summary request awaited next carries only its
        // date, 2024-05-01.
        val screen = open(DiseasePropensityAnalysisActivity::class.java,
            bundleOf("DATA" to "2024-05-01 10:00:00", "FAMILY_USER_ID" to "", "IS_SLEAP" to true))
        await { server.requests().lastOrNull { "ecg/24h-param/summary?recordDate=2024-05-01" in it } }
        // no ECG that day: the answer comes back without findings, so the list gives way to its empty view
        await { screen.viewModel.deviceEcgAnalysisEntity.value }
        assertEquals(View.GONE, screen.dataBinding.recyclerView.visibility)
        com.gartaria.live.devscreens.textOver(screen, app.getString(R.string.no_data))
        // the next night's two ECGs suspecting AF: listed with their count
        val night = open(DiseasePropensityAnalysisActivity::class.java, bundleOf("DATA" to "2024-05-02", "FAMILY_USER_ID" to "", "IS_SLEAP" to true))
        // Both records carry the same finding, so they collapse into one row. The row's count,
        // checked two lines down, is 2.
        await { night.dataBinding.recyclerView.childCount.takeIf { it == 1 } }
        com.gartaria.live.devscreens.textOver(night, app.getString(R.string.atrial_fibrillation_fc))
        com.gartaria.live.devscreens.textOver(night, "2" + app.getString(R.string.num))
    }

    /**
     * Publishes one category with a single sub-category. Its values match the
     * DietSubCategoryEntity built in the diet tests.
     */
    private fun rice() = server.publish("food-category", "category" to 1, "categoryName" to "主食", "subCategoryList" to listOf(mapOf("category" to 1,
        "categoryName" to "米饭", "defaultValue" to 100, "unit" to "g", "unitType" to 1, "kcal" to 116, "quantity" to 2, "subCategory" to 3)))

    @Test
    fun dietMealSubmittedIsStoredAndTheDayReloads() {
        rice()
        val diet = open(DietActivity::class.java)
        diet.recordDate = today
        // The add dialog is opened only to create the adapter. The meal is then submitted by
        // calling okCallback directly, without using the dialog's views.
        diet.showAddDialog(0)
        val food = DietSubCategoryEntity(1, "米饭", 100f, "g", 1, 116f, 2f, 3)
        // The 232 is the entity's 116 kcal times its quantity of 2.
        diet.adapter!!.okCallback!!.invoke(DietAddRequest(1, arrayListOf(food), 232))
        // This lambda returns a Boolean. await treats false like null and keeps polling until the
        // day's analysis holds exactly one entry.
        await { diet.viewModel.analysisResponseLiveData.value?.dataList?.size == 1 }
        // the record tab draws the meal's food by name
        diet.navigateToTab(2)
        // The record fragment sits in a child fragment manager of one of the activity's fragments.
        // singleOrNull returns null until exactly one exists, so await keeps retrying.
        val records = await { diet.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DietRecordFragment>().singleOrNull() }
        // The as? cast yields null until the first item and its group have been laid out, which
        // makes await retry instead of failing.
        val row = await { records.dataBinding.rvMain.getChildAt(0)?.findViewById<ViewGroup>(R.id.ll_group)?.getChildAt(0) as? ViewGroup }
        assertEquals("米饭", (row.getChildAt(0) as TextView).text.toString())
    }

    /** Today's diet page with rice on offer and its add-meal dialog open. */
    private fun addMealDialog(): DietActivity {
        rice()
        // The category list is awaited before the dialog opens, so the dialog has rice to offer.
        return open(DietActivity::class.java).apply {
            recordDate = today
            await { viewModel.categoryListLiveData.value }
            showAddDialog(0)
        }
    }

    @Test
    fun mealPickedInTheAddDialogIsStoredWithItsRemark() {
        val diet = addMealDialog()
        val add = diet.adapter!!.dataBinding
        // Tapping the remark starts TransparentDialogActivity. Robolectric only records that
        // start, so the test opens the activity itself with the same extras.
        add.tvRemark.performClick()
        val asked = started(TransparentDialogActivity::class.java)
        val remark = open(TransparentDialogActivity::class.java, asked.extras ?: bundleOf())
        dialogView<EditText>(remark, com.kongzue.dialogx.R.id.txt_input).setText("少油")
        dialogView<View>(remark, com.kongzue.dialogx.R.id.btn_selectPositive).performClick()
        // Delivers the remark activity's result code and intent to the diet page, matched to the
        // intent that asked for it, as if the remark screen had returned.
        shadowOf(diet).receiveResult(asked, shadowOf(remark).resultCode, shadowOf(remark).resultIntent)
        add.btnAddList.performClick()
        add.btnDietSubmit.performClick()
        // Passes once the JSON of the first stored record contains the typed remark.
        await { list("indicator/user/diet/data/record/list").firstOrNull()?.toString()?.contains("\"remark\":\"少油\"") }
    }

    @Test
    fun mealWhosePictureCannotBeUploadedIsNotSentWithoutIt() {
        val diet = addMealDialog()
        // gone.jpg is never written, so its file does not exist. meal.jpg gets 16 bytes, so only
        // one of the two pictures can be read.
        diet.adapter!!.addImage(android.net.Uri.fromFile(java.io.File(app.cacheDir, "gone.jpg")))
        diet.adapter!!.addImage(android.net.Uri.fromFile(java.io.File(app.cacheDir, "meal.jpg").apply { writeBytes(ByteArray(16)) }))
        // Pending bindings are run so the add view reflects the two added images before its
        // buttons are clicked.
        val add = diet.adapter!!.dataBinding.apply { executePendingBindings() }
        add.btnAddList.performClick()
        add.btnDietSubmit.performClick()
        // The server's list is counted only after the submit button reports enabled, and it must
        // hold no record.
        await { add.btnDietSubmit.isEnabled }
        assertEquals(0, list("indicator/user/diet/data/record/list").size())
    }

    @Test
    fun mealWithAPictureIsStoredWithIt() {
        val diet = addMealDialog()
        // A single readable 16-byte picture. The test then waits for the stored record's JSON to
        // contain feedback/.
        diet.adapter!!.addImage(android.net.Uri.fromFile(java.io.File(app.cacheDir, "meal.jpg").apply { writeBytes(ByteArray(16)) }))
        val add = diet.adapter!!.dataBinding.apply { executePendingBindings() }
        add.btnAddList.performClick()
        add.btnDietSubmit.performClick()
        await { list("indicator/user/diet/data/record/list").firstOrNull()?.toString()?.contains("feedback/") }
    }

    /**
     * One dose of 1 unit at 08:00, on every day of the cycle from 1 to 7.
     */
    private fun remind(name: String) = MedicationNotifyEntity(name, null,
        mutableListOf(MedicationTakeEntity("08:00", 1f, "粒"))).apply { medicationCycle = listOf(1, 2, 3, 4, 5, 6, 7) }

    @Test
    fun medicationDoseRowsReadTimeQuantityAndDeleteInARow() {
        // A second dose at 20:00 is appended, so the page builds two dose rows.
        val page = open(MedicationManagerNotifySettingActivity::class.java, bundleOf("INTENT_MEDICATION" to remind("A").apply {
            dosageList!!.add(MedicationTakeEntity("20:00", 2f, "粒")) }))
        com.gartaria.live.devscreens.layOut(page)
        val rows = (0 until 2).map { page.dataBinding.llTimeQuantity.getChildAt(it) }
        val times = rows.map { it.findViewById<android.widget.TextView>(R.id.tv_time) }
        assertEquals(listOf("08:00", "20:00"), times.map { "${it.text}" })
        // The quantity and remove views of each row share the time view's top edge, so all three
        // sit on one line.
        rows.forEach { row -> assertTrue(listOf(R.id.tv_quantity, R.id.tv_remove).all { row.findViewById<View>(it).top == row.findViewById<View>(R.id.tv_time).top }) }
        // The second row starts at or below the first row's bottom, so the rows do not overlap.
        assertTrue(rows[1].top >= rows[0].bottom)
    }

    @Test
    fun medicationNameMustBeNew() {
        val add = open(MedicationManagerAddNameActivity::class.java,
            bundleOf("INTENT_MEDICATION_DATA" to arrayListOf(remind("A"))))
        add.viewModel.title.value = "A"
        add.createMedication()
        assertNull(shadowOf(app).nextStartedActivity)
        add.viewModel.title.value = "B"
        // With a new name, the add button opens the notify-setting page, carrying a
        // MedicationNotifyEntity named B.
        tapShown(add, app.getString(R.string.add))
        assertEquals("B", started(MedicationManagerNotifySettingActivity::class.java)
            .getParcelableExtra<MedicationNotifyEntity>("INTENT_MEDICATION")!!.drugName)
    }

    @Test
    fun exerciseRecordedShowsTodayAndInTheHistory() {
        val detail = open(MotionDetailActivity::class.java)
        // the exercise is picked from the action list by its name; the duration stays at its 30 minutes
        tapShown(detail, app.getString(R.string.motion_action))
        tapShown(detail, "散步")
        tapShown(detail, app.getString(R.string.save))
        await { detail.isFinishing }
        val motion = open(MotionActivity::class.java)
        // await returns the first exercise on record, whose duration must still be the default 30
        // minutes.
        assertEquals(30, await { motion.viewModel.motionList.value?.firstOrNull() }.duration)
        // half an hour's walk burns 2.0 MET x 60 kg x 0.5 h
        assertTrue(motion.dataBinding.tvMotionSummary.text.endsWith("消耗60大卡"))
        motion.openRecord()
        // The history page is opened with the extras of the intent that openRecord started.
        val history = open(MotionRecordActivity::class.java, started(MotionRecordActivity::class.java).extras ?: bundleOf())
        await { history.dataBinding.rvMain.childCount == 1 }
        // the day's group draws its exercise's row
        com.gartaria.live.devscreens.layOut(history)
        com.gartaria.live.devscreens.textOver(history, "散步")
        // the row opens the exercise it shows
        tapShown(history, "散步")
        // started waits for and consumes the intent of the detail page that the row tap launched.
        started(MotionDetailActivity::class.java)
    }

    @Test
    fun exerciseActionDialogRowsShowTheirNames() {
        val detail = open(MotionDetailActivity::class.java)
        var picked: String? = null
        // Only the first callback is used: it receives the name of the picked row.
        XMotionActionDialog(detail, R.layout.view_motion_action_picker_view).show({ _, name -> picked = name }, {})
        tapShown(detail, "散步")
        assertEquals("散步", picked)
    }

    @Test
    fun newExerciseRecordLetsItsDateBePicked() {
        val detail = open(MotionDetailActivity::class.java)
        // Runs pending bindings so that any click listeners set through data binding are attached
        // before they are checked.
        detail.dataBinding.executePendingBindings()
        assertTrue(detail.dataBinding.dtpvDate.dateTextView.hasOnClickListeners())
        assertTrue(detail.dataBinding.dtpvDate.timeTextView.hasOnClickListeners())
    }

    @Test
    fun courseRecordsShowOneSectionPerDay() {
        // One day with two courses, one unlocked and one locked. The locked course's title is
        // checked further down.
        val courses = listOf(mapOf("title" to "Intro", "locked" to CourseEntity.STATUS_UNLOCK), mapOf("title" to "Next", "locked" to CourseEntity.STATUS_LOCK))
        server.publish("course-record", "courseCount" to 2, "startDate" to today, "endDate" to today,
            "dataList" to listOf(mapOf("recordDate" to today, "courseList" to courses)))
        val screen = open(CourseRecordActivity::class.java)
        val days = await { screen.viewModel.getCourseRecordsLiveData().value?.takeIf { it.isNotEmpty() } }
        // llCourseRoot gets one child per day in the record, here exactly one.
        assertEquals(days.size, screen.dataBinding.llCourseRoot.childCount)
        // the day's section draws its courses
        com.gartaria.live.devscreens.layOut(screen)
        com.gartaria.live.devscreens.textOver(screen, "Next")
    }

    @Test
    fun huaweiAuthListsScopesAndOpensTheAuthorisationPage() {
        val auth = open(HuaweiAuthActivity::class.java)
        // Waits until the adapter lists one row for every scope that HealthKitScopes returns.
        await { auth.dataBinding.rvMain.adapter!!.itemCount == HealthKitScopes.getScopes().size }
        com.gartaria.live.devscreens.textOver(auth, app.getString(R.string.sleep))
        // A freshly signed-in account starts with authorizedLive set to false.
        assertEquals(false, auth.viewModel.authorizedLive.value)
        tapShown(auth, app.getString(R.string.start_auth))
        started(HuaweiAuthWebViewActivity::class.java)
    }

    @Test
    fun huaweiHealthAuthResultIsHandledWithoutASignedInId() {
        val activity = open(SleepDataAddActivity::class.java)
        var done = 0
        // Request code 1002 with RESULT_OK, once with an empty intent and a settings controller
        // from a null sign-in.
        HealthAuthHandler.handleAuthResult(1002, Activity.RESULT_OK, Intent(),
            HuaweiHiHealth.getSettingController(activity, null)) { done++ }
        // Again with no intent and no controller. Each call must still invoke the callback, so
        // done reaches 2.
        HealthAuthHandler.handleAuthResult(1002, Activity.RESULT_OK, null, null) { done++ }
        assertEquals(2, done)
    }

    @Test
    fun sleepAddedShowsInTheDayReportAndTomorrowIsRefused() {
        val sleep = open(SleepActivity::class.java)
        var saved = false
        // The record runs from 00:30 to 07:00. The callback flips saved, and await keeps polling
        // while saved is false.
        sleep.viewModel.addRecord("$today 00:30:00", "$today 07:00:00") { saved = true }
        await { saved }
        // a nap after 12:00 is listed but outside the night the total counts
        post("indicator/user/sleeping/data/add", mapOf("startTime" to "$today 13:00:00", "endTime" to "$today 14:00:00"))
        val day = open(SleepActivity::class.java)
        await { day.dataBinding.rvSleepRecords.childCount == 2 }
        com.gartaria.live.devscreens.layOut(day)
        // Only the 00:30 to 07:00 record counts toward the total: 6 hours 30 minutes. takeIf makes
        // await wait until the card has text.
        assertEquals("6小时30分钟", await { day.dataBinding.cardTotalSleep.tvValue.text.toString().takeIf { it.isNotEmpty() } })
        // Counts the requests whose path mentions sleep. The same count after nextDay shows that
        // moving to tomorrow sends no request.
        val asked = server.requests().count { "sleep" in it }
        day.nextDay()
        assertEquals(asked, server.requests().count { "sleep" in it })
    }

    @Test
    fun aDayWhoseRecordsFailToLoadShowsNoneOfTheDayBefore() {
        post("indicator/user/sleeping/data/add", mapOf("startTime" to "$today 00:30:00", "endTime" to "$today 07:00:00"))
        val day = open(SleepActivity::class.java)
        await { day.dataBinding.rvSleepRecords.childCount == 1 }
        // Clearing the active network makes the app see itself offline, so loading the previous
        // day fails.
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        day.previousDay()
        // The list must drop today's row even though the failed load brought no data.
        await { day.dataBinding.rvSleepRecords.adapter!!.itemCount == 0 }
    }

    @Test
    fun sleepMusicListsTracksAndOpensThePlayer() {
        // the phone's system binds the player service for the list screen
        val player = Robolectric.buildService(MusicPlayerService::class.java).create().get()
        // bindService calls for the player component are answered with the binder of the service
        // instance built above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayerService::class.java), player.onBind(Intent()))
        // the list draws the operator's tracks (content.json); a row opens the player with its file, which the server serves
        val music = open(MusicListActivity::class.java)
        tapShown(music, "雨声")
        val track = started(MusicPlayerActivity::class.java).getParcelableExtra<com.gartaria.live.bean.entity.sleep.MusicEntity>(MusicPlayerActivity.INTENT_MUSIC_ENTITY)!!
        // Downloads the track's file and compares its first four bytes with the RIFF header.
        assertEquals("RIFF", String(java.net.URL(track.url).readBytes().copyOf(4)))
        // back from the player, the list binds the service again and keeps one binding
        com.gartaria.live.devscreens.opened.last().pause().resume()
        // After the second bind, exactly one service connection remains.
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
    }

    @Test
    fun stepsOfTheDayAndANewTarget() {
        // The target of 6000 and today's 4200 steps are stored before the page opens.
        post("indicator/user/steps/data/target/modify", mapOf("targetSteps" to 6000))
        post("indicator/user/steps/data/add", mapOf("recordDate" to today, "steps" to 4200))
        val steps = open(StepActivity::class.java)
        // takeIf makes await wait until a positive step count arrives.
        assertEquals(4200, await { steps.viewModel.stepEntityLive.value?.steps?.takeIf { it > 0 } })
        // a new user's target: the back end's default, in the target row
        com.gartaria.live.devscreens.layOut(steps)
        assertTrue(com.gartaria.live.devscreens.textOver(steps, "目标6000步").isShown)
        // the target row opens the steps wheel (1000 to 20000); 4000 is picked
        com.gartaria.live.devscreens.tapShown(steps, app.getString(R.string.target_steps))
        // The wheel lives in a dialog drawn into the activity's window, so dialogView finds it by
        // id on the decor view.
        val wheel = dialogView<com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout>(steps, R.id.dp_birth).wheelView
        // Index 3 is checked to be 4000 before it is selected, so a different wheel range fails
        // here instead of storing another target.
        assertEquals(4000, (wheel.data[3] as Number).toInt())
        wheel.setDefaultPosition(3)
        dialogView<View>(steps, R.id.tv_submit).performClick()
        await { steps.viewModel.stepEntityLive.value?.targetSteps == 4000 }
        // the day page draws the target, the day reaching it and what the steps burned
        com.gartaria.live.devscreens.layOut(steps)
        // 4200 steps reach the new target of 4000, which they did not reach under 6000, so the
        // page shows one day at target.
        for (text in listOf("目标4000步", "累计达标\n1天", "消耗168千卡")) com.gartaria.live.devscreens.textOver(steps, text)
    }

    @Test
    fun sleepAnalysisShowsTheGivenAnalysisAndTheFormOpens() {
        val analysis = AnalysisEntity().apply { analysisResult = "ok" }
        val screen = open(SleepAnalysisActivity::class.java, bundleOf("INTENT_ANALYSIS" to analysis))
        // The analysis passed through the intent extra reaches the view model unchanged.
        assertEquals("ok", screen.viewModel.analysisData.value!!.analysisResult)
        assertEquals(app.getString(R.string.sleep), open(SleepDataAddActivity::class.java).rootBinding.tvTitle.text.toString())
    }

    @Test
    fun medicationReminderAddedIsListedAndDeleted() {
        // INTENT_IS_UPDATE set to false makes save store a new reminder instead of editing one.
        val edit = open(MedicationManagerNotifySettingActivity::class.java,
            bundleOf("INTENT_MEDICATION" to remind("A"), "INTENT_IS_UPDATE" to false))
        edit.save()
        await { edit.isFinishing }
        val manage = open(MedicationManagerActivity::class.java)
        val item = await { manage.viewModel.notifyList.value?.firstOrNull() }
        assertEquals("A", item.drugName)
        // Besides the view model's list, the recycler must have drawn exactly one row.
        assertEquals(1, await { manage.dataBinding.rvMedicationNotify.childCount.takeIf { it > 0 } })
        com.gartaria.live.devscreens.layOut(manage)
        com.gartaria.live.devscreens.textOver(manage, "A")
        // Deletes through the view model and waits until the reloaded list is empty.
        manage.viewModel.deleteNotify(item)
        await { manage.viewModel.notifyList.value?.isEmpty() }
    }

    @Test
    fun medicationDoseMarkedTakenReachesTheServer() {
        // The reminder is stored directly on the server, so the manager page loads it as today's
        // item.
        post("indicator/user/medication-remind/data/add", remind("C"))
        val manage = open(MedicationManagerActivity::class.java)
        await { manage.viewModel.todayItems.value?.firstOrNull() }
        manage.openRecords()
        // The records page is opened with the extras of the intent that openRecords started.
        val records = open(MedicationRecordActivity::class.java, started(MedicationRecordActivity::class.java).extras ?: bundleOf())
        val day = records.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MedicationRecordForDayFragment>().single()
        // The view holder at position 0 exists only after the adapter binds, so await retries
        // until its status view can be found.
        val status = await { day.dataBinding.rvMain.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_status) }
        status.performClick()
        await { status.text.toString() == "已服用" }
        // The server's record of today's medication shows takeStatus 1 for the dose marked as
        // taken.
        assertEquals(1, get("indicator/user/medication-used/data/today")["data"].asJsonArray[0].asJsonObject["takeStatus"].asInt)
    }

    @Test
    fun dietAndExerciseOfTheTaskCardWaitForTheHealthService() {
        // not made visible: the home tab's live ECG trace would ask for frames for good
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume()
        // The finally block destroys the main activity even when an await times out, because
        // signOut's closeAll does not reach it.
        try {
            val home = await { main.get().supportFragmentManager.fragments.filterIsInstance<HomePageFragment>().singleOrNull() }
            // the home tab's task card (view_homepage_task), the home tab its handler
            val card = ViewHomepageTaskBinding.inflate(main.get().layoutInflater).apply { handler = home; executePendingBindings() }
            val (diet, exercise) = (card.root as ViewGroup).let { it.getChildAt(0) to it.getChildAt(2) }
            // Clicks wait for the first health-service answer. Until a service is active, both
            // entries open the questionnaire.
            await { home.viewModel.healthServiceResp.value }
            diet.performClick(); started(QuestionActivity::class.java)
            exercise.performClick(); started(QuestionActivity::class.java)
            // the user's doctor starts a health service for them; back on the home tab
            server.publish("health-service", "unionId" to unionId, "serviceStatus" to 1, "serviceDays" to 1, "totalServiceDays" to 30)
            // Pausing and resuming the activity makes the home tab load the health service again.
            main.pause().resume()
            await { home.viewModel.healthServiceResp.value?.serviceStatus == 1 }
            // With serviceStatus 1, the same entries open the diet and exercise screens instead.
            diet.performClick(); started(DietActivity::class.java)
            exercise.performClick(); started(MotionActivity::class.java)
        } finally { main.pause().stop().destroy() }
    }
}
