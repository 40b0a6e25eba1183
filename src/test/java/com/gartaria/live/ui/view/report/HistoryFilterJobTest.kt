/*
 * Checks that the ECG history page asks the server only for records with the finding picked in the
 * filter popup, and then lists just those. It extends RecordsJobs, whose server, post, today,
 * open, dialogView and await carry the setup and the waits.
 */
package com.gartaria.live.ui.view.report

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.gartaria.live.ui.view.device.DeviceAnalysisRecordActivity
import com.gartaria.live.ui.view.home.RecordsJobs
import com.google.android.material.tabs.TabLayout
import com.whoyx.health.app.device.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLEncoder

/** VIEW-HISTORY-FILTER: the ECG history filtered by a finding picked in the filter popup. */
@RunWith(RobolectricTestRunner::class)
class HistoryFilterJobTest : RecordsJobs() {

    @Test
    fun historyIsFilteredByTheFindingsPicked() {
        // Publishes one dictionary entry under the disease code, so the popup's findings list has
        // a single row.
        server.publish("dict", "dictCode" to "disease", "itemName" to "房颤", "itemValue" to "1")
        // Saves two records for today. One is 75 per minute with status 1 at 01:00, the other 62
        // with status 0 at 00:00; the status value also builds the start hour.
        for ((rate, status) in listOf(75 to 1, 62 to 0)) post("indicator/user/ecg/save/v2", mapOf("dataType" to 0, "avgHeartRate" to rate,
            "startTime" to "$today 0$status:00:00", "endTime" to "$today 0$status:00:30", "diseaseTendencyAnalysis" to listOf(mapOf("name" to "房颤", "status" to status))))
        val history = open(DeviceAnalysisRecordActivity::class.java)
        // The first child of the right menu opens the filter popup, where tab 1 holds the
        // findings.
        history.rootBinding.llRightMenu.getChildAt(0).performClick()
        dialogView<TabLayout>(history, R.id.tabLayout).getTabAt(1)!!.select()
        val findings = dialogView<RecyclerView>(history, R.id.rv_screen_value)
        await { findings.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // Reads the picked row's item name from the adapter, so the request check matches exactly
        // what was picked.
        val picked = (findings.adapter as com.gartaria.live.adapter.ScreenValueTabAdapter).data[0].itemName!!
        dialogView<View>(history, R.id.btn_verify).performClick()
        // The history request must carry the URL-encoded name as its diseases parameter.
        await { server.requests().lastOrNull { it.startsWith("GET indicator/user/ecg/page") && "diseases=${URLEncoder.encode(picked, "UTF-8")}" in it } }
        // only the record where it was found (suspected) is left
        val rows = history.dataBinding.rvRecord
        await { rows.adapter!!.itemCount == 1 }
        // The one row left is the 75 per minute record, shown as "75次/分".
        assertEquals("75次/分", await { rows.findViewHolderForAdapterPosition(0) }.itemView.findViewById<TextView>(R.id.tv_heart).text.toString())
    }
}
