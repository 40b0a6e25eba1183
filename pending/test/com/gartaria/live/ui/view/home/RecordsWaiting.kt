// Held back from VitalsJobsTest / CareJobsTest until their screens' bindings are mapped (mapper part); move each test back into its class then.
package com.gartaria.live.ui.view.home
class RecordsWaiting {

    @Test
    fun glucoseWeekAndMonthTabsAskForTheirOwnRange() {
        val view = open(BloodGlucoseActivity::class.java)
        view.viewModel.setChartRequest(1, "2024-04-29", "2024-05-05")
        await { server.requests().lastOrNull { "blood-glucose/data/weekly?startDate=2024-04-29" in it } }
        view.viewModel.setChartRequest(2, "2024-05-01", "2024-05-31")
        await { server.requests().lastOrNull { "blood-glucose/data/monthly?startDate=2024-05-01" in it } }
    }

    @Test
    fun weightAddedShowsInTheDayViewAndTheRecordsScreen() {
        val view = open(WeightActivity::class.java, bundleOf("DEVICE_PRE_DATE" to today))
        view.viewModel.saveWeight(today, "70.5") {}
        await { list("indicator/user/weight/data/record/list").size() == 1 }
        view.tapRightMenu()
        val records = open(WeightRecordActivity::class.java, started(WeightRecordActivity::class.java).extras ?: android.os.Bundle())
        await { records.dataBinding.rvMain.adapter!!.itemCount == 1 }
    }

    @Test
    fun bloodOxygenAddedShowsInTheDayViewAndItsAnalysis() {
        val add = open(SaO2AddActivity::class.java)
        add.dataBinding.etRate.setText("97")
        add.tapRightMenu()
        await { list("indicator/user/blood-oxygen/data/record/list").size() == 1 }
        val view = open(SaO2Activity::class.java, bundleOf("DEVICE_PRE_DATE" to today))
        assertEquals(97, await { view.viewModel.dataEntity.value?.bloodOxygen?.takeIf { it > 0 } })
        Sao2AnalysisDetailActivity.start(view, SaO2Entity("$today 08:00:00", 96), null)
        val detail = open(Sao2AnalysisDetailActivity::class.java, started(Sao2AnalysisDetailActivity::class.java).extras!!)
        assertTrue((detail.dataBinding.tvTitle as TextView).text.endsWith("96%"))
    }

    @Test
    fun sleepMusicListsTracksAndOpensThePlayer() {
        server.publish("music", "uuid" to "m1", "name" to "Rain", "duration" to 600, "coverUrl" to "", "iconUrl" to "",
            "backgroundImageUrl" to "", "url" to "${server.baseUrl}/rain.mp3")
        val music = open(MusicListActivity::class.java)
        await { music.dataBinding.rvMain.adapter!!.itemCount > 0 }
        music.dataBinding.rvMain.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(started(MusicPlayerActivity::class.java).hasExtra(MusicPlayerActivity.INTENT_MUSIC_ENTITY))
    }

    @Test
    fun dietAndExerciseStayBehindThePaidService() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomePageFragment>().single()
        home.viewModel.healthServiceResp.value = Gson().fromJson("{serviceStatus:0}", HomePageHealthResponse::class.java)
        home.toDiet(); home.toMotion()
        started(QuestionActivity::class.java); started(QuestionActivity::class.java)
        home.viewModel.healthServiceResp.value = Gson().fromJson("{serviceStatus:1}", HomePageHealthResponse::class.java)
        home.toDiet()
        started(DietActivity::class.java)
    }


    @Test
    fun stepsOfTheDayAndANewTarget() {
        post("indicator/user/steps/data/add", mapOf("recordDate" to today, "steps" to 4200))
        val steps = open(StepActivity::class.java)
        assertEquals(4200, await { steps.viewModel.stepEntityLive.value?.steps?.takeIf { it > 0 } })
        steps.viewModel.editTargetSteps(9000) { steps.viewModel.fetchSteps(0, today, null) }
        await { steps.viewModel.stepEntityLive.value?.targetSteps == 9000 }
    }

    @Test
    fun sleepAnalysisShowsTheGivenAnalysisAndTheFormOpens() {
        val analysis = AnalysisEntity().apply { analysisResult = "ok" }
        val screen = open(SleepAnalysisActivity::class.java, bundleOf("INTENT_ANALYSIS" to analysis))
        assertEquals("ok", screen.viewModel.analysisData.value!!.analysisResult)
        open(SleepDataAddActivity::class.java)
    }

    @Test
    fun sleepWeekAsksForItsRange() {
        val host = open(SleepDataAddActivity::class.java)
        val page = SleepWeekOrMonthFragment()
        host.supportFragmentManager.beginTransaction().add(page, "week").commitNow()
        page.viewModel.updateChartData(1, "2024-04-29", "2024-05-05")
        await { server.requests().lastOrNull { "sleeping/data/weekly?startDate=2024-04-29" in it } }
    }

    @Test
    fun medicationReminderAddedIsListedAndDeleted() {
        val edit = open(MedicationManagerNotifySettingActivity::class.java,
            bundleOf("INTENT_MEDICATION" to remind("A"), "INTENT_IS_UPDATE" to false))
        edit.save()
        await { edit.isFinishing }
        val manage = open(MedicationManagerActivity::class.java)
        val item = await { manage.viewModel.notifyList.value?.firstOrNull() }
        assertEquals("A", item.drugName)
        manage.viewModel.deleteNotify(item)
        await { manage.viewModel.notifyList.value?.isEmpty() }
    }
}
