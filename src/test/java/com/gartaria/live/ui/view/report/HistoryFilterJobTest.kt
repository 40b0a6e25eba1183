package com.gartaria.live.ui.view.report

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.gartaria.live.ui.view.device.DeviceAnalysisRecordActivity
import com.gartaria.live.ui.view.home.RecordsJobs
import com.google.android.material.tabs.TabLayout
import com.whoyx.health.app.device.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLEncoder

/** VIEW-HISTORY-FILTER: the ECG history filtered by a finding picked in the filter popup. */
@RunWith(RobolectricTestRunner::class)
class HistoryFilterJobTest : RecordsJobs() {

    @Test
    fun historyIsFilteredByTheFindingsPicked() {
        server.publish("dict", "dictCode" to "disease", "itemName" to "房颤", "itemValue" to "1")
        val history = open(DeviceAnalysisRecordActivity::class.java)
        history.rootBinding.llRightMenu.getChildAt(0).performClick()
        dialogView<TabLayout>(history, R.id.tabLayout).getTabAt(1)!!.select()
        val findings = dialogView<RecyclerView>(history, R.id.rv_screen_value)
        await { findings.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val picked = (findings.adapter as com.gartaria.live.adapter.ScreenValueTabAdapter).data[0].itemName!!
        dialogView<View>(history, R.id.btn_verify).performClick()
        await { server.requests().lastOrNull { it.startsWith("GET indicator/user/ecg/page") && "diseases=${URLEncoder.encode(picked, "UTF-8")}" in it } }
    }
}
