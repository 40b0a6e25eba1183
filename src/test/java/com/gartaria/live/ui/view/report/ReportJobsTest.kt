package com.gartaria.live.ui.view.report

import android.view.View
import androidx.core.os.bundleOf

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

    private fun creations() = server.requests().count { it.startsWith("GET indicator/user/createReportFile") }

    /** Taps the create button with the band at VIP level [leave]; the number of creation requests before the tap. */
    private fun createReport(leave: Int): Pair<CreateReportActivity, Int> {
        DevicePrefs.saveDevice(band, "AA:BB:CC:DD:EE:01", 1)
        DevicePrefs.updateLeave(band, leave)
        val create = open(CreateReportActivity::class.java)
        await { create.viewModel.reportStatus.value }
        val before = creations()
        create.dataBinding.llButtons.performClick()
        return create to before
    }

    @Test
    fun bandWithoutVipCannotCreateAReport() {
        val (create, before) = createReport(leave = 0)
        Thread.sleep(300); idle()
        assertEquals("开通VIP 获取报告", create.dataBinding.tvPrimary.text.toString())
        assertEquals(before, creations())
    }
}
