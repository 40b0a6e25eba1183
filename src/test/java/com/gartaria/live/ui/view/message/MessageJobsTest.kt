/*
 * Tests the message screens under Robolectric, using MineSupport helpers to sign in, open
 * activities, call the API services directly and wait on results. Each test signs in its own phone
 * number and seeds data through the server or the API. It then opens a screen and checks both what
 * the views show and what the server reports afterwards. The mock-feed test reads the local weekly
 * feed and signs in no one.
 */
package com.gartaria.live.ui.view.message

import android.content.Intent
import app.diagnostic.MessageFeedRepository
import com.gartaria.live.devscreens.textOver
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.FamilyApiService
import com.gartaria.live.repository.api.MessageApiService
import com.gartaria.live.ui.view.MineSupport.api
import com.gartaria.live.ui.view.MineSupport.app
import com.gartaria.live.ui.view.MineSupport.await
import com.gartaria.live.ui.view.MineSupport.data
import com.gartaria.live.devscreens.closeAll
import com.gartaria.live.devscreens.tapShown
import com.gartaria.live.ui.view.MineSupport.server
import com.gartaria.live.ui.view.messagefeed.MessageFeedTestActivity
import com.whoyx.health.app.device.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.gartaria.live.ui.view.MineSupport.open
import com.gartaria.live.ui.view.MineSupport.pick
import com.gartaria.live.repository.api.DeviceApiService
import com.gartaria.live.bean.entity.device.SosLocationRequest
import com.gartaria.live.ui.view.MineSupport.signIn
import com.gartaria.live.ui.view.newmessage.NewMessageActivity
import com.gartaria.live.ui.view.newmessage.fragment.MoreMessageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** MSG-CENTER, MSG-RISK-LIST, MSG-CATEGORY-LIST, MSG-FEED-MOCK. */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    /**
     * Destroys the activities the helpers opened, so nothing from one test acts in the next.
     */
    @After fun close() = closeAll()

    @Test
    fun messageCentreOpensOnThePageAsked() {
        signIn("13900000401")
        // The extra page 1 must select the second page of the view pager.
        val page = open(NewMessageActivity::class.java, Intent(app, NewMessageActivity::class.java).putExtra("page", 1))
        assertEquals(1, page.dataBinding.viewpager.currentItem)
    }

    @Test
    fun riskListShowsTheUsersRisks() {
        val me = signIn("13900000402")
        // The warning is tied to the signed-in user through the unionId.
        server.publish("warning", "unionId" to me.unionId, "color" to "red", "disease" to "房颤")
        // Records an SOS location, which the test later finds in the risk list with its recall
        // menu.
        api<DeviceApiService>().sosLocation(SosLocationRequest().apply { latitude = "39.9"; longitude = "116.4"; address = "A" }).execute()
        val page = open(NewMessageActivity::class.java, Intent(app, NewMessageActivity::class.java).putExtra("page", 1))
        // Waits until a MoreMessageFragment has been attached to the activity.
        val more = await { page.supportFragmentManager.fragments.filterIsInstance<MoreMessageFragment>().firstOrNull { it.isAdded } }
        // Searches the tree recursively for a TextView whose text is exactly the given string.
        fun shows(text: String, v: View): Boolean = (v is TextView && "${v.text}" == text) || (v as? ViewGroup)?.children?.any { shows(text, it) } == true
        await { more.view?.takeIf { shows("房颤", it) } }
        // the user's SOS offers its recall, which the server keeps
        fun menu(v: View): View? = v.takeIf { it.id == R.id.iv_sos_recall_menu && it.visibility == View.VISIBLE } ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::menu)
        await { more.view?.let(::menu) }.performClick()
        pick(app.getString(R.string.sos_recall))
        // After the recall, the SOS row's text must end with the recalled suffix.
        await { more.view?.takeIf { shows("SOS求助 A" + app.getString(R.string.sos_recalled_suffix), it) } }
        // Exactly one risk of type 5 must come back, and the server must report it as recalled.
        assertEquals(1, api<com.gartaria.live.repository.api.HomePageApiService>().getUserRisk(mapOf()).data()!!.single { it.riskType == 5 }.isRecalled)
    }

    @Test
    fun categoryListShowsItsMessagesAndATapMarksOneRead() {
        signIn("13900000403")
        // Both accounts exist before the bind. The bind request, sent right after 13900000404
        // signs in, names 13900000403, whose category list then shows the invitation.
        signIn("13900000404")
        api<FamilyApiService>().bindUser(mapOf("bindPhone" to "13900000403").toRequestBody()).execute()
        signIn("13900000403")
        val page = open(CategoryMessageActivity::class.java, Intent(app, CategoryMessageActivity::class.java).putExtra("BUNDLE_CATEGORY", 0))
        textOver(page, "13900000404 invites you")
        // One unread notice exists before the row is tapped, and the poll below waits for it to
        // reach zero.
        assertEquals(1, api<MessageApiService>().fetchMessageCount().data()!!.noticeCount)
        await { page.dataBinding.rvMain.getChildAt(0) }.performClick()
        await { api<MessageApiService>().fetchMessageCount().data()!!.noticeCount.takeIf { it == 0 } }
    }

    @Test
    fun mockFeedCoversAWeekEndingToday() {
        val week = MessageFeedRepository.getWeekMessages()
        assertTrue(week.isNotEmpty())
        // The largest non-null dateKey must be today. In the yyyy-MM-dd format, text order matches
        // date order, so max gives the latest day.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), week.mapNotNull { it.dateKey }.max())
        // the screen shows the feed's rows under its header, and its tabs can be tapped
        val page = open(MessageFeedTestActivity::class.java)
        tapShown(page, app.getString(R.string.ecg_report))
        // After tapping the tab, the feed's list must show at least one row.
        assertTrue(page.dataBinding.rvMessageFeed.childCount > 0)
    }
}
