/*
 * End-to-end Robolectric tests of the care network, run against a shared test server through the
 * MineSupport and devscreens helpers. Private helpers build the state that most tests start from:
 * invite calls the family and device APIs under alternating sign-ins, acceptFirstInvitation
 * approves the invitation on screen, and memberPage opens the inviter's page from the invitation
 * list. Each test then opens its screen, either as an activity or as the family tab inside inMain,
 * and polls with await until server data has been bound before it taps or asserts. Each test seeds
 * its own phone numbers.
 */
package com.gartaria.live.ui.view.family

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.gartaria.live.devscreens.layOut
import com.gartaria.live.ui.view.vip.VipActivity
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.repository.api.FamilyApiService
import com.gartaria.live.repository.api.UserInfoApiService
import com.gartaria.live.ui.view.MineSupport
import com.gartaria.live.ui.view.MineSupport.api
import com.gartaria.live.ui.view.MineSupport.app
import com.gartaria.live.ui.view.MineSupport.await
import com.gartaria.live.ui.view.MineSupport.data
import com.gartaria.live.ui.view.MineSupport.dialogView
import com.gartaria.live.ui.view.MineSupport.inMain
import com.gartaria.live.devscreens.tapShown
import com.gartaria.live.devscreens.textOver
import com.gartaria.live.devscreens.closeAll
import com.gartaria.live.ui.view.MineSupport.open
import com.gartaria.live.ui.view.MineSupport.signIn
import com.gartaria.live.ui.view.MineSupport.started
import com.gartaria.live.ui.view.MineSupport.tapText
import com.gartaria.live.ui.view.MineSupport.textView
import com.gartaria.live.ui.view.device.DeviceAnalysisRecordActivity
import com.gartaria.live.bean.entity.family.FamilyMemberNavArgs
import com.gartaria.live.ui.view.forewarning.ForewarningWarnActivity
import android.content.Intent
import com.gartaria.live.ui.view.message.FamilyBindMessageActivity
import com.gartaria.live.ui.view.zbar.ZbarActivity
import com.gartaria.live.utils.DevicePrefs
import com.whoyx.health.app.device.R
import android.Manifest
import android.provider.MediaStore
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The care network: invitations accepted and listed, a free device's sharing limit, a member's page, the data range. */
@RunWith(RobolectricTestRunner::class)
class FamilyJobsTest {
    /**
     * JUnit runs closeAll after every test, whether the test passed or failed.
     */
    @After fun close() = closeAll()

    /** [inviter] (with the band [inviterBand] linked, if given) asks [invited] to join (what the mini program the invitation is shared to sends), then [invited] signs in. */
    private fun invite(inviter: String, invited: String, inviterBand: String? = null) {
        // The invited phone is signed in before the inviter's request names it, and again at the
        // end so that later calls run as the invited user.
        signIn(invited)
        signIn(inviter)
        // The band is linked only when one is given, and under the inviter's session, because
        // signIn(inviter) ran last.
        inviterBand?.let { api<DeviceApiService>().connectDevice(mapOf("snNo" to it).toRequestBody()).execute() }
        // execute runs the request synchronously, and its response is not checked.
        api<FamilyApiService>().bindUser(mapOf("bindPhone" to invited).toRequestBody()).execute()
        signIn(invited)
    }

    private fun acceptFirstInvitation() {
        val page = open(FamilyMessageActivity::class.java)
        // tapShown taps the approve label, dismissing the dialog closes the flow, and started
        // expects the invitation to lead to DeviceAnalysisRecordActivity.
        tapShown(page, "同意")
        dialogView<View>(page, R.id.tv_know).performClick()
        started(DeviceAnalysisRecordActivity::class.java)
    }

    @Test
    fun invitationIsAcceptedThenListedWithTheInviter() {
        invite("13900000301", "13900000302")
        acceptFirstInvitation()
        val list = open(FamilyBindMessageActivity::class.java)
        // The inviter's phone must appear in the list of bindings once the invitation is accepted.
        textOver(list, "13900000301")
    }

