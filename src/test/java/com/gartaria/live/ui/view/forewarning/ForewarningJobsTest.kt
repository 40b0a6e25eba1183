/*
 * Robolectric tests of the risk-warning page and its settings. They use RecordsJobs helpers, the
 * signed-in unionId and today, and a server that is shared between tests. The warning helper seeds
 * today's warnings for the current user before the page opens. Each test then polls with await on
 * a boolean condition, calling layOut where row counts depend on measurement. One test only checks
 * that a warning entity with nested values can be written with Java serialization.
 */
package com.gartaria.live.ui.view.forewarning

import android.view.View
import android.view.ViewGroup
import org.robolectric.shadows.ShadowMediaPlayer
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.core.os.bundleOf
import com.gartaria.live.bean.entity.family.FamilyMemberNavArgs
import com.gartaria.live.bean.entity.DeviceLevelVo
import com.gartaria.live.bean.entity.device.DoctorInterpretationVo
import com.gartaria.live.bean.entity.device.EcgSymptomSegmentVo
import com.gartaria.live.bean.entity.device.EcgSymptomVo
import com.gartaria.live.bean.entity.forewarning.DiseaseCount
import com.gartaria.live.bean.entity.forewarning.ForewarningListEntity
import com.gartaria.live.ui.view.device.DeviceAnalysisActivity
import com.gartaria.live.ui.view.vip.VipActivity
import com.gartaria.live.devscreens.layOut
import com.gartaria.live.devscreens.textOver
import com.whoyx.health.app.device.R
import com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment
import com.gartaria.live.ui.view.home.RecordsJobs
import app.storage2.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The risk-warning jobs: the warning page of the user, and the push settings. */
@RunWith(RobolectricTestRunner::class)
class ForewarningJobsTest : RecordsJobs() {

    /**
     * Each warning is for the current user, today at 09:00, for the same disease; only its colour
     * and ecgId vary.
     */
    private fun warning(color: String, ecgId: String) = server.publish("warning", "unionId" to unionId, "color" to color,
        "disease" to "房颤", "ecgId" to ecgId, "warningTime" to "$today 09:00:00", "recordDate" to today)

    @Test
    fun levelTabFiltersTheListByColour() {
        warning("red", "e1"); warning("blue", "e2")
        val page = open(ForewarningWarnActivity::class.java)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<ForewarningFragment>().single()
        // the level is picked once the day's list has come (its request is still out when the tabs appear)
        await { fragment.dataBinding.tabLayout.tabCount == 5 && fragment.viewModel.forewarningList.value?.size == 2 }
        // Tab 1 is expected to keep only the red warning of the two published.
        fragment.dataBinding.tabLayout.getTabAt(1)!!.select()
        // layOut runs on each poll, so childCount reflects the filtered list once it has been
        // drawn.
        await { layOut(page); fragment.dataBinding.rvMain.childCount == 1 && fragment.viewModel.forewarningList.value?.single()?.color == "red" }
    }

    @Test
    fun warningsOfTheDayAreCountedListedAndOpenTheirEcg() {
        warning("red", "e1"); warning("blue", "e2")
        val page = open(ForewarningWarnActivity::class.java)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<ForewarningFragment>().single()
        // The day's count, formatted with 2, matches the two warnings seeded above.
        textOver(page, app.getString(R.string.today_risks, "2"))
        val list = fragment.dataBinding.rvMain
        await { layOut(page); list.childCount == 2 }
        // The list must have come from a POST to warning/page, as recorded by the server.
        assertTrue(server.requests().any { it.startsWith("POST warning/page") })
        list.getChildAt(0).performClick()
        val ecg = started(DeviceAnalysisActivity::class.java)
        // Either id is accepted, because the test does not fix the order of the rows.
        assertTrue(ecg.getStringExtra("ECG_ID") in setOf("e1", "e2"))
        // The ECG opens as a history record, and the false default fails the test if the extra is
        // missing.
        assertTrue(ecg.getBooleanExtra("ECG_ISHISTORY", false))
    }

    @Test
    fun warningWithDiseaseCountsDeviceLevelAndDoctorReadingCanBeHandedOn() {
        val warning = ForewarningListEntity().apply {
            diseaseList = listOf(DiseaseCount("af", "房颤", 2))
            deviceLevelVo = DeviceLevelVo(deviceLevel = 0)
            doctorInterpretationVo = DoctorInterpretationVo("e1", symptoms = listOf(EcgSymptomVo(segments = listOf(EcgSymptomSegmentVo("II")))))
        }
        // writeObject throws if any nested object cannot be serialized, so the test passes when
        // nothing is thrown.
        java.io.ObjectOutputStream(java.io.ByteArrayOutputStream()).writeObject(warning)
    }

    @Test
    fun tipsIconExplainsTheLevelsAndCanBeSilenced() {
        val page = open(ForewarningWarnActivity::class.java)
        page.supportFragmentManager.fragments.filterIsInstance<ForewarningFragment>().single().dataBinding.imgTips.performClick()
        // Ticking the checkbox before closing must store the flag that silences this dialog.
        dialogView<View>(page, R.id.cb_state).performClick()
        dialogView<View>(page, R.id.tv_see).performClick()
        assertTrue(SharedPrefs.getBoolean("NO_PUSH_YC_DIALOG", false))
    }

    @Test
    fun bandWithoutPlanShowsTheVipCardInsteadOfWarnings() {
        // A band linked with no plan makes the page show the VIP offer in place of warnings.
        post("userDevice/link", mapOf("snNo" to "13800000002", "deviceName" to "WH_ECG:13800000002"))
        // The arguments carry an empty target id with onLine set, and the page runs with them.
        val page = open(ForewarningWarnActivity::class.java, bundleOf("family_member_nav_args" to FamilyMemberNavArgs("", onLine = true)))
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<ForewarningFragment>().single()
        val list = fragment.dataBinding.rvMain.adapter as BaseQuickAdapter<*, *>
        // The list's empty layout must hold the buy button, and await polls until it is inflated.
        await { list.emptyLayout?.findViewById<View>(R.id.btn_vip_buy) }
    }

    @Test
    fun pushSwitchesFollowAndSaveTheRiskFlags() {
        get("user/setRiskFlag?riskFlag=true")
        // riskFlag is set on the server before the page opens, so the push switch loads checked.
        val settings = open(ForewarningSettingsActivity::class.java)
        await { settings.dataBinding.switchPush.isChecked }
        // The other switch stays off, because only riskFlag was set.
        assertFalse(settings.dataBinding.switchFmPush.isChecked)
        // switched off (again, should the page's later load of the profile have set it back before the save)
        await { settings.dataBinding.switchPush.isChecked = false; !get("user/base/info")["data"].asJsonObject["riskFlag"].asBoolean }
    }

    @Test
    fun warningSoundPlaysFromTheSettings() {
        var player: android.media.MediaPlayer? = null
        // Every media source reports a 3000 ms duration and no preparation delay, so playback can
        // start without a real file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) }
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        val settings = open(ForewarningSettingsActivity::class.java)
        (settings.dataBinding.root as ViewGroup).getChildAt(3).performClick()
        // Clicking the root's fourth child, at index 3, must create a player and start it; !!
        // fails if no player was created.
        assertTrue(player!!.isPlaying)
    }
}
