// Held back from CareJobsTest until HomePageFragment's binding (FragmentNewhomepage) is mapped (mapper part); move it back into CareJobsTest then.
package com.gartaria.live.ui.view.home
class RecordsWaiting {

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

    // MED-RECORDS: the day list holds the dose (1 item, daily request answered) but its RecyclerView gets no height under
    // activity_basic_table_fragment (CateGoryView above the nav fragment), so no row is laid out to tap
    @Test
    fun medicationDoseMarkedTakenReachesTheServer() {
        post("indicator/user/medication-remind/data/add", remind("C"))
        val records = open(MedicationRecordActivity::class.java)
        val day = records.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MedicationRecordForDayFragment>().single()
        val status = await { day.dataBinding.rvMain.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<android.widget.TextView>(com.whoyx.health.app.device.R.id.tv_status)?.takeIf { it.hasOnClickListeners() } }
        status.performClick()
        await { status.text.toString() == "已服用" }
        await { server.requests().lastOrNull { it.startsWith("POST indicator/user/medication-used/data/used") } }
    }
}