    @Test
    fun familyTabListsTheMembersAndTheirHeadOpensTheMember() {
        invite("13900000303", "13900000304", inviterBand = "12345678903")
        acceptFirstInvitation()
        // The invited user links her own band on the server and saves it in DevicePrefs with its
        // name, address and 1, so the family tab sees a connected device.
        api<DeviceApiService>().connectDevice(mapOf("snNo" to "12345678901").toRequestBody()).execute()
        DevicePrefs.saveDevice("WH_ECG:12345678901", "AA:BB:CC:DD:EE:01", 1)
        inMain { main ->
            tapShown(main, app.getString(R.string.navigation_bar_5))
            // firstOrNull returns null until the fragment has been added, which keeps await
            // polling.
            val tab = await { main.supportFragmentManager.fragments.filterIsInstance<FamilyFragmentHandler>().firstOrNull { it.isAdded } }
            // The test waits for the member messages to load, and a null total counts as 0.
            await { tab.viewModel.messages.value?.takeIf { (it.total ?: 0) > 0 } }
            // With at least one member loaded, the root placeholder is hidden.
            assertEquals(View.GONE, tab.binding.rlRoot.visibility)
            // the linked band is new, so without a plan: sharing with a second member asks for VIP
            await { tab.binding.tvShareFamily.text.takeIf { it == "开通VIP，解锁限制" } }
            tab.openBindMessage()
            started(FamilyBindMessageActivity::class.java)
            // the member's row shows their band's plan badge, which opens their plan
            val badge = await { layOut(main); tab.binding.rvMain.getChildAt(0)?.findViewById<View>(R.id.ll_right)?.takeIf { it.height > 0 } }
            // her band has no plan (level 0): the upgrade icon shows beside its level
            val update = badge.findViewById<ImageView>(R.id.img_leave_update)
            // The badge is polled with layOut until it has a height, so the size and drawable
            // checks run on a measured view.
            assertTrue(update.isShown && update.width > 0 && update.height > 0 && update.drawable != null)
            badge.performClick()
            started(VipActivity::class.java)
        }
    }

    @Test
    fun aMembersRowShowsHerLatestRiskAndOpensHerRiskPageAndHerPage() {
        invite("13900000312", "13900000313")
        val mom = signIn("13900000312")
        // Saving one ECG as the inviter gives her stored data of the ECG kind, which her page
        // later lists.
        api<DeviceApiService>().saveEcgInfo(mapOf("startTime" to "2026-12-01 08:00:00", "endTime" to "2026-12-01 08:00:30",
            "diseaseTendencyAnalysis" to listOf(mapOf("name" to "房颤", "nameEn" to "AF", "status" to 1))).toRequestBody()).execute()
        // publish returns the stored record, and its createTime is read below.
        val risk = MineSupport.server.publish("warning", "unionId" to mom.unionId, "color" to "red", "disease" to "房颤")
        signIn("13900000313")
        acceptFirstInvitation()
        val member = inMain { main ->
            tapShown(main, app.getString(R.string.navigation_bar_5))
            // substring(5, 16) keeps characters 5 through 15, so a value shaped yyyy-MM-dd
            // HH:mm:ss becomes MM-dd HH:mm.
            textOver(main, risk["createTime"].asString.substring(5, 16)) // the row's time: her latest risk's
            tapShown(main, "房颤") // her risk, in the phone's language
            // The member arguments that the tap put into the started intent are read back, and !!
            // fails if none were attached.
            FamilyMemberNavArgs.getNavArgs(started(ForewarningWarnActivity::class.java))!!
        }
        // The arguments must point at the inviter, through her unionId.
        assertEquals(mom.unionId, member.targetId)
        // The same arguments are packed into a new intent, so the risk page opens as if the tap
        // had launched it.
        val riskPage = open(ForewarningWarnActivity::class.java, FamilyMemberNavArgs.putNavArgs(Intent(app, ForewarningWarnActivity::class.java), member))
        textOver(riskPage, "房颤") // her risks of the day by disease
        // her page, as the row's head opens it: the kinds of data she has stored
        val page = open(MyFollowFamilyActivity::class.java, FamilyMemberNavArgs.putNavArgs(Intent(app, MyFollowFamilyActivity::class.java), member))
        // The test waits until the data-type label shows the ECG kind saved above.
        await { page.dataBinding.tvRightDataType.text.toString().takeIf { it == "心电" } }
    }

