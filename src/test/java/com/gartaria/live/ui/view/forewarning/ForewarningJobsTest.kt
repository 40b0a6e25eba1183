package com.gartaria.live.ui.view.forewarning

import android.view.View
import androidx.core.os.bundleOf
import com.gartaria.live.bean.entity.family.FamilyMemberNavArgs
import com.gartaria.live.ui.view.device.DeviceAnalysisActivity
import com.gartaria.live.ui.view.vip.VipActivity
import com.whoyx.health.app.device.R
import com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment
import com.gartaria.live.ui.view.home.RecordsJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The risk-warning jobs: the warning page of the user, and the push settings. */
@RunWith(RobolectricTestRunner::class)
class ForewarningJobsTest : RecordsJobs() {

    private fun warning(color: String, ecgId: String) = server.publish("warning", "unionId" to unionId, "color" to color,
        "disease" to "房颤", "ecgId" to ecgId, "warningTime" to "$today 09:00:00", "recordDate" to today)

    @Test
    fun levelTabFiltersTheListByColour() {
        warning("red", "e1"); warning("blue", "e2")
        val page = open(ForewarningWarnActivity::class.java)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<ForewarningFragment>().single()
        await { fragment.dataBinding.tabLayout.tabCount == 5 }
        fragment.dataBinding.tabLayout.getTabAt(1)!!.select()
        await { fragment.viewModel.forewarningList.value?.map { it.color } == listOf("red") }
    }
}