    @Test
    fun myQrCodeIsSavedToTheGallery() {
        signIn("13900000311")
        // The image permission is granted before the page opens, so saving needs no prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val page = open(ZbarActivity::class.java)
        // The test waits for the share QR URL, so that there is a code to save.
        await { page.viewModel.shareWx.value?.qrcodeUrl }
        page.onSaveClick()
        textView(page, app.getString(R.string.save_qr_code_success))
        // What reached the phone's media store (Robolectric keeps no gallery behind it).
        val saved = shadowOf(app.contentResolver).insertStatements.single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        // The single insert into external images must have a display name of the form
        // QRCode_<digits>.jpg.
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches(Regex("QRCode_\\d+\\.jpg")))
    }

    @Test
    fun aFreeDeviceSharesWithOneMemberOnly() {
        // The inviter links no band here; only the invitee's band is linked, which is what keeps
        // the limit.
        invite("13900000305", "13900000306")
        acceptFirstInvitation()
        api<DeviceApiService>().connectDevice(mapOf("snNo" to "12345678901").toRequestBody()).execute()
        DevicePrefs.saveDevice("WH_ECG:12345678901", "AA:BB:CC:DD:EE:01", 1)
        val page = open(FamilyActivity::class.java)
        // The sharing label switches to the VIP prompt once the band's one free member is taken.
        await { page.dataBinding.tvShareFamily.text.takeIf { it == "开通VIP，解锁限制" } }
    }

    @Test
    fun memberIsUnfollowedFromTheirPage() {
        // Both users are signed in first so that both unionIds exist for the binding published
        // below.
        val mom = signIn("13900000307")
        val me = signIn("13900000308")
        // she has been followed for three days (a binding the back end holds from then)
        MineSupport.server.publish("bind", "unionId" to mom.unionId, "phone" to "13900000307", "bindPhone" to "13900000308",
            "targetUnionId" to me.unionId, "bindStatus" to 1, "bindTime" to "${LocalDate.now().minusDays(3)} 08:00:00")
        // After the second signIn, the follower is the current user who opens the inviter's page.
        val page = memberPage()
        // the phone and the days followed, each beside its label
        fun value(label: Int) = "${((textOver(page, app.getString(label)).parent as ViewGroup).getChildAt(1) as TextView).text}"
        // value(label) finds the label, takes child 1 of its parent, and so expects each value to
        // be the label's next sibling.
        assertEquals("13900000307", value(R.string.phone))
        // The binding time is today minus three days, so the page counts 3 followed by the day
        // unit.
        assertEquals("3" + app.getString(R.string.day_unit), value(R.string.follow_days))
        tapShown(page, app.getString(R.string.unfollow_title))
        tapText(page, app.getString(R.string.ok))
        // takeIf turns false into null, so await waits until the page is finishing.
        await { page.isFinishing.takeIf { it } }
        // The current user's binding count must drop to 0 after the unfollow.
        assertEquals(0, api<UserInfoApiService>().fetchUserBasicInfo().data()!!.bindNum)
    }

    @Test
    fun dataRangeChosenIsSavedAndThePageCloses() {
        invite("13900000309", "13900000310")
        acceptFirstInvitation()
        // Two time-type options are published, so the range page lists rows named "7 days" and "30
        // days".
        listOf("7", "30").forEach { MineSupport.server.publish("time-type", "name" to "$it days", "value" to it) }
        tapShown(memberPage(), app.getString(R.string.data_range))
        // The range page is opened with the intent captured by started, so the extras match what
        // the tap sent.
        val page = open(FamilyDataRangeActivity::class.java, started(FamilyDataRangeActivity::class.java))
        tapShown(page, "30 days")
        tapShown(page, app.getString(R.string.confirm_button))
        // Confirming a choice must close the page.
        await { page.isFinishing.takeIf { it } }
    }

    @Test
    fun dataRangeConfirmedAsShownKeepsTheSavedOne() {
        invite("13900000321", "13900000322")
        acceptFirstInvitation()
        // The options differ from the other range test's, so each test finds its own rows on the
        // shared server.
        listOf("14", "90").forEach { MineSupport.server.publish("time-type", "name" to "$it days", "value" to it) }
        val member = memberPage()
        tapShown(member, app.getString(R.string.data_range))
        val first = open(FamilyDataRangeActivity::class.java, started(FamilyDataRangeActivity::class.java))
        tapShown(first, "90 days")
        tapShown(first, app.getString(R.string.confirm_button))
        await { first.isFinishing.takeIf { it } }
        // opened again, the saved range is the checked row: confirming it as shown saves it and closes the page
        tapShown(member, app.getString(R.string.data_range))
        val again = open(FamilyDataRangeActivity::class.java, started(FamilyDataRangeActivity::class.java))
        // Reopened, exactly one row must be checked, and its value is the 90 saved before; single
        // fails on zero or several.
        assertEquals("90", await { again.viewModel.timeList.value }.single { it.checked == true }.value)
        tapShown(again, app.getString(R.string.confirm_button))
        await { again.isFinishing.takeIf { it } }
    }

    @Test
    fun membersLoadedMoreAreListedOnceWhenTheTabIsShownAgain() {
        val me = signIn("13900000323")
        // Twelve bindings to the current user are published, with unionIds m0 to m11.
        repeat(12) { MineSupport.server.publish("bind", "unionId" to "m$it", "targetUnionId" to me.unionId, "bindStatus" to 1, "bindTime" to "2026-01-01 08:00:00") }
        inMain { main ->
            tapShown(main, app.getString(R.string.navigation_bar_5))
            val tab = await { main.supportFragmentManager.fragments.filterIsInstance<FamilyFragmentHandler>().firstOrNull { it.isAdded } }
            val rows = { (tab.binding.rvMain.adapter as com.gartaria.live.adapter.FamilyMessageAdapter).data.map { it.targetBindId } }
            // The first page shows 10 rows, so two are left for load-more.
            await { (rows().size == 10).takeIf { it } }
            // Each poll that finds fewer than 12 rows triggers autoLoadMore again, until the
            // second page adds the last two.
            await { (rows().size == 12).also { if (!it) tab.binding.smartRefreshLayout.autoLoadMore() }.takeIf { it } }
            // the home tab, then this one again
            listOf(R.id.navigation_home, R.id.navigation_message).forEach { main.dataBinding.navView.findViewById<View>(it).performClick() }
            // The test waits until the reshown tab has begun reloading, which shows as a count
            // other than 12.
            await { (rows().size != 12).takeIf { it } }
            // distinct must change nothing, so no targetBindId appears twice after the reload.
            assertEquals(rows().distinct(), rows())
        }
    }

    /** The page of the member who invited the signed-in user, opened from their row in the invitation list. */
    private fun memberPage(): MyFollowFamilyActivity {
        // The first visible row of the binding list is taken as the inviter's, since the helper
        // runs right after one invitation has been accepted.
        val list = open(FamilyBindMessageActivity::class.java)
        await { list.dataBinding.rvFamily.getChildAt(0) }.performClick()
        // The page is returned only after its bind-user info has loaded, so callers can read and
        // tap its labels at once.
        return open(MyFollowFamilyActivity::class.java, started(MyFollowFamilyActivity::class.java))
            .also { page -> await<Any> { page.viewModel.bindUserInfo.value } }
    }

}
